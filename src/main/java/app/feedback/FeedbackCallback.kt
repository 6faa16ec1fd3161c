/*
 * A single object whose role is set by kind and target. It can act as the Retrofit callback for a
 * feedback submission, resume a coroutine waiting on a call, combine an array of
 * SequenceableLoaders into one, collect sizes from a SizeSource, wire listeners onto a splash
 * handler, or read install-referrer pairs. Each method casts target to the type its role needs, so
 * calling a method that doesn't fit the constructed target fails with a ClassCastException.
 */
package app.feedback

import selnevia.instagram.video.downloader.photo.R
import android.view.View
import app.core.EventTracker
import app.dialog.FeedbackDialog
import app.download.callback.SizeFlow
import app.download.callback.SizeSource
import app.download.collect.Collectors
import app.download.flow.Collectable
import app.download.listener.CollectListener
import installreferrer.InstallReferrerMgr
import notices.Toasts
import app.splash.SplashAdListener
import com.google.android.exoplayer2.source.SequenceableLoader
import com.mbridge.msdk.out.MBSplashHandler
import selnevia.instagram.video.downloader.photo.toast.ToastManager
import selnevia.instagram.video.downloader.photo.view.activity.FeedbackActivity
import retrofit2.HttpException
import retrofit2.Invocation

/**
 * Shared callback whose [kind] decides what [target] holds: a feedback activity (4),
 * a continuation awaiting a call (5), an install referrer manager (3), a splash handler,
 * an array of loaders, or a feedback dialog.
 */
class FeedbackCallback : SequenceableLoader, Collectable, retrofit2.Callback<Any?> {
    /**
     * This is fixed at construction. The Retrofit callbacks treat only 4 and 5 specially; every
     * other value takes the dialog path.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /** The held object, for callers that use this as a plain holder (kind 7 holds a dialog window). */
    val value: Any?
        get() = target

    /**
     * Kind 2 with a null target; the splash setters are then no-ops, and any non-nullable cast
     * throws.
     */
    constructor() {
        kind = 2
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 3 pairs with collectSet, which casts target back to the referrer manager.
     */
    constructor(installReferrerMgr: InstallReferrerMgr) {
        kind = 3
        target = installReferrerMgr
    }

    /**
     * The nullable cast plus safe call skips the call while target is null, but a non-null target
     * of another type throws.
     */
    fun setLoadListener(listener: SplashAdListener?) {
        (target as MBSplashHandler?)?.setSplashLoadListener(listener)
    }

    fun setShowListener(listener: SplashAdListener?) {
        (target as MBSplashHandler?)?.setSplashShowListener(listener)
    }

    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        when (kind) {
            4 -> {
                // Kind 4 hides the loading view, toasts success and closes the activity.
                val activity = target as FeedbackActivity
                activity.binding?.loadingView?.visibility = View.INVISIBLE
                Toasts.show(activity, activity.getString(R.string.feedback_submit_success))
                activity.finish()
            }
            5 -> {
                // Success here means a 2xx code on the raw response; any other code resumes the
                // continuation with an HttpException wrapping the response.
                val ok = response.raw().isSuccessful
                val continuation = target as kotlinx.coroutines.CancellableContinuation<Any?>
                if (ok) {
                    val body = response.body()
                    if (body == null) {
                        val request = call.request()
                        // The Invocation tag names the service method, so the error reads like
                        // "Response from Api.send was null…". Without the tag, the throw escapes
                        // onResponse instead of resuming the continuation.
                        val invocation = Invocation::class.java.cast(request.tag(Invocation::class.java))
                            ?: throw KotlinNullPointerException()

                        val method = invocation.method()
                        val declaringClass = method.declaringClass
                        val exception = KotlinNullPointerException("Response from ${declaringClass.name}.${method.name} was null but response body type was declared as non-null")
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resumeWith(Result.success(body))
                    }
                } else {
                    val httpException = HttpException(response)
                    continuation.resumeWith(Result.failure(httpException))
                }
            }
            else -> {
                // The default path logs the analytics event first, then toasts and dismisses the
                // dialog.
                EventTracker.logEvent("feedback_submit_success", null)
                val dialog = target as FeedbackDialog
                ToastManager.show(dialog.context, dialog.context.getString(R.string.feedback_submit_success), false, false, 28)
                dialog.dismiss()
            }
        }
    }

    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        when (kind) {
            4 -> {
                val activity = target as FeedbackActivity
                activity.binding?.loadingView?.visibility = View.INVISIBLE
                // Unlike the success path, the activity is not finished, so the user stays on the
                // form.
                Toasts.show(activity, activity.getString(R.string.feedback_submit_failed))
            }
            5 -> {
                // The throwable, for example an IOException from the network, is resumed into the
                // coroutine unchanged.
                val failure = Result.failure<Any?>(t)
                val continuation = target as kotlinx.coroutines.CancellableContinuation<Any?>
                continuation.resumeWith(failure)
            }
            else -> {
                val dialog = target as FeedbackDialog
                // The dialog is not dismissed on failure.
                ToastManager.show(dialog.context, dialog.context.getString(R.string.feedback_submit_failed), false, false, 28)
            }
        }
    }

    /**
     * Returns the smallest next load position among children, skipping those reporting MIN_VALUE.
     * For example, [5000, MIN, 3000] gives 3000. If no child reports a position, or the array is
     * empty, the MAX_VALUE seed survives and MIN_VALUE is returned.
     */
    override fun getNextLoadPositionUs(): Long {
        val fieldValue = target as Array<SequenceableLoader>
        var resultMax = Long.Companion.MAX_VALUE
        var i = 0
        while (true) {
            if (i < fieldValue.size) {
                val nextLoadPos = fieldValue[i].getNextLoadPositionUs()
                if (nextLoadPos != Long.Companion.MIN_VALUE) {
                    if (resultMax < nextLoadPos) {
                        resultMax = resultMax
                    } else {
                        resultMax = nextLoadPos
                    }
                }
                i++
                continue
            }
            if (resultMax == Long.Companion.MAX_VALUE) {
                return Long.Companion.MIN_VALUE
            }
            return resultMax
        }
    }

    /**
     * Forwards the position to each child in array order.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        val array = target as Array<SequenceableLoader>
        var i = 0
        while (true) {
            if (i < array.size) {
                array[i].reevaluateBuffer(positionUs)
                i++
                continue
            }
            return
        }
    }

    /**
     * Loads in rounds until no child makes progress. Each round asks every child whose next
     * position equals the group minimum, or lies at or before positionUs, to continue. Example:
     * children at 1000 and 4000 with positionUs 2000 means only the first is asked. If it returns
     * true, another round follows. The method returns true if any round loaded.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        val arr = target as Array<SequenceableLoader>
        var didLoad = false
        while (true) {
            val minUs = getNextLoadPositionUs()
            if (minUs == Long.Companion.MIN_VALUE) {
                break
            }

            var loadedOne = false
            var i = 0
            while (i < arr.size) {
                val c = arr[i]
                val npu = c.getNextLoadPositionUs()
                // The second clause lets a child that lags playback catch up even when it is not
                // the lowest.
                if ((npu == minUs) ||
                    (npu != Long.Companion.MIN_VALUE && npu <= positionUs)
                ) {
                    val res = c.continueLoading(positionUs)
                    loadedOne = loadedOne or res
                }
                i++
            }
            if (!loadedOne) {
                break
            }
            didLoad = true
        }
        return didLoad
    }

    /**
     * Applies the same minimum rule to buffered positions. [8000, MIN] gives 8000, and all MIN
     * gives MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        val fieldValue = target as Array<SequenceableLoader>
        var resultMax = Long.Companion.MAX_VALUE
        var i = 0
        while (true) {
            if (i < fieldValue.size) {
                val bufferedPos = fieldValue[i].getBufferedPositionUs()
                if (bufferedPos != Long.Companion.MIN_VALUE) {
                    if (resultMax < bufferedPos) {
                        resultMax = resultMax
                    } else {
                        resultMax = bufferedPos
                    }
                }
                i++
                continue
            }
            if (resultMax == Long.Companion.MAX_VALUE) {
                return Long.Companion.MIN_VALUE
            }
            return resultMax
        }
    }

    /**
     * Returns true as soon as any child is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        val arr = target as Array<SequenceableLoader>
        var i = 0
        while (i < arr.size) {
            if (arr[i].isLoading()) {
                return true
            }
            i++
        }
        return false
    }

    override fun collect(listener: CollectListener): Any? {
        val settings = (target as SizeSource).settings
        val emitterFlow = SizeFlow(settings)
        // The result is whatever Collectors.collect returns for a SizeFlow built from the source's
        // settings.
        return Collectors.collect(emitterFlow, listener)
    }

    /**
     * A null set gives an empty map. When pairs share a key, toMap keeps the last one.
     */
    suspend fun collectSet(): Any? {
        val referrerMgr = target as InstallReferrerMgr
        val keyValues = referrerMgr.getReferrerKeyValues() as Set<*>?
        return (keyValues as Set<Pair<Any?, Any?>>? ?: emptySet()).toMap()
    }
}
