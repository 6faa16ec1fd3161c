package app.callbacks2

import android.os.Handler
import android.os.Looper

/**
 * Load listener of the highlights page (a TimelineLoadListener: useDatabase, success). The
 * timeline tasks call it from their background job, so the page is told on the main thread.
 * [kind] 1: the highlight list of [holder] has finished loading.
 */
class DefaultHandler(private val holder: PagerViewHolder, private val kind: Int) : (Boolean, Boolean) -> Unit {
    override fun invoke(useDatabase: Boolean, success: Boolean) {
        when (kind) {
            1 -> Handler(Looper.getMainLooper()).post { holder.onLoadFinished() }
        }
    }
}
