package app.welfare

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A welfare event stream: live data whose observers may also be plain callbacks.
 */
class WelfareEvent<T> : MutableLiveData<T>() {
    /** Calls [callback] with every value while [owner] is at least started. */
    fun observe(owner: LifecycleOwner, callback: (T) -> Any?) {
        observe(owner, Observer<T> { callback(it) })
    }

    /** Posts [value] to the observers (from any thread). */
    fun update(value: T) {
        postValue(value)
    }

    /** Posts [value] to the observers (from any thread); always taken. */
    fun offer(value: T): Boolean {
        postValue(value)
        return true
    }
}
