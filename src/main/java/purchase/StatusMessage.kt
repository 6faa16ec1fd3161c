package purchase

/** Log message of the in-app browser: whether the startup ad is showing (kind 2). */
class StatusMessage(private val showing: Boolean, private val kind: Int) : () -> String {
    override fun invoke(): String = "BrowserActivity:: startup ad showing: $showing"
}
