/*
 * Keeps one lazily created OkHttpClient, which both version requests share, plus the listener that
 * FetchOnlineVersionTask asks for an instance id. reportChannelVersion posts the channel, version
 * and uuid. On HTTP success with body code 200, it records the version under
 * key_report_success_version, which FetchOnlineVersionTask checks before reporting again.
 */
package app.version

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import app.util.FetchOnlineVersionJob.InstanceIdProvider
import android.content.Context
import android.util.Log
import org.json.JSONObject

object VersionController {

    var listener: InstanceIdProvider? = null

    // 请求服务端在线版本信息
    private var client: OkHttpClient? = null

    /**
     * Built on the first call and returned on every later call.
     */
    fun getClient(): OkHttpClient {
        if (client == null) {
            client = OkHttpClient()
        }
        return client!!
    }

    fun reportChannelVersion(
        context: Context,
        channel: String,
        version: String,
        uuid: String
    ) {
        val builder = Request.Builder()
        builder.url("https://api.service.example/reportAppChannelVersion")
        val params = JSONObject()
        params.put("app_package_name", "instagram.video.downloader.story.saver.ig.insaver")
        params.put("app_dist_channel", channel)
        params.put("app_version", version)
        params.put("app_uuid", uuid)
        val body = params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        try {
            val httpClient = getClient()
            builder.post(body)
            // Executes synchronously and blocks the calling thread until the reply arrives.
            val execute = httpClient.newCall(builder.build()).execute()
            // use closes the response whether the body parses or throws.
            execute.use {
            if (execute.isSuccessful) {
                val responseStr = execute.body?.string() ?: ""
                val res = JSONObject(responseStr)
                if (res.optInt("code", -1) == 200) {
                    val localSp = context.getSharedPreferences(
                        "sp_app_version_control", Context.MODE_PRIVATE
                    )
                    localSp.edit().putString("key_report_success_version", version)
                        .apply()
                }
            }
            }
        } catch (e: Exception) {
            // Any failure is only logged and nothing is stored, so a later run will report again.
            Log.e("VersionController::", "ReportAppChannelVersionTask", e)
        }
    }
}
