/*
 * Keeps one StoryObservable per integer key. The observable is created on the first observe for
 * that key, and later observers join the same instance.
 */
package app.observe

import android.util.SparseArray

import java.util.Observer

object ObserverRegistry {
    @JvmField val observables : SparseArray<StoryObservable> = SparseArray()
    
    @JvmStatic fun observe(key : Int, observer : Observer) {
        val observable = observables.get(key) ?: StoryObservable()
        observable.addObserver(observer)
        observables.put(key, observable)
    }
}
