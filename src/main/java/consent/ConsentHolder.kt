package consent

/**
 * Holds the listener the app registers for the consent screen's links (terms, privacy policy).
 * While no listener is set, the links open an empty page.
 */
object ConsentHolder {

    @JvmStatic
    var listener: Listener? = null

    interface Listener {
        fun onTermsClicked()

        fun onPrivacyClicked()
    }
}
