package config.visit

import android.content.Context
import androidx.lifecycle.y_2
import app.util.CommonPrefs

class DownloadCountRepo constructor(val context: Context) {
    /**
     * Read once at construction and never refreshed. successTimes starts from the same stored
     * value.
     */
    val downloadCount = readSuccessTimes()

    val successTimes: y_2<Int> = y_2(readSuccessTimes())
    val successTimesNew: y_2<Int> =
        y_2(CommonPrefs.getIntOrZero(context, "download_success_times_new"))

    private fun readSuccessTimes(): Int {
        return CommonPrefs.getIntOrZero(context, "download_success_times")

    }
}
