package app.mainui

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import selnevia.instagram.video.downloader.photo.main.MainActivity

class DrawerListener(private val activity: MainActivity) : DrawerLayout.d_2 {
    /**
     * This marks the widget as on screen; a null binding makes it a no-op.
     */
    override fun a(drawerView: View) {
        activity.binding?.leftDrawer?.setWidgetOnScreen(true)
    }

    override fun b(drawerView: View) {
        activity.binding?.leftDrawer?.setWidgetOnScreen(false)
    }

    /**
     * The third callback does nothing.
     */
    override fun c(drawerView: View) = Unit
}
