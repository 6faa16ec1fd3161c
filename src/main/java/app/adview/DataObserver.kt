package app.adview

import androidx.lifecycle.Observer
import events.EventBus

/**
 * Watches the family-ad loading state for a flipper ([kind] 0): once loading has finished, the
 * flipper reloads its ads from the cache.
 */
class DataObserver(private val controller: AdFlipperController, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        EventBus.log(DataGetLogger.instance)
        if (!value) controller.refreshData()
    }
}
