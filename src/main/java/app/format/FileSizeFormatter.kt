package app.format

import com.blankj.utilcode.util.ConvertUtils

/** A byte count as the history list shows it (e.g. "12.30MB"). */
object FileSizeFormatter {
    @JvmStatic
    fun format(bytes: Long): String = ConvertUtils.byte2FitMemorySize(bytes.coerceAtLeast(0L), 2)
}
