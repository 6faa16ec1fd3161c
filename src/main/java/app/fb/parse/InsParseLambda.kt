package app.fb.parse

import Q.a0_2
import Q.b0_2
import Q.p0_2
import Q.q0_2
import Q.w0_2
import adplatform.impl.AdPlatformImpl
import androidx.compose.foundation.lazy.layout.x_2
import app.instagram.InstagramHelper
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsUserProfile
import h0.A_2
import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import u.E_2
import ump.parse.ParseResult2

/**
 * Each kind expects its own payload type, and a payload that does not match its kind fails with
 * ClassCastException.
 */
internal class InsParseLambda(private val payload: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "updateResultType ::: ${(payload as FBParseResult).mediaType}"
        1 -> "getMediaId: num: ${(payload as Ref.IntRef).element}"
        2 -> {
            val response = (payload as Ref.ObjectRef<*>).element as ParseResult2
            "SoldeDex:: NativeLoginStory parse complete: ${InstagramHelper.describeResponse(response)}"
        }
        3 -> {
            val entries = (payload as w0_2).a
            val keyMap = E_2<Any, Any>(entries.size)
            for (index in 0 until entries.size) {
                val entry = entries[index] as b0_2
                val objectKey = entry.b
                // entries with an object key are grouped under a joined key
                val key: Any = if (objectKey != null) a0_2(entry.a, objectKey) else entry.a
                // A negative slot means the key is absent. Its bitwise inverse is the position to
                // fill, so -3 gives 2.
                val slot = keyMap.e(key)
                val inserting = slot < 0
                val existing = if (inserting) null else keyMap.c[slot]
                // a single entry is stored as is, several entries as a mutable list
                val value: Any = when (existing) {
                    null -> entry
                    is MutableList<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        (existing as MutableList<Any>).add(entry)
                        existing
                    }
                    else -> mutableListOf(existing, entry)
                }
                if (inserting) {
                    val insertAt = slot.inv()
                    keyMap.b[insertAt] = key
                    keyMap.c[insertAt] = value
                } else {
                    keyMap.c[slot] = value
                }
            }
            p0_2(keyMap)
        }
        4 -> "InsLikeListParserTT:: getHsiDtsg: htmlData: ${payload as String}"
        5 -> "StoriesP:: parseUserMedia: 找到媒体资源了!!!：${payload as JSONObject}"
        6 -> "parseUserInfo: insUserProfile: ${payload as InsUserProfile}"
        7 -> "StoryLoginHelperTT:: getStoryStrInfo: insPostData: ${payload as InsPostData}"
        8 -> {
            @Suppress("UNCHECKED_CAST")
            ((payload as q0_2).value as () -> Any?).invoke() as x_2
        }
        9 -> {
            (payload as A_2).s1()
            Unit
        }
        else -> (payload as AdPlatformImpl).componentFactory.adShowConfig.value as AdShowIntercept
    }
}
