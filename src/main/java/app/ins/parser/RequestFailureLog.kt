/*
 * Formats the log line for a failed user id request, including the exception text.
 */
package app.ins.parser

import java.io.IOException

class RequestFailureLog(private val e: IOException) : Function0<String> {
    override fun invoke(): String = "InsUserId:: requestUserInfo onFailure: e: $e"
}
