/*
 * Wraps the platform TopicsManager in an i_2 implementation chosen by the value g2.a_2.a()
 * returns, and exposes its s0 call as a coroutine result.
 */
package app.topics

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import l2.b_2
import l2.d_2
import l2.f_2
import l2.i_2

internal abstract class TopicsApi {
    companion object {
        @JvmStatic
        fun create2(context: Context): TopicsManagerAdapter? {
            // Below API level 30 the value counts as 0. A value of 5 or more picks f_2, exactly 4
            // picks d_2, and anything else makes create2 return null.
            val sdkVersion2 = if (Build.VERSION.SDK_INT >= 30) g2.a_2.a() else 0
            val topicsImpl = if (sdkVersion2 >= 5) {
                val manager2 = context.getSystemService(TopicsManager::class.java)
                f_2(manager2)
            } else {
                val sdkVersion3 = if (Build.VERSION.SDK_INT >= 30) g2.a_2.a() else 0
                if (sdkVersion3 == 4) {
                    val manager3 = context.getSystemService(TopicsManager::class.java)
                    d_2(manager3)
                } else {
                    null
                }
            }
            return topicsImpl?.let { TopicsManagerAdapter(it) }
        }
    }

    class TopicsManagerAdapter(@JvmField val topicsImpl: i_2) : TopicsApi() {
        fun fetchTopics(request2: l2.a_2): c9.c_2<b_2> {
            // The async block runs on Dispatchers.Main in a new scope that is not kept anywhere,
            // and the resulting Deferred is handed to Ae.u0_2.l.
            return Ae.u0_2.l(CoroutineScope(Dispatchers.Main).async {
                topicsImpl.s0(request2)
            })
        }
    }
}
