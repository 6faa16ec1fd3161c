package quaneza.parser

import adplatform.impl.AdPlatformImpl
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject

/** 按 [type] 区分的日志与取值 */
class ParserLogSupplier(val subject: Any, private val type: Int) : () -> Any? {
    /**
     * The cast of subject must match type; a mismatch throws ClassCastException when invoked.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> "FbdParser:: ClientExtractor parse complete: fail, message=${(subject as Throwable).message}}"
            3 -> "InsLikeListParserTT:: parseNextInfo: nextJsonObject: ${subject as JSONObject}"
            4 -> "InsTimeline:: createData: userProfile: ${subject as InsUserProfile}"
            else -> (subject as AdPlatformImpl).componentFactory.adsCache
        }
    }
}
