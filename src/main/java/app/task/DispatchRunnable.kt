/*
 * Runs one deferred action chosen by kind, casting target and argument to whatever that action
 * needs. The pairing of kind with object types is checked only by casts at run time. There is no
 * branch for kind 1, so 1 and any value above 14 go to the final branch. That branch expects a
 * Runnable and reports to the object reached through the argument's this$0 field.
 */
package app.task

import android.util.Log
import app.downloads2.DownloadListFragment
import events.EventBus
import jsbridge.BrowserJsHolder
import app.timeline.model.InsTimelineData
import com.applovin.impl.he_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.synerix.android.downloads.bean.TaskVO
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.common.internal.Preconditions
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.model.AdResponse
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.Threads
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase
import java.util.concurrent.atomic.AtomicBoolean

class DispatchRunnable(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as (TaskVO) -> Unit).invoke(argument as TaskVO)
            }
            2 -> {
                MaxAdViewImpl.j(target as MaxAdViewImpl, argument as he_2)
            }
            3 -> {
                com.applovin.impl.sdk.j_2.b(target as com.applovin.impl.sdk.j_2, argument as String)
            }
            4 -> {
                com.applovin.impl.sdk.m_2.a(target as com.applovin.impl.sdk.m_2, argument as Long)
            }
            5 -> {
                val storage = target as com.google.firebase.storage.p_2
                val remover = argument
                // A null argument throws before the lock is taken, so nothing is removed.
                Preconditions.checkNotNull(remover)
                // Both removals and the follow-up call happen under one lock, so code synchronized
                // on the same object never sees the argument in only one of b and a.
                synchronized(storage.c.a) {
                    storage.b.remove(remover)
                    storage.a.remove(remover)
                    com.google.firebase.storage.internal.ActivityLifecycleListener.c.a(remover)
                }
            }
            6 -> {
                LinkHandler.a(target as LinkHandler, argument as List<*>)
            }
            7 -> {
                SmaatoSdkRepository.g(target as Consumer<*>, argument as AdResponse)
            }
            8 -> {
                Threads.a(target as Runnable, argument as AtomicBoolean)
            }
            9 -> {
                com.vungle.ads.internal.platform.a_2.a(target as com.vungle.ads.internal.platform.a_2, argument as com.google.android.gms.appset.AppSetIdInfo)
            }
            10 -> {
                AdQualityViolationReporter.a(target as AdQualityViolationReporter, argument as String)
            }
            11 -> {
                val data = argument as InsTimelineData
                val insTimelineDatabase = target as InsTimelineDatabase
                val timelineDao = insTimelineDatabase.timelineData.value
                // The parent row is inserted before its nodes; when nodes is null only the parent
                // is written.
                timelineDao.insert(data)
                data.nodes?.let { nodes ->
                    val nodeDao = insTimelineDatabase.timelineNode.value
                    nodeDao.insertAll(nodes)
                }
            }
            12 -> {
                val taskVO = target as TaskVO
                // The message is posted as a lambda, and then the fragment refreshes the given
                // task.
                EventBus.instance.post { "refreshTask: $taskVO" }
                (argument as DownloadListFragment).refreshTask(taskVO)
            }
            13 -> {
                val jsHolder = target as BrowserJsHolder
                val evaluate = argument as String
                // No result callback is passed, so the script's return value is dropped. Android
                // requires this call on the WebView's UI thread.
                jsHolder.webView.evaluateJavascript(evaluate, null)
            }
            14 -> {
                val message = argument as com.google.android.exoplayer2.PlayerMessage
                try {
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // This runs in finally, so the message is marked processed even when its
                        // handler throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // A playback error is logged and then rethrown wrapped in a RuntimeException.
                    throw RuntimeException(e)
                }
            }
            else -> {
                val runnable = target as Runnable
                val result = (argument as com.google.firebase.concurrent.DelegatingScheduledFuture.a).`this$0`
                try {
                    runnable.run()
                    // Success reports null because a Runnable returns no value. Any Exception,
                    // including one thrown by k, is passed to l.
                    result.k(null)
                } catch (e: java.lang.Exception) {
                    result.l(e)
                }
            }
        }
    }
}
