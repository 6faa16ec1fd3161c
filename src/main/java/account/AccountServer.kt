/*
 * Sends the login request for a third-party account and parses the reply. The parameters become
 * one JSON string that is both signed by NetworkHelper and sent as the POST body. The signed URL
 * is used only to read the token and date for the headers, while the request goes to the unsigned
 * URL. The call blocks the calling thread, and the body is parsed whatever the HTTP status.
 */
package account

import android.net.Uri
import app.deviceid.CustomIds
import app.ids.SuspendFunctionWithoutParam
import app.logging.AccountLogger
import app.signing.NetworkHelper
import app.signing.SignData
import com.synerix.android.atlasvaccount.model.LoginResultModel
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AccountServer(
    private val config: Config,
    private val okHttpClient: OkHttpClient,
    private val networkHelper: NetworkHelper,
    private val clientIdSupplier: SuspendFunctionWithoutParam<String?>,
    private val logger: AccountLogger?
) {

    private val gson = Gson()

    suspend fun login(
        thirdPartyId: String?,
        thirdPartyAccount: String?,
        thirdPartyToken: String?,
        country: String?
    ): LoginResultModel? {
        // Gson skips null map values by default, so absent third-party fields are left out of the
        // JSON.
        val params = hashMapOf(
            "third_party_uid" to thirdPartyId,
            "third_party_type" to 1,
            "third_party_account" to thirdPartyAccount,
            "third_party_id_token" to thirdPartyToken,
            "client_uid" to CustomIds.getCachedId("app_custom_user_id"),
            "ad_id" to CustomIds.getCachedId("advert_id"),
            "device_id" to CustomIds.getCachedId("android_id"),
            "app_name" to "ins3lite",
            "platform" to 1
        )
        val uri = Uri.parse("https://accounts.example/v1/user_login")
        val json = gson.toJson(params)
        // The signed URL carries the token and date that go into the request headers.
        val signedUrl = networkHelper.sign(SignData(
            uri,
            "accounts.example",
            "/v1/user_login",
            "/v1/user_login",
            24
        ), json)
        val signedUri = Uri.parse(signedUrl)
        // A missing token or date becomes an empty string; a null country or user id is dropped
        // below.
        val headers = mapOf(
            "X-Synerix-App-Name" to "ins3lite",
            "X-Synerix-Country" to country,
            "X-Synerix-User-Id" to CustomIds.getCachedId("app_custom_user_id"),
            "X-Synerix-Version" to "7.2.1.4",
            "X-Synerix-Token" to (signedUri.getQueryParameter("x-synerix-token") ?: ""),
            "X-Synerix-Date" to (signedUri.getQueryParameter("x-synerix-date") ?: "")
        )
        val mediaType = "application/json".toMediaTypeOrNull()
        val url = "https://accounts.example/v1/user_login"
        val requestBody = json.toRequestBody(mediaType)
        val okRequest = Request.Builder().url(url).post(requestBody)
        for (entry in headers.entries) {
            // addHeader takes no null values, so null entries are skipped rather than sent.
            entry.value?.let { okRequest.addHeader(entry.key, it) }
        }
        val request = okRequest.build()
        logger?.logMessage { "login request body length=${json.length}" }
        // A missing body yields null; a body Gson cannot parse throws, which AccountClient.login
        // catches.
        return okHttpClient.newCall(request).execute().body?.string()?.let { str ->
            gson.fromJson(str, LoginResultModel::class.java)
        }
    }
}
