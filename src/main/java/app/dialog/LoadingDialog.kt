package app.dialog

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
    2132017492
) {

    /**
     * Monotonic nanoseconds since boot, taken at construction and unaffected by wall-clock
     * changes.
     */
    @JvmField
    val startTime = SystemClock.elapsedRealtimeNanos()

    init {
        // Content is set in init, so the views below can be found before the dialog is shown.
        setContentView(2131558511)

        val lottieLoading = findViewById<LottieAnimationView>(2131362513)
        lottieLoading?.playAnimation()

        val tvClose = findViewById<View>(2131362472)
        tvClose?.let { ClickDebouncer.debounceClick(500, SwitchClickListener(this, 5), it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the window to fill the screen in both directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
