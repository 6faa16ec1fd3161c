package mainhelper

import android.app.Dialog
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * Holds the bottom sheet the home screen shows over itself, so that MainActivity can dismiss it
 * when it is destroyed.
 */
class BottomSheetHelper(@JvmField val activity: MainActivity) {
    @JvmField
    var dialog: Dialog? = null
}
