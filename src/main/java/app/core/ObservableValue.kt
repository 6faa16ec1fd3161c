/*
 * Holds a value and notifies observers on the main thread whenever it is set. The setter and
 * observer changes all post to the main looper, so the observer set is touched only there and
 * changes apply in posting order.
 */
package app.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer

class ObservableValue<T> {
    private val handler = Handler(Looper.getMainLooper())

    private val observers = HashSet<Observer<T>>()

    var value: T? = null
        @Suppress("UNCHECKED_CAST")
        @Synchronized set(value) {
            field = value
            // Observers receive the value captured at this set, even if a later set follows before
            // the post runs.
            handler.post { observers.forEach { it.onChanged(value as T) } }
        }

    @Synchronized
    fun observe(observer: Observer<T>) {
        handler.post { observers.add(observer) }
    }

    /** [observe] with a plain function, as the home view model registers. */
    fun addListener(listener: (T) -> Unit) = observe(Observer { listener(it) })

    @Synchronized
    fun removeObserver(observer: Observer<T>) {
        handler.post { observers.remove(observer) }
    }
}
