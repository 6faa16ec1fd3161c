/*
 * Callback that stores a text and a parse result into shared holders, then releases a waiting
 * thread through the latch. A null text keeps the previous text, but a null result overwrites the
 * stored one.
 */
package app.soldedex

import com.synerix.android.ump.ins.data.InsPostData
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import ump.parse.ParseResult2

class ReelPostResultHandler(
    private val textHolder: Ref.ObjectRef<String>,
    private val resultHolder: Ref.ObjectRef<ParseResult2<InsPostData>?>,
    private val doneLatch: CountDownLatch
) : Function2<String?, ParseResult2<InsPostData>?, Unit> {
    override operator fun invoke(text: String?, parseResult: ParseResult2<InsPostData>?) {
        textHolder.element = text ?: textHolder.element
        resultHolder.element = parseResult
        doneLatch.countDown()
    }
}
