package selnevia.instagram.video.downloader.photo.ui.startup

import app.util.RemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The startup page's remote look (Remote Config "startup_page_config"): an icon URL, a subtitle
 * and the seconds to stay on the page when no startup ad is shown.
 */
data class PageConfig(
    val icon: String? = null,
    val subTitle: String? = null,
    val delaySeconds: Int? = null,
) {

    /** A config that sets nothing is not used. */
    fun isValid(): Boolean = !icon.isNullOrEmpty() || !subTitle.isNullOrEmpty() || delaySeconds != null

    companion object {

        /**
         * The config of [page]: the object under that key when the JSON holds one, else the JSON
         * itself. Null when the config is empty, unreadable or sets nothing.
         */
        @JvmStatic
        fun getConfig(page: String): PageConfig? = runCatching {
            val json = Gson().fromJson(RemoteConfig.pageConfigJson.value, JsonObject::class.java)
                ?: return null
            val node = json.get(page)?.takeIf { it.isJsonObject } ?: json
            Gson().fromJson(node, PageConfig::class.java)
        }.getOrNull()?.takeIf { it.isValid() }
    }
}
