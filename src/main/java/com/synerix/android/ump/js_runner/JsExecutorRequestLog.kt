/*
 * Builds, only when invoked, a log line showing the current request, which prints "null" when
 * absent.
 */
package com.synerix.android.ump.js_runner

import k00.a0_2

class JsExecutorRequestLog(
    private val request: a0_2?,
) : () -> Any {
    override fun invoke(): Any {
        return " current request: $request"
    }
}
