/*
 * Lazily supplies the fixed "dataGetObserver: " log text through one shared instance.
 */
package app.adview

class DataGetLogger : () -> Any? {
    override fun invoke(): Any? = "dataGetObserver: "

    companion object {
        val instance = DataGetLogger()
    }
}
