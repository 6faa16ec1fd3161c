package selnevia.instagram.video.downloader.photo.toast

import android.os.Handler
import android.os.Looper

/** Toast helpers of the app's toast package. */
object ToastHelper {

    /** The handler toasts are posted with, on the given (main) looper. */
    class ToastHandler(looper: Looper) : Handler(looper)
}
