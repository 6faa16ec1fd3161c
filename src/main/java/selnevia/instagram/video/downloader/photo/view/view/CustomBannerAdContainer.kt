/*
 * Lets other views follow the banner container's visibility and height. Each registered listener
 * gets (visibility, height) once on registration, then after every size change and every
 * setVisibility call, in registration order.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import com.synerix.android.basead3.ad.banner.BannerAdContainer

class CustomBannerAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BannerAdContainer(context, attrs) {

    val visibilityListeners = arrayListOf<(viewState: Int, containerHeight: Int) -> Unit>()
    fun addVisibilityListener(listener: (viewState: Int, containerHeight: Int) -> Unit) {
        // A listener already in the list, by equality, is neither added again nor called again.
        if (listener !in visibilityListeners) {
            visibilityListeners.add(listener)
            listener(visibility, height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Read after super, so listeners see the new height.
        val h = height
        visibilityListeners.forEach {listener->
            listener(visibility, h)
        }
    }

    override fun setVisibility(visibility: Int) {
        // Listeners get the requested visibility with the current height, which does not drop to
        // zero until the next layout pass.
        super.setVisibility(visibility)
        val h = height
        visibilityListeners.forEach {listener->
            listener(visibility, h)
        }
    }
}
