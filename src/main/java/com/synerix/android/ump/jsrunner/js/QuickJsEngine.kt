package com.synerix.android.ump.jsrunner.js

import android.content.Context
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import org.mozilla.javascript.BaseFunction
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import org.mozilla.javascript.Context as RhinoContext

/**
 * The app's JavaScript engine for spider scripts, run here on Mozilla Rhino (interpreted, so it
 * also works where no bytecode can be generated). One engine has one global scope; everything it
 * does runs on its own thread, as a Rhino context belongs to one thread.
 *
 * Values cross over as plain Java values: strings, numbers (whole numbers as Int), booleans,
 * objects as Maps and arrays as Lists; undefined and null become null.
 */
class QuickJsEngine(private val context: WeakReference<Context>) : JsEngine {

    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "QuickJsEngine") }
    private val dispatcher = executor.asCoroutineDispatcher()

    private var rhino: RhinoContext? = null
    private var scope: ScriptableObject? = null

    /** Creates the context and the global scope. */
    suspend fun init() = withContext(dispatcher) {
        if (rhino == null) {
            val cx = RhinoContext.enter()
            cx.optimizationLevel = -1
            cx.languageVersion = RhinoContext.VERSION_ES6
            rhino = cx
            scope = cx.initStandardObjects()
        }
    }

    /**
     * Sets the global [name]: a [JsEngine.JsCallback] becomes a function the script can call,
     * anything else its JavaScript value.
     */
    fun setProperty(name: String, value: Any?) {
        if (rhino != null && RhinoContext.getCurrentContext() !== rhino) {
            try {
                executor.submit { setProperty(name, value) }.get()
            } catch (e: ExecutionException) {
                throw e.cause ?: e
            }
            return
        }
        val global = scope ?: throw IllegalStateException("init first")
        val jsValue = if (value is JsEngine.JsCallback) CallbackFunction(value) else toJs(value, global)
        ScriptableObject.putProperty(global, name, jsValue)
    }

    override suspend fun evaluate(javaScript: String): Any? = withContext(dispatcher) {
        val cx = rhino ?: throw IllegalStateException("init first")
        toJava(cx.evaluateString(scope, javaScript, "script", 1, null))
    }

    override suspend fun destroy() {
        withContext(dispatcher) {
            if (rhino != null) {
                RhinoContext.exit()
                rhino = null
                scope = null
            }
        }
        executor.shutdown()
    }

    /** A script function that hands its arguments, as Java values, to [callback]. */
    private inner class CallbackFunction(private val callback: JsEngine.JsCallback) : BaseFunction() {
        override fun call(cx: RhinoContext, scope: Scriptable, thisObj: Scriptable?, args: Array<out Any?>): Any? {
            val javaArgs = Array(args.size) { toJava(args[it]) }
            return toJs(callback.onCallback(*javaArgs), scope)
        }
    }

    private fun toJava(value: Any?): Any? = when (value) {
        null, is Undefined -> null
        is CharSequence -> value.toString()
        is NativeArray -> value.map { toJava(it) }
        is NativeObject -> LinkedHashMap<String, Any?>().also { map ->
            for (id in value.ids) {
                map[id.toString()] = toJava(if (id is Number) value.get(id.toInt(), value) else value.get(id.toString(), value))
            }
        }
        is Double -> if (value % 1.0 == 0.0 && value >= Int.MIN_VALUE && value <= Int.MAX_VALUE) value.toInt() else value
        is Float -> if (value % 1.0f == 0.0f) value.toInt() else value
        else -> value
    }

    private fun toJs(value: Any?, scope: Scriptable): Any? {
        val cx = RhinoContext.getCurrentContext() ?: rhino
        return when (value) {
            null -> null
            is String, is Number, is Boolean -> value
            is CharSequence -> value.toString()
            is Map<*, *> -> {
                val obj = cx!!.newObject(scope)
                for ((k, v) in value) ScriptableObject.putProperty(obj, k.toString(), toJs(v, scope))
                obj
            }
            is Collection<*> -> cx!!.newArray(scope, value.map { toJs(it, scope) }.toTypedArray())
            is Array<*> -> cx!!.newArray(scope, value.map { toJs(it, scope) }.toTypedArray())
            else -> RhinoContext.javaToJS(value, scope)
        }
    }
}
