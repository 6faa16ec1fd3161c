/*
 * Runs the app's start-up in the main process only and observes the whole process's lifecycle to
 * report time spent in the foreground. onCreate returns early in any other process after giving it
 * its own WebView data directory. In the main process it publishes the instance, then sets up
 * logging, analytics and crash keys, remote config, the native library, the purchase SDK and VIP
 * state, and ad configs parsed from remote config JSON. It then sets up ad precaching and the ad
 * provider, theme, reward values and, once per process, the welfare subsystem. Many steps read
 * remote config values, so they take cached or default values at launch rather than values from
 * the fetch started here.
 */
package selnevia.instagram.video.downloader.photo.app

import selnevia.instagram.video.downloader.photo.R
import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.webkit.WebView

import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room

import com.synerix.android.appcontext.AppContextHolder
import com.getkeepsafe.relinker.ReLinker
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept
import selnevia.instagram.video.downloader.photo.toast.ToastManager
import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase
import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBaseCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.util.Calendar

import adcore.AdRegistry
import adevents.AdEventCallback
import app.advert.AdManager
import app.advert.RealInitJob
import base.BaseApplication
import billing.PurchaseSdk
import browser.BrowserAction
import browser.BrowserTask
import callbacks.CallbackTask
import callbacks.LoaderInitializer
import app.core.EventTracker
import app.core.WebViewUtils
import app.devinfo.MemoryLabel
import app.devinfo.StorageLabel
import disklog.ConfigMessage
import disklog.DiskLogTree
import disklog.LogSupport
import entitlement.AuthInteractor
import app.auth.JwtConfig
import events.EventBus
import ext.ConfigParser
import ext.installerPackageName
import home.HomeTask
import app.deviceid.CustomIds
import loader.AdLoaderFactory
import main.MainAction
import main.MainTask
import parse.ParseTask
import network.PurchaseRequestDispatcher
import precache.AdPreCacheManager
import provider.AdProviders
import provider.AppLovinAdProvider
import purchase.PurchaseCallbackAdapter
import purchase.PurchaseEntitlementManager
import purchase.PurchaseEventTracker
import purchase.PurchaseHelper
import purchase.RewardState
import realtime.RealTimeEventEngineProvider
import result.ResultAction
import revenue.AdRevenueReporter
import reward.RewardManager
import sdk.SdkContext
import startup.AppHolder
import startup.AppScope
import state.ValueHolders
import tasks.TaskAction
import purchase.FontConfigHolder
import app.callbacks.ActionLambda
import app.task.CallbackDispatcher
import privacy.PrivacyManager
import privacy.AppPrivacyInfo
import consent.ConsentHolder
import theme.NightModeManager
import theme.ThemeActivityCallbacks
import theme.ThemeListener
import theme.ThemeTask
import time.TimeTicker
import ui.UiConfig
import app.util.CommonPrefs
import util.CpuTestHelper
import app.util.LifecycleLogger
import app.util.ProcessUtils
import app.util.RemoteConfig
import util.RemoteConfigCanceledListener
import util.RemoteConfigCompleteListener
import util.RemoteConfigFailureListener
import util.RemoteConfigUpdateListener
import util.RewardSettings
import app.util.StartupTracker
import billing.VipStatus as ConnectionState
import vipwatch.VipHandler
import vipwatch.VipObserverAction
import vipwatch.VipWatcher
import app.actions.ServiceValueSupplier
import welfare.WelfareManager
import welfare.WelfareTimeAction
import welfareconfig.BatchWelfare
import welfareconfig.NoLoginWelfare

/**
 * Serves as the process-wide Application and as a process lifecycle observer; onStateChanged
 * shares elapsedStartTime with the companion to measure foreground time.
 */
class App : BaseApplication(), LifecycleEventObserver {
    companion object {
        /**
         * Stays null in secondary processes, because onCreate returns before assigning it there.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: App? = null

        /**
         * Starts at class load time; each ON_START resets it, and ON_STOP subtracts it to get the
         * foreground duration.
         */
        @JvmField
        var elapsedStartTime: Long = SystemClock.elapsedRealtime()

        /**
         * Bound to the main looper, so anything posted runs on the UI thread; the welfare time
         * ticker also uses it.
         */
        @JvmField
        val mainHandler: Handler = Handler(Looper.getMainLooper())

        /** The same main-thread handler as mainHandler, under the name the dialogs use. */
        @JvmStatic
        val handler: Handler
            get() = mainHandler

        /** Background threads for one-off work of the app's screens (the developer test screen). */
        @JvmStatic
        val ioExecutor: java.util.concurrent.ExecutorService by lazy { java.util.concurrent.Executors.newCachedThreadPool() }
    }

    /**
     * The order of steps matters: the process check comes first, the instance and AppHolder are
     * set before anything that may read them, and the purchase SDK fields are set before
     * getInstance() is called.
     */
    override fun onCreate() {
        super.onCreate()
        // From Android 9, processes may not share one WebView data directory, so each secondary
        // process gets a suffix named after itself; the main process, whose name equals
        // packageName, keeps the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ProcessUtils.getProcessName(this)?.let {
                if (it.isNotEmpty() && it != packageName) {
                    WebView.setDataDirectorySuffix(it)
                }
            }
        }
        // Only the main process runs the app initialization
        val processName = ProcessUtils.getProcessName(this)
        // A null process name also differs from packageName, so an unknown process skips the whole
        // initialization.
        if (packageName != processName) {
            return
        }
        instance = this
        AppHolder.application = this
        LogSupport.getConfig().enableLogcat = false
        if (LogSupport.getConfig().enableLogcat) {
            EventBus.register(EventBus.DebugTree())
        }
        if (LogSupport.getConfig().enableDiskLog) {
            EventBus.register(DiskLogTree())
        }
        // Posted after the trees are registered, so any registered tree receives the config
        // message.
        LogSupport.getLogger().post(ConfigMessage)

        com.blankj.utilcode.util.Utils.init(this)
        registerActivityLifecycleCallbacks(ToastManager)
        registerActivityLifecycleCallbacks(LifecycleLogger())
        // Puts onStateChanged under ProcessLifecycleOwner, so ON_START and ON_STOP describe the
        // app as a whole, not single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        EventTracker.realTimeEventEngineFactory = RealTimeEventEngineProvider::createRealTimeEventEngine

        CustomIds.prefsName = "app_default"

        // Analytics user properties take strings, so numbers and flags are turned into text; for
        // example, manufacturer "Acme", brand "acme" and model "X1" give "Acme#acme#X1", and an
        // ABI list holding "arm64-v8a" gives os_support_64 "true".
        with(Firebase.analytics) {
            setUserProperty(
                "installer_package_name",
                AppContextHolder.appContext.installerPackageName()
            )
            setUserId(CustomIds.getCachedId("app_custom_user_id"))
            setUserProperty("os_mft_brand_model", "${Build.MANUFACTURER}#${Build.BRAND}#${Build.MODEL}")
            setUserProperty("os_sdk_version", "${Build.VERSION.SDK_INT}")
            setUserProperty("os_support_64", "${Build.SUPPORTED_ABIS.any { it.contains("64") }}")
            setUserProperty("os_total_ram", MemoryLabel.ramLabel())
            setUserProperty("os_total_storage", StorageLabel.storageLabel())
        }

        // Crashlytics gets the same keys, but the SDK level and 64-bit flag go in as typed int and
        // boolean values, not text.
        Firebase.crashlytics.apply {
            setCustomKey(
                "installer_package_name",
                AppContextHolder.appContext.installerPackageName()
            )
            setUserId(CustomIds.getCachedId("app_custom_user_id"))
            setCustomKey("os_mft_brand_model", "${Build.MANUFACTURER}#${Build.BRAND}#${Build.MODEL}")
            setCustomKey("os_sdk_version", Build.VERSION.SDK_INT)
            setCustomKey("os_support_64", Build.SUPPORTED_ABIS.any { it.contains("64") })
            setCustomKey("os_total_ram", MemoryLabel.ramLabel())
            setCustomKey("os_total_storage", StorageLabel.storageLabel())
        }

        EventTracker.logEvent("launch", null)

        EventTracker.setCustomAttribute("channel", "googleplay")

        EventTracker.setCustomAttribute("ad_platform", RemoteConfig.adPlatform)
        EventTracker.setCustomAttribute("device_id", EventTracker.androidID)
        // Becomes the text "true" or "false" from StartupTracker.isRecordedToday().
        EventTracker.setCustomAttribute(
            "is_new",
            StartupTracker.isRecordedToday().toString()
        )
        EventTracker.setCustomAttribute(
            "notifications_enabled",
            NotificationManagerCompat.from(this).areNotificationsEnabled().toString()
        )

        AppScope.scope.launch {
            AppScope.onAppStart()
        }
        // The download history is read from its database into DownloadTasks.taskList once per start.
        app.download.task.fetchAll(this)

        val configParser = ConfigParser(0)
        SdkContext.context = this
        SdkContext.configParser = configParser

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // With cached values present, a fetch reaches the server at most once every 1800 seconds
        // (30 minutes).
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1800L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Defaults come from the bundled remote config XML resource
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        RemoteConfig.refresh()
        EventTracker.logEvent("fire_base_start_request", null)
        // The completion, failure and cancel listeners are each attached to a fetchAndActivate
        // task; the update listener gets real-time config updates after start-up.
        remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigCompleteListener(remoteConfig, this))
        remoteConfig.fetchAndActivate().addOnFailureListener(RemoteConfigFailureListener())
        remoteConfig.fetchAndActivate().addOnCanceledListener(RemoteConfigCanceledListener())
        remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(remoteConfig))

        // Truncates the current time to local midnight using Calendar fields SECOND (13), MINUTE
        // (12), HOUR_OF_DAY (11) and MILLISECOND (14); for example, 14:35:20.500 becomes
        // 00:00:00.000 on the same day.
        val calendar = Calendar.getInstance()
        calendar[13] = 0
        calendar[12] = 0
        calendar[11] = 0
        calendar[14] = 0
        val time = calendar.timeInMillis
        val firstStartRecord = CommonPrefs.getLong2(AppContextHolder.appContext, "first_start_day_record", -1L)
        // -1 marks "never stored", so the key keeps the day of the first launch and later starts
        // leave it unchanged.
        if (firstStartRecord == -1L) {
            CommonPrefs.putLong2(AppContextHolder.appContext, "first_start_day_record", time)
        }

        val uaString = RemoteConfig.getString("browser_ua", "")
        // An empty value keeps WebViewUtils' existing user agent.
        if (uaString.isNotEmpty()) {
            WebViewUtils.iPhoneUserAgent = uaString
        }

        val androidString = RemoteConfig.getString("interface_ua", "")
        if (androidString.isNotEmpty()) {
            WebViewUtils.androidUserAgent = androidString
        }

        // A load failure never stops start-up; messages containing "Could not find" are only
        // printed, while other failures are also logged as exceptions.
        try {
            ReLinker.loadLibrary(AppContextHolder.appContext, "nrb")
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            if (throwable.message?.contains("Could not find") != true) {
                val loadExceptionReport = "ReLinker load error: ${throwable.message}"
                if (!loadExceptionReport.isNullOrEmpty()) {
                    EventTracker.logException(Exception(loadExceptionReport))
                }
            }
        }

        // Runs on the IO dispatcher so the CPU test does not block onCreate.
        CoroutineScope(Dispatchers.IO).launch {
            CpuTestHelper.test()
        }

        val mainAction = MainAction(this, 3)
        val resultAction = ResultAction(mainAction, 6)
        val interactor = AuthInteractor(
            JwtConfig(),
            PurchaseEntitlementManager(),
            PurchaseRequestDispatcher(1),
            RewardState(0),
            ServiceValueSupplier(2),
            PurchaseEventTracker()
        )
        // The SDK's config and app must be set before the first getInstance() call below.
        PurchaseSdk.config = interactor
        PurchaseSdk.app = this

        PurchaseSdk.getInstance().addListener(CallbackTask(interactor, 22))

        PurchaseHelper.getClient().successCallback = PurchaseCallbackAdapter(TaskAction(resultAction, 1))
        PurchaseSdk.getInstance().listener = FontConfigHolder(ActionLambda(CallbackDispatcher(TaskAction(resultAction, 1), 6), 1))
        PrivacyManager.info = AppPrivacyInfo(this).also { ConsentHolder.listener = it }

        // Runs concurrently, so the entitlement update below may see the entitlements
        // PurchaseHelper holds before the restore ends.
        CoroutineScope(Dispatchers.IO).launch {
            PurchaseHelper.restorePurchases()
        }

        ConnectionState.updateEntitlements(PurchaseHelper.getEntitlements())

        // VIP means purchased or the debug switch is on, and the live data is written only when
        // that differs from the old flag; for example, old false, not purchased, debug true gives
        // true, and one emission of true.
        val debugVipOpen = CommonPrefs.getCommonBoolean(this, "debug_vip_open", false)
        val wasVip = ConnectionState.isVip
        ConnectionState.isDebugVip = debugVipOpen
        val isVip = ConnectionState.isPurchased || ConnectionState.isDebugVip
        if (wasVip != isVip) {
            ConnectionState.isVip = isVip
            // Setting value directly is valid here because onCreate runs on the main thread.
            ConnectionState.vipLiveData.value = isVip
        }

        // Restores flags saved by earlier runs; each defaults to false on a first start.
        AdManager.isParseSuccess =
            CommonPrefs.getCommonBoolean(AppContextHolder.appContext, "parse_success_key", false)
        AdManager.isDownloadStarted =
            CommonPrefs.getCommonBoolean(AppContextHolder.appContext, "download_start_key", false)
        EventBus.subscribe(ServiceValueSupplier(3))

        // Remote config doubles are narrowed to Float; missing keys give 0.1 and 0.01.
        AdRevenueReporter.valueThreshold = RemoteConfig.getDouble("ad_value_threshold", 0.1).toFloat()
        AdRevenueReporter.revenueThreshold = RemoteConfig.getDouble("ad_revenue_threshold", 0.01).toFloat()

        // Each config is parsed only while it is still null; a null or malformed JSON string makes
        // the parse or cast throw inside runCatching and leaves null. A task is queued whenever a
        // parse is attempted, even if the result is null.
        AdManager.getIntercept().preload()
        with(AdManager.getIntercept()) {
            if (fullScreenOpenConfig == null) {
                fullScreenOpenConfig = runCatching {
                    com.blankj.utilcode.util.GsonUtils.fromJson(
                        RemoteConfig.openAdConfig,
                        AdShowIntercept.FullScreenAdConfig::class.java
                    ) as AdShowIntercept.FullScreenAdConfig
                }.getOrNull()
                AdShowIntercept.getTaskQueue().post(ParseTask(this, 3))
            }
            if (fullScreenParseConfig == null) {
                fullScreenParseConfig = runCatching {
                    com.blankj.utilcode.util.GsonUtils.fromJson(
                        RemoteConfig.parseAdConfig,
                        AdShowIntercept.FullScreenAdConfig::class.java
                    ) as AdShowIntercept.FullScreenAdConfig
                }.getOrNull()
                AdShowIntercept.getTaskQueue().post(ThemeTask(this, 6))
            }
            if (fullScreenDownloadConfig == null) {
                fullScreenDownloadConfig = runCatching {
                    com.blankj.utilcode.util.GsonUtils.fromJson(
                        RemoteConfig.downloadAdConfig,
                        AdShowIntercept.FullScreenAdConfig::class.java
                    ) as AdShowIntercept.FullScreenAdConfig
                }.getOrNull()
                AdShowIntercept.getTaskQueue().post(CallbackTask(this, 8))
            }
        }
        with(AdManager.getIntercept()) {
            if (upBackFullScreenConfig == null) {
                upBackFullScreenConfig = runCatching {
                    com.blankj.utilcode.util.GsonUtils.fromJson(
                        RemoteConfig.upBackAdConfig,
                        AdShowIntercept.FullScreenAdConfig::class.java
                    ) as AdShowIntercept.FullScreenAdConfig
                }.getOrNull()
                AdShowIntercept.getTaskQueue().post(HomeTask(this, 7))
            }
            if (upNextFullScreenConfig == null) {
                upNextFullScreenConfig = runCatching {
                    com.blankj.utilcode.util.GsonUtils.fromJson(
                        RemoteConfig.upNextAdConfig,
                        AdShowIntercept.FullScreenAdConfig::class.java
                    ) as AdShowIntercept.FullScreenAdConfig
                }.getOrNull()
                AdShowIntercept.getTaskQueue().post(BrowserTask(this, 4))
            }
        }
        with(AdManager.getIntercept()) {
            if (upBackNativeConfig == null) {
                upBackNativeConfig = runCatching {
                    com.blankj.utilcode.util.GsonUtils.fromJson(
                        RemoteConfig.upBackNativeAdConfig,
                        AdShowIntercept.NativeIntAdConfig::class.java
                    ) as AdShowIntercept.NativeIntAdConfig
                }.getOrNull()
                AdShowIntercept.getTaskQueue().post(BrowserAction(this, 3))
            }
        }
        with(AdManager.getIntercept()) {
            // This field takes the H5ActiveAdConfig type, not the full-screen one the blocks above
            // use.
            if (s_charge_ad_switch == null) {
                s_charge_ad_switch = runCatching {
                    com.blankj.utilcode.util.GsonUtils.fromJson(
                        RemoteConfig.h5ActiveAdConfig,
                        AdShowIntercept.H5ActiveAdConfig::class.java
                    ) as AdShowIntercept.H5ActiveAdConfig
                }.getOrNull()
                AdShowIntercept.getTaskQueue().post(MainTask(this, 5))
            }
        }

        // Reading the lazy value initializes it
        AdManager.adConfig
        // The ad unit list is replaced, not appended, and AdEventCallback is added at most once
        // before the manager is published to AdRegistry.
        with(AdPreCacheManager(AdLoaderFactory(), AdManager.adSource)) {
            val ids = AdManager.adUnitIds
            adUnitIds.clear()
            adUnitIds.addAll(ids)
            val callbacks = getCallbackRegistry().callbacks
            if (!callbacks.contains(AdEventCallback)) {
                callbacks.add(AdEventCallback)
            }
            AdRegistry.preCacheManager = this
        }

        // Only the listed status codes get names; any other code is logged as "unknown".
        GoogleApiAvailabilityLight.getInstance()
            .isGooglePlayServicesAvailable(this)
            .let {
                EventTracker.logEvent(
                    "isGooglePlayServicesAvailable",
                    bundleOf(
                        "result" to when (it) {
                            0 -> "success"
                            1 -> "service_missing"
                            2 -> "service_version_update_required"
                            3 -> "service_disabled"
                            9 -> "service_invalid"
                            18 -> "service_updating"
                            else -> "unknown"
                        }
                    )
                )
            }

        val adProvider = AppLovinAdProvider()
        adProvider.loader = ValueHolders.of(LoaderInitializer(19))
        AdProviders.provider = adProvider
        // The ad platform that remote config names starts with the app's ad units (skipped while subscribed), on the main
        // thread (it observes the process lifecycle).
        AppScope.scope.launch(Dispatchers.Main) { RealInitJob(this@App).invokeSuspend() }

        UiConfig.vipHandler = VipHandler()

        // Observers added with observeForever are never removed here, so they stay for the life of
        // the process.
        ConnectionState.vipLiveData.observeForever(VipWatcher.ObserverAdapter(VipObserverAction(0)))
        // A finished download counts towards the success times the rating prompt reads.
        app.download.task.DownloadTasks.runningState.observeForever { if (it == true) config.visit.ConfigRepoProvider.getDownloadCountRepo().addSuccess() }

        VipWatcher.init(this)

        // Restores the saved night-mode choice, false on a first start, before the theme listener
        // and activity callbacks read it.
        NightModeManager.isNightMode = CommonPrefs.getCommonBoolean(this, "night_mode_key", false)
        EventBus.subscribe(ThemeListener(0))
        registerActivityLifecycleCallbacks(ThemeActivityCallbacks())
        // The home screen's remote ("universal") dialog reads its config, VIP state and links here.
        promo.universal.UniversalDialog.callbacks = selnevia.instagram.video.downloader.photo.data.UniversalConfigImpl

        // Each reward kind reads its own setting key and falls back to 0 when the key is absent.
        RewardManager.rewardValues["batch"] = RewardSettings.getInt("reward_batch", 0)
        RewardManager.rewardValues["wallpaper"] = RewardSettings.getInt("reward_wallpaper", 0)
        RewardManager.rewardValues["ringtone"] = RewardSettings.getInt("reward_ringtone", 0)
        RewardManager.rewardValues["no_login"] = RewardSettings.getInt("reward_no_login", 0)
        RewardManager.rewardValues["no_ads"] = RewardSettings.getInt("reward_no_ads", 0)

        // The flag makes the welfare setup run at most once per process, even if this code runs
        // again.
        if (!WelfareManager.initialized) {
            WelfareManager.initialized = true

            with(WelfareManager.configParser) {
                // An empty welfare_config skips parsing, and invalid JSON stops it inside the
                // outer runCatching. Each section has its own runCatching, so a bad batch section
                // still lets the no-login section apply, and missing counts read as 0 through
                // optInt.
                with(RemoteConfig.getString("welfare_config", "")) {
                    if (this.isNotEmpty()) {
                        runCatching {
                            JSONObject(this).let { jsonObject ->
                                parseCommon(jsonObject)
                                runCatching {
                                    jsonObject.optJSONObject("welfare_batch_times")?.let {
                                        // the open flag is read but not kept
                                        it.optBoolean("isOpen")
                                        BatchWelfare.exchangeTimes = it.optInt("exchangeTimes")
                                        BatchWelfare.rewardTimes = it.optInt("rewardTimes")
                                    }
                                }
                                runCatching {
                                    jsonObject.optJSONObject("welfare_no_login")?.let {
                                        // the open flag is read but not kept
                                        it.optBoolean("isOpen")
                                        NoLoginWelfare.exchangeTimes = it.optInt("exchangeTimes")
                                        NoLoginWelfare.rewardTimes = it.optInt("rewardTimes")
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Built under WelfareDataBase.LOCK with main-thread queries allowed, because
            // loadTasks() runs right after on the main thread; taskDao() is fetched before the
            // database is published.
            val dataBase = synchronized(WelfareDataBase.LOCK) {
                val builder = Room.databaseBuilder(applicationContext, WelfareDataBase::class.java, "welfare_task")
                builder.addCallback(WelfareDataBaseCallback())
                builder.addMigrations(*WelfareDataBase.MIGRATIONS)
                builder.allowMainThreadQueries()
                val base = builder.build()
                base.taskDao()
                base
            }
            WelfareManager.dataBase = dataBase
            WelfareManager.loadTasks()

            // The ticker posts through the main handler; updateNow() pushes the current time
            // before the observer is attached.
            TimeTicker.handler = mainHandler
            System.currentTimeMillis()
            TimeTicker.startTicking()
            TimeTicker.updateNow()
            TimeTicker.timeLiveData.observeForever(WelfareManager.ObserverAdapter(WelfareTimeAction(0)))

            WelfareManager.start(this)
        }
    }

    /**
     * Only ON_START and ON_STOP are handled; every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                elapsedStartTime = SystemClock.elapsedRealtime()
                EventTracker.logEvent("enter_foreground", null)
            }

            Lifecycle.Event.ON_STOP -> {
                // Foreground time in milliseconds on the elapsed-realtime clock, which does not
                // jump with wall-clock changes; for example, a start at 10,000 and a stop at
                // 70,500 log "60500".
                val foregroundTime = SystemClock.elapsedRealtime() - elapsedStartTime
                EventTracker.logEvent("enter_background",
                    bundleOf("time" to foregroundTime.toString()))
            }

            else -> {}
        }
    }
}
