package config.visit

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.util.CommonPrefs

class DownloadCountRepo constructor(@JvmField val context: Context) {
    /**
     * Read once at construction and never refreshed. successTimes starts from the same stored
     * value.
     */
    @JvmField
    val downloadCount = readSuccessTimes()

    @JvmField
    val successTimes: MutableLiveData<Int> = MutableLiveData(readSuccessTimes())
    @JvmField
    val successTimesNew: MutableLiveData<Int> =
        MutableLiveData(CommonPrefs.getIntOrZero(context, "download_success_times_new"))

    /** The current success count (0 before any download succeeded). */
    val successCount: Int
        get() = successTimes.value ?: 0

    fun readSuccessTimes(): Int {
        return CommonPrefs.getIntOrZero(context, "download_success_times")

    }
}
