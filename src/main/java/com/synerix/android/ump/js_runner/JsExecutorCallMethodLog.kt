/*
 * Builds a log message about a reflective call only when invoked, returning one string with the
 * class and method, constructor name, parameter types and static flag.
 */
package com.synerix.android.ump.js_runner

import java.lang.reflect.Method

class JsExecutorCallMethodLog(
    private val className: String,
    private val methodName: String,
    private val constructMethodName: String,
    private val paramTypes: Array<Class<*>?>,
    private val method: Method,
    private val isStatic: Boolean,
) : () -> Any{
    override fun invoke(): Any {
        return "callMethod:" +
                "class: $className.$methodName, " +
                "constructMethodName: $constructMethodName, " +
                "methodParamTypes: ${paramTypes.map { it?.simpleName }}, " +
                "method: ${method.name}, " +
                "isStatic: $isStatic"
    }
}
