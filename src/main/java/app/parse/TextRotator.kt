/*
 * Supplies rotating parse hints: nextMessage picks a random message from one of two fixed lists,
 * chosen by useAlternate, never repeating the previous pick. One instance can serve
 * HintFlipperView, FlipperAnimListener and, through execute, a listener updated every 3 s, all
 * sharing lastIndex. Nothing here starts the timed loop; it runs once updater is posted and stops
 * when it is removed from the handler.
 */
package app.parse

import selnevia.instagram.video.downloader.photo.R
import android.content.Context
import app.dispatch.DispatchRunnable
import app.tasks.TimedTask
import selnevia.instagram.video.downloader.photo.app.App

class TextRotator(
    context: Context,
    private val useAlternate: Boolean,
) : TimedTask {
    private val primaryMessages: ArrayList<String>
    private val alternateMessages: ArrayList<String>
    private var lastIndex: Int = -1
    private val intervalMs: Long = 3000L
    var listener: Function1<String, Unit>? = null
    private val updater: DispatchRunnable

    init {
        // Eight messages here; the alternate list has three, one filled in with a platform name.
        this.primaryMessages = arrayListOf(
            context.getString(R.string.parse_tip_link),
            context.getString(R.string.parse_tip_connect),
            context.getString(R.string.parse_tip_post),
            context.getString(R.string.parse_tip_media),
            context.getString(R.string.parse_tip_almost),
            context.getString(R.string.parse_tip_quality),
            context.getString(R.string.parse_tip_check),
            context.getString(R.string.parse_tip_keep_open)
        )
        this.alternateMessages = arrayListOf(
            context.getString(R.string.parse_tip_almost),
            context.getString(R.string.parse_tip_platform, "Facebook"),
            context.getString(R.string.parse_tip_keep_open)
        )
        this.updater = DispatchRunnable(this, 1)
        // Sets lastIndex so the first shown message differs from this unused pick.
        this.nextMessage()
    }

    fun pickRandomIndex(exclude: Int): Int {
        val available = if (this.useAlternate) this.alternateMessages else this.primaryMessages
        val size = available.size
        val pick = ((Math.random() * size.toDouble()).toInt())
        // Redraws on a repeat: with three alternate messages and lastIndex 2, a pick of 2 retries,
        // a 1 in 3 chance each time, while lastIndex -1 excludes nothing.
        return if (pick == exclude) {
            val recurse = this.pickRandomIndex(exclude)
            recurse
        } else {
            pick
        }
    }

    /** The runnable that runs [execute]; the dialogs take it off the main handler when they close. */
    val rotateRunnable: Runnable
        get() = updater

    /** One rotation step: hands the next message to the listener, then posts itself again after intervalMs. */
    override fun execute() {
        listener?.invoke(nextMessage())
        App.mainHandler.postDelayed(updater, intervalMs)
    }

    fun nextMessage(): String {
        val idx = this.pickRandomIndex(lastIndex)
        lastIndex = idx
        val useAlt = this.useAlternate
        val msgs = if (useAlt) this.alternateMessages else this.primaryMessages
        return msgs[idx]
    }
}
