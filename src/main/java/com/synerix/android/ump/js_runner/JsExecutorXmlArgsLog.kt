/*
 * Builds, only when invoked, a log line giving the invalid argument count passed to xmlToJson.
 */
package com.synerix.android.ump.js_runner

class JsExecutorXmlArgsLog(
    private val args: Array<out Any?>,
) : () -> Any {
    override fun invoke(): Any {
        return "Invalid xmlToJson args number:${args.size}"
    }
}
