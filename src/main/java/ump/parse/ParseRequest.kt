/*
 * Sends one parse outcome as a JSON report. repostParseResult logs the fields, adds the device's
 * country, id and app version, and wraps everything under a data key. It then posts the report
 * synchronously through HttpRequestHelper's shared client, blocking the calling thread until the
 * response arrives.
 */
package ump.parse

import app.device.DeviceInfo2
import android.app.Application
import android.util.Log
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class ParseRequest(
    val reportUrl: String,
    val parseName: String,
    val errCode: Int,
    val spendTime: Long,
    val videoLink: String,
    val resultType: String,
    val application: Application,
    val appName: String,
    val parseChainTags: String,
) {

    fun repostParseResult() {
        try {
            Log.d(
                            "ReportParseHelper", "repostParseResult, " +
                            "reportUrl: $reportUrl, " +
                            "parseName: $parseName, " +
                            "code: $errCode, " +
                            "spendTime: $spendTime, " +
                            "link: $videoLink"
                )
            val field = JSONObject();
            field.put("videoLink", videoLink)
            field.put("parseName", parseName)
            field.put("errCode", errCode)
            field.put("resultType", resultType)
            field.put("country", DeviceInfo2.getCountry(application))
            field.put("deviceId", DeviceInfo2.getDeviceId(application))
            field.put("appVersion", DeviceInfo2.getVersionName(application))
            field.put("spendTime", spendTime)
            field.put("appName", appName)
            field.put("parseChainTags", parseChainTags)
            val json = JSONObject()
            // The posted shape is {"data":{"videoLink":…,"parseName":…,"errCode":…,…}}.
            json.put("data", field)
            val dataJson: String = json.toString()

            // The first report here triggers parsing of the lazy JSON media type.
            val body = dataJson.toRequestBody(NetworkConfig.jsonMediaType.value)
            val headers = HashMap<String, String>()
            headers.put("Content-Type", "application/json")
            // Only url, headers and body are passed, so buildRequest also adds its default browser
            // user agent and no cookie.
            val request = HttpRequestHelper.buildRequest(url = reportUrl, headers = headers, body = body)

            val client = HttpRequestHelper.client
            // The body is read once for the log, and use closes the response in both branches.
            client.newCall(request).execute().use { resp: Response ->
                val body: ResponseBody? = resp.body
                if (resp.isSuccessful) {
                    Log.d("repostParseResult", "report $parseName success, body: ${body?.string()}")
                } else {
                    Log.d("repostParseResult", "report $parseName fail, body: ${body?.string()}")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            // Errors are caught too, so nothing thrown while reporting reaches the caller.
            e.printStackTrace()
        }
    }
}
