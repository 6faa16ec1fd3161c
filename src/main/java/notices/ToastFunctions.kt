@file:JvmName("ToastFunctions")

package notices

import android.content.Context
import selnevia.instagram.video.downloader.photo.toast.ToastManager

/** Shows the string [resId] as the app's toast. */
fun showToast(context: Context, resId: Int, isLong: Boolean = false) {
    ToastManager.showRes(context, resId, isLong)
}

/** Shows the string [resId] as the app's toast over this context. */
@JvmName("showToastIn")
fun Context.showToast(resId: Int, isLong: Boolean = false) {
    ToastManager.showRes(this, resId, isLong)
}
