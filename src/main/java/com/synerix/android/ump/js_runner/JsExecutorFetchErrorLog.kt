/*
 * Builds, only when invoked, an error log line from the throwable's message, worded like the HTTP
 * error line.
 */
package com.synerix.android.ump.js_runner

class JsExecutorFetchErrorLog(
    private val throwable: Throwable,
) : () -> Any {
    override fun invoke(): Any {
        return "execute http request error: ${throwable.message}"
    }
}
