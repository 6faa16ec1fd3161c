/*
 * Formats the log line for a failed user info request, including its exception.
 */
package app.ins.parser

import java.io.IOException

class UserInfoFailureLog(
    private val e: IOException
) : Function0<String> {

    override fun invoke(): String = "InsUserInfoParserTT:: requestUserInfo onFailure: e: $e"
}
