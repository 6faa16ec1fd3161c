/*
 * When the owner's lifecycle reaches ON_DESTROY, clears the owner's entry in TimerRegistry and
 * unregisters itself; owner must be a LifecycleOwner, or the cast fails.
 */
package selnevia.instagram.video.downloader.photo.util.countdown

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import timer.TimerRegistry

class CountdownTimerObserver(private val owner: Any): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            TimerRegistry.reset(owner, null)
            (owner as LifecycleOwner).lifecycle.removeObserver(this)
        }
    }
}
