package app.dimens

import android.content.res.Resources

/** The height of the app's title bars, in px (48 dp). */
object TitleMetrics {

    @JvmStatic
    val titleHeight: Int
        get() = (48 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
