package ext

import app.util.RemoteConfig
import org.json.JSONObject

/**
 * Reads a remote config value as a JSON object, one reader per [kind]; an empty or malformed value
 * gives null. Kind 0 reads the key as given.
 */
class ConfigParser(private val kind: Int) : (String) -> JSONObject? {
    override fun invoke(key: String): JSONObject? {
        return when (kind) {
            0 -> {
                val text = RemoteConfig.getString(key, "")
                if (text.isEmpty()) null else runCatching { JSONObject(text) }.getOrNull()
            }
            else -> null
        }
    }
}
