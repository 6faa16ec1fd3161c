package selnevia.instagram.video.downloader.photo.zenroto

import app.parse.ScheduleParseFunction
import app.task.AbstractValueList
import app.data.ContentData
import download.task.DownloadTaskVO
import com.synerix.android.basead3.ad.banner.BannerAdContainer
import app.task.ClickCallback
import app.binding.BannerAdBinding4
import app.advert.AdManager
import app.immersive.BaseImmersiveActivity
import app.callbacks.ClickHandler
import app.challenge.ObserverCallback
import app.challenge.NavigationClickListener
import app.ui.postselect.PostActionHandler
import app.ui.listeners.PlayerManager
import app.dialog.LoadingDialog
import app.zenroto.listeners.RewardResultListener
import app.zenroto.listeners.ScrollDirectionTouchListener
import app.zenroto.listeners.PreviewPageChangeListener
import app.mainui.WallpaperResultHandler
import app.reward.RewardAdManager
import app.downloads.MediaDownloader
import app.downloads.ConnectionState
import app.preview.PreviewFragment
import preview.PreviewFragmentListenerSwitch
import preview.PreviewPagerAdapter
import app.core.EventTracker
import app.util.RingtoneWallpaperHelper
import app.util.CommonPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import callavio.ExtractMusicHelper
import app.host.DialogHost
import app.click.ClickDebouncer
import startup.InitHolder
import events.EventBus as Logger
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import com.synerix.android.downloads.db.LinkInfo
import com.liulishuo.okdownload.StatusUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.ArrayList
import java.util.HashMap

class ZenroToActivity : BaseImmersiveActivity() {
    lateinit var binding: BannerAdBinding4
    val mainHandler = Handler(Looper.getMainLooper())
    /** Where the preview was opened from ("History", "Personal", ...), as Java callers read it. */
    @JvmField
    var platformType = "History"
    var fromTag: String
        get() = platformType
        set(value) {
            platformType = value
        }
    var list: AbstractValueList? = null
    var adapter: PreviewPagerAdapter? = null
    var fragments: ArrayList<Any>? = null
    var isMusic = false
    @JvmField
    var currentFragment: Fragment? = null
    val fragmentCache = HashMap<String, PreviewFragment>()
    val observer = Observer<Boolean> { ObserverCallback(1).onChanged(it) }
    val playerManager = PlayerManager()

    /** The player settings (playerManager) under the names the music controls and handlers read. */
    @JvmField
    val musicSettings: PlayerManager = playerManager

    /** The player settings (playerManager) behind a holder, as the speed handler reads them. */
    @JvmField
    val playerHolder = PlayerHolder(playerManager)

    /** Holds the shared player settings; [player] is the one the speed menu writes. */
    class PlayerHolder(val player: PlayerManager)

    /** The main-thread handler (mainHandler), as the delayed page work reads it. */
    @JvmField
    val handler: Handler = mainHandler
    /** The link on show in the current page (currentLink). */
    @JvmField
    var linkInfo: LinkInfo? = null
    var currentLink: LinkInfo?
        get() = linkInfo
        set(value) {
            linkInfo = value
        }
    /** The user moved to another page by hand (the music previous/next buttons), not by autoplay. */
    @JvmField
    var userSwitched = false

    /** How the music buttons move through the pages: 0 steps through the list, wrapping at its ends. */
    @JvmField
    var playMode = 0
    var pendingSwitch = false
    var pageHandled = false
    val ringtoneLauncher: ActivityResultLauncher<Intent>
    val wallpaperLauncher: ActivityResultLauncher<Intent>
    var pendingPosition = RecyclerView.NO_POSITION.toFloat()
    val postActionHandler= PostActionHandler(this,8)
    var scrollState = RecyclerView.SCROLL_STATE_IDLE
    var resumeHandled = false
    var isActive = false
    var isFirstLaunch = true

    init {
        RemoteConfig.getInstance().getValue("multi_ad_period")
        ringtoneLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),RewardResultListener(this))
        wallpaperLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),WallpaperResultHandler(this,1))
    }

    /** The launcher of the ringtone settings screen (ringtoneLauncher), as the reward callback reads it. */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> = ringtoneLauncher

    fun setAdVisible(visible: Boolean) {
        binding.adContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * In landscape the top bar is hidden and swiping is off, so a full-screen page cannot be paged
     * away.
     */
    public fun updateTopLayout() {
        if (isLandscape()) {
            binding.clTopLayout.visibility = View.GONE
            binding.vpMain.setUserInputEnabled(false)
            return
        } else {
            binding.clTopLayout.visibility = View.VISIBLE
            binding.vpMain.setUserInputEnabled(true)
            return
        }
    }

    fun advanceToNext() {
        // The flag is set even when the switch is skipped mid-scroll, so whoever reads
        // pendingSwitch can move on once the pager is idle.
        pendingSwitch = true
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        val itemCount = binding.vpMain.adapter?.itemCount ?: 0
        val nextPosition = binding.vpMain.currentItem
        if (itemCount <= 0) {
            return
        }
        // 取模后从最后一页回到第一页
        val target = (nextPosition + 1) % itemCount
        binding.vpMain.setCurrentItem(target, false)
    }

    /** The pages shown (fragments), the list they come from and where it was opened from. */
    val pages: List<Any>?
        get() = fragments
    val source: AbstractValueList?
        get() = list
    val sourceType: String
        get() = fromTag
    val itemList: AbstractValueList?
        get() = list

    /** A page switch waits for the pager to stop (pendingSwitch); a jump was asked for. */
    var isScrollPending: Boolean
        get() = pendingSwitch
        set(value) {
            pendingSwitch = value
        }
    var isJumpPending = false

    /** The info tips were shown once for this activity. */
    var infoShown = false

    /** The source may hand over more pages; a request for them is running. */
    var canLoadMore = true
    /** A request for more pages is running (isLoadingMore). */
    @JvmField
    var loading = false
    var isLoadingMore: Boolean
        get() = loading
        set(value) {
            loading = value
        }

    /** The last drag went up; lastTouchY is its start (-1: no drag). */
    var scrollUp = false
    var lastTouchY = -1f

    fun showFragment(fragment: Fragment?) = switchFragment(fragment)

    /** Full screen is the landscape layout, where the top bar is hidden and swiping is off. */
    fun isFullScreen(): Boolean = isLandscape()

    /** The music controls' previous button: the page before, the last one from the first. */
    fun playPrevious() {
        val itemCount = binding.vpMain.adapter?.itemCount ?: 0
        if (itemCount <= 0) return
        val target = (binding.vpMain.currentItem - 1 + itemCount) % itemCount
        binding.vpMain.setCurrentItem(target, false)
    }

    /** The music controls' next button (advanceToNext). */
    fun playNext() = advanceToNext()

    /** The speed options of the current page: the more sheet with its speed and loop rows. */
    fun showSpeedDialog() {
        (currentFragment as? PreviewFragment)?.presenter?.showMoreMenu()
    }

    /** Sets the page's link as ringtone; a link without a local file does nothing. */
    fun setRingtone(link: LinkInfo?) {
        val localUri = link?.localUri
        if (!localUri.isNullOrEmpty()) {
            onSetRingtone(localUri)
        }
    }

    /** Closes the loading dialog the activity holds (disposable), if one is showing. */
    fun dismissDialog() {
        DialogHost.dismiss(disposable)
        disposable = null
    }

    /** The reward callback's ringtone: sets the local file [url] as ringtone. */
    fun setRingtone(url: String) = onSetRingtone(url)

    /** The task of the page on show. */
    fun getCurrentMedia(): DownloadTaskVO? = (currentFragment as? PreviewFragment)?.presenter?.media

    /** The pages' pager. */
    val pager: ViewPager2
        get() = binding.vpMain

    /** Work queued after a page's info changed: its controls follow the new state. */
    fun runPendingUpdate() = refreshPreviewControls()

    /** A page switch or a jump is waiting, so the end of a video must not move the pager. */
    fun hasPendingAction(): Boolean = pendingSwitch || isJumpPending

    /** The end of a video in the history preview with autoplay on: the next page plays. */
    fun handleHistoryPreview() = advanceToNext()

    /** The current page showed another of its links: its controls follow. */
    fun onPageChanged(fromUser: Boolean) {
        refreshPreviewControls()
    }

    /** Shows or hides the current page's play controls. */
    fun setControlsVisible(visible: Boolean) {
        val fragment = currentFragment as? PreviewFragment ?: return
        fragment.presenter?.infoLayouts?.multiInfoLayout?.setPlayControlVisibility(visible)
    }

    /** Status bar over topView in the screen's colour (ImmersionBar, see applyBarStyle). */
    fun setStatusBarColor(topView: View?) {
        applyBarStyle(barStyle, topView)
    }

    /** The orientation-dependent state: top bar and swiping. */
    fun setupState() {
        updateTopLayout()
    }

    /** The current page's controls, brought up to its download state. */
    fun setupViews() {
        refreshPreviewControls()
    }

    fun switchFragment(fragment: Fragment?) {
        Logger.d { "switchFragment" }
        (currentFragment as? PreviewFragment)?.let {
            Logger.d { "release previous fragment" }
            val presenter = it.presenter
            if (presenter != null) {
                Logger.d { "release previous fragment" }
                presenter.fallbackActivity?.dismissDialog()
                presenter.moreMenu?.dismissDialog()
                presenter.pagerAdapter?.userVisible = false
                presenter.infoChangeListener = null
            }
        }
        (fragment as? PreviewFragment)?.let { target ->
            target.dataHolder = postActionHandler
            target.presenter?.setInfoChangeListener(postActionHandler)
            target.parseHelper?.updateLikeState()
        }
        currentFragment = fragment
        refreshPreviewControls()
    }

    /** Rebuilds the pages and shows [position] (-1, RecyclerView.NO_POSITION: the current page), as after more pages loaded. */
    fun selectItem(position: Int) = loadFragments(position)

    fun loadFragments(position: Int) {
        var position = position
        val list = list ?: return
        // copyItems() runs once; its result is stored in list.values and reused on later calls.
        val newList = list.values ?: (list.copyItems() as ArrayList<ContentData>).also { list.values = it }
        if (position >= 0) {
            val data = newList.getOrNull(position)
            isMusic = data?.let {
                if (it.data != null) {
                    it.data!!.mediaInfo.type == "audio"
                } else {
                    it.extra?.mediaType == 3
                }

            } ?: false
        }
        // NO_POSITION keeps the pager's current page; negative positions also leave isMusic
        // unchanged.
        if (position == RecyclerView.NO_POSITION) {
            position = binding.vpMain.currentItem
        }
        val fragments = ArrayList<PreviewFragment>()
        newList.forEach {

            // Items without data need a non-null extra.sourceUrl or this throws; items with the
            // same key share one cached fragment, and the cache is never cleared, so reloads reuse
            // earlier instances.
            val key = it.data?.mediaInfo?.source ?: it.extra?.sourceUrl!!
            var fragment = fragmentCache[key]
            if (fragment == null) {
                fragment =
                    PreviewFragment(this, it, fromTag, this,this)
                fragmentCache[key] = fragment
            }
            fragments.add(fragment)
        }
        // Unchecked cast; the list only ever holds PreviewFragment.
        this.fragments = fragments as ArrayList<Any>
        adapter?.fragments = ArrayList<Fragment>(fragments)
        adapter?.notifyDataSetChanged()
        binding.vpMain.setCurrentItem(position, false)
        Logger.d { "loadFragments position = $position" }
        switchFragment(fragments.getOrNull(position))
    }

    fun refreshPreviewControls() {
        val fragment = currentFragment as? PreviewFragment ?: return
        val presenter = fragment.presenter ?: return
        val context = presenter.activity
        val data = presenter.media
        val currentStatus = MediaDownloader.getDownloadStatus(data, context)
        val downloadOk = (currentStatus === StatusUtil.Status.COMPLETED)
        val item = presenter.currentLink
        val isVideo = (item?.type == "video")
        val isVideo1 = (item?.type == "video")
        // Music extraction is started only for a video whose download has completed; anything else
        // hides the info layouts.
        if (!isVideo || !downloadOk) presenter.infoLayouts?.updateStatus(View.GONE, false)
        else {
            val item1 = item!!
            ExtractMusicHelper.checkHasAudioTrack(
                context,
                item1.localUri,
                PreviewFragmentListenerSwitch(presenter, data, item1)
            )
        }
        presenter.infoLayouts?.let {
            // Non-video items always show the wallpaper button, videos only when
            // MediaDownloader.isFeatureEnabled(); wallpaper_btn_show is logged twice per refresh.
            val b = item != null && (!isVideo1 || MediaDownloader.isFeatureEnabled())
            val view = ClickDebouncer.toVisibility(b)
            EventTracker.logEvent("wallpaper_btn_show", bundleOf("from" to "preview"))
            it.multiInfoLayout.binding.ivWallPaper.visibility =
                if (view == View.VISIBLE) View.VISIBLE else View.GONE
            EventTracker.logEvent("wallpaper_btn_show", bundleOf("from" to "preview"))
            it.horizontalInfoLayout.binding.wallpaperButton.visibility = view
        }
        presenter.infoLayouts?.let {
            val b =
                (item != null && (!isVideo1 || MediaDownloader.isFeatureEnabled()))
            val view = ClickDebouncer.toVisibility(b)
            it.multiInfoLayout.binding.wallpaperTip.visibility = view
            it.horizontalInfoLayout.binding.wallpaperTip.visibility = view
        }
        presenter.infoLayouts?.let {
            // The ringtone button needs a completed download, a non-audio type and a non-empty
            // localUri.
            val b = (downloadOk && item?.type != "audio" && item?.localUri?.isNotEmpty() == true)
            val view = ClickDebouncer.toVisibility(b)
            it.multiInfoLayout.binding.ringtoneButton.visibility = view
            it.horizontalInfoLayout.binding.ringtoneButton.visibility = view
        }
    }

    fun onSetRingtone(url: String) {
        // When canShowAd returns true the ringtone is set directly; otherwise the reward dialog is
        // shown, carrying the url in ScheduleParseFunction.
        if (AdManager.getAdShowIntercept().isIntercepted(null, "RewardAd")) {
            val uri = Uri.parse(url)
            RingtoneWallpaperHelper.setRingtoneFromUri(uri, this, ringtoneLauncher)

        } else {
            DialogHost.show(
                RewardAdManager.getInstance().createDialog(
                    this,
                    "set",
                    "History",
                    "ringtone",
                    getString(R.string.set_as_ringtone),
                    { ScheduleParseFunction(this,this,url).invoke() })
            )
        }
    }

    /**
     * The player is released first, but super.finish() runs only inside the interstitial callback,
     * so the activity stays open until that ad flow calls back.
     */
    override fun finish() {
        playerManager.current().release()
        MediaDownloader.showInterstitial(
            AdvertHelper.headId(),
            "InterstitialBack",
            {
                EventTracker.logEvent("preview_exit", Bundle().apply { putString("type", fromTag) })
                super.finish()
            },
            null
        )
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        // super.onBackPressed() leads into the finish() override above; the orientation reset runs
        // after it so a landscape session does not close in landscape.
        super.onBackPressed()
        if (isLandscape()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateTopLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multi_preview4)
        updateTopLayout()
        fromTag = intent.getStringExtra("from") ?: "History"
        // The list only arrives through the companion's static pagerSource, so an activity started
        // without launch(), or re-created after the process died, finds null and finishes at once.
        list = pagerSource
        val pagerSource = list
        if (pagerSource == null) {
            finish()
            return
        }
        playerManager.current().flag = true
        EventTracker.logEvent("preview_enter", Bundle().apply { putString("type", fromTag) })
        setStatusBarColor(topView = binding.clTopLayout)
        setupState()
        setupViews()
        //初始化预览页面
        val fragments: ArrayList<Fragment> = (fragments ?: ArrayList()) as ArrayList<Fragment>
        val adapter1 = PreviewPagerAdapter(supportFragmentManager, lifecycle)
        adapter1.fragments = fragments
        adapter = adapter1
        binding.vpMain.orientation = RecyclerView.VERTICAL
        binding.vpMain.adapter = adapter
        //添加数据到预览页面
        loadFragments(list?.type() ?: 0)
        // Overrides the input state set by updateTopLayout above; a later rotation back to
        // portrait turns input on again regardless of isMusic.
        binding.vpMain.isUserInputEnabled = !isMusic
        RewardAdManager.getInstance().listeners.add(observer)
        ClickDebouncer.click(500, NavigationClickListener(this,10), binding.ivBack)
        ClickDebouncer.click(500, ClickCallback(this,12), binding.tvFullScreen)
        val recyclerView = binding.vpMain.getChildAt(0)
        if (recyclerView is RecyclerView) {
            recyclerView.setOnTouchListener(
                    ScrollDirectionTouchListener(this)
                );
        }
        binding.vpMain.registerOnPageChangeCallback(
            PreviewPageChangeListener(this)
        );
        InitHolder.instance?.invoke()
        Logger.d { "ZenroToActivity created" }
        // 通过反射调整 ViewPager2 内部 RecyclerView 的参数
        try {
            // Reads private field "k" of the pager and writes 200 into int field "W" of the object
            // it holds; if either field is absent, getDeclaredField throws, the catch below takes
            // it and the pager keeps its own values.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("k")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.vpMain)

            val touchSlopField = RecyclerView::class.java.getDeclaredField("W")
            touchSlopField.isAccessible = true
            touchSlopField.setInt(recyclerView, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addObserver in onCreate; removing an observer that was never added, after an
        // early finish, is harmless only if removeObserver ignores unknown entries.
        RewardAdManager.getInstance().listeners.remove(observer)
    }

    override fun onResume() {
        super.onResume()
        // The banner is requested only when ads are enabled and ConnectionState.foreground is
        // false.
        if (!ConnectionState.foreground && AdManager.adsEnabled) {
            BannerAdContainer.showSafely(
                binding.adContainer, AdvertHelper.addLoader,
                "BannerPlayer"
            )
        }
        MediaDownloader.setActiveRequest(this)
        // The guide runs once per fromTag (the default is true), only for more than one item with
        // a non-audio first item, and returning early skips the avatar animation.
        if (CommonPrefs.getBoolean(this, "multi_preview_guide_$fromTag", true)) {
            val source = pagerSource
            val size = if (source != null) {
                (source.values ?: (source.copyItems() as ArrayList<ContentData>).also { source.values = it }).size
            } else {
                0
            }
            if (size > 1) {
                val first = pagerSource?.let { firstSource ->
                    (firstSource.values ?: (firstSource.copyItems() as ArrayList<ContentData>).also { firstSource.values = it }).getOrNull(0)
                }
                val isAudio = first != null && (if (first.data != null) {
                    first.data!!.mediaInfo.type == "audio"
                } else {
                    first.extra?.mediaType == 3
                })
                if (!isAudio) {
                    DialogHost.show(LoadingDialog(this, ClickHandler(this,11)))
                }
                return
            }
        }
        (currentFragment as? PreviewFragment)?.let { fragment ->
            (fragment.presenter)?.let {
                val infoLayouts = it.infoLayouts
                if (infoLayouts != null) {
                    infoLayouts.playAvatarAnimation()
                } else {
                    // The info layouts do not exist yet, so the presenter is marked to refresh
                    // once they do.
                    it.pendingRefresh = true
                }
            }
        }
    }

    /**
     * Skipping super saves no view or fragment state, so the FragmentManager never tries to
     * rebuild PreviewFragment, which takes constructor arguments, from a saved bundle.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onStop() {
        super.onStop()
        playerManager.player?.pause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Runs on every focus change, such as after a dialog closes, so the status bar and views
        // are set up again each time.
        super.onWindowFocusChanged(hasFocus)
        setStatusBarColor(topView = binding.clTopLayout)
        setupState()
        setupViews()
    }

    companion object Launcher {
        /**
         * Set by launch() before startActivity and never cleared, so it keeps pointing at the last
         * list shown.
         */
        var pagerSource: AbstractValueList? = null
            set(value) {
                field = value
                cachedItems = value
                loader = value
                companion = value
            }
        var fromSource: String? = null

        /** pagerSource as Java callers read it, under the names they use; its setter keeps them in step. */
        @JvmField
        var cachedItems: AbstractValueList? = null

        @JvmField
        var loader: AbstractValueList? = null

        @JvmField
        var companion: AbstractValueList? = null

        fun launch(activity: Activity, source: AbstractValueList?, from: String) {
            val intent = Intent(activity, ZenroToActivity::class.java)
            intent.putExtra("from", from)
            pagerSource = source
            activity.startActivity(intent)
        }

        /** launch under the names the other screens call. */
        fun start(activity: Activity, source: AbstractValueList?, from: String) = launch(activity, source, from)

        fun launchActivity(activity: Activity, source: AbstractValueList?, from: String) = launch(activity, source, from)

        /** Closes the preview (the sheet's delete of its task ends the preview). */
        @JvmStatic
        fun finishPreview(activity: ZenroToActivity): Any {
            activity.finish()
            return Unit
        }

        /** The uri of a wallpaper waiting for the reward dialog's answer. */
        @JvmField
        var pendingUri: String? = null
    }
}
