package app.util

import android.content.Context

/** Opens [url] (a post or its media id) in the Facebook app, as [IntentUtils.openFacebook] does. */
fun Context.openFacebook(url: String?) = IntentUtils.openFacebook(this, url)
