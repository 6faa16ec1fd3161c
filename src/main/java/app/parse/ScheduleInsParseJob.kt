package app.parse

import app.instagram.isAnyInstagramUrl
import app.instagram.isPicukiUrl
import app.soldedex.SoldeDex2
import app.runtime.AppLocks
import com.synerix.android.ump.ins.parse.ParseWorker

class ScheduleInsParseJob(
    private val link: String,
    private val useWorker: Boolean,
    private val source: String,
    private val tag: String,
) {
    fun run() {
        val parseHub = ParseHub
        // The start status is posted for every link, before the URL check decides whether any
        // parsing happens.
        parseHub.initialized.k(Pair(link, ParseStatus.PARSE_START))
        if (link.isAnyInstagramUrl() || link.isPicukiUrl()) {
            if (useWorker) {
                ParseWorker.listener?.onParseStart(link)
            }
            val wakeLockHolder = AppLocks.wakeLockHolder
            // Held only around the detect call and released right after it returns.
            wakeLockHolder.setWakeLockHeld(true)
            parseHub.boolChannel.b(false)
            SoldeDex2.detect(
                link,
                ParseWorker.listener,
                source,
                tag,
                false
            )
            wakeLockHolder.setWakeLockHeld(false)
        }
    }
}
