/*
 * Builds a log message or fetches an object, chosen by kind, from a single payload. The caller
 * must pass the payload type that the kind casts to, or invoke throws ClassCastException. Kind 0
 * comes from FBParseResult.setMediaList and reads mediaType when it is invoked.
 */
package app.fb.parse

import adplatform.impl.AdPlatformImpl
import app.instagram.InstagramHelper
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsUserProfile
import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import ump.parse.ParseResult2

internal class InsParseLambda(private val payload: Any?, private val kind: Int) : () -> Any? {
    /**
     * Any kind without its own branch treats the payload as an AdPlatformImpl and returns its
     * AdShowIntercept, which the Lazy builds on first access.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> "updateResultType ::: ${(payload as FBParseResult).mediaType}"
        1 -> "getMediaId: num: ${(payload as Ref.IntRef).element}"
        2 -> {
            val response = (payload as Ref.ObjectRef<*>).element as ParseResult2<*>
            "SoldeDex:: NativeLoginStory parse complete: ${InstagramHelper.describeResponse(response)}"
        }
        4 -> "InsLikeListParserTT:: getHsiDtsg: htmlData: ${payload as String}"
        5 -> "StoriesP:: parseUserMedia: 找到媒体资源了!!!：${payload as JSONObject}"
        6 -> "parseUserInfo: insUserProfile: ${payload as InsUserProfile}"
        7 -> "StoryLoginHelperTT:: getStoryStrInfo: insPostData: ${payload as InsPostData}"
        else -> (payload as AdPlatformImpl).componentFactory.showInterceptLazy.value as AdShowIntercept
    }
}
