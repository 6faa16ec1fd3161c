/*
 * Supplies the fixed log line written when waiting for a user id is interrupted.
 */
package app.ins.parser

object AwaitInterruptLog : Function0<String> {
    override fun invoke(): String = "InsUserId:: requestUserInfo: await interruption !"
}
