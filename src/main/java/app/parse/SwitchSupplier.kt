package app.parse

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.zalsabex.android.base.windowcontrol.WindowShowStatus
import kotlin.jvm.internal.Ref
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity
import events.EventBus

/**
 * One function object for several small callbacks: [kind] picks what [invoke] does with [owner]
 * (and, as an observer, with the observed value). The result type follows the place it is handed
 * to (a log message, a lazy value, an observer).
 */
class SwitchSupplier<R>(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : Function0<R>, Function1<Any?, R>, Runnable {

    companion object {
        /** Kinds that need no owner, where nothing tells the result type. */
        operator fun invoke(kind: Int): SwitchSupplier<Any?> = SwitchSupplier(null, kind)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R = when (kind) {
        1 -> {
            // The personal page reloads its lists and header once the login state changed.
            val activity = owner as PersonalActivity
            activity.runOnUiThread { activity.refreshAll() }
            Unit
        }
        // The cancel button of the open-link dialog: the dialog is already dismissed.
        16 -> Unit
        // The exit dialog was closed without leaving: the home screen stays as it is.
        20 -> Unit
        21 -> "processPurchases: " + owner
        25 -> {
            // The label of the home screen fades in and out without end.
            AlphaAnimation(1f, 0.3f).apply {
                duration = 800L
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
        }
        26 -> "PreviewAdapter audio source: " + (owner as Ref.ObjectRef<*>).element
        27 -> (owner as WindowShowStatus).windowType + " checkDailyValidDurationMin:false|today not show, not by user"
        else -> Unit
    } as R

    /** As an observer on the home screen. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): R {
        when (kind) {
            // The VIP state changed: the premium bar shows only to users without VIP.
            0 -> {
                val activity = owner as MainActivity
                activity.binding?.llPremium?.visibility = if (p1 == true) android.view.View.GONE else android.view.View.VISIBLE
            }
            1 -> EventBus.log { "MainActivity guide state: $p1" }
            else -> invoke()
        }
        return Unit as R
    }

    override fun run() {
        invoke()
    }
}
