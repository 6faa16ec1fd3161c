/*
 * Joins all arguments into one comma-separated string when invoked; an empty array gives an empty
 * string.
 */
package com.synerix.android.ump.js_runner

class JsExecutorArgsDumpLog(
    private val args: Array<out Any?>,
) : () -> Any {
    override fun invoke(): Any {
        return args.joinToString()
    }
}
