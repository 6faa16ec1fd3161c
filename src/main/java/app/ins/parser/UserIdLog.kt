/*
 * Formats the user id held in the shared reference as a log line, reading it at invoke time.
 */
package app.ins.parser

import kotlin.jvm.internal.Ref

class UserIdLog(private val userId: Ref.ObjectRef<String?>) : Function0<String> {
    override fun invoke(): String = "InsUserId:: requestUserInfo: userId: ${userId.element}"
}
