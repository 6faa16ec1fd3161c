package ad.event

import app.downloads.MediaDownloader

/*
 * The names the ad event reporter reads in the form it calls them, each pointing at the member
 * that holds it.
 */

/** Whether a download request is in progress (its destroy registry is set). */
internal val MediaDownloader.hasActiveRequest: Boolean
    get() = activeRequest != null
