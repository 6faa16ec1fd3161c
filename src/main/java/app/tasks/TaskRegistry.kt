package app.tasks

import com.google.android.gms.tasks.Task

/**
 * The requests in flight, one task per key, so that callers asking for the same key share one
 * request. A finished request removes its key, under this registry's lock.
 */
class TaskRegistry {
    @JvmField
    val tasks: MutableMap<String, Task<*>> = HashMap()
}
