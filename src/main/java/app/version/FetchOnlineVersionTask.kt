/*
 * Splits the version name into a version and a channel, and skips the network when a stored online
 * value already passes the L_2.k check against that version. Otherwise it posts the channel to the
 * online-versions endpoint using VersionController's shared client. A reply whose body code is 200
 * and whose data.version is not empty is either stored, or it leads to a channel report through
 * VersionController. A LoginLogMessage is then posted on the EventBus. Every failure ends the run
 * silently.
 */
package app.version

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import app.challenge.LoginLogMessage
import app.util.FetchOnlineVersionJob.VersionCallback
import com.android.billingclient.api.L_2
import events.EventBus
import android.content.Context
import org.json.JSONObject

class FetchOnlineVersionTask(
    private val versionName: String,
    private val context: Context,
    private val callback: VersionCallback
) {
    suspend fun run() {
        //1.0.0-oppo => 1.0.0
        val indexOf = versionName.indexOf("-")
        // The name is split at its first hyphen: "2.3-beta-x" gives version "2.3" and channel
        // "beta-x". A name with no hyphen is kept whole and gets an empty channel.
        val version = if (indexOf < 0) {
            versionName
        } else {
            versionName.substring(0, indexOf)
        }
        //1.0.0-oppo => oppo
        val channel = versionName.indexOf("-").let { subStringIndex ->
            if (subStringIndex < 0) "" else versionName.substring(subStringIndex + 1)
        }
        // 本地版本信息
        val localSp = context.getSharedPreferences(
            "sp_app_version_control",
            Context.MODE_PRIVATE
        )
        // 本地已记录的最大版本  本地未记录则走下面去拉 记录的是服务端下发的字段
        val onlineVersion = localSp.getString("key_online_version", "")
        // A null or empty stored value counts as no record, so the request is made.
        val hasRecord = !onlineVersion.isNullOrEmpty() && onlineVersion.isNotEmpty()
        // 本地有记录，且不小于当前版本，则直接返回
        if (hasRecord && L_2.k(onlineVersion!!, version) >= 0) {
            // Returning here skips the request, the store, the report and the event.
            return
        }
        // 请求封装
        val response = try {
            val builder = Request.Builder()
            builder.url("https://api.service.example/appsOnlineVersions")
            val params = JSONObject()
            params.put("app_package_name", "instagram.video.downloader.story.saver.ig.insaver")
            params.put("app_dist_channel", channel)
            val body = params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            val client = VersionController.getClient()
            builder.post(body)
            client.newCall(builder.build()).execute()
        } catch (e: Exception) {
            // A failure while building or executing the call ends the run without closing anything
            // and without posting an event.
            return
        }
        val isSuccess = response.isSuccessful
        val code = response.code
        val msg = response.message
        try {
            if (!isSuccess) {
                throw Exception("Http $code: $msg")
            }
            val responseStr = response.body?.string() ?: ""
            val res = JSONObject(responseStr)
            // This checks the code field in the JSON body, not the HTTP status, although the
            // message reuses the HTTP code and text.
            if (res.optInt("code", -1) != 200) {
                throw Exception("Error $code: $msg")
            }
            // 获取version
            val data = res.optJSONObject("data")
            val online = data?.optString("version")
            // version为空 返回异常
            if (online.isNullOrEmpty()) throw Exception("Online version is empty")
            // 服务端最新版本和当前版本判断
            val newAvailable = L_2.k(online!!, version) >= 0
            // A stored value that passes makes the next run return early at the record check.
            if (newAvailable) {
                localSp.edit().putString("key_online_version", online).apply()
            } else {
                val reportSuccessVersion =
                    localSp.getString("key_report_success_version", "") ?: ""
                // 如果小于本地版本，记录到服务器
                if (reportSuccessVersion.isNotEmpty() && L_2.k(reportSuccessVersion, version) >= 0) {
                    // 已上报过，无需再次上报
                } else {
                    // The report runs on the same thread, and its own errors are logged inside it,
                    // so they never reach the catch below.
                    VersionController.reportChannelVersion(
                        context,
                        channel,
                        version,
                        VersionController.listener?.getInstanceId() ?: ""
                    )
                }
            }
            // Posted in both branches, but not when any earlier step throws.
            EventBus.instance.post(LoginLogMessage(newAvailable, 1))
        } catch (ignore: Exception) {
        } finally {
            // Closes the response on success and on every thrown error.
            response.close()
        }
    }
}
