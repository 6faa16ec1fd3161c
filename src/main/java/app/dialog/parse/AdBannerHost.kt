package app.dialog.parse

import android.app.Activity
import android.view.ViewGroup

/** A screen that shows a banner ad: its activity, and the container the banner is placed in. */
interface AdBannerHost {
    val activity: Activity

    val binding: Binding

    interface Binding {
        val adBannerContainer: ViewGroup
    }
}
