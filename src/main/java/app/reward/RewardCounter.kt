package app.reward

import app.util.CommonPrefs
import com.synerix.android.appcontext.AppContextHolder

/** How many rewards the user has been granted, kept in the common preferences. */
class RewardCounter private constructor() {

    var count: Int = AppContextHolder.applicationContext?.let { CommonPrefs.getIntOrZero(it, KEY) } ?: 0

    fun save() {
        AppContextHolder.applicationContext?.let { CommonPrefs.putInt2(KEY, it, false, count) }
    }

    companion object {
        private const val KEY = "reward_granted_count"

        /** What one grant adds. */
        @JvmField
        var step: Int = 1

        @Volatile
        private var instance: RewardCounter? = null

        @JvmStatic
        fun getInstance(): RewardCounter =
            instance ?: synchronized(this) { instance ?: RewardCounter().also { instance = it } }
    }
}
