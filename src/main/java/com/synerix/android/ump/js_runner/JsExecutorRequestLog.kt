/*
 * Builds, only when invoked, a log line showing the current request, which prints "null" when
 * absent.
 */
package com.synerix.android.ump.js_runner

import okhttp3.Request

class JsExecutorRequestLog(
    private val request: Request?,
) : () -> Any {
    override fun invoke(): Any {
        return " current request: $request"
    }
}
