package parser

import com.google.gson.Gson
import com.synerix.android.ump.ins.data.InsPostData
import device.DeviceInfo
import env.ParseEnv
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import signing.ApiClient
import signing.SignRequest

/**
 * The app's own parse server as SoldeDex2's server stage uses it: the signer of its requests, the
 * body's media type and the reading of its answer.
 */
object ServerParseApi {

    /** JSON bodies, UTF-8. */
    val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Signs with the app's key (account.Config's), under the package name and version name that
     * the request's X-Synerix headers carry.
     */
    val signer: Signer by lazy {
        Signer(
            ApiClient.newInstance(
                account.Config().secretKey,
                DeviceInfo.getPackageName(ParseEnv.app),
                DeviceInfo.getVersionName(ParseEnv.app)
            )
        )
    }

    /**
     * The post in the server's answer: its "data" object read as InsPostData. Null when there is
     * no data or it holds no media.
     */
    fun toPostData(response: Map<String, Any?>): InsPostData? {
        val data = response["data"] ?: return null
        val gson = Gson()
        val post = gson.fromJson(gson.toJson(data), InsPostData::class.java) ?: return null
        return if (post.nodes.isNullOrEmpty()) null else post
    }

    /** Builds the signed url of a request. */
    class Signer(private val client: ApiClient) {

        /** [request]'s uri with the date and token of [body]'s signature as query parameters. */
        fun buildSignedUrl(request: SignRequest, body: String): String = client.sign(request, body)
    }
}
