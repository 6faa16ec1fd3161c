/*
 * Lazily formats a spider log line from a config and an eval-result ref, as posted by
 * SpiderJsExecutor.parseUrl with kind 0.
 */
package app.pridatix

import app.js.JsEvalResult

import com.synerix.android.ump.pridatix.SpiderConfig


import kotlin.jvm.internal.Ref

internal class SpiderLogMessage(
    private val kind: Int,
    private val source: Any,
    private val state: Any
) : () -> Any {
    /**
     * Kind 0 formats spider timings; any other kind yields Unit.
     */
    override fun invoke() = when (kind) {
        0 -> {
            val spiderConfig = source as SpiderConfig
            // For kind 0, source must be a SpiderConfig and state a Ref.ObjectRef, or the casts
            // throw. A null element prints both timings as null.
            val result = (state as Ref.ObjectRef<JsEvalResult>).element
            val netCost = result?.netElapsedTime
            val jsCost = result?.jsElapsedTime
            "Parsed with website(${spiderConfig.name}), network:$netCost, script:$jsCost"
        }
        else -> {
            Unit
        }
    }
}
