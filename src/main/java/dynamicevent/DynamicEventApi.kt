/*
 * Posts an app user id as JSON to a fixed user-place endpoint and parses the reply into an
 * EventResultModel. The body is signed through ApiClient, and the token and date query parameters
 * of the returned URL become headers, while the request goes to the unsigned URL. The call blocks
 * its thread.
 */
package dynamicevent

import android.net.Uri
import app.account.DynamicEvents
import com.synerix.android.dynamicevent.model.EventResultModel
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import signing.ApiClient
import signing.SignRequest

internal class DynamicEventApi(
    private val config: Config2,
    private val okhttpClient: OkHttpClient,
    private val signer: ApiClient,
    private val eventLogger: DynamicEvents.DynamicEventLogger?
) {

    private val gson = Gson()

    /**
     * Returns null when the response has no body; network and parse failures are thrown to the
     * caller.
     */
    fun fetchUserPlace(appUid: String): EventResultModel? {
        val mapBody = hashMapOf("app_uid" to appUid)

        // 1. Prepare URL and Data
        val targetUrl =
            Uri.parse("https://service.example/v1/user_place")
        // This one string is passed to the signer and posted as the body, so both see identical
        // text.
        val jsonBody = gson.toJson(mapBody)

        // 2. Sign the Request (Generates Query params in 'signedUrl')
        val signableRequest = SignRequest(
            targetUrl,
            null,
            targetUrl.path ?: "",
            targetUrl.path ?: ""
        )

        // get signed url
        val signedUrl = Uri.parse(signer.sign(signableRequest, jsonBody))

        // 3. define headers
        val headers = mapOf(
            "X-Synerix-App-Name" to config.appName,
            "X-Synerix-Version" to config.appVersionName,
            "X-Synerix-Token" to (signedUrl.getQueryParameter("x-synerix-token") ?: ""),
            "X-Synerix-Date" to (signedUrl.getQueryParameter("x-synerix-date") ?: ""),
        )

        // 4. build http request
        val httpRequest = Request.Builder()
            .url("https://service.example/v1/user_place")
            .post(jsonBody.toRequestBody("application/json".toMediaTypeOrNull()))
            .apply {
                // A missing token or date parameter yields an empty header value, not an absent
                // header.
                headers.forEach { (key, value) ->
                    addHeader(key, value)
                }
            }
            .build()

        // 5. exec request
        val httpResponse = okhttpClient.newCall(httpRequest).execute()
        eventLogger?.logEvent {
            "fetchUserPlace: $httpResponse"
        }
        // string() reads the whole body into memory and closes it; the raw text is logged before
        // parsing.
        return httpResponse.body?.string()?.also {
            eventLogger?.logEvent {
                it
            }
        }?.let { result ->
            gson.fromJson(result, EventResultModel::class.java)
        }
    }
}
