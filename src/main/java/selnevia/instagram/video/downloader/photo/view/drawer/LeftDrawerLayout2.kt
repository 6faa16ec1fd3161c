package selnevia.instagram.video.downloader.photo.view.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.challenge.AccountLockLogMessage
import com.blankj.utilcode.util.AppUtils
import app.core.EventTracker
import app.binding.BannerBaseBinding
import app.click.ClickDebouncer.setDebouncedClick as clickDebounce
import app.dispatch2.WindowDecorHelper
import events.EventBus
import app.factory.ServiceFactory
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.main.MainActivity
import language.LanguageRepository
import app.ui.menu.HolderBase
import app.ui.menu.MemberCardAdapter
import app.ui.menu.MenuAdapter
import app.ui.menu.MenuItem2
import app.ui.menu.ToggleState
import menu.VersionClickAction
import recommend.recommendShown
import upgrade.appNewVersionFound
import app.util.CommonPrefs.getCommonBoolean

class LeftDrawerLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Kept in a field so the same lambda instance is given to observeForever and removeObserver.
     * The list is redrawn only when the red-dot flag actually changes.
     */
    private val attachCallback: (Boolean) -> Unit = { b ->
        EventBus.instance.post(AccountLockLogMessage(b, 2))
        val item = MenuItem2.RECOMMEND_FRIEND
        if (b != item.showRedDot) {
            item.showRedDot = b
            settingAdapter.notifyDataSetChanged()
        }
    }

    @JvmField
    var onCloseListener: (() -> Unit)? = null
    val binding: BannerBaseBinding = BannerBaseBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var headerAdapter: MemberCardAdapter

    /**
     * Built from one snapshot of list on first use. Later changes reach it only through
     * refreshSettingList.
     */
    private val settingAdapter: MenuAdapter by lazy { MenuAdapter(list) }

    /**
     * Builds a new list on every read. SHOW_SELECT and LANGUAGE are shared items whose titleRes is
     * overwritten on each read, so the language label follows the current language.
     */
    private val list: ArrayList<MenuItem2>
        get() = ArrayList<MenuItem2>().apply {
            add(MenuItem2.BROWSER)
            add(MenuItem2.DOWNLOAD_HISTORY)
            add(MenuItem2.HELP)
            add(MenuItem2.FEEDBACK)
            add(MenuItem2.SHOW_SELECT.apply { titleRes = R.string.select_mode })
            add(MenuItem2.AUTO_SAVE)
            add(MenuItem2.LANGUAGE.apply {
                titleRes = LanguageRepository.getLanguage(false).labelRes
            })
            add(MenuItem2.RECOMMEND_FRIEND)
            add(MenuItem2.SUBSCRIPTION)
            add(MenuItem2.PRIVACY)
        }

    /**
     * Must run before refreshSettingList has any effect, and before anything reads headerAdapter.
     */
    fun setupViews(referer: MainActivity) {
        headerAdapter = MemberCardAdapter(referer) { onCloseListener?.invoke() }
        val binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val concatAdapter = ConcatAdapter(headerAdapter, settingAdapter)
        // Read before the adapter is attached so the first bind shows the stored flag, which
        // defaults to true.
        MenuItem2.RECOMMEND_FRIEND.showRedDot = getCommonBoolean(context, "recommend_show_red_dot", true)
        binding.recyclerView.adapter = concatAdapter
        // For example, version name 1.2 and code 12 give "V1.2[12]".
        val versionName = "V${AppUtils.getAppVersionName()}[${AppUtils.getAppVersionCode()}]"
        binding.versionText.text = versionName
        val showNewVersion = appNewVersionFound
        if (showNewVersion) {
            EventTracker.logEvent("setting_show_new_version", null)
        }
        binding.tvNewVersionTips.isVisible = showNewVersion
        // Taps on the version row within 500 ms of each other are dropped.
        clickDebounce(500, VersionClickAction(showNewVersion, referer), binding.llVersion)
    }

    fun refreshAutoSaveState() {
        val item = MenuItem2.AUTO_SAVE
        val autoSaveEnabled = WindowDecorHelper.autoSaveEnabled
        EventBus.instance.post(ServiceFactory(1))
        val state = if (autoSaveEnabled) ToggleState.CHECKED else ToggleState.UNCHECKED
        item.toggleState = state
        settingAdapter.notifyDataSetChanged()
    }

    fun refreshShowSelectState() {
        val item = MenuItem2.SHOW_SELECT
        val getCommonBoolean1 = getCommonBoolean(App.instance!!, "select_show_key", false)
        item.toggleState = if (getCommonBoolean1) ToggleState.CHECKED else ToggleState.UNCHECKED
        settingAdapter.notifyDataSetChanged()
    }

    fun refreshSettingList() {
        // Does nothing until setupViews has attached the ConcatAdapter.
        if (binding.recyclerView.adapter is ConcatAdapter) {
            val adapter = settingAdapter
            val newList = list
            adapter.items.clear()
            adapter.items.addAll(newList)
            adapter.notifyDataSetChanged()
        }
    }

    /** The select-mode item shows its stored switch again (the menu handler's name). */
    fun update() = refreshShowSelectState()

    /** The menu is rebuilt, titles included (the menu handler's name, after a night-mode change). */
    fun reset() = refreshSettingList()

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the matching removal in
        // onDetachedFromWindow is required to release this view.
        recommendShown.observeForever(attachCallback)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recommendShown.removeObserver(attachCallback)
    }

    fun setOnItemClickListener(onItemClickListener: HolderBase) {
        settingAdapter.selectedHolder = onItemClickListener
    }

    fun setWidgetOnScreen(widgetOnScreen: Boolean) {
        if (widgetOnScreen) {
            // false never hides or unloads a banner that has already loaded.
            binding.bannerAd.show(AdvertHelper.getAdLoader(), "BannerSetting", true, null)
        }
    }

    companion object {
        /** The index of the drawer's first menu entry, the one it starts on. */
        const val DEFAULT_INDEX: Int = 0

        /** The recommend-friend red dot of the menu follows [shown] (the observer of this view). */
        @JvmStatic
        fun onRecommendFriendChanged(view: LeftDrawerLayout2, shown: Boolean): Unit = view.attachCallback(shown)

        /** The settings menu's adapter, built from one snapshot of the view's menu list. */
        @JvmStatic
        fun createMenuAdapter(view: LeftDrawerLayout2): MenuAdapter = MenuAdapter(view.list)
    }
}
