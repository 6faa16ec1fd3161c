/*
 * Reads the longest entitlement from PurchaseHelper's current entitlement state. From it, it
 * derives the membership expiry text and the string resource naming the plan.
 */
package app.member.ui

import app.parse.StartupThunk
import purchase.PurchaseHelper
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.member.model.MemberExpiresBean
import java.text.DateFormat
import java.util.Date
import java.util.Locale

object MemberStatusUtils {
    /**
     * Computed on first read of value and then reused; MemberCenterScreenLambda casts it to
     * MemberColorScheme.
     */
    @JvmField
    val memberDataLazy = lazy { StartupThunk(15).invoke() }

    fun getMemberExpires(): MemberExpiresBean? {
        val longest = PurchaseHelper.getHelper().entitlementDataState.value?.longestEntitlement
        val expiresTs = longest?.expiresDateMs ?: -1L
        // No entitlement maps to -1, so a missing, zero or negative expiry returns null.
        if (expiresTs <= 0) return null
        // First locale in the user's list, or the default locale if the list gives none.
        val locale =
            LocaleListCompat.wrap(LocaleList.getDefault())[0] ?: Locale.getDefault()
        // Medium-length date only, no time, formatted for that locale.
        val t = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(Date(expiresTs))
        return MemberExpiresBean(R.string.sc_e, t)
    }

    fun getProductNameRes(): Int {
        val entitlements = PurchaseHelper.getHelper().entitlementDataState.value
        val productId = entitlements?.longestEntitlement?.productIdentifier
        // Order matters: "half_yearly" also contains "yearly", so it is tested first, e.g.
        // "vip_half_yearly" gives sc_e_hy. An id matching none of these, or no entitlement, gives
        // sc_e_f.
        return when {
            productId?.contains("weekly") == true -> {
                R.string.sc_e_w
            }

            productId?.contains("monthly") == true -> {
                R.string.sc_e_m
            }

            productId?.contains("half_yearly") == true -> {
                R.string.sc_e_hy
            }

            productId?.contains("yearly") == true -> {
                R.string.sc_e_y
            }

            productId?.contains("forever") == true -> {
                R.string.sc_e_ft
            }

            else -> R.string.sc_e_f
        }

    }
}
