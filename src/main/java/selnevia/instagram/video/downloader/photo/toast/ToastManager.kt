package selnevia.instagram.video.downloader.photo.toast

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import notices.ToastView
import java.lang.ref.WeakReference

/**
 * Shows the app's toasts: one message at a time in a [ToastView], over the activity in front when
 * there is one (registered as activity lifecycle callbacks by the App).
 *
 * Callers written from the decompiled build pass a fifth int: the default-argument mask of Kotlin's
 * bridge (bit 2 = isLong, bit 3 = withPadding take their defaults); the five-argument forms read it so.
 */
object ToastManager : Application.ActivityLifecycleCallbacks {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var resumed: WeakReference<Activity>? = null
    private var current: Toast? = null

    @JvmStatic
    @JvmOverloads
    fun showText(context: Context, text: CharSequence, isLong: Boolean = false, withPadding: Boolean = false) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            display(context, text, isLong, withPadding)
        } else {
            mainHandler.post { display(context, text, isLong, withPadding) }
        }
    }

    @JvmStatic
    fun showText(context: Context, text: CharSequence, isLong: Boolean, withPadding: Boolean, mask: Int) =
        showText(context, text, isLong && mask and 4 == 0, withPadding && mask and 8 == 0)

    @JvmStatic
    @JvmOverloads
    fun showRes(context: Context, resId: Int, isLong: Boolean = false, withPadding: Boolean = false) =
        showText(context, context.getString(resId), isLong, withPadding)

    @JvmStatic
    fun showRes(context: Context, resId: Int, isLong: Boolean, withPadding: Boolean, mask: Int) =
        showText(context, context.getString(resId), isLong, withPadding, mask)

    /** Same as [showText]. */
    @JvmStatic
    @JvmOverloads
    fun show(context: Context, text: CharSequence, isLong: Boolean = false, withPadding: Boolean = false) =
        showText(context, text, isLong, withPadding)

    @JvmStatic
    fun show(context: Context, text: CharSequence, isLong: Boolean, withPadding: Boolean, mask: Int) =
        showText(context, text, isLong, withPadding, mask)

    private fun display(context: Context, text: CharSequence, isLong: Boolean, withPadding: Boolean) {
        // The view is themed by the activity in front, else by the caller's context.
        val host: Context = resumed?.get()?.takeUnless { it.isFinishing } ?: context
        current?.cancel()
        val view = ToastView(host)
        view.showMessage(text, withPadding)
        val toast = Toast(host.applicationContext)
        @Suppress("DEPRECATION")
        toast.view = view
        toast.duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        current = toast
        toast.show()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed?.get() === activity) resumed = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
