/*
 * Builds the refresh log text from the cached ad, or null, when invoked.
 */
package app.adview

import app.ads6.FamilyAd

class RefreshLogger(private val familyAd: FamilyAd?) : () -> Any? {
    override fun invoke(): Any? = "refreshData: familyAd: $familyAd"
}
