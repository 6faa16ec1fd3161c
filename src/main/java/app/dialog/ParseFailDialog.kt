/*
 * Shows a dialog for a link that failed to parse, offering report, retry and cancel. Construction
 * only inflates the binding. onCreate logs "fb_parse_fail_dialog_show", sets the content view,
 * binds the three buttons through ClickDebouncer with 500 (each handler receives this dialog) and
 * registers a ParseFailDismissListener. onStart sizes the window and sets how the dialog may be
 * cancelled.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import app.challenge.NavigationClickListener
import app.challenge.PageLogMessage
import app.challenge.PromptClickListener
import app.core.EventTracker
import app.parse2.MultiActionTask
import app.reward.ClickHandler
import app.click.ClickDebouncer
import app.binding.AbstractLabelsBinding
import selnevia.instagram.video.downloader.photo.R

class ParseFailDialog(
    val mContext: Context,
    val link: String,
    val reporter: PageLogMessage?,
    @JvmField
    val retryAction: MultiActionTask?
) :
    BaseDialog(mContext, R.style.dialog_style_transparent) {
    val binding: AbstractLabelsBinding

    @JvmField
    var listener: Subscription? = null

    /** The context the dialog was built with, the failing link, and the loading dialog of a report in progress. */
    @JvmField
    val context: Context = mContext

    @JvmField
    val url: String = link

    @JvmField
    var reportDialog: LoadingDialog? = null

    /** The retry action in the getter form the cancel click calls. */
    fun getRetryAction(): MultiActionTask? = retryAction

    init {
        this.binding =
            AbstractLabelsBinding.inflate(LayoutInflater.from(mContext), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.logEvent("fb_parse_fail_dialog_show", null as Bundle?)
        setContentView(this.binding.getRoot())
        ClickDebouncer.bind(
            500,
            ClickHandler(
                this, 6
            ),
            this.binding.tvReportUs
        )
        ClickDebouncer.bind(
            500,
            PromptClickListener(
                this, 7
            ),
            this.binding.tvRetry
        )
        ClickDebouncer.bind(
            500,
            NavigationClickListener(
                this, 9
            ),
            this.binding.tvCancel
        )
        addOnDismissListener(ParseFailDismissListener())
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            (getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                displayMetrics
            )
            val width = (displayMetrics.widthPixels * 0.8).toInt()
            // 80% of the display width, so 1080 px gives 864 px, with the height wrapping its
            // content (-2).
            window.setLayout(width, -2)
        }
        // Touches outside the dialog do not close it, while setCancelable(true) still lets the
        // back key cancel it.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }
}
