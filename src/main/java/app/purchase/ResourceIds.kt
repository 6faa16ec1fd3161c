/*
 * Holds two fixed integer lists; secondaryIds mixes R.string references with a raw integer.
 */
package app.purchase

import selnevia.instagram.video.downloader.photo.R

object ResourceIds {
    val primaryIds = listOf(
        2131952613,
        2131952615,
        2131952614,
        2131952617
    )
    val secondaryIds = listOf(
        R.string.welfare_duration_unit,
        R.string.home_report,
        2131952771
    )
}
