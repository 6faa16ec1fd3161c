package events

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

/**
 * The app's lazy, Timber-like logger (not an event bus, despite the name). A message is a function
 * that runs only when a planted tree takes the priority; every call goes to each tree planted with
 * [Default.register]. With no tree planted nothing is built or written.
 */
class EventBus private constructor() {

    /** One log destination: it picks the priorities it takes and writes finished lines. */
    abstract class Tree {
        private val explicitTag = ThreadLocal<String>()

        /** Tag for the next log call on this thread; that call uses it once and clears it. */
        open fun tag(tag: String): Tree {
            explicitTag.set(tag)
            return this
        }

        open fun isLoggable(priority: Int): Boolean = true

        /** Writes one line; the stack trace of t, if any, is already part of message. */
        abstract fun log(t: Throwable?, priority: Int, tag: String?, message: String)

        /** Logs a built message (null logs only t) when this tree takes the priority. */
        open fun log(priority: Int, message: String?, t: Throwable?) {
            val tag = explicitTag.get()
            explicitTag.remove()
            if (!isLoggable(priority)) return
            val trace = t?.let { StringWriter(256).also { w -> PrintWriter(w, false).use { p -> it.printStackTrace(p) } }.toString() }
            val text = if (message == null) trace else if (trace == null) message else message + "\n" + trace
            if (text != null) log(t, priority, tag, text)
        }

        internal open fun prepareLog(priority: Int, t: Throwable?, message: (() -> Any?)?) {
            if (isLoggable(priority)) log(priority, message?.invoke()?.toString(), t) else explicitTag.remove()
        }

        fun post(message: () -> Any?) = prepareLog(Log.DEBUG, null, message)
        fun postEvent(message: () -> Any?) = prepareLog(Log.DEBUG, null, message)
        fun postFallback(message: () -> Any?) = prepareLog(Log.DEBUG, null, message)
        fun publish(message: () -> Any?) = prepareLog(Log.DEBUG, null, message)
        fun dispatch(message: () -> Any?) = prepareLog(Log.DEBUG, null, message)
        fun execute(message: () -> Any?) = prepareLog(Log.DEBUG, null, message)
        fun subscribe(message: () -> Any?) = prepareLog(Log.DEBUG, null, message)
        fun addListener(message: () -> Any?) = prepareLog(Log.DEBUG, null, message)
        fun log(message: () -> Any?) = prepareLog(Log.DEBUG, null, message)
        fun logEvent(message: () -> Any?) = prepareLog(Log.DEBUG, null, message)
        fun debug(message: () -> Any?) = prepareLog(Log.DEBUG, null, message)
        fun debug(message: String) = prepareLog(Log.DEBUG, null) { message }
        fun d(message: () -> Any?) = prepareLog(Log.DEBUG, null, message)
        fun info(message: () -> Any?) = prepareLog(Log.INFO, null, message)
        fun traceInfo(message: () -> Any?) = prepareLog(Log.INFO, null, message)
        fun warn(message: () -> Any?) = prepareLog(Log.WARN, null, message)
        fun warn(message: String) = prepareLog(Log.WARN, null) { message }
        fun e(message: () -> Any?) = prepareLog(Log.ERROR, null, message)
        fun e(t: Throwable?, message: () -> Any?) = prepareLog(Log.ERROR, t, message)
        fun error(message: () -> Any?) = prepareLog(Log.ERROR, null, message)
        fun error(t: Throwable?, message: () -> Any?) = prepareLog(Log.ERROR, t, message)
        fun logError(message: () -> Any?) = prepareLog(Log.ERROR, null, message)
        fun logError(t: Throwable?, message: () -> Any?) = prepareLog(Log.ERROR, t, message)
        fun postError(message: () -> Any?) = prepareLog(Log.ERROR, null, message)
        fun postError(t: Throwable?, message: () -> Any?) = prepareLog(Log.ERROR, t, message)
    }

    /** Writes to logcat, tagged with the explicit tag or else the calling class's simple name. */
    open class DebugTree : Tree() {
        override fun log(t: Throwable?, priority: Int, tag: String?, message: String) {
            val caller = Throwable().stackTrace.firstOrNull { !it.className.startsWith(EventBus::class.java.name) }
            Log.println(priority, tag ?: caller?.className?.substringAfterLast('.')?.substringBefore('$') ?: "EventBus", message)
        }
    }

    /** The shared logger every caller uses: it hands each call to all planted trees. */
    companion object Default : Tree() {
        @JvmField val INSTANCE: Default = this
        @JvmField val instance: Default = this
        @JvmField val dispatcher: Default = this
        @JvmField val taskExecutor: Default = this
        @JvmField val executor: Default = this
        @JvmField val main: Default = this
        @JvmField val default: Default = this
        @JvmField val tree: Default = this

        /** The planted trees, replaced as a whole on each [register]. */
        @Volatile
        @JvmField
        var handlers: Array<Tree> = emptyArray()

        fun getDefault(): Default = this

        /** Plants a tree: from now on every log call also goes to it. */
        fun register(tree: Tree) {
            require(tree !== this) { "Cannot plant EventBus into itself." }
            synchronized(this) { handlers = handlers + tree }
        }

        fun register(tag: String): Tree = tag(tag)

        fun setTag(tag: String): Tree = tag(tag)

        override fun tag(tag: String): Tree {
            for (tree in handlers) tree.tag(tag)
            return this
        }

        override fun isLoggable(priority: Int): Boolean = handlers.any { it.isLoggable(priority) }

        override fun log(t: Throwable?, priority: Int, tag: String?, message: String) {
            for (tree in handlers) tree.log(t, priority, tag, message)
        }

        override fun log(priority: Int, message: String?, t: Throwable?) {
            for (tree in handlers) tree.log(priority, message, t)
        }

        override fun prepareLog(priority: Int, t: Throwable?, message: (() -> Any?)?) {
            for (tree in handlers) tree.prepareLog(priority, t, message)
        }
    }
}
