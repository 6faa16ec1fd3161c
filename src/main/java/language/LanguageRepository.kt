package language

import android.content.Context
import android.content.res.Configuration
import app.parse.StaticValueProvider
import java.util.Locale

/**
 * The app's languages and the one the user chose on the language screen (saved as the language
 * code under "locale_language" in common_sp). Activities wrap their base context with [wrap] so
 * their resources follow that choice; with no choice saved the system language stays.
 */
object LanguageRepository {

    private const val PREFS = "common_sp"
    private const val KEY = "locale_language"

    /** The same object, for callers that reach it through an instance. */
    @JvmStatic
    val instance: LanguageRepository
        get() = this

    /** Every language the app offers, Indian languages first for users in India. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val allLanguages: Lazy<List<LanguageItem>> = lazy { StaticValueProvider(13).invoke() as List<LanguageItem> }

    private var enabled = true
    private var current: LanguageItem? = null

    /** Switched off, [wrap] leaves the contexts of screens opened afterwards in the system language. */
    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** Same as [setEnabled]. */
    @JvmStatic
    fun update(enabled: Boolean) = setEnabled(enabled)

    /**
     * The language in use: the saved choice, else the system language when the app offers it,
     * else the first of the list. [reload] reads the saved choice again.
     */
    @JvmStatic
    fun getLanguage(reload: Boolean): LanguageItem {
        val cached = current
        if (cached != null && !reload) return cached
        val all = allLanguages.value
        val item = savedCode()?.let { code -> all.firstOrNull { it.code == code } }
            ?: systemLanguage()
            ?: all.first()
        current = item
        return item
    }

    /** Same as [getLanguage]: the language the screen shows as selected. */
    @JvmStatic
    fun getSelectedLanguage(reload: Boolean): LanguageItem = getLanguage(reload)

    /**
     * Whether the app offers the system language. [reload] drops the cached language as well, so
     * the next [getLanguage] reads the saved choice again.
     */
    @JvmStatic
    fun isSupported(reload: Boolean): Lazy<Boolean> {
        if (reload) current = null
        return lazyOf(systemLanguage() != null)
    }

    /** [base] with the saved language applied; unchanged when none is saved or the repository is off. */
    @JvmStatic
    fun wrap(base: Context): Context {
        if (!enabled) return base
        val code = base.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null) ?: return base
        val item = allLanguages.value.firstOrNull { it.code == code } ?: return base
        val config = Configuration(base.resources.configuration)
        config.setLocale(item.locale)
        return base.createConfigurationContext(config)
    }

    private fun savedCode(): String? =
        com.synerix.android.appcontext.AppContextHolder.applicationContext
            ?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(KEY, null)

    private fun systemLanguage(): LanguageItem? {
        val system = android.content.res.Resources.getSystem().configuration.locales[0]
        val all = allLanguages.value
        return all.firstOrNull { it.locale.language == system.language && it.locale.country == system.country }
            ?: all.firstOrNull { it.locale.language == system.language }
    }
}
