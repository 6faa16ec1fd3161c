package notices

import android.content.Context
import selnevia.instagram.video.downloader.photo.toast.ToastManager

object Toasts {

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, messageRes: Int, isLong: Boolean = false, flags: Int = 0) {
        // Bit 4 in flags forces a short toast whatever isLong says.
        val long = !((flags and 4) != 0) && isLong
        ToastManager.showRes(context, messageRes, long, false, 8)
    }

    /** Shows [text] as a short toast (the form the feedback callbacks call). */
    @JvmStatic
    fun show(context: Context, text: String) = showToastText(context, text)

    /** [showToast] under the name the Java click handlers call, with every argument given. */
    @JvmStatic
    fun show(context: Context, messageRes: Int, isLong: Boolean, flags: Int) = showToast(context, messageRes, isLong, flags)

    @JvmStatic
    fun showToastText(context: Context, text: String) {
        ToastManager.showText(context, text, false, false, 8)
    }
}
