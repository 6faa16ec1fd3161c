package app.download.flow

import app.download.listener.CollectListener

/**
 * Something that resolves the size an image is drawn at. [collect] is the compiled form of a
 * suspending call: it returns the size, or COROUTINE_SUSPENDED and resumes [listener] later.
 */
interface Collectable {
    fun collect(listener: CollectListener): Any?
}
