/*
 * Builds one of two messages lazily: case 0 quotes the link, while any other case parses text with
 * Gson into InsPostData and prints it.
 */
package app.startup

import com.synerix.android.ump.ins.data.InsPostData
import com.google.gson.Gson

class StoryInfoLambda(
    private val text: String?,
    private val case: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (case) {
            0 -> {
                "StoryLoginHelperTT:: toStep1: link: $text"
            }
            else -> "getStoryStrInfo: trans insPostData: ${Gson().fromJson(text, InsPostData::class.java)}"
        }
    }
}
