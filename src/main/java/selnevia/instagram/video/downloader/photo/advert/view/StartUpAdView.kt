package selnevia.instagram.video.downloader.photo.advert.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A plain FrameLayout with no behaviour of its own.
 */
class StartUpAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
