package app.link

import android.net.Uri

/**
 * Takes the Facebook access token out of a link before it is opened in another app: the
 * access_token query parameter is dropped, the rest of the link stays as it was.
 */
object FacebookAccessTokenFilter {

    @JvmStatic
    fun filter(url: String): String {
        val uri = Uri.parse(url)
        if (uri.isOpaque || uri.getQueryParameter("access_token") == null) return url
        val builder = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) {
            if (name == "access_token") continue
            for (value in uri.getQueryParameters(name)) builder.appendQueryParameter(name, value)
        }
        return builder.build().toString()
    }
}
