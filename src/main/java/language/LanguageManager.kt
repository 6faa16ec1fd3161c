package language

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.core.EventTracker
import androidx.core.os.bundleOf
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * Switches the app's language: the choice is saved where [LanguageRepository] reads it
 * ("locale_language" in common_sp), and the main screen is opened anew so every screen is built
 * in the new language.
 */
object LanguageManager {

    @JvmStatic
    fun applyLanguage(activity: Activity, item: LanguageItem, languages: List<LanguageItem>) {
        if (item !in languages) return
        activity.getSharedPreferences("common_sp", Context.MODE_PRIVATE).edit()
            .putString("locale_language", item.code).commit()
        LanguageRepository.getLanguage(true)
        EventTracker.logEvent("language_change", bundleOf("language" to item.code))
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
