/*
 * Formats the success flag, HTTP status code and message of a user id response as one log line.
 */
package app.ins.parser

import okhttp3.Response

class ResponseStatusLog(private val response: Response) : Function0<String> {
    override fun invoke(): String =
        "InsUserId:: requestUserInfo: isSuccessful: ${response.isSuccessful}, reason: ${response.code}, message: ${response.message}"
}
