/*
 * Declares remote config lookups, each method tied by its a_2 annotation to a key string; @Keep
 * keeps the interface and its method names from being stripped or renamed.
 */
package selnevia.instagram.video.downloader.photo.remoteconfig

import androidx.annotation.Keep

import selnevia.instagram.video.downloader.photo.welfare.state.WelfareConfig

import java.util.LinkedHashMap

import yf.a_2

@Keep
interface RemoteConfigService {

    @a_2("force_upload_log_list")
    fun forceUploadLog(): List<String>

    @a_2("close_auto_parse_retry")
    fun closeAutoParseRetry(): Boolean

    /**
     * welfare_config is exposed two ways: as a raw ordered map and as a typed WelfareConfig, and
     * either may be null.
     */
    @a_2("welfare_config")
    fun welfareConfigMap(): LinkedHashMap<String, Any>?

    @a_2("welfare_config")
    fun welfareConfig(): WelfareConfig?
}
