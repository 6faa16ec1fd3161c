package selnevia.instagram.video.downloader.photo.advert.ui

import android.view.View
import app.immersive.BaseImmersiveActivity

/*
 * The names the ad screens call on their base activity in the form they call them, each pointing
 * at the member that does it.
 */

/** Transparent status bar over the ad screen, [contentView] being its top view (see [BaseImmersiveActivity.setupInsets]). */
internal fun BaseImmersiveActivity.initImmersionBar(contentView: View? = null) = setupInsets(contentView)
