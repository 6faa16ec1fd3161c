/*
 * Tells the left drawer widget whether it is on screen once the drawer fully opens or closes;
 * slide and state changes are ignored.
 */
package app.mainui

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import selnevia.instagram.video.downloader.photo.main.MainActivity

class DrawerListener(private val activity: MainActivity) : DrawerLayout.DrawerListener {
    override fun onDrawerOpened(drawerView: View) {
        // Does nothing when the activity's binding or leftDrawer is null.
        activity.binding?.leftDrawer?.setWidgetOnScreen(true)
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.binding?.leftDrawer?.setWidgetOnScreen(false)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit

    override fun onDrawerStateChanged(newState: Int) = Unit
}
