/*
 * Builds, only when invoked, a log line giving the JS engine's initialization cost time.
 */
package com.synerix.android.ump.js_runner

class JsExecutorInitCostLog(
    private val costTime: Long,
) : () -> Any {
    override fun invoke(): Any {
        return "Init js engine cost time:$costTime"
    }
}
