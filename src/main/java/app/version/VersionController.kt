package app.version

import Je.A_2
import Je.E_2
import Je.w_2
import Je.y_2
import app.util.InstanceIdProvider
import android.content.Context
import android.util.Log
import org.json.JSONObject

object VersionController {

    var listener: InstanceIdProvider? = null

    // 请求服务端在线版本信息
    private var client: y_2? = null

    /**
     * Created on first use and shared by the fetch and report requests.
     */
    fun getClient(): y_2 {
        if (client == null) {
            client = y_2()
        }
        return client!!
    }

    fun reportChannelVersion(
        context: Context,
        channel: String,
        version: String,
        uuid: String
    ) {
        val builder = A_2.a_2()
        builder.i("https://api.service.example/reportAppChannelVersion")
        val params = JSONObject()
        params.put("app_package_name", "instagram.video.downloader.story.saver.ig.insaver")
        params.put("app_dist_channel", channel)
        params.put("app_version", version)
        params.put("app_uuid", uuid)
        val body = E_2.b(params.toString(), w_2.b("application/json; charset=utf-8"))
        try {
            val httpClient = getClient()
            builder.g(body)
            val execute = httpClient.a(builder.b()).execute()
            if (execute.d()) {
                val responseStr = execute.h?.string() ?: ""
                val res = JSONObject(responseStr)
                if (res.optInt("code", -1) == 200) {
                    val localSp = context.getSharedPreferences(
                        "sp_app_version_control", Context.MODE_PRIVATE
                    )
                    // Stored only on HTTP success with body code 200. The fetch task reads it to
                    // avoid reporting the same version again.
                    localSp.edit().putString("key_report_success_version", version)
                        .apply()
                }
            }
        } catch (e: Exception) {
            // Failures are only logged and nothing is stored, so the next fetch reports again.
            Log.e("VersionController::", "ReportAppChannelVersionTask", e)
        }
    }
}
