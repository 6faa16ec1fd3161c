package config.visit

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.util.CommonPrefs

class DownloadCountRepo constructor(val context: Context) {
    /**
     * Read once at construction and never refreshed. successTimes starts from the same stored
     * value.
     */
    val downloadCount = readSuccessTimes()

    val successTimes: MutableLiveData<Int> = MutableLiveData(readSuccessTimes())
    val successTimesNew: MutableLiveData<Int> =
        MutableLiveData(CommonPrefs.getIntOrZero(context, "download_success_times_new"))

    private fun readSuccessTimes(): Int {
        return CommonPrefs.getIntOrZero(context, "download_success_times")

    }
}
