/*
 * Runs the app's home screen: a drawer layout whose binding, helpers and observers are set up once
 * in onCreate and torn down in onDestroy. Each onResume re-runs the promotional checks (a
 * remote-configured universal dialog, a festival discount, the first-start guide), checks login
 * expiry, updates a daily counter and may open the language picker. Every dialog goes through the
 * shared DialogQueue under one of its listed names rather than being shown directly. Deep links
 * and notification extras are handled both on create and on each new intent, and an in-app update
 * check runs once at creation, throttled by remote config and stored reminder counts.
 */
package selnevia.instagram.video.downloader.photo.main

import selnevia.instagram.video.downloader.photo.R
import account.AccountLambda
import app.core.suppliers.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.immersive.BarMode
import app.immersive.BaseImmersiveActivity
import billing.SkuDetailsHolder
import app.callbacks2.ActionLambda
import app.callbacks2.ActionLambda3
import callbacks.UpgradeConfirmAction
import app.click.ClickDebouncer as DebounceClick
import com.android.billingclient.api.L_2
import com.synerix.android.appcontext.AppContextHolder
import com.synerix.android.upgrade.UpgradeConfigData
import com.bumptech.glide.Glide
import com.google.gson.Gson
import app.util.CommonPrefs
import common.DialogQueue
import app.util.RemoteConfig
import app.util.StartupTracker
import app.util.AppUtils as StringUtils
import compat.ReceiverCompat
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as LauncherContract
import app.binding.ImagePreviewBindingBase
import app.binding.MainDrawerBindingBase
import app.dialog.ExitDialog
import app.dialog.GuideDialog
import app.dialog.MessageDialog3 as MessageDialog
import app.dialog.HomeFragment as ParseDialog
import dialog.UniversalDialogHolder
import app.paywall.FestivalDiscountDialog
import factory.ViewModelInitializer
import guide.GuideState
import app.home.nav.HomeFragment
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.language2.LanguageActivity
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import language.LanguageRepository
import limit.FeatureLimiter
import app.window.check.WindowType as LimitType
import events.EventBus as Logger
import mainactions.ActionHandler2
import mainactions.ActivityAction
import app.mainui.BooleanLogMessage
import app.mainui.DrawerListener as DrawerCallback
import app.mainui.InitListenerCoroutine
import mainactions.IntentLauncher
import app.dispatch2.MixedActionHandler
import app.mainui.WallpaperResultHandler as PermissionResultCallback
import app.mainui.RingtoneSettingsResultHandler as PickerResultCallback
import app.mainui.PrepareAdsCoroutine
import app.mainui.ProviderSetupCoroutine
import mainactions.ScheduledTask
import app.parse.SwitchSupplier
import app.mainui.UmpStatusCheckCoroutine
import app.mainui.HomeClickAction as ViewClickListener
import mainhelper.BottomSheetHelper
import mainhelper.ExtrasHandler
import app.main.LaunchHelper
import mainhelper.TabController
import mainsetup.MainViewBinder
import mainsetup.SkuBeanMapper
import menu.MenuClickAction
import notice.NoticeCenter
import org.json.JSONObject
import app.parse.ActionTask
import parse.DayLogMessage
import parse.ExitConfirmAction
import parse.ExitDismissAction
import parse.MoveClickAction
import app.parse.ParseHub
import parse.SaveStateLogMessage
import app.downloads.MediaDownloader
import billing.VipState
import app.timeline.task.TimelineRepository
import recommendlog.RecommendLogMessage
import app.adapter2.FeedAdapter
import app.ui.callbacks2.CurrentItemPredicate
import app.ui.callbacks2.RecommendPostView
import app.ui.callbacks2.TabSelectedListener
import scheduler.TaskScheduler
import search.BottomPanelClickAction
import app.startup2.AppLaunchInitializer
import app.ui.postselect.PostActionHandler
import task.FocusDelayedTask
import toast.Toasts2
import app.image.AvatarTransformation
import app.task.ClickCallback
import app.host.DialogHost
import viewclick.ViewClickBinder
import promo.universal.UniversalDialog
import upgrade.AppUpgrade
import upgrade.InstallStateListener
import upgrade.UpdateFailureListener
import app.upgrade.AppUpgradeResultHandler as UpdateInfoHandler
import upgradetask.UpgradeCompleteListener
import uri.UriUtils
import app.core.ClipboardUtils
import app.host.DialogHost as DialogUtils
import app.core.EventTracker as EventLogger
import app.core.WebViewUtils as UserState
import promo.dialog.PromoDialogConfig
import viewmodel.MainViewModel
import app.dispatch5.DispatchObserver
import welfare.PremiumBadgeClick
import welfare.PremiumEntryClick
import app.dispatch5.WelfareDialog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MainActivity : BaseImmersiveActivity() {

    /**
     * Root binding of the main_drawer layout, assigned in onCreate; most methods below return
     * early or do nothing while it is null.
     */
    @JvmField
    var binding: MainDrawerBindingBase? = null
    /**
     * Created lazily by the first handleIntentExtras call that finds a binding, then reused for
     * later intents.
     */
    var extrasHandler: ExtrasHandler? = null
    /**
     * Built in onCreate; onDestroy removes its account observer from AccountManager.
     */
    @JvmField
    var tabController: TabController? = null
    @JvmField
    var launchHelper: LaunchHelper? = null

    /** The launch helper, for Java callers that read it through a getter (the field is [launchHelper]). */
    fun getLaunchHelper(): LaunchHelper? = launchHelper

    /** The tab controller, for Java callers that read it through a getter (the field is [tabController]). */
    fun getTabController(): TabController? = tabController
    /**
     * Created in onCreate; onDestroy dismisses any dialog it still holds.
     */
    var bottomSheetHelper: BottomSheetHelper? = null
    @JvmField
    var guideDialog: app.dialog.GuideFragment? = null

    /** The guide dialog, for Java callers that read it through a getter (the field is [guideDialog]). */
    fun getGuideDialog(): app.dialog.GuideFragment? = guideDialog
    /**
     * Backing storage for firstShowJob; the two names read and write the same job.
     */
    var loadJob: Job? = null
    var isPaused = false
    /**
     * Updated on every focus change before the delayed focus task is reposted.
     */
    var hasWindowFocus = false
    /**
     * Keeps the first-start guide from being enqueued more than once per activity instance, since
     * onResume runs many times.
     */
    var guideShown = false
    // The first-run download hint (PostActionHandler kind 3): whether it started, and its job.
    var firstShowStarted = false
    /**
     * Has no field of its own: reading or assigning it goes straight to loadJob.
     */
    var firstShowJob: Job?
        get() = loadJob
        set(value) {
            loadJob = value
        }
    val mainBinding: MainDrawerBindingBase?
        get() = binding
    /**
     * When this is null, updateRecommendTabs returns without showing a non-empty user list.
     */
    var recommendPanel: RecommendPostView? = null
    /**
     * Set by checkAppUpgrade so onDestroy can unregister it from the update manager and drop the
     * reference.
     */
    private var installListener: InstallStateListener? = null
    /**
     * Names of the dialogs the queue accepts; each name this activity passes to enqueue
     * (universal, discount, guide, welfare) is in this list.
     */
    @JvmField
    val dialogManager = DialogQueue(listOf(
        "dialog_permission_tips",
        "dialog_parse_progress_fail",
        "dialog_parse_progress",
        "dialog_parse_select",
        "dialog_guide",
        "dialog_universal",
        "dialog_discount",
        "dialog_reward_no_ad",
        "dialog_score",
        "dialog_welfare",
        "dialog_welfare_claim"
    ))

    /** The dialog queue, in the getter form the download-count observer calls. */
    fun getDialogManager(): DialogQueue = dialogManager

    /**
     * Built on the first getViewModel call and cached for the activity's life.
     */
    val viewModelLazy: Lazy<MainViewModel> = lazy(ViewModelInitializer(this, 16))
    /**
     * Registered while the activity is constructed, because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(LauncherContract(), PermissionResultCallback(this, 0))
    @JvmField
    val pickerLauncher = registerForActivityResult(LauncherContract(), PickerResultCallback(this))
    /**
     * One shared instance, so removeCallbacks in onWindowFocusChanged can cancel a pending post of
     * it.
     */
    val delayedRunnable = FocusDelayedTask(this, 21)

    fun handleDeepLink(intent: Intent?) {
        if (intent?.data?.scheme == "ms" && intent.data?.host == "open") {
            val page = intent.data?.let { UriUtils.getQueryParam(it, "page") }
            if (page == "web") {
                val url = intent.data?.let { UriUtils.getQueryParam(it, "url") }
                if (!url.isNullOrEmpty()) {
                    // A failure to start the web view is printed and reported through EventLogger
                    // instead of crashing the activity.
                    try {
                        InsWebViewActivity.start(this, url, "")
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                        EventLogger.logException(ex)
                    }
                }
            } else if (page == "vip") {
                val from = intent.data?.let { UriUtils.getQueryParam(it, "from") } ?: "deep_link"
                PurchaseActivity.start(this, from, null, null)
            }
        }
    }

    /**
     * Gates the in-app update check. Without a reporter it stops at once. Otherwise it reads the
     * remote config JSON, falls back to a default UpgradeConfigData when that is empty or fails to
     * parse, and stores the result on the reporter. For any updateType except 2 it applies the
     * reminder throttle before registering the callback, requesting update info and attaching an
     * install-state listener.
     */
    fun checkAppUpgrade() {
        val upgradeCallback = UpgradeCallback(this)
        Log.w("AppUpgrade", "checkAppUpgrade start...")
        val analytics = AppUpgrade.reporter
        if (analytics == null) {
            Log.w("AppUpgrade", "checkAppUpgrade need not upgrade")
            return
        }
        val savedConfig = RemoteConfig.getString("app_upgrade_config", "")
        var configString: String? = savedConfig
        // An empty config string becomes null, so the default UpgradeConfigData is used instead of
        // parsing "".
        if (savedConfig.length <= 0) {
            configString = null
        }
        val data = configString?.let {
            runCatching { Gson().fromJson(it, UpgradeConfigData::class.java) }.getOrNull()
        } ?: UpgradeConfigData()
        analytics.configData = data
        // updateType 2 skips the throttle entirely; onActivityResult gives the same type its
        // cancel dialog.
        if (data.updateType != 2) {
            val shouldRemind = data.updateType >= 0
            val now = System.currentTimeMillis()
            val lastRemind = AppContextHolder.appContext.getSharedPreferences("sp_app_upgrade", Context.MODE_PRIVATE)
                .getLong("key_last_remind_time", 0L)
            // Whole days since the last reminder, truncated. Example: 36 hours gives 1, which with
            // remindInterval 1 is not greater, so the count is not reset; with no stored time,
            // lastRemind is 0, so the interval is huge and the count resets.
            val intervalDays = (now - lastRemind) / (24L * 3600L * 1000L)
            val shouldResetCount = intervalDays > data.remindInterval
            // The reset must be written before remindCount is read below, so the count check sees
            // the new 0.
            if (shouldResetCount) {
                val prefs = AppContextHolder.appContext.getSharedPreferences("sp_app_upgrade", Context.MODE_PRIVATE)
                prefs.edit().putInt("key_remind_once_count", 0).apply()
            }
            val remindCount = AppContextHolder.appContext.getSharedPreferences("sp_app_upgrade", Context.MODE_PRIVATE)
                .getInt("key_remind_once_count", 0)
            val shouldRemindCount = remindCount < data.remindCount
            // Reads as !shouldRemind || (!shouldResetCount && !shouldRemindCount). A negative
            // updateType always stops here. Otherwise it stops only when the interval has not
            // passed and the count has reached its limit, e.g. 3 reminders with remindCount 3
            // inside the interval.
            if (!shouldRemind || !shouldResetCount && !shouldRemindCount) {
                Log.w("AppUpgrade", "checkAppUpgrade need not upgrade")
                return
            }
        }
        // Stored before the request so that a later cancel in onActivityResult can reach this
        // activity through the callback.
        AppUpgrade.callback = upgradeCallback
        Log.w("AppUpgrade", "checkAppUpgrade: need start check update")
        AppUpgrade.appUpdateManager.appUpdateInfo
            .addOnSuccessListener(UpdateInfoHandler(this)::invoke)
            .addOnFailureListener(UpdateFailureListener())
            .addOnCompleteListener(UpgradeCompleteListener(1))
        // Kept in installListener so that onDestroy can unregister this exact instance.
        val listener = InstallStateListener()
        installListener = listener
        AppUpgrade.appUpdateManager.registerListener(listener)
    }

    /**
     * Builds a PromoDialogConfig from the callback's remote JSON and starts a background-image
     * download when the image is not saved yet. It then shows the dialog only if it is open,
     * matches the VIP audience and user-id list, is not already showing, has its image on disk and
     * passes checkDialogAvailability. A missing callback, empty info or bad JSON all end with
     * nothing enqueued.
     */
    fun checkUniversalDialog() {
        val universalDialog: UniversalDialog? = run {
            val remoteConfigInfo = UniversalDialog.callback?.remoteConfigInfo?.takeIf { it.isNotEmpty() }
                ?: return@run null
            // A parse error is printed and yields null, so malformed config just means no dialog
            // on this pass.
            val universalBean = runCatching {
                val json = JSONObject(remoteConfigInfo)
                val linkInfoObj = json.optJSONObject("linkInfo")
                PromoDialogConfig(
                    isOpen = json.optBoolean("isOpen"),
                    showUsers = json.optString("showUsers"),
                    showUserIds = json.optString("showUserIds"),
                    dialogName = json.optString("dialogName"),
                    isShowClose = json.optBoolean("isShowClose", true),
                    disableUserBack = json.optBoolean("disableUserBack"),
                    beginTime = json.optString("beginTime"),
                    continueDay = json.optInt("continueDay"),
                    showTimesPerDay = json.optInt("showTimesPerDay"),
                    showTimesTotal = json.optInt("totalShowTimes"),
                    imageUrl = json.optString("imageUrl"),
                    btnText = json.optString("btnText").trim(),
                    btnTextColor = json.optString("btnTextColor"),
                    btnBgColorArr = json.optString("btnBgColorArr"),
                    btnBgUrl = json.optString("btnBgUrl"),
                    updateText = json.optString("updateText"),
                    linkInfo = linkInfoObj?.let { obj ->
                        PromoDialogConfig.LinkInfo2(
                            obj.optString("type"),
                            obj.optString("link"),
                        )
                    }
                ).also { bean ->
                    // Background image is cached under the cache dir by its file name
                    if (bean.savePath.isNullOrEmpty()) {
                        // The file name is the text after the URL's last slash: a URL ending in
                        // /promo/bg.png is saved as bg.png directly under cacheDir.
                        val imageUrl = bean.imageUrl
                        if (!imageUrl.isNullOrEmpty()) {
                            val absolutePath = cacheDir.absolutePath
                            val fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1)
                            bean.savePath = "$absolutePath/$fileName"
                        }
                    }
                }
            }.onFailure { it.printStackTrace() }.getOrNull()

            if (universalBean != null && universalBean.isOpen == true) {
                val universalBgUrl = universalBean.imageUrl
                if (!universalBgUrl.isNullOrEmpty() && !universalBean.hasSavedFile()) {
                    UniversalDialog.callback?.downloadDialogBgImage(
                        universalBean.savePath.orEmpty(),
                        universalBgUrl,
                    )
                }
            }

            UniversalDialog.callback?.printLog(
                "UniversalDialog:: checkToShow: universalBean=$universalBean, " +
                        "savePath=${universalBean?.savePath}, " +
                        "isDownloadComplete=${universalBean?.hasSavedFile()}"
            )

            if (universalBean == null) {
                return@run null
            }

            // "vip" shows only to VIP users and "non_vip" only to others; any other value shows to
            // everyone. A missing key reaches the else branch, because optString returns an empty
            // string, not null.
            val isShowUserOk = when (universalBean.showUsers) {
                null -> true
                "vip" -> UniversalDialog.callback?.checkUserIsVip() == true
                "non_vip" -> UniversalDialog.callback?.checkUserIsVip() != true
                else -> true
            }

            // The id list is split on commas without trimming, so the user's id must equal one
            // entry exactly; an empty list means all users qualify.
            val showUserIds = universalBean.showUserIds?.takeIf { it.isNotEmpty() }
            val isShowUserIdOk = if (showUserIds != null) {
                val userIds = showUserIds.split(",")
                userIds.contains(UniversalDialog.callback?.userUniqueId)
            } else {
                true
            }

            // When a universal dialog is already showing, nothing is built, so a second copy is
            // never queued.
            if (UniversalDialog.isShowing) {
                null
            } else {
                if (universalBean.isOpen != true || !isShowUserOk || !isShowUserIdOk || !universalBean.hasSavedFile()) {
                    null
                } else {
                    checkDialogAvailability(universalBean)
                }
            }
        }
        if (universalDialog == null) {
            return
        }
        dialogManager.enqueue("dialog_universal", UniversalDialogHolder(universalDialog), this)
    }

    /**
     * Returns a ready UniversalDialog only when every timing and count rule passes, otherwise
     * null. It needs a parsable begin time, positive continueDay and showTimesPerDay, the current
     * time inside the window, today's count below the daily limit, the total count below
     * showTimesTotal when that is set, and a registered callback.
     */
    private fun checkDialogAvailability(promoConfig: PromoDialogConfig): UniversalDialog? {
        val startMillis =
            promoConfig.beginTime?.takeIf { it.isNotEmpty() }?.let {
                runCatching {
                    // The pattern is year, month, day, hour and minute joined by hyphens, parsed
                    // in the default locale and time zone; an unparsable or missing time gives -1,
                    // which rejects the dialog.
                    SimpleDateFormat("yyyy-M-d-H-m").parse(it)?.time
                }.getOrNull() ?: -1L
            } ?: -1L
        if (startMillis <= 0) {
            return null
        }

        val continueDays: Int = promoConfig.continueDay ?: 0
        if (continueDays <= 0) {
            return null
        }

        val showTimesPerDay: Int = promoConfig.showTimesPerDay ?: 0
        if (showTimesPerDay <= 0) {
            return null
        }

        // Days are truncated, so the window includes day index continueDays. Example: with
        // continueDay 3 the dialog is allowed until just under 4 full days after the begin time,
        // and never before it.
        val days = (System.currentTimeMillis() - startMillis) / DAY_MILLIS
        if (System.currentTimeMillis() < startMillis || days > continueDays) {
            return null
        }

        val pref = getSharedPreferences("sp_universal_dialog", MODE_PRIVATE)
        // The stored record is "date|count"; a missing or malformed record becomes today's date
        // with count 0.
        val showRecord = pref.getString("dialog_show_record", "")
        // The record is stored as "date|count"
        val recordParts = showRecord?.split("|")?.takeIf { it.size == 2 }
        val record = if (recordParts != null) {
            Pair(recordParts[0], recordParts[1].toInt())
        } else {
            val recordDate = runCatching {
                SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
            }.getOrDefault("")
            Pair(recordDate, 0)
        }
        val showDate = runCatching {
            SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
        }.getOrDefault("")
        // The daily count blocks only when the record's date is today. Example: a record for today
        // with count 2 and showTimesPerDay 2 returns null; a record from an earlier day is
        // ignored.
        if (record.first == showDate && record.second >= showTimesPerDay) {
            return null
        }

        // The lifetime count is read from the same preferences under the dialog's name; it is
        // skipped when the total is 0 or the name is empty.
        val showTimesTotal = promoConfig.showTimesTotal ?: 0
        if (showTimesTotal > 0) {
            val dialogName = promoConfig.dialogName
            if (!dialogName.isNullOrEmpty() && pref.getInt(dialogName, 0) >= showTimesTotal) {
                return null
            }
        }

        val styleBean = UniversalDialog.callback ?: return null
        val themeResId = styleBean.dialogStyleResId
        // Only builds the dialog, with the callback's theme, a freshly inflated layout and the
        // config; showing it is left to the queue.
        return UniversalDialog(this, themeResId).apply {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.universal_dialog, null, false)
            config = promoConfig
        }
    }

    /**
     * Bumps the view model's tickCounter, and for non-VIP users with a festival config in its
     * valid period it starts a coroutine. The coroutine waits for the product list, finds the
     * configured product and, if FeatureLimiter allows it, enqueues the discount dialog; otherwise
     * it records a block. The second bump happens only when a matching product was found.
     */
    fun checkShowVipFestivalLimit() {
        val tickCounter = getViewModel().tickCounter
        tickCounter.value = tickCounter.value + 1
        if (VipState.isVip) {
            return
        }
        val limitConfig = PurchaseConfig.getFestivalLimitConfig() ?: return
        if (!limitConfig.isInValidPeriod()) {
            return
        }
        // Runs in viewModelScope, so the wait outlives a recreated activity and is cancelled only
        // when the view model is cleared.
        getViewModel().viewModelScope.launch {
            // Wait until the product list has been loaded
            SkuDetailsHolder.skuList.takeWhile { it.isEmpty() }.collect()
            val matchingSku = SkuDetailsHolder.skuList.value
                .firstOrNull {
                    it.productId == limitConfig.productId
                }
                ?: return@launch

            // The limiter decides whether this shows; a shown or blocked outcome is recorded so
            // later checks count it.
            if (FeatureLimiter.isFeatureAvailable(LimitType.SUBSCRIPTION_FESTIVAL_LIMIT)) {
                FeatureLimiter.recordShow(LimitType.SUBSCRIPTION_FESTIVAL_LIMIT)
                val packageBean = SkuBeanMapper.toPackageBean(matchingSku)
                val discountDialog = FestivalDiscountDialog()
                discountDialog.onConfirm = ActivityAction(this@MainActivity, 1)
                discountDialog.onCancel = ActionHandler2(1)
                discountDialog.packageBean = packageBean
                discountDialog.festivalConfig = limitConfig
                dialogManager.enqueue("dialog_discount", discountDialog, this@MainActivity)
            } else {
                FeatureLimiter.recordBlock(LimitType.SUBSCRIPTION_FESTIVAL_LIMIT)
            }

            // Skipped when no product matched, because the coroutine returns earlier.
            val counter = getViewModel().tickCounter
            counter.value = counter.value + 1
        }
    }

    /**
     * Returns the first HomeFragment attached to the support fragment manager, or null if there is
     * none.
     */
    fun findTargetFragment(): HomeFragment? {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is HomeFragment) {
                return fragment
            }
        }
        return null
    }

    fun getViewModel(): MainViewModel = viewModelLazy.value

    /**
     * Needs the binding, because ExtrasHandler is created from it. A non-empty shared text
     * (Intent.EXTRA_TEXT) takes priority: it is registered in ParseHub.taskIds with 0 and copied
     * to the clipboard. Otherwise one fcm_key value logs "fcm_open_survival", and another logs
     * "fcm_open_no_survival" with the message id, action and data; both pass the extras to the
     * handler.
     */
    fun handleIntentExtras(intent: Intent?) {
        val mainBinding = binding ?: return
        if (extrasHandler == null) {
            extrasHandler = ExtrasHandler(this, mainBinding)
        }
        val handler = extrasHandler ?: return
        intent ?: return
        val extras = intent.extras ?: return
        val clipText = extras.getString("android.intent.extra.TEXT")
        if (!clipText.isNullOrEmpty()) {
            clipText.apply {
                ParseHub.taskIds[this] = 0
                ClipboardUtils.copyToClipboard(handler.activity, "InSaver", this, true)
            }
        } else if (extras.getInt("fcm_key") == 539035697) {
            EventLogger.logEvent("fcm_open_survival", null)
            handler.handleExtras(extras)
        } else {
            if (extras.getInt("fcm_key") == 539035696) {
                val messageId = extras.getString("google.message_id") ?: ""
                val action = extras.getString("action") ?: ""
                val data = extras.getString("data") ?: ""
                EventLogger.logEvent(
                    "fcm_open_no_survival",
                    bundleOf(
                        "message_id" to messageId,
                        "action" to action,
                        "data" to data,
                    )
                )
                handler.handleExtras(extras)
            }
        }
    }

    /**
     * Restarts the blink from scratch; repeatCount -1 is Animation.INFINITE, so it keeps blinking,
     * and the listener hides the layout whenever the animation reports its end.
     */
    fun startNotificationBlink() {
        val root = binding ?: return
        val notificationLayout = root.clAppNotification ?: return
        notificationLayout.clearAnimation()
        val fadeOut = AnimationUtils.loadAnimation(this, R.anim.notice_blink)
        fadeOut.repeatCount = -1
        notificationLayout.startAnimation(fadeOut)
        fadeOut.setAnimationListener(HideOnAnimationEndListener(notificationLayout))
    }

    /**
     * Logs the event, opens the left drawer when both views exist, and asks AccountManager to
     * fetch the profile of any signed-in account.
     */
    fun openSettingsDrawer() {
        EventLogger.logEvent("setting_show", null)
        binding?.let { mainBinding ->
            val targetDrawer = mainBinding.leftDrawer
            if (targetDrawer != null) {
                mainBinding.drawerLayout?.openDrawer(targetDrawer)
            }
        }
        AccountManager.userAccount?.let {
            AccountManager.fetchProfileIfNeeded(it)
        }
    }

    /**
     * Collects timeline users for every downloaded profile whose mediaType is not "facebook". With
     * none, it logs the close event and empties the container. Otherwise it attaches the panel,
     * creates its adapter and tab listener the first time, rebuilds one tab per user with an
     * avatar and name, selects the first tab and hands the adapter a copy of the list.
     */
    fun updateRecommendTabs() {
        val recommendUsers = ArrayList<InsUpUserItem>()
        MediaDownloader.profilesLiveData.value
            ?.forEach { profile ->
                if (profile.mediaType != "facebook") {
                    TimelineRepository.findUserByProfile(profile)?.let { user ->
                        recommendUsers.add(user)
                    }
                }
            }

        if (recommendUsers.isEmpty()) {
            EventLogger.logEvent("recommend_post_close", null)
            binding?.recommendContainer?.let {
                it.removeAllViews()
            }
        } else {
            val recommendView = recommendPanel ?: return
            // The parent check keeps the panel from being added twice, which addView would reject
            // for a view that already has a parent.
            if (recommendView.parent == null) binding?.recommendContainer?.addView(recommendView)
            Logger.log(RecommendLogMessage(recommendUsers, 1))
            recommendView.activity = this
            recommendView.items = recommendUsers
            val adapter = recommendView.recommendAdapter
            val binderBase = recommendView.binding
            // The adapter, pager settings and tab listener are set only on the first call, so
            // repeated updates don't stack listeners; swiping is disabled so pages change only
            // through tabs.
            if (adapter == null) {
                recommendView.recommendAdapter = FeedAdapter(this, CurrentItemPredicate(recommendView, recommendUsers))
                binderBase.pager.offscreenPageLimit = 1
                binderBase.pager.isUserInputEnabled = false
                binderBase.pager.adapter = recommendView.recommendAdapter
                binderBase.tabLayout.addOnTabSelectedListener(TabSelectedListener(recommendView))
            }
            // All tabs are cleared first so the tab count always matches the new user list.
            binderBase.tabLayout.removeAllTabs()
            val tabLayout = binderBase.tabLayout
            for (user in recommendUsers) {
                val tabBinding: ImagePreviewBindingBase = DataBindingUtil.inflate(
                    LayoutInflater.from(recommendView.context),
                    R.layout.image_preview,
                    null,
                    false
                )
                tabBinding.titleView.text = user.fullName
                Glide.with(recommendView)
                    .load(user.profilePicUrl)
                    .transform(AvatarTransformation())
                    .into(tabBinding.imageView)
                val newTab = tabLayout.newTab()
                newTab.customView = tabBinding.root
                tabLayout.addTab(newTab)
            }

            recommendView.selectTab(tabLayout.getTabAt(0))
            recommendView.recommendAdapter?.let {
                it.items = ArrayList(recommendUsers)
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows exactly one of the two premium icons, depending on VIP state.
     */
    fun updateVipViews() {
        val vipState = VipState.isVip
        binding?.ivPremium?.visibility = if (!vipState) View.VISIBLE else View.GONE
        binding?.ivPremiumActive?.visibility = if (vipState) View.VISIBLE else View.GONE
    }

    /**
     * Handles only request 10001 cancelled with result 0 (RESULT_CANCELED) while an update is in
     * progress. It logs the cancel, and when the reporter's updateType is 2 it shows a message
     * dialog on the callback's activity whose button restarts the upgrade. isUpdating is cleared
     * in every case that enters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == 0 && AppUpgrade.isUpdating) {
            Log.w("AppUpgrade", "checkCancelUpdateReport: canceled")
            AppUpgrade.reporter?.logEvent("upgrade_start_cancel", null)
            val callback = AppUpgrade.callback
            if (callback != null) {
                val analytics = AppUpgrade.reporter
                if (analytics != null && analytics.updateType() == 2) {
                    val ctx: Context = callback.activity
                    val title = ctx.getString(R.string.upgrade_cancel_title)
                    val desc = ctx.getString(R.string.upgrade_cancel_message)
                    val okText = ctx.getString(R.string.upgrade_now)
                    val confirmText = okText.uppercase(Locale.ROOT)
                    DialogUtils.showDialogSafely(
                        MessageDialog.newInstance(title, desc, confirmText, onConfirm = UpgradeConfirmAction(ctx, 3)),
                        ctx
                    )
                }
            }
            AppUpgrade.isUpdating = false
        }
    }

    /**
     * An open drawer is closed first. Otherwise a non-VIP user's first back press on a given day
     * of year stores that day and queues the welfare dialog; VIP users and later presses that day
     * get the exit dialog. Example: day 40 stored, another press on day 40 shows the exit dialog.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val showingDrawer = binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true
        if (showingDrawer) {
            binding?.drawerLayout?.closeDrawers()
        } else {
            // Field 6 is Calendar.DAY_OF_YEAR.
            val dayOfYear = Calendar.getInstance().get(6)
            val savedDay = CommonPrefs.getIntOrZero(AppContextHolder.appContext, "day_when_exit_key")
            if (savedDay != dayOfYear && !VipState.isVip) {
                CommonPrefs.putInt2("day_when_exit_key", AppContextHolder.appContext, true, dayOfYear)
                val welfareDialog = WelfareDialog(this, "from_home_exit", null)
                dialogManager.enqueue("dialog_welfare", welfareDialog, this)
            } else {
                DialogHost.show(ExitDialog(
                    this,
                    ExitConfirmAction(this, 13),
                    ExitDismissAction(this, 20)
                ))
            }
        }
    }

    /**
     * The order matters: isActive and launch init come first, then the binding, because
     * handleIntentExtras returns while binding is null. Helpers and view wiring follow, then
     * observers of VIP state, guide state, notices, welfare and downloaded profiles, all bound to
     * this lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActive = true
        AppLaunchInitializer.initOnLaunch()
        binding = DataBindingUtil.setContentView(this, R.layout.main_drawer)
        applyBarStyle(BarMode.TRANSPARENT, binding?.topPanel)
        Logger.log(MixedActionHandler(this, savedInstanceState))
        launchHelper = LaunchHelper(this)
        bottomSheetHelper = BottomSheetHelper(this)
        // Must come after the binding and helper assignments above, or the extras of the launching
        // intent would be skipped.
        handleIntentExtras(intent)
        handleDeepLink(intent)
        binding?.let {
            it.viewModel = getViewModel()
            it.activity = this
            it.leftDrawer.setupViews(this)
            tabController = TabController(this, it, ActionHandler2(0))
            MainViewBinder(this, it)
        }
        // The close button is bound and the layout faded in only when HomeNotification reports
        // that it showed the "app_start" notification.
        binding?.let {
            if (HomeNotification.showNotification(
                    this,
                    "app_start",
                    it,
                )
            ) {
                ViewClickBinder.bind(
                    it.ivNotificationClose,
                    ViewClickListener(this, 0)
                )
                val notificationLayout = it.clAppNotification
                notificationLayout.clearAnimation()
                notificationLayout.visibility = View.VISIBLE
                notificationLayout.startAnimation(
                    AnimationUtils.loadAnimation(
                        this, R.anim.notice_fade_in
                    )
                )
            }
        }
        // startUpTimes equal to 1 marks the first launch, so this event is logged once per
        // install.
        if (StartupTracker.startUpTimes == 1) {
            EventLogger.logEvent("first_enter_homepage", null)
        }
        val vipLiveData = VipState.vipLiveData
        // VIP state has three observers here (this one and two at the end of onCreate), each bound
        // to this activity's lifecycle.
        vipLiveData.observe(this, FunctionObserver(SwitchSupplier(this, 0)))
        ParseHub.callback = IntentLauncher(this)
        val settingFilter = IntentFilter("android.intent.action.LOCALE_CHANGED")
        // From SDK 33 the locale receiver goes through ReceiverCompat; earlier versions use
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.register(this, settingFilter)
        } else {
            registerReceiver(null, settingFilter)
        }
        MediaDownloader.setActiveRequest(this)
        checkAppUpgrade()
        if (!VipState.isVip) {
            // Ad preparation starts only for non-VIP users, on the main dispatcher within the
            // activity's lifecycle.
            lifecycleScope.launch(Dispatchers.Main, block = PrepareAdsCoroutine(this, null))
        }
        updateVipViews()
        binding?.ivBanner?.let {
            Glide.with(it)
                .load(R.drawable.art_gift_banner)
                .into(it)
        }
        binding?.llPremium?.visibility = if (!VipState.isVip) View.VISIBLE else View.GONE
        binding?.ivPremium?.let { DebounceClick.attach(800, PremiumEntryClick(this, 7), it) }
        binding?.ivPremiumActive?.let { DebounceClick.attach(500, PremiumBadgeClick(this, 7), it) }
        // Provider setup runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO, block = ProviderSetupCoroutine(2, null))
        binding?.ivMenu?.let {
            DebounceClick.attach(
                500,
                MenuClickAction(this, 9), it
            )
        }
        binding?.ivTutorial?.let { DebounceClick.attach(500, ClickCallback(this, 6), it) }
        binding?.bottomPanel?.let { DebounceClick.attach(500, BottomPanelClickAction(this, 4), it) }
        TaskScheduler.schedule(2, ScheduledTask())
        binding?.drawerLayout?.addDrawerListener(DrawerCallback(this))
        binding?.moveContainer?.let {
            ViewClickBinder.bind(it, MoveClickAction(this, 7))
        }

        getViewModel().status.observe(this, FunctionObserver(PostActionHandler(this, 3)))
        binding?.llPremium?.let {
            ViewClickBinder.bind(it, ViewClickListener(this, 1))
        }

        GuideState.state.observe(this, FunctionObserver(SwitchSupplier(this, 1)))
        NoticeCenter.events.observe(this, DispatchObserver(this, 1))
        WelfareDialog.observable.observe(this, FunctionObserver(ActivityAction(this, 0)))
        vipLiveData.observe(this, FunctionObserver(ActionTask(this, 1)))
        vipLiveData.observe(this, FunctionObserver(ActionLambda(this, 1)))
        lifecycleScope.launch(block = UmpStatusCheckCoroutine(this, null))
        MediaDownloader.profilesLiveData.observe(this, FunctionObserver(ActionLambda3(this, 5)))
    }

    /**
     * Removes observers that were attached to shared objects outliving this activity (account
     * updates and VIP state). It unregisters the install listener and marks the dialog queue
     * destroyed before releasing its dialogs. Release errors are printed, and the map is cleared
     * either way.
     */
    override fun onDestroy() {
        binding?.let {
            val leftDrawerLayout2 = it.leftDrawer
            if (leftDrawerLayout2 != null) {
                leftDrawerLayout2.binding.bannerAd.destroy()
                val adapter = leftDrawerLayout2.headerAdapter
                adapter.close()
                AccountManager.accountUpdates.removeObserver(adapter.listener)
                VipState.vipLiveData.removeObserver(adapter.expiryListener)
            }
        }
        tabController?.let {
            AccountManager.accountUpdates.removeObserver(it.accountObserver)
        }
        installListener?.let { AppUpgrade.appUpdateManager.unregisterListener(it) }
        installListener = null
        // The upgrade callback is cleared only if it still points at this instance, so a newer
        // activity's callback survives.
        if (AppUpgrade.callback?.activity === this) {
            AppUpgrade.callback = null
        }
        val queuedDialogs = dialogManager.dialogs
        dialogManager.isDestroyed = true
        try {
            for (queuedDialog in queuedDialogs.values) {
                queuedDialog.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        queuedDialogs.clear()
        bottomSheetHelper?.dialog?.dismiss()
        super.onDestroy()
        // Set after super.onDestroy, so isActive stays true for the whole teardown.
        isActive = false
    }

    /**
     * Runs the same extras and deep-link handling as onCreate for intents delivered to the running
     * activity; restart_key "to_parse" also shows the parse dialog.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentExtras(intent)
        handleDeepLink(intent)
        if (intent.getStringExtra("restart_key") == "to_parse") {
            DialogUtils.showDialogSafely(ParseDialog(this), this)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Logger.log(AccountLambda(10))
    }

    /**
     * The promotional and guide work sits in one try block, so an exception there is printed and
     * the rest of onResume still runs. The code after it handles login expiry, the daily recommend
     * counter, the tab refresh and the one-time language prompt.
     */
    override fun onResume() {
        try {
            super.onResume()
            if (!VipState.isVip) {
                lifecycleScope.launch(block = InitListenerCoroutine(this, null))
            }
            // Needs both a first startup and no guide yet from this instance; guideShown is set
            // before enqueueing, so a failure doesn't cause a retry.
            if (StartupTracker.isFirstStartup() && !guideShown) {
                try {
                    guideShown = true
                    val guide = L_2.s(this)
                    guideDialog = guide
                    dialogManager.enqueue("dialog_guide", guide, this)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    EventLogger.logException(ex)
                }
            }
            checkUniversalDialog()
            checkShowVipFestivalLimit()
            MediaDownloader.setActiveRequest(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Forces the lazy view model to exist even when the block above failed early.
        getViewModel()
        EventLogger.logEvent("go_view_home", null)
        val loggedIn = UserState.isLoggedIn()
        val currentAccount = AccountManager.userAccount
        // A stored account without a logged-in web session counts as expired: the toast is shown
        // and the account is switched to again.
        if (currentAccount != null && !loggedIn) {
            Toasts2.showToast(App.instance, R.string.login_expired_toast, true)
            AccountManager.switchAccount(currentAccount)
        }
        val context = App.instance
        if (context != null) {
            // On the first resume of a new day of year, the day is stored and recommend_day_times
            // rises by one. Example: stored 40 and today 41 stores 41 and adds 1; further resumes
            // on day 41 change nothing.
            val today = Calendar.getInstance().get(6)
            val lastDay = CommonPrefs.getIntOrZero(context, "recommend_day_last")
            if (today != lastDay) {
                CommonPrefs.putInt2("recommend_day_last", context, false, today)
                Logger.log(DayLogMessage(today, 1))
                val currentCount = CommonPrefs.getIntOrZero(context, "recommend_day_times")
                CommonPrefs.putInt2("recommend_day_times", context, false, currentCount + 1)
            }
        }
        tabController?.homeTabs?.refresh()
        val shouldShow = CommonPrefs.getCommonBoolean(
            AppContextHolder.appContext,
            "show_language_select",
            true
        )
        // The flag is cleared before the decision, so this check runs once. The language screen
        // opens when LanguageRepository reports support, or otherwise only for the country code
        // IN; in every other case the early return ends onResume.
        if (shouldShow) {
            CommonPrefs.putBoolean2(
                AppContextHolder.appContext, "show_language_select",
                false, true
            )
            if (!LanguageRepository.isSupported(true).value) {
                val countryCode = StringUtils.getCountryCode().uppercase(Locale.US)
                if ("IN" != countryCode) {
                    return
                }
            }
            startActivity(Intent(this, LanguageActivity::class.java))
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        Logger.log(SaveStateLogMessage(15))
    }

    /**
     * Debounces the focus task: each change cancels the pending post and reposts it, 1000 ms after
     * the change when an ad is ready and 750 ms otherwise. Two changes within that delay run the
     * task once.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hasWindowFocus = hasFocus
        Logger.log(BooleanLogMessage(hasFocus, 0))
        val handler = App.mainHandler
        handler.removeCallbacks(delayedRunnable)
        handler.postDelayed(delayedRunnable, if (AdvertHelper.isAdReady()) 1000L else 750L)
    }

    companion object {
        /**
         * 86,400,000 ms, used to turn elapsed time into whole days in checkDialogAvailability.
         */
        private const val DAY_MILLIS: Long = 24L * 60L * 60L * 1000L
        /**
         * True from the start of onCreate until after super.onDestroy returns.
         */
        @JvmField
        var isActive = false

        /** Read by Java callers as a static (decompiled companion read); it stays 0. */
        @JvmField
        var isForeground: Boolean = false
        @JvmField
        var currentSource: String? = null
    }

    // Kept by the upgrade flow so a later cancel can show its dialog on this activity
    class UpgradeCallback(val activity: MainActivity)

    /**
     * Hides the notification layout when its animation ends; start and repeat events are ignored.
     */
    class HideOnAnimationEndListener(private val layout: ConstraintLayout) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            layout.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer. equals compares the wrapped functions with
     * any other FunctionAdapter observer, so two wrappers around equal functions count as one
     * observer when LiveData looks observers up by equals.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) :
        Observer<T>, FunctionAdapter {
        /** For the Java callback, a raw Function1; its result is ignored. */
        @Suppress("UNCHECKED_CAST")
        constructor(action: app.callbacks2.ActionLambda) : this(action as (T) -> Unit)

        override fun onChanged(value: T) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
        }

        override fun hashCode(): Int = function.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }
}

/**
 * Local short name for the timeline user type, used by updateRecommendTabs.
 */
private typealias InsUpUserItem = app.timeline.model.InsUpUser
