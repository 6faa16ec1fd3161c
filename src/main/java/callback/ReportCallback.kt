package callback

import app.dialog.ParseFailDialog
import app.host.DialogHost
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.toast.ToastManager

/**
 * Hears the answer to the parse-failure report that [dialog]'s "report us" click sent: either way the report's
 * loading dialog closes and a toast tells how it went; once sent, the failure dialog closes too.
 */
class ReportCallback(private val dialog: ParseFailDialog) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        dialog.reportDialog?.let { DialogHost.dismissSafely(it) }
        if (!response.isSuccessful) {
            ToastManager.show(dialog.context, dialog.context.getString(R.string.feedback_submit_failed))
            return
        }
        ToastManager.show(dialog.context, dialog.context.getString(R.string.feedback_submit_success))
        DialogHost.dismissSafely(dialog)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        dialog.reportDialog?.let { DialogHost.dismissSafely(it) }
        ToastManager.show(dialog.context, dialog.context.getString(R.string.feedback_submit_failed))
    }
}
