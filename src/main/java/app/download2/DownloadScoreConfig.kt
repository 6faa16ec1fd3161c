/*
 * Reads the "download_finish_score_config" JSON from remote config once, at construction, and
 * keeps two integers from it. A missing or unparseable config, or a missing key, leaves a value at
 * 0.
 */
package app.download2

import events.EventBus as DebugLog
import app.util.RemoteConfig
import org.json.JSONObject

class DownloadScoreConfig {

    @JvmField
    val downloadCount: Int

    @JvmField
    val displayFrequency: Int

    init {

        val json = try {

            // With the empty default, JSONObject throws and the catch below turns that into null,
            // so both fields fall back to 0.
            JSONObject(RemoteConfig.getString("download_finish_score_config", ""))

        } catch (e: Exception) {

            e.printStackTrace()

            null

        }

        // optInt also gives 0 for an absent or non-numeric key, so 0 comes both from no config and
        // from a config without this key.
        downloadCount = json?.optInt("download_count") ?: 0

        displayFrequency = json?.optInt("display_frequency") ?: 0

        DebugLog.d { "download score config: downloadCount=$downloadCount, displayFrequency=$displayFrequency" }

    }

    /** The field [downloadCount] through a getter, for Java callers that read it that way. */
    fun getDownloadCount(): Int = downloadCount

    /**
     * Getter matching getDownloadCount, for callers that read displayFrequency through a method.
     */
    fun getDisplayFrequency(): Int = displayFrequency
}
