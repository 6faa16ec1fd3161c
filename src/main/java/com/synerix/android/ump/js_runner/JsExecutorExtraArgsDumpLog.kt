/*
 * Joins the extra arguments into one comma-separated string when invoked, null elements printing
 * as "null".
 */
package com.synerix.android.ump.js_runner

class JsExecutorExtraArgsDumpLog(
    private val args: Array<out Any?>,
) : () -> Any {
    override fun invoke(): Any {
        return args.joinToString()
    }
}
