/*
 * Lazily built log line for the end of an Ins detection, joining the detection type, code, message
 * and post data; a null data prints as null.
 */
package app.soldedex

import app.compat.measurement.DetectResult
import com.synerix.android.ump.ins.data.InsPostData

class InsDetectCompleteLog(
    val detect: DetectResult,
    val code: Int,
    val msg: String,
    val data: InsPostData?
) : Function0<Any?> {
    override operator fun invoke(): String = "SoldeDex:: InsDetect parse complete: " +
            "type=" + detect.type + ", " +
            "code=" + code + ", " +
            "msg=" + msg + ", " +
            "data=" + data
}
