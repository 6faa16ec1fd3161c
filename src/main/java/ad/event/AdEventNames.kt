package ad.event

import app.downloads.MediaDownloader

/*
 * The names the ad event reporter reads in the form it calls them, each pointing at the member
 * that holds it.
 */

/**
 * The downloader's flag (the Boolean the download's interstitial also reads), not its destroy registry: home sets
 * that registry on every start, which would keep the back-app screen from ever showing.
 */
internal val MediaDownloader.hasActiveRequest: Boolean
    get() = adsEnabled
