/*
 * Full-screen loading dialog. Its layout and Lottie animation start in the constructor, not in
 * onCreate. A close view forwards debounced taps to SwitchClickListener with index 5.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.R
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import app.callbacks.ClickHandler
import app.click.ClickDebouncer
import app.dispatch5.SwitchClickListener
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

class LoadingDialog @JvmOverloads constructor(activity: Context, @JvmField val listener: ClickHandler? = null) : BaseDialog(
    activity,
    R.style.CommonDialogTheme
) {

    /**
     * Time of construction in nanoseconds from the monotonic clock, so wall-clock changes do not
     * affect elapsed time.
     */
    @JvmField
    val startTime = SystemClock.elapsedRealtimeNanos()

    init {
        setContentView(R.layout.loading_dialog)

        val lottieLoading = findViewById<LottieAnimationView>(R.id.lottie_loading)
        lottieLoading?.playAnimation()

        val tvClose = findViewById<View>(R.id.header_layout_3)
        // Taps closer than 500 ms apart are dropped. If the view is missing, no handler is set.
        tvClose?.let { ClickDebouncer.debounceClick(500, SwitchClickListener(this, 5), it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sized after super.onCreate so the window covers the whole screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
