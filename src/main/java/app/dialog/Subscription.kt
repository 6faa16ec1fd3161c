package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import selnevia.instagram.video.downloader.photo.R

/**
 * The loading dialog an activity holds while work runs for it (a report being sent, a parse in
 * progress): shown through DialogHost.show and disposed through DialogHost.dispose. Taps
 * outside do not close it; back does.
 */
class Subscription(activity: Activity) : BaseDialog(activity, R.style.CommonDialogTheme) {

    init {
        setContentView(R.layout.loading_dialog)
        findViewById<LottieAnimationView>(R.id.lottie_loading)?.playAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
