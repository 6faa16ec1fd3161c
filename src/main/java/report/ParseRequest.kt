package report

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * One parse report, run on the report executor: [product] is the report URL for [sitePrefix],
 * [requestCode] the result (2000 success, -1 nothing found), [spendTime] the parse time in ms,
 * [link] the parsed link; the parse client ([host], and [method] when given) goes as the extra
 * field, [errorMessage] as the message. No cookie is sent.
 */
class ParseRequest(
    private val product: String,
    private val sitePrefix: String,
    private val requestCode: Int,
    private val spendTime: Long,
    private val link: String,
    private val method: String,
    private val context: Context,
    private val host: String,
    private val errorMessage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NetworkConfig.report(
            endpoint = product,
            reportKey = sitePrefix,
            code = requestCode,
            durationMs = spendTime,
            url = link,
            extra = if (method.isEmpty()) host else "$host:$method",
            context = context,
            cookie = "",
            message = errorMessage
        )
    }
}
