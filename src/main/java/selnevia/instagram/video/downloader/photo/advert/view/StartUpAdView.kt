package selnevia.instagram.video.downloader.photo.advert.view

import ads2.AdCacheManager
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads6.FamilyAdInfo
import com.bumptech.glide.Glide

/**
 * A plain FrameLayout with no behaviour of its own until [showAd] fills it with the startup page's
 * own ("family") ad.
 */
class StartUpAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var timer: CountDownTimer? = null
    private var onClose: (() -> Unit)? = null

    /**
     * Shows [ad] full size (its image, else its icon) with a skip button counting down
     * [SHOW_SECONDS] seconds. A tap on the ad opens it through the family-ad callback (which also
     * reports it); skipping or the end of the countdown calls [onClose] once. [placement] and
     * [scene] name where it shows.
     */
    fun showAd(ad: FamilyAdInfo, placement: String, scene: String, onClose: () -> Unit) {
        this.onClose = onClose
        removeAllViews()
        val image = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setOnClickListener { AdCacheManager.notifyAdCallback(context, ad) }
        }
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        Glide.with(this).load(ad.image.ifEmpty { ad.icon }).into(image)
        val skip = TextView(context).apply {
            setTextColor(Color.WHITE)
            setBackgroundColor(0x66000000)
            val pad = (8 * resources.displayMetrics.density).toInt()
            setPadding(pad * 2, pad, pad * 2, pad)
            setOnClickListener { close() }
        }
        addView(skip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        timer?.cancel()
        timer = object : CountDownTimer(SHOW_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                skip.text = "Skip ${(millisUntilFinished + 999) / 1000}"
            }

            override fun onFinish() = close()
        }.start()
    }

    private fun close() {
        timer?.cancel()
        timer = null
        val callback = onClose ?: return
        onClose = null
        callback()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SHOW_SECONDS = 5
    }
}
