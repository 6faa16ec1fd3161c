package app.dialog.action

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ads6.FamilyAdInfo
import app.callbacks.ClickHandler
import app.core.EventTracker

/**
 * A house (family) ad card: [contentView] is inflated from the given layout for [adInfo]; a tap
 * on it logs "family_ad_click" with [type] and [species] and opens the ad (ClickHandler kind 1).
 * Callers fill the card's texts and place [contentView] in a dialog or an ad flipper.
 */
open class BaseActionDialog(
    @JvmField val context: Context,
    @JvmField val type: String,
    @JvmField val species: String,
    @JvmField val adInfo: FamilyAdInfo?,
    layoutId: Int,
) {
    @JvmField
    val contentView: View = LayoutInflater.from(context).inflate(layoutId, null, false)

    /** The same inflated card view ([contentView]), under the name Java callers read. */
    @JvmField
    val rootView: View = contentView

    init {
        contentView.setOnClickListener(ClickHandler(this, 1))
    }

    /** Logs an impression of the card, each time it comes on screen. */
    open fun onDisplayed() {
        EventTracker.logEvent("family_ad_show", Bundle().apply {
            putString("type", type)
            putString("species", species)
            putString("from", adInfo?.adId)
        })
    }
}
