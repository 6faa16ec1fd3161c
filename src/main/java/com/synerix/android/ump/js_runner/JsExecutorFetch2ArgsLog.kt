/*
 * Builds, only when invoked, a log line giving the invalid argument count passed to fetch2.
 */
package com.synerix.android.ump.js_runner

class JsExecutorFetch2ArgsLog(
    private val args: Array<out Any?>,
) : () -> Any {
    override fun invoke(): Any {
        return "Invalid fetch2 args number:${args.size}"
    }
}
