/*
 * Log message for the start of a server parse, built when invoked. The holder's current result
 * code follows errorCode=, and the errorCode argument follows tookTimeMs=.
 */
package app.soldedex

import com.synerix.android.ump.ins.data.InsPostData
import kotlin.jvm.internal.Ref
import ump.parse.ParseResult2

class ServerParseStartLog(
    val result: Ref.ObjectRef<ParseResult2<InsPostData>>,
    val errorCode: Int,
    val extra: String
) : Function0<Any?> {
    override operator fun invoke(): String = "SoldeDex:: ServerParseNew parse start... " +
            "errorCode=${result.element.code}, " +
            "tookTimeMs=" + errorCode + ", " +
            "extra=" + extra
}
