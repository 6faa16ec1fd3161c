package privacy

import android.content.Context
import app.util.RemoteConfig
import consent.ConsentHolder
import selnevia.instagram.video.downloader.photo.R

/**
 * The app's privacy texts and links, as its policy spans and remote config name them; App sets it
 * on [PrivacyManager.info] and as the consent screen's link listener at start.
 */
class AppPrivacyInfo(private val context: Context) : PrivacyInfo, ConsentHolder.Listener {
    override fun appName(): String = context.getString(R.string.app_name)

    override fun privacyPolicy(): String? = RemoteConfig.privacyPolicyUrl.value

    override fun cookiePolicy(): String? = "https://app-docs.example/policies/default/cookie_policy.html"

    override fun termsOfUse(): String? = "https://legal.example/default/terms_of_use.html"

    /** The support address the help and feedback screens write to. */
    override fun dataText(): CharSequence? = "support@feedback.example"

    // The consent links need nothing more from the app: the span opens the page itself.
    override fun onTermsClicked() {}

    override fun onPrivacyClicked() {}
}
