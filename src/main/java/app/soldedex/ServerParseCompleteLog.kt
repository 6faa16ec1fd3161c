/*
 * Log message for the end of a server parse, built only when invoked from the holder's current
 * result, as formatted by InstagramHelper.describeResponse.
 */
package app.soldedex

import app.instagram.InstagramHelper
import com.synerix.android.ump.ins.data.InsPostData
import kotlin.jvm.internal.Ref
import ump.parse.ParseResult2

class ServerParseCompleteLog(
    val result: Ref.ObjectRef<ParseResult2<InsPostData>>
) : Function0<Any?> {
    override operator fun invoke(): Any {
        return "SoldeDex:: ServerParseNew parse complete: ${InstagramHelper.describeResponse(result.element)}"
    }
}
