/*
 * Runs one link parse as a coroutine body: every link first gets a PARSE_START result, and only
 * links that pass the two URL checks go on to SoldeDex2.detect, with the wake-lock flag held
 * around that call. invoke does all the work synchronously and returns Unit.
 */
package app.parse

import app.instagram.isAnyInstagramUrl
import app.instagram.isPicukiUrl
import app.soldedex.SoldeDex2
import app.runtime.AppLocks
import com.synerix.android.ump.ins.parse.ParseWorker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ScheduleInsParseJob(
    private val link: String,
    private val useWorker: Boolean,
    private val source: String,
    private val tag: String,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    /**
     * The form ParseTask launches as a coroutine block; the continuation is not kept.
     */
    constructor(link: String, useWorker: Boolean, source: String?, tag: String?, continuation: Continuation<*>?) :
        this(link, useWorker, source ?: "", tag ?: "")

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        run()
        return Unit
    }

    fun run() {
        val parseHub = ParseHub
        parseHub.parseResults.postValue(Pair(link, DownloadTypeEnum.PARSE_START))
        if (link.isAnyInstagramUrl() || link.isPicukiUrl()) {
            if (useWorker) {
                // Only worker-driven parses notify the worker listener, and a null listener is
                // skipped.
                ParseWorker.listener?.onParseStart(link)
            }
            val wakeLockHolder = AppLocks.wakeLockHolder
            wakeLockHolder.setWakeLockHeld(true)
            parseHub.boolChannel.post(false)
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
