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

    @JvmStatic
    fun showToastText(context: Context, text: String) {
        ToastManager.showText(context, text, false, false, 8)
    }
}
