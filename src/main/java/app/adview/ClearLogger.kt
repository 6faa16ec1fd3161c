/*
 * Lazily supplies the fixed "clear: " log text through one shared instance.
 */
package app.adview

class ClearLogger : () -> Any? {
    override fun invoke(): Any? = "clear: "

    companion object {
        val instance = ClearLogger()
    }
}
