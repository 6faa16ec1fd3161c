/*
 * Stores the cached advert id and the install-referrer gclid in UniqueIdHelper, then reports
 * "is_delivery" as "true" only when a gclid exists; a missing referrer gives "false".
 */
package app.util

import app.core.EventTracker

import app.deviceid.CustomIds
import installreferrer.InstallReferrerMgr

class UniqueIdInitCoroutine {
    suspend operator fun invoke() {
        val advertId = CustomIds.getCachedId("advert_id")
        val bean = (UniqueIdHelper.userIdsLazy.value as InstallReferrerMgr?)?.getReferrerKeyValues()
        val referrerMap = bean?.toMap()
        UniqueIdHelper.advertIdValue = advertId

        UniqueIdHelper.gclid = referrerMap?.get("gclid") ?: ""
        referrerMap?.get("utm_campaign")
        val newValue = UniqueIdHelper.gclid.isNotEmpty()
        EventTracker.setCustomAttribute("is_delivery", "${newValue}")
    }
}
