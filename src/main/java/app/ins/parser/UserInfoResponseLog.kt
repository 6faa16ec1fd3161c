/*
 * Formats the success flag, status code and message of a user info response as one log line.
 */
package app.ins.parser

import okhttp3.Response

class UserInfoResponseLog(
    private val response: Response
) : Function0<String> {

    override fun invoke(): String =
        "InsUserInfoParserTT:: requestUserInfo: isSuccessful: ${response.isSuccessful}, " +
            "reason: ${response.code}, message: ${response.message}"
}
