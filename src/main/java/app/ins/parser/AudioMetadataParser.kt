/*
 * Turns a JSON audio metadata response into one post record that holds a single audio node. The
 * body is logged first and then read from its metadata object. A music_info entry with an asset is
 * tried first, then original_sound_info, and whichever matches fills the basic info, the artist
 * profile and the node. If neither is present, the request URL and body are logged through the API
 * config and an IllegalStateException is thrown. Callers therefore get either a filled record or
 * an exception, never null.
 */
package app.ins.parser

import app.instagram.fetch.InsApiConfig
import events.EventBus
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject
import java.util.ArrayList

/**
 * url is used only to log the request with its body when no audio data is found.
 */
class AudioMetadataParser(private val url: String) : (Any?) -> Any? {

    override fun invoke(responseBody: Any?): Any? {
        // The cast requires the response body to be a String; any other type throws
        // ClassCastException before any parsing starts.
        EventBus.getDefault().post(AudioContentLog(responseBody as String, 0))

        val root = JSONObject(responseBody)
        val metadata = root.optJSONObject("metadata")

        val musicInfo = metadata?.optJSONObject("music_info")
        val musicAssetInfo = musicInfo?.optJSONObject("music_asset_info")
        val musicConsumptionInfo = musicInfo?.optJSONObject("music_consumption_info")

        // The branch order matters: a response carrying both music asset info and original sound
        // info is parsed as music.
        val result = when {
            musicAssetInfo != null -> {
                InsPostData().apply {
                    parseClient = InsAudioParser::class.java.simpleName
                    basicInfo = InsPostBasicInfo().apply {
                        id = musicAssetInfo.optString("id")
                        // This displayUrl is reused below as the fallback profile picture, so
                        // basicInfo must be assigned before userProfile.
                        displayUrl = musicAssetInfo.optString("cover_artwork_uri")
                    }

                    userProfile = InsUserProfile().apply {
                        val artist = musicConsumptionInfo?.optJSONObject("ig_artist")
                        if (artist != null) {
                                // optString returns an empty string for a missing key, and takeIf
                                // turns that into the fallback; for example, an artist without a
                                // username gets display_artist as userName.
                                profilePicUrl = artist.optString("profile_pic_url").takeIf { it.isNotEmpty() } ?:
                                        basicInfo?.displayUrl
                                userName = artist.optString("username").takeIf { it.isNotEmpty() } ?:
                                        musicAssetInfo.optString("display_artist")

                                fullName = artist.optString("full_name")
                                ownerId = artist.optString("pk_id")
                            } else {
                                profilePicUrl = basicInfo?.displayUrl
                                fullName = musicAssetInfo.optString("display_artist")
                                ownerId = musicAssetInfo.optString("audio_cluster_id")
                            }
                    }

                    nodes = ArrayList<InsPostDataNode>().apply {
                        add(
                            InsPostDataNode().apply {
                                isAudio = true
                                mediaUrl = musicAssetInfo.optString("progressive_download_url")
                                itemId = musicAssetInfo.optString("audio_cluster_id")
                            }
                        )
                    }
                }
            }

            metadata?.optJSONObject("original_sound_info") != null -> {
                // metadata is non-null here because the check above returned an object; the entry
                // is read again to get a usable reference.
                val info = metadata.optJSONObject("original_sound_info")
                InsPostData().apply {
                    parseClient = InsAudioParser::class.java.simpleName
                    basicInfo = InsPostBasicInfo().apply {
                        id = info.optString("audio_asset_id")
                    }

                    userProfile = InsUserProfile().apply {
                        // When ig_artist is absent the profile is left with no fields set.
                        info.optJSONObject("ig_artist")?.let { artist ->
                            profilePicUrl = artist.optString("profile_pic_url")
                            userName = artist.optString("username")
                            fullName = artist.optString("full_name")
                            ownerId = artist.optString("pk_id")
                        }
                    }

                    nodes = ArrayList<InsPostDataNode>().apply {
                        add(
                            InsPostDataNode().apply {
                                isAudio = true
                                mediaUrl = info.optString("progressive_download_url")
                                itemId = info.optString("audio_asset_id")
                            }
                        )
                    }
                }
            }
            else -> null
        }

        // Both branches above build a record, so null here means neither audio section was
        // present.
        if (result == null) {
            InsApiConfig.getInstance().logRequest(url, "NativeAudio", responseBody)
            throw IllegalStateException("data is null")
        }

        return result
    }
}
