/*
 * Forwards every analytics event to EventTracker, first adding usage counters and a new or old
 * user type to a subscribe-success bundle.
 */
package purchase

import android.os.Bundle
import app.core.EventTracker
import app.util.CommonPrefsHelper
import app.util.StartupTracker
import com.blankj.utilcode.util.TimeUtils

class PurchaseEventTracker : appauth.AuthService {

    override fun logEvent(s: String, bundle: Bundle) {
        // All four puts come after the reads, so any failed read or parse, such as a non-numeric
        // daily count, skips every extra while the event is still logged.
        if (s == "vip_subscribe_succeed") runCatching {
            val commonInt = CommonPrefsHelper.getCommonInt("enter_total_days", 0)
            val commonInt2 = CommonPrefsHelper.getCommonInt("enter_total_times", 0)
            val split = CommonPrefsHelper.getCommonString("enter_daily_times").split("|")
            // For a stored "x|5" this sends 5; any value without exactly one separator sends -1.
            val dailyTimes = if (split.size != 2) -1 else split[1].toInt()
            val firstStartupTime = StartupTracker.firstStartupTime
            var user_type = "old"
            if (firstStartupTime > TimeUtils.string2Date("2024-12-04 00:00:00", "yyyy-MM-dd HH:mm:ss").time
            ) {
                user_type = "new"
            }

            bundle.putInt("enter_total_days", commonInt)
            bundle.putInt("enter_total_times", commonInt2)
            bundle.putInt("enter_daily_times", dailyTimes)
            bundle.putString("enter_user_type", user_type)
        }
        EventTracker.logEvent(s, bundle)
    }

}
