package quaneza.parser

import app.fb.parse.FBParseResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch

/**
 * Receives the parse server's answer: a successful map answer is turned into a result
 * (MediaMapParser) and stored in [result]; the waiting parse is then released either way.
 */
class ParseCompleteListener(
    private val result: Ref.ObjectRef<FBParseResult?>,
    private val latch: CountDownLatch
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        try {
            if (task.isSuccessful) {
                val data = task.result
                if (data is Map<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    result.element = MediaMapParser.buildMediaInfo(data as Map<String, Any?>)
                }
            }
        } finally {
            latch.countDown()
        }
    }
}
