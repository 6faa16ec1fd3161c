/*
 * Builds, only when invoked, a log line giving the invalid argument count passed to fetch.
 */
package com.synerix.android.ump.js_runner

class JsExecutorFetchArgsLog(
    private val args: Array<out Any?>,
) : () -> Any {
    override fun invoke(): Any {
        return "Invalid fetch args number:${args.size}"
    }
}
