/*
 * Shows a two-column grid of languages with the current one first, and applies the user's pick on
 * save. The adapter tracks the pick in its own selectedItem, while the activity keeps the language
 * it opened with and compares codes on save, so applyLanguage runs only on a real change. The back
 * icon and the title just close the screen.
 */
package selnevia.instagram.video.downloader.photo.language2

import app.core.EventTracker
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.immersive.BaseImmersiveActivity
import androidx.databinding.DataBindingUtil
import app.click.ClickDebouncer
import app.binding.ListScreenBindingBase
import events.EventBus
import selnevia.instagram.video.downloader.photo.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import language.LanguageAdapter
import language.LanguageItem
import language.LanguageManager
import language.LanguageRepository

class LanguageActivity : BaseImmersiveActivity() {
    lateinit var binding: ListScreenBindingBase
    lateinit var adapter: LanguageAdapter
    /**
     * Language active when the screen opened; it is the baseline for detecting a change on save.
     */
    lateinit var selectedItem: LanguageItem

    override fun releaseResources() {
        super.releaseResources()
        EventTracker.logEvent("language_page_exit", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.list_screen)
        EventTracker.logEvent("language_page_enter", null)
        setupInsets(topView = binding.titleBar)
        val time = System.currentTimeMillis()
        selectedItem = LanguageRepository.getSelectedLanguage(false)

        val list = LanguageRepository.allLanguages.value

        // The current language is always shown first
        val selectedList = ArrayList(list).apply {
            // Removing first avoids a duplicate; if the selected item is not in the list, remove
            // does nothing and it is still inserted at the top.
            remove(selectedItem)
            add(0, selectedItem)
        }

        adapter = LanguageAdapter(this@LanguageActivity, selectedList, selectedItem)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.layoutManager = GridLayoutManager(this@LanguageActivity, 2)
        EventBus.log { "language list loaded in ${System.currentTimeMillis() - time} ms" }

        // Each of the three handlers is registered with a 500 ms debounce.
        ClickDebouncer.setDebouncedClick(500, {
            this@LanguageActivity.finish()
        }, binding.ivBack)
        ClickDebouncer.setDebouncedClick(500, {
            this@LanguageActivity.finish()
        }, binding.tvTitle)
        ClickDebouncer.setDebouncedClick(500, {
            lifecycleScope.launch {
                val newLanguage = adapter.selectedItem.code
                if (newLanguage != selectedItem.code) {
                    LanguageManager.applyLanguage(this@LanguageActivity, adapter.selectedItem, adapter.dataList)
                }
                // The screen closes 200 ms later whether or not the language changed.
                delay(200)
                this@LanguageActivity.finish()
            }
        }, binding.tvSave)
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
