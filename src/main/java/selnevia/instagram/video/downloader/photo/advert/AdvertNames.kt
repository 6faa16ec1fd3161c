package selnevia.instagram.video.downloader.photo.advert

import app.util.CommonPrefsHelper
import app.util.StartupTracker

/*
 * The names the ad helpers read in the form they call them, each pointing at the member that
 * holds it.
 */

/** How many times the app has been started. */
internal fun StartupTracker.getStartUpTimes(): Int = startUpTimes

/** A stored show record ("" when none). */
internal fun CommonPrefsHelper.getString(key: String?): String = getCommonString(key.orEmpty())

/** Stores a show record. */
internal fun CommonPrefsHelper.putString(key: String?, value: String?) = putCommonString(key.orEmpty(), value)
