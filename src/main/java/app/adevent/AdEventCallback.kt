package app.adevent

import androidx.lifecycle.Observer
import events.EventBus

/**
 * Observer of [ad.event.AdEventReporter.loadedAdUnitEvents] on the home screen. Kind 1: logs each
 * ad unit id that finished loading while the home tab is shown.
 */
class AdEventCallback(private val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        EventBus.instance.post { "HomeFragment:: ad loaded ($kind): $value" }
    }
}
