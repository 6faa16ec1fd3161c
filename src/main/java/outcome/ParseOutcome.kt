package outcome

import com.synerix.android.ump.ins.data.InsPostData
import ump.parse.ParseResult2

/**
 * What SoldeDex2.parseLink found for a link: the result and the stage ("source") that gave it.
 */
class ParseOutcome {
    var result: ParseResult2<InsPostData>? = null
    var source: String? = null
}
