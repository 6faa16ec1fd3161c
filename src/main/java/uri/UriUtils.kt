package uri

import android.net.Uri

/** Reads a deep link's query: the value of [key], or null when absent or the URI is opaque. */
object UriUtils {

    @JvmStatic
    fun getQueryParam(uri: Uri, key: String): String? = runCatching { uri.getQueryParameter(key) }.getOrNull()
}
