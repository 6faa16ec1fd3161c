package language

import java.util.Locale

/**
 * One language of the language screen: its own name, the string naming it in the drawer, its
 * locale, and whether it is one of the Indian languages (listed first for users in India).
 */
data class LanguageItem(
    @JvmField val name: String,
    @JvmField val labelRes: Int,
    @JvmField val locale: Locale,
    @JvmField val isIndian: Boolean,
) {
    /** The value saved as the chosen language ("locale_language" in common_sp). */
    @JvmField
    val code: String = locale.toLanguageTag()
}
