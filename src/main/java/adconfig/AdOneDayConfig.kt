package adconfig

import app.util.CommonPrefs
import com.synerix.android.appcontext.AppContextHolder

/**
 * The "ad one day" offer: on while the stored "ad_one_day_value" (1 unless set) is positive.
 */
object AdOneDayConfig {

    fun isEnabled(): Boolean {
        val context = AppContextHolder.applicationContext ?: return false
        return CommonPrefs.getIntWithDefault(context, 1, "ad_one_day_value") > 0
    }
}
