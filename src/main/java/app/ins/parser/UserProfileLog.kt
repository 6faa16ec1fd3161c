/*
 * Formats the profile held in the shared reference as a log line, reading it at invoke time rather
 * than at construction.
 */
package app.ins.parser

import com.synerix.android.ump.ins.data.InsUserProfile
import kotlin.jvm.internal.Ref

class UserProfileLog(
    private val userProfile: Ref.ObjectRef<InsUserProfile?>
) : Function0<String> {

    override fun invoke(): String = "InsUserInfoParserTT:: requestUserInfo: userProfile: ${userProfile.element}"
}
