package app.soldedex

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import events.EventBus
import java.net.URL

/**
 * Reports links that a parse stage failed on to the parse functions ("report parser error"), so
 * the server side can look at them. The tag names the stage: "1" no-login, "2" logged-in story,
 * "3" logged-in reel/post. A finished report is logged and, when it succeeded, reported as
 * "report_parser_error_success" (ReportErrorListener).
 */
object InsPostJsonParser {

    /** The callable function that takes the reports. */
    const val REPORT_URL = "https://parser-functions.example/reportParserError"

    /** Sends the report for [url] failed at stage [tag]; returns at once. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun record(url: String, tag: String) {
        try {
            FirebaseFunctions.getInstance().getHttpsCallableFromUrl(URL(REPORT_URL))
                .call(hashMapOf("url" to url, "type" to tag))
                .addOnCompleteListener(ReportErrorListener(url, tag) as OnCompleteListener<HttpsCallableResult>)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The log line of a finished report. */
    class TaskWrapper(private val task: Task<*>) : () -> Any? {
        override fun invoke(): Any? = "SoldeDex:: report parser error complete: success=${task.isSuccessful}"
    }
}
