package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.callbacks.DispatchClickListener
import app.callbacks.SelectionClickListener
import app.click.ClickDebouncer
import app.core.EventTracker
import app.util.CommonPrefs
import androidx.core.os.bundleOf
import selnevia.instagram.video.downloader.photo.R

/**
 * Invites the user to share the app with friends: confirm opens the share chooser, close only
 * closes. Opening it takes away the red dot on the settings row.
 */
class RecommendDialog(activity: Activity) : BaseDialog(activity, R.style.CommonDialogTheme) {

    @JvmField
    val from: String = "setting"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_recommend)
        ClickDebouncer.setDebouncedClick(500, DispatchClickListener(this, 11), findViewById<TextView>(R.id.tvConfirm)!!)
        ClickDebouncer.setDebouncedClick(500, SelectionClickListener(this, 7), findViewById<TextView>(R.id.tvClose)!!)
    }

    override fun onStart() {
        super.onStart()
        val width = (300f * context.resources.displayMetrics.density + 0.5f).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun show() {
        if (isShowing) return
        super.show()
        EventTracker.logEvent("recommend_dialog_show", bundleOf("from" to from))
        // Once seen, the red dot stays off.
        CommonPrefs.putBoolean2(context, "recommend_show_red_dot", false, false)
        recommendShown.value = false
    }

    companion object {
        /** Whether the recommend entry still shows its red dot (true until the dialog is seen). */
        private val recommendShown = MutableLiveData(true)

        @JvmStatic
        fun getRecommendShown(): MutableLiveData<Boolean> = recommendShown
    }
}
