/*
 * Builds, only when invoked, a log line naming the module being registered.
 */
package com.synerix.android.ump.js_runner

class JsExecutorRegisterLog(
    private val moduleName: String,
) : () -> Any {
    override fun invoke(): Any {
        return "registerModule: $moduleName"
    }
}
