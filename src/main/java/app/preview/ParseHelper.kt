/*
 * Drives the loading card shown while a post's media detail is still being fetched. startParse
 * marks the media as hidden (a fetch in progress), stores it through TimelineRepository, and
 * starts a fetch chosen by previewBean.mark, with a MediaActionHandler as the completion.
 * updateLikeState reads the media's hidden flag and node list to choose a state. Once nodes are
 * present, it loads them into previewBean, hides the card, detaches progressListener and runs
 * onFinished. Otherwise it shows the running animation or the failure header. The views it toggles
 * come from binding, which stays null until a caller binds the loading layout.
 */
package app.preview

import account.LogMessage
import android.view.View
import app.action.DeferredAction
import app.adview.ProgressListener
import app.binding.AnimatedCardBindingBase
import app.challenge.ProgressLogMessage
import app.core.EventTracker
import app.core.WebViewUtils
import app.data.ContentData
import app.dialog.parse.ActionInvoker
import events.EventBus
import app.ins.parser.BillingTask
import app.ins.parser.InsThreadPool
import app.parse.CollectDetailParser
import app.parse.ParseCallback
import app.parse.ParseHub
import app.startup2.IoExecutor
import app.timeline.model.InsTimelineData
import app.timeline.task.MediaActionHandler
import app.timeline.task.SavePostTask
import app.timeline.task.SaveTimelineTask
import app.timeline.task.TimelineRepository
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import kotlinx.coroutines.launch

class ParseHelper(val activity: ZenroToActivity, val previewBean: ContentData, val onFinished: DeferredAction) {
    var binding: AnimatedCardBindingBase? = null
    /**
     * The constructor unwraps previewBean.extra with !!, so a ContentData without extra cannot be
     * given to this class.
     */
    val media: InsTimelineData = previewBean.extra!!
    /**
     * These Glide options load the thumbnail with no fade and cache only the decoded resource on
     * disk.
     */
    val requestOptions: RequestOptions = RequestOptions()
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    /**
     * updateLikeState removes this listener from TimelineRepository once the data is loaded.
     */
    val progressListener: ProgressListener = ProgressListener(this, 2)

    /** What the parse-start log reads: in parse while the media's detail fetch runs (hidden set). */
    val parseState: ParseState
        get() = ParseState(media.hidden)

    class ParseState(val isInParse: Boolean)

    /**
     * The state has three cases. hidden set means the fetch is running: the footer is shown and
     * the animation plays. hidden clear with nodes means the data arrived: the media is loaded and
     * the card closes. hidden clear with no nodes means the fetch failed: the header is shown.
     * hasData and detailFailed are never both true, and both are false while updatingProgress
     * holds.
     */
    fun updateLikeState() {
        val media = this.media
        val updatingProgress = media.hidden
        val hasData = !media.hidden && !media.isNodeListEmpty
        val detailFailed = !media.hidden && media.isNodeListEmpty
        if (hasData) {
            // A non-null previewBean.data together with a filled node list is what
            // PreviewFragment's hide check reads as "no parse needed".
            previewBean.data = media.loadMedia(previewBean.mark, true)
            if (binding != null) {
                binding!!.root.visibility = View.GONE
            }
            TimelineRepository.removeObserver(progressListener)
            onFinished.invoke()
        }
        // The event is posted on every call, with hasData false while loading or after a failure.
        EventBus.dispatcher.post(ParseStateEvent(hasData, this))
        if (binding != null && binding!!.footerLayout != null) {
            binding!!.footerLayout.visibility = if (updatingProgress) View.VISIBLE else View.GONE
        }
        if (updatingProgress) {
            if (binding != null) {
                binding!!.animationView.playAnimation()
            }
        } else {
            if (binding != null) {
                binding!!.animationView.cancelAnimation()
            }
        }
        if (binding != null) {
            binding!!.headerLayout.visibility = if (detailFailed) View.VISIBLE else View.GONE
        }
    }

    /**
     * A fetch starts only when the node list is empty and hidden is clear. If a fetch is already
     * running (hidden set), only the opening event is posted. If nodes already exist, this goes
     * straight to updateLikeState.
     */
    fun startParse() {
        val dispatcher = EventBus.dispatcher
        dispatcher.post(ActionInvoker(this, 17))
        val media = this.media
        if (media.isNodeListEmpty) {
            if (!media.hidden) {
                val mark = previewBean.mark
                val callback = ItemCallback()
                dispatcher.post(ProgressLogMessage(mark, 1))
                // hidden is set before updateItem, so the repository holds the in-progress state
                // and a repeated startParse call does not launch a second fetch.
                media.hidden = true
                TimelineRepository.updateItem(media)
                // This handler wraps the media and ItemCallback. Each task below receives it as
                // its completion, and the path without a short code calls it directly with false.
                val onFinished = MediaActionHandler(0, media, callback)
                // Only marks 4 and 5 start a fetch.
                if (mark == 4) {
                    // Ins like detail
                    val action = SavePostTask(mark, media, onFinished)
                    val link = media.sourceUrl
                    ParseHub.prepare()
                    EventTracker.logEvent("like_detail_parse_start", null)
                    // The fetch runs on InsThreadPool with the source URL and the WebView user
                    // agent, and its ParseCallback hands the result to the SavePostTask.
                    InsThreadPool.executor.execute(BillingTask(link, ParseCallback(0, action, link), WebViewUtils.userAgent))
                } else if (mark == 5) {
                    val shortCode = media.shortCode
                    dispatcher.post(LogMessage(shortCode, 1))
                    if (shortCode != null) {
                        // A mediaType of 2 is passed to the parser as the video flag.
                        val video = media.mediaType == 2
                        val action = SaveTimelineTask(mark, media, onFinished)
                        ParseHub.prepare()
                        IoExecutor.dispatcher.launch(block = CollectDetailParser(shortCode, video, action))
                    } else {
                        // Without a short code there is nothing to fetch, so failure is reported
                        // at once.
                        onFinished.invoke(false)
                    }
                }
            }
        } else {
            updateLikeState()
        }
    }
}
