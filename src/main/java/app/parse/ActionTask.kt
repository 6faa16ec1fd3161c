package app.parse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zalsabex.android.base.windowcontrol.WindowShowStatus
import jsbridge.CommonJsHolder
import kotlin.jvm.internal.Ref
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * One function object for several small callbacks: [kind] picks what [invoke] does with [owner]
 * (and, as an observer, with the observed value). Most kinds build a log line; the result type
 * follows the place it is handed to (a log message, `() -> Unit`, an observer).
 */
class ActionTask<R>(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : Function0<R>, Function1<Any?, R>, Runnable {

    companion object {
        /** The log line for an activity that stopped. */
        operator fun invoke(activity: Activity): ActionTask<Any?> = ActionTask(activity, -1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R = when (kind) {
        -1 -> "onActivityStopped: " + (owner as Activity).javaClass.simpleName
        0 -> "report flags: " + (owner as Ref.ObjectRef<*>).element
        1 -> "ChallengeWebManager init failed: " + owner
        2 -> "ParseSelectDialog selection changed: " + owner
        11 -> {
            // The permission rationale's allow button: the app's page in the system settings.
            val activity = owner as Activity
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
            runCatching { activity.startActivity(intent) }
            Unit
        }
        12 -> {
            // After the web page restored the VIP status, its screen closes.
            (owner as CommonJsHolder).fragment.finish()
            Unit
        }
        13 -> {
            // The exit dialog's exit button: the home screen closes, and with it the app.
            (owner as MainActivity).finish()
            Unit
        }
        16 -> "BrowserDownloadDialog video clicked: " + owner
        20 -> (owner as WindowShowStatus).windowType + " checkStartTimeMinThreshold:false|today not try show"
        else -> Unit
    } as R

    /** As an observer of the VIP state: the home screen shows the premium entry that fits it. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): R {
        when (kind) {
            1 -> (owner as MainActivity).updateVipViews()
            else -> invoke()
        }
        return Unit as R
    }

    override fun run() {
        invoke()
    }
}
