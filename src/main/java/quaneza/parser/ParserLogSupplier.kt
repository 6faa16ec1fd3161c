package quaneza.parser

import K.f_2
import P0.J_2
import adplatform.impl.AdPlatformImpl
import android.view.inputmethod.BaseInputConnection
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject

/** 按 [type] 区分的日志与取值 */
class ParserLogSupplier(val issue: Any, private val type: Int) : () -> Any? {
    /**
     * The cast of issue must match type; a mismatch throws ClassCastException when invoked.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> "FbdParser:: ClientExtractor parse complete: fail, message=${(issue as Throwable).message}}"
            1 -> (issue as f_2).d.a
            // Type 2 returns a new BaseInputConnection with fullEditor off rather than a log
            // string.
            2 -> BaseInputConnection((issue as J_2).a, false)
            3 -> "InsLikeListParserTT:: parseNextInfo: nextJsonObject: ${issue as JSONObject}"
            4 -> "InsTimeline:: createData: userProfile: ${issue as InsUserProfile}"
            else -> (issue as AdPlatformImpl).componentFactory.adComponent
        }
    }
}
