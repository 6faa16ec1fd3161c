package privacy

import androidx.lifecycle.MutableLiveData

/**
 * Entry point of the privacy screens (manage, data officer, data portability, storage permission).
 * [info] carries the app's own privacy texts; while it is null the screens show their default
 * views.
 */
object PrivacyManager {

    @JvmStatic
    var info: PrivacyInfo? = null

    private val state = PrivacyState()

    fun state(): PrivacyState = state
}

/** The texts and links the privacy screens show for one app. */
interface PrivacyInfo {
    fun appName(): String

    fun privacyPolicy(): String?

    fun cookiePolicy(): String?

    fun termsOfUse(): String?

    /** What the data-officer and data-portability screens show as their body. */
    fun dataText(): CharSequence?
}

/**
 * The user's privacy choice. [enabledLiveData] is a one-shot signal: set to true when the choice
 * changes, so an open manage screen copies [isAgreed] into its view.
 */
class PrivacyState {
    val enabledLiveData = MutableLiveData(false)

    @Volatile
    var isAgreed = false
        set(value) {
            field = value
            enabledLiveData.postValue(true)
        }
}
