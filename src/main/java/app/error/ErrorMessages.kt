/*
 * Declares a runtime-retained annotation whose companion holds a fixed table that maps numeric
 * error codes to English messages.
 */
package app.error

@Retention(AnnotationRetention.RUNTIME)
annotation class ErrorMessages {
    companion object ErrorMessageTable {
        /**
         * Codes group by leading digits: login (11xx), account or region access (22xx), webpage
         * parsing (33xx) and unsupported URLs (77xx); get on any other code returns null.
         */
        val table: HashMap<Int, String> = hashMapOf(
            1101 to "ins account not log in",
            1102 to "ins login info is invalid",

            2201 to "this account is private",
            2202 to "This video is not available in your country",

            3301 to "webpage can't found share data",
            3302 to "webpage can't found media info",
            3303 to "webpage can't found profile info",
            3304 to "webpage can't found user save media info",
            3305 to "user save media info is empty",
            3306 to "share data can't found user id",

            7701 to "this url is not support",
            7702 to "audio url is not support",
            7703 to "home page url is not support",
            7704 to "help url is not support"
        )
    }
}
