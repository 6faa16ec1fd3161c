package promo.dialog

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Formats the current system time as a yyyy-MM-dd string in the default time zone, and returns an
 * empty string if formatting throws.
 */
object DateUtils2 {
    /**
     * 返回今日日期（yyyy-MM-dd），格式化失败时返回空串
     */
    @SuppressLint("SimpleDateFormat")
    fun formatToday(): String {
        return runCatching {
            val systemTime = System.currentTimeMillis()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.format(Date(systemTime))
        }.getOrDefault("")
    }

}
