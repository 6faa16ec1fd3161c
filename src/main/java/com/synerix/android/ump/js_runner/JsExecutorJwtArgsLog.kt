/*
 * Builds, only when invoked, a log line giving the invalid argument count passed to jwtGenerator.
 */
package com.synerix.android.ump.js_runner

class JsExecutorJwtArgsLog(
    private val args: Array<out Any?>,
) : () -> Any {
    override fun invoke(): Any {
        return "Invalid jwtGenerator args number:${args.size}"
    }
}
