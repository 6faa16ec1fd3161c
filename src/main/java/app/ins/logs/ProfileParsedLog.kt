package app.ins.logs

import com.synerix.android.ump.ins.data.InsUserProfile

/** Lazy log line of a parsed profile; kind 4: ResponseBodyParser's profile. */
class ProfileParsedLog(private val profile: InsUserProfile?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> "ResponseBodyParser: profile: $profile"
        else -> "profile: $profile"
    }
}
