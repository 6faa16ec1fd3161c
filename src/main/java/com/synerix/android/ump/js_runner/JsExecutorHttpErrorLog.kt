/*
 * Builds, only when invoked, an HTTP error log line from the throwable's message, printing "null"
 * if it has none.
 */
package com.synerix.android.ump.js_runner

class JsExecutorHttpErrorLog(
    private val throwable: Throwable,
) : () -> Any {
    override fun invoke(): Any {
        return "execute http request error: ${throwable.message}"
    }
}
