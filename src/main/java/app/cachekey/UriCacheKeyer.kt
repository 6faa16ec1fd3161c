package app.cachekey

import coil.request.Options

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

class UriCacheKeyer : CacheKeyer<Uri> {
    // Resource URIs get the night-mode bits appended, as the resolved resource may differ per mode.
    override fun key(data: Uri, options: Options) = if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
        "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
    } else {
        // Other URIs key on their full string, so query and fragment differences give distinct
        // keys.
        data.toString()
    }
}
