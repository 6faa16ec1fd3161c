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

    /**
     * One more download succeeded: both counters go up by one (live data first, storage second),
     * and the first and second success are tracked as impressions.
     */
    fun addSuccess() {
        val times = readSuccessTimes() + 1
        successTimes.value = times
        CommonPrefs.putInt2("download_success_times", context, false, times)
        val timesNew = CommonPrefs.getIntOrZero(context, "download_success_times_new") + 1
        successTimesNew.value = timesNew
        CommonPrefs.putInt2("download_success_times_new", context, false, timesNew)
        when (readSuccessTimes()) {
            1 -> app.advert.ImpressionTracker.trackImpression("DOWNLOAD_ONE", "download_success_one")
            2 -> app.advert.ImpressionTracker.trackImpression("DOWNLOAD_TWO", "download_success_two")
        }
    }

    fun readSuccessTimes(): Int {
        return CommonPrefs.getIntOrZero(context, "download_success_times")

    }
}
