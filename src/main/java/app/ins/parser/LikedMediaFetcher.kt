/*
 * Posts a form request to the liked-media screen endpoint using the cookie and user agent given at
 * construction, plus the hsi, dtsg and jazoest tokens passed at invocation. The class is a
 * three-argument function, so it can be handed over as a callback that runs once those tokens are
 * known. The built request and a LikedMediaPageParser for the same owner and tokens go to L_2().x.
 * Whatever that call returns is written into the shared result reference.
 */
package app.ins.parser

import app.ins.model.InsFeedData
import app.ins.result.ParseResult2
import app.instagram.parser.HsiDtsgLogTask
import events.EventBus as DebugLog
import com.android.billingclient.api.L_2
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class LikedMediaFetcher(
    private val userAgent: String,
    private val cookie: String,
    private val result: Ref.ObjectRef<ParseResult2<InsFeedData>>,
    private val ownerId: String
) : (String, String, String) -> Unit {

    override fun invoke(hsi: String, dtsg: String, jazoest: String) {
        DebugLog.log(
            HsiDtsgLogTask(
                hsi,
                dtsg,
                1
            )
        )
        // The form body interpolates the three tokens and the current time in whole seconds since
        // the epoch; all other fields are fixed text.
        val concat5 = "__d=www&__user=0&__a=1&__req=7&__hs=19899.HYP%3Ainstagram_web_pkg.2.1..0.1&dpr=2&__ccg=UNKNOWN&__rev=1014454950&__s=71doxy%3Aggyonn%3Aycfs1v&__hsi=" +
            hsi +
            "&__comet_req=7&fb_dtsg=" +
            dtsg +
            "&jazoest=" +
            jazoest +
            "&lsd=Wi_u-11v4FsL_m0lSNpPw2&__spin_r=1014454950&__spin_b=trunk&__spin_t=" +
            (System.currentTimeMillis() / 1000).toString() +
            "&qpl_active_flow_ids=25305590&params=%7B%7D"
        val requestBody = concat5.toRequestBody(
            "application/x-www-form-urlencoded;charset=UTF-8".toMediaType()
        )
        // The cookie and user-agent headers are the only ones taken from the constructor; the rest
        // are fixed, and the content type matches the body's media type.
        val request = Request.Builder().run {
            header("accept", "*/*")
            header("content-type", "application/x-www-form-urlencoded;charset=UTF-8")
            header("accept-language", "en;q=0.9")
            header("cookie", cookie)
            header("origin", "https://www.instagram.com")
            header("priority", "u=1, i")
            header("referer", "https://www.instagram.com/your_activity/interactions/likes")
            header("sec-ch-prefers-color-scheme", "dark")
            header("sec-ch-ua", "\"Google Chrome\";v=\"125\", \"Chromium\";v=\"125\", \"Not.A/Brand\";v=\"24\"")
            header("sec-ch-ua-full-version-list", "\"Google Chrome\";v=\"125.0.6422.141\", \"Chromium\";v=\"125.0.6422.141\", \"Not.A/Brand\";v=\"24.0.0.0\"")
            header("sec-ch-ua-mobile", "?1")
            header("sec-ch-ua-platform", "\"Android\"")
            header("sec-fetch-dest", "empty")
            header("sec-fetch-mode", "cors")
            header("sec-fetch-site", "same-origin")
            header("user-agent", userAgent)
            url("https://www.instagram.com/async/wbloks/fetch/?appid=com.instagram.privacy.activity_center.liked_media_screen&type=app&__bkv=213e4f338be29ab2c08f8071c4feb979c6b2fe37d4124f56e5c4b00e51a21aaf")
            post(requestBody)
            build()
        }

        // The parser gets the same tokens so the next-page cursor it builds carries them forward.
        result.element = L_2().x(
            request,
            LikedMediaPageParser(
                ownerId,
                hsi,
                dtsg,
                jazoest
            )
        )
    }
}
