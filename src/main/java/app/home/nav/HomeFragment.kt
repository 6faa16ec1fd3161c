/*
 * Builds the home screen. It inflates a data-bound layout and attaches an AdViewModel. When the
 * host is MainActivity, it passes the binding and model to a HomeNavAssist, which later code
 * reaches through mainAction. onViewCreated observes download count, ad events, refresh signals
 * and connection state, sizes the small list from screen width, starts a blinking label and sets
 * debounced click handlers. Banner placement runs on each resume, and a one-time preference flag
 * gates a storage detection event. The result launcher lives from onCreate to onDestroy; the blink
 * animation lives from onViewCreated to onDestroyView.
 */
package app.home.nav

import ad.event.AdEventReporter
import ads2.AdCacheManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.action.ScaleVisibilityState
import app.adevent.AdEventCallback
import app.ads.AdViewModel
import app.binding.HomeBannerBaseBinding
import app.parse.CaseFunction0
import app.parse.SwitchSupplier
import app.core.EventTracker
import app.dimens.TitleMetrics
import app.dispatch5.ActionClickListener
import app.dispatch5.DispatchFunction
import app.dispatch5.DispatchObserver
import app.dispatch5.ViewClickHandler
import app.downloads.ConnectionState
import app.downloads.HistoryRedDot
import app.downloads.MediaDownloader
import events.EventBus
import app.guide.GuideClickListener
import callbacks.CallbackHolder
import app.home.base.BaseTabFragment
import app.lambda.InitializerLambda
import app.lambda.ObserverLambda
import app.challenge.NavigationClickListener
import app.refresh.RefreshSignals
import app.result.LaunchEvent
import app.sentinel.Sentinels
import app.storage.StorageRoots
import app.parse2.TaggedSupplier
import app.util.ScreenMetrics
import app.click.ClickDebouncer.attach as attachClickDebouncer
import config.visit.ConfigRepoProvider
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

/**
 * 主页面
 */
class HomeFragment : BaseTabFragment(1) {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before inflation throws, and
     * that includes reads from ScaleCallback.
     */
    lateinit var binding: HomeBannerBaseBinding
    /**
     * Non-null only when the host activity is MainActivity; every use goes through a safe call, so
     * other hosts simply skip the assist work.
     */
    var mainAction: HomeNavAssist? = null

    lateinit var systemDocumentResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Kept as a single field, so the same observer instance is passed to the download-count
     * LiveData each time the view is created.
     */
    val stateObserver = DispatchObserver(this, 3)

    // 渐变闪烁动画
    val blinkAnimation: Animation by lazy(SwitchSupplier(this, 25))

    val navigationHelper by lazy(InitializerLambda(this, 18))

    /** The fragment's [FragmentRef], made once (read by the storage-choice dialog's initializer). */
    @JvmField
    val scaleLazy: Lazy<FragmentRef> = lazy { TaggedSupplier(this, 16).invoke() as FragmentRef }

    /**
     * Uses the same supplier as scaleLazy but its own lazy, so each calls the supplier separately
     * on first access.
     */
    val taskHelper by lazy(TaggedSupplier(this, 16))

    /** The storage-choice dialog (phone or SD card), made once on first use. */
    @JvmField
    val adsLazy: Lazy<app.dialog.StorageChooseDialog> =
        lazy { app.callbacks2.LogMessageLambda(this, 18).invoke() as app.dialog.StorageChooseDialog }

    /**
     * When the connection is available, runs the stored callback if one is set and posts a
     * CaseFunction0 event. The manual ad reload is requested either way, as long as every link
     * from mainAction to the loader is non-null.
     */
    override fun refreshOnStart() {
        if (ConnectionState.isAvailable) {
            CallbackHolder.callback?.invoke()
            EventBus.instance.post(CaseFunction0(8))
        }
        mainAction?.magicAdapter?.loadingHolder?.adLoader?.reload(isManually = true)
    }

    /**
     * Shows the entry only if the download list holds at least one item whose mediaType is not
     * "facebook"; a null or empty list hides it.
     */
    fun updateRecentUserVisibility() {
        val visibility = if (MediaDownloader.downloadsLiveData.value?.any {
                it.mediaType != "facebook"
            } == true) View.VISIBLE else View.GONE
        binding.ivRecentUser.visibility = visibility
    }

    /**
     * Runs when the download count first reaches 1: the recent-user entry only shows once a
     * download exists, so its visibility is brought up to date.
     */
    fun onFirstSuccess() {
        updateRecentUserVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered here rather than in onViewCreated because result launchers must be registered
        // before the fragment is started; the launcher also outlives view recreation.
        systemDocumentResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DocumentResultCallback(this)
        )
        val primary = Sentinels.PRIMARY
        val secondary = Sentinels.SECONDARY
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_banner_base, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the blink animation started in onViewCreated.
        binding.labelText.clearAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in onCreate.
        systemDocumentResultLauncher.unregister()
    }

    fun loadBanner() {
        if (ConnectionState.isAvailable) {
            return
        }
        // A null list fails the == true test and falls through to the top banner; only a list
        // known to be empty uses the bottom slot with ScaleVisibilityState.
        if (binding.viewModel?.itemsLiveData?.value?.isEmpty() == true) {
            binding.adBannerBottom.c(
                AdvertHelper.lazyInterstitialAd.value,
                "BannerHome",
                ScaleVisibilityState(this, 1)
            )
            return
        }
        // Non-empty or not-yet-loaded items put the banner at the top, with ScaleCallback toggling
        // the scale frame.
        binding.adBannerTop.c(
            AdvertHelper.lazyInterstitialAd.value,
            "BannerHome",
            ScaleCallback(this)
        )
    }

    override fun onResume() {
        super.onResume()
        loadBanner()
    }

    @SuppressLint("ShowToast")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取到当前模型
        val homeViewModel = ViewModelProvider(this)[AdViewModel::class.java]

        // The local binding shadows the field but is the same object. It now carries the view
        // model and has this fragment as lifecycle owner, so bound LiveData updates reach the UI.
        val binding = binding.also { activityMainBinding ->
            // 设置ViewModel，并关联UI和数据的刷新
            activityMainBinding.viewModel = homeViewModel
            // 设置生命周期管理
            activityMainBinding.lifecycleOwner = this
        }

        (activity as? MainActivity)?.let { activity ->
            mainAction = HomeNavAssist(homeViewModel, binding, activity, this)
        }

        // 首页展示
        EventTracker.logEvent("page_ins_show", null)

        val downloadCountLiveData = ConfigRepoProvider.getDownloadCountRepo().countLiveData
        // Any exception thrown by observe is swallowed, so the rest of view setup still runs.
        runCatching {
            downloadCountLiveData.observe(viewLifecycleOwner, stateObserver)
        }

        val adUnitEvents = AdEventReporter.loadedAdUnitEvents
        // Same guard as above; a new AdEventCallback is created on each view creation.
        runCatching {
            adUnitEvents.observe(viewLifecycleOwner, AdEventCallback(1))
        }

        //页头
        binding.headerLayout.setPadding(0, ScreenMetrics.getStatusBarHeight() + TitleMetrics.titleHeight, 0, 0)

        // 获取当前的上下文对象，如果为空则跳过
        context?.let { ctx ->
            // 将68dp转换为像素，并四舍五入到整数
            val cardWidth =
                (68f * ctx.resources.displayMetrics.density + 0.5f).toInt()

            // 屏幕宽度减去边距后的四分之一
            val rH = (ScreenMetrics.screenWidth - cardWidth) / 4

            // Adding 0.5 before toInt rounds to the nearest pixel. Example at density 2 on a 1080
            // px wide screen: the card width is 136 px, rH is (1080 − 136) / 4 = 236, and mh is 16
            // + 236 = 252 px.
            val mh =
                (8f * ctx.resources.displayMetrics.density + 0.5f).toInt() + rH

            // Posted before the list is resized, so subscribers receive the same height that is
            // applied below.
            EventBus.instance.post(SmallListHeightEvent(mh))

            val footerView = binding.llSmallList
            // The !! needs layout params already set by inflation; reassigning them makes the view
            // request a new layout with the new height.
            footerView.layoutParams = footerView.layoutParams!!.apply {
                height = mh
            }
        }

        // 渐变闪烁
        binding.labelText.startAnimation(blinkAnimation)

        val customAd = AdCacheManager.getCachedAd("ad_image_home_center")
        // Only the first of the next ad infos is used; a missing cache entry or an empty list
        // yields null.
        val customAdInfo = customAd?.nextAdInfos()?.firstOrNull()
        // Posted whether or not an ad was found, so receivers may get null.
        EventBus.instance.post(LaunchEvent(customAdInfo, 17))
        if (customAdInfo != null) {
            binding.customImage.visibility = View.VISIBLE
            binding.customImage.show("ad_image_home_center", "HomeCenter", customAdInfo)
        } else {
            binding.customImage.visibility = View.GONE
        }

        // Also run here, not only from onFirstSuccess, so the visibility is correct each time the
        // view is created.
        updateRecentUserVisibility()

        // 如何下载
        attachClickDebouncer(500, HomeClickListener(this, 1), binding.tvHowDown)

        // 打开Ins
        attachClickDebouncer(500, ActionClickListener(this, 13), binding.btnOpenIns)

        // 打开Facebook
        attachClickDebouncer(500, ViewClickHandler(this, 10), binding.btnOpenFb)

        // 如何下载
        attachClickDebouncer(500, GuideClickListener(this, 11), binding.tvHowDownload)

        // 历史记录
        attachClickDebouncer(500, HomeClickListener(this, 0), binding.llHistory)

        // These observers are tied to viewLifecycleOwner, so they detach in onDestroyView and are
        // added again with the next view.
        RefreshSignals.homeRefresh.observe(viewLifecycleOwner, ObserverLambda(this, 4))

        // DispatchFunction is adapted to an Observer through a method reference to its invoke.
        ConnectionState.activeLive.observe(viewLifecycleOwner, Observer<Boolean>(DispatchFunction(this, 9)::invoke))

        // 剩余时间
        attachClickDebouncer(500, NavigationClickListener(this, 11), binding.clRemainTime)

        // Posting to recentList defers the sort refresh to a later UI-thread pass, after this
        // setup finishes; it is skipped when mainAction is null.
        mainAction?.let { assist ->
            assist.binding.recentList.post { assist.doSortRefresh() }
        }

        // The helper is created without being stored. The host must be a BaseCompatActivity, since
        // the unchecked cast throws otherwise.
        HistoryRedDot(
            (activity as BaseCompatActivity),
            binding.llHistoryRedNum,
            binding.tvHistoryRedNum,
            binding.viewHistoryRed
        )


        val sp = requireContext().getSharedPreferences("common_sp", Context.MODE_PRIVATE)
        // A missing flag reads as false. The flag is written before the path check, so the block
        // runs once per app data, and the event is logged only if the primary storage path is
        // non-empty at that moment.
        if (sp.getBoolean("have_upload_user_sd", false) == false) {
            sp.edit().putBoolean("have_upload_user_sd", true).apply()

            val path = StorageRoots.primaryStoragePath
            if (!path.isNullOrEmpty()) {
                EventTracker.logEvent("detection_sd", null)
            }
        }
    }

    /**
     * Wraps the fragment for whatever reads scaleLazy.
     */
    class FragmentRef(
        val fragment: HomeFragment
    )

}
