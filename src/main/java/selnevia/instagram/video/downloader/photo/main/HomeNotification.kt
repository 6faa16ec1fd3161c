/*
 * Parses remote-config entries describing a home-screen promo into HomeNotification objects keyed
 * by their key and caches them in the companion's configs map. showNotification then decides
 * whether the entry for a given key may appear. If it may, showNotification fills the drawer views
 * from its style and wires a tap to handleAction. It records the show in shownKeys for this
 * process and in a per-key preference string of the form date|count. handleAction opens the
 * settings drawer, a personal page, the download history, a browser or an in-app web page,
 * depending on the action's type and info.
 */
package selnevia.instagram.video.downloader.photo.main

import app.core.EventTracker
import app.core.ViewUtils2
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import common.NotificationAction
import app.binding.MainDrawerBindingBase
import events.EventBus
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity
import app.mainui.NotificationStyle
import app.mainui.NotificationTime
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util.AppUtils
import app.util.CommonPrefsHelper
import app.util.RemoteConfig

/**
 * One parsed config entry: whether it is enabled, when and how often it may appear, how it looks
 * and what tapping it does.
 */
data class HomeNotification(
    val isOpen: Boolean,
    val notificationTime: NotificationTime,
    val notificationStyle: NotificationStyle,
    val notificationAction: NotificationAction
) {
    object HomeNotificationHelper {

        /**
         * Parses the config on first use, then returns true and fills mainDrawerBinding only when
         * the entry for key passes every check below; otherwise the views are left untouched and
         * it returns false.
         */
        @JvmStatic
        fun showNotification(
            homeActivity: MainActivity, key: String, mainDrawerBinding: MainDrawerBindingBase
        ): Boolean {
            // Parsing runs only while configs is empty, so a blank or fully invalid config is
            // retried on each call, while a successful parse is reused for the life of the
            // process.
            if (configs.isEmpty()) {
                val config = RemoteConfig.getString("home_notification_config", "")
                if (config.isNotEmpty()) {
                    // Any exception, such as getString on a missing colour or type field, stops
                    // the whole loop; entries stored before it stay in configs.
                    runCatching {
                        val jsonArr = JSONArray(config)
                        (0..<jsonArr.length()).forEach {
                            val obj = jsonArr.optJSONObject(it)
                            // An entry without a key, or without its time, style or action object,
                            // is skipped on its own.
                            val cKey = obj.optString("key").takeIf { c -> c.isNotEmpty() } ?: return@forEach

                            val timeObj = obj.optJSONObject("time") ?: return@forEach
                            val styleObj = obj.optJSONObject("style") ?: return@forEach
                            val actionObj = obj.optJSONObject("action") ?: return@forEach

                            val isOpen = obj.optBoolean("isOpen")

                            val bTimeStr = timeObj.optString("beginTime")
                            val dayInt = timeObj.optInt("continueDay")
                            val pTime = timeObj.optInt("showTimesPerDay")
                            val time = NotificationTime(bTimeStr, dayInt, pTime)

                            val bgColor = styleObj.getString("bgColor")
                            val bgUrl = styleObj.optString("bgUrl")
                            val iconUrl = styleObj.optString("iconUrl")
                            val title = styleObj.optString("title")
                            val titleColor = styleObj.getString("titleColor")
                            val content = styleObj.optString("content")
                            val contentColor = styleObj.getString("contentColor")
                            val btnText = styleObj.optString("btnText")
                            val btnTextColor = styleObj.getString("btnTextColor")
                            val btnBgColor = styleObj.getString("btnBgColor")
                            val btnBgUrl = styleObj.optString("btnBgUrl")
                            val btnRadius = styleObj.optInt("btnRadius")
                            val style = NotificationStyle(
                                bgColor,
                                bgUrl,
                                iconUrl,
                                title,
                                titleColor,
                                content,
                                contentColor,
                                btnText,
                                btnTextColor,
                                btnRadius,
                                btnBgColor,
                                btnBgUrl
                            )

                            val aType = actionObj.getString("type")
                            val aTypeInfo = actionObj.optString("info")
                            val action = NotificationAction(aType, aTypeInfo)
                            configs[cKey] = HomeNotification(isOpen, time, style, action)
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }

            // Shown while inside its date range and below the daily show limit
            val notification = configs[key].takeIf {
                if (it != null) {
                    EventBus.log { "home notification $key: $it" }
                    // A key already shown in this process, or a disabled entry, is rejected before
                    // any date work.
                    if (!shownKeys.contains(key) && it.isOpen) {
                        val beginTime = it.notificationTime.beginTime.takeIf { r -> r.isNotEmpty() }
                        // An empty beginTime becomes -1, and the check below requires a positive
                        // timestamp.
                        val beginTimeStamp = beginTime?.let { t -> com.blankj.utilcode.util.TimeUtils.string2Millis(t) } ?: -1L
                        if (beginTimeStamp > 0) {
                            val continueDay = it.notificationTime.continueDay
                            if (continueDay > 0) {
                                if (it.notificationTime.showTimesPerDay > 0) {
                                    // Counts whole days elapsed by integer division. With
                                    // continueDay 3, an entry that began 3.9 days ago has diff 3
                                    // and passes, while one that began 4 days ago has diff 4 and
                                    // fails, so the window lasts continueDay + 1 days.
                                    val diff = (System.currentTimeMillis() - beginTimeStamp) / 86400000
                                    // The explicit start check is needed because a start less than
                                    // a day in the future still gives diff 0, since the division
                                    // truncates toward zero.
                                    if (System.currentTimeMillis() >= beginTimeStamp && diff <= continueDay) {
                                        val record = CommonPrefsHelper.getString("home_notification_show_record_$key")
                                        EventBus.log { "home notification show record: $record" }
                                        val rArr = record.split("|")
                                        // The record is stored as date|count; any other shape
                                        // counts as no shows today.
                                        val r = if (rArr.size == 2) {
                                            rArr[0] to rArr[1].toInt()
                                        } else {
                                            ViewUtils2.getTodayDate() to 0
                                        }
                                        // Allowed when the record is from another day or today's
                                        // count is below the limit. A record of today|2 with
                                        // showTimesPerDay 3 passes; today|3 does not.
                                        return@takeIf r.first != ViewUtils2.getTodayDate() || r.second < it.notificationTime.showTimesPerDay

                                    } else {
                                        false
                                    }
                                } else {
                                    false
                                }

                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            return notification?.let {
                mainDrawerBinding.flAppNotification.isVisible = true
                val style = it.notificationStyle

                // A background image URL wins over bgColor; clearing the bitmap keeps an image
                // from an earlier call from showing.
                if (style.bgUrl?.isNotEmpty() == true) {
                    mainDrawerBinding.navIconThree.let { iv ->
                        Glide.with(homeActivity).load(style.bgUrl).into(iv)
                    }
                } else {
                    mainDrawerBinding.navIconThree.let {
                        it.setImageBitmap(null)
                        it.setBackgroundColor(style.bgColor.toColorInt())
                    }
                }

                // Without an icon URL, the bundled default icon is used.
                if (!style.iconUrl.isNullOrEmpty()) {
                    mainDrawerBinding.navIconFive.let {
                        Glide.with(homeActivity).load(style.iconUrl).into(it)
                    }
                } else {
                    mainDrawerBinding.navIconFive.let {
                        it.setImageResource(R.drawable.pop_notification_default_icon)
                    }
                }

                mainDrawerBinding.titleText.text = style.title
                // toColorInt throws IllegalArgumentException for a colour string it cannot parse.
                mainDrawerBinding.titleText.setTextColor(style.titleColor.toColorInt())
                mainDrawerBinding.counterText.text = style.content
                mainDrawerBinding.counterText.setTextColor(style.contentColor.toColorInt())

                mainDrawerBinding.navIconEight.let {
                    it.text = style.btnText
                    it.setTextColor(style.btnTextColor.toColorInt())

                    if (style.btnBgUrl?.isNotEmpty() == true) {
                        mainDrawerBinding.navIconNine.let { iv ->
                            Glide.with(homeActivity).load(style.btnBgUrl).into(iv)
                        }
                    } else {
                        val bgDrawable = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            val radiusPixels =
                                (style.btnRadius * homeActivity.getResources().displayMetrics.density + 0.5f).toInt()
                            cornerRadius = radiusPixels.toFloat()
                        }
                        mainDrawerBinding.navIconNine.let { iv ->
                            iv.setImageBitmap(null)
                            bgDrawable.setColor(style.btnBgColor.toColorInt())
                            it.background = bgDrawable
                        }
                    }
                }

                // handleAction runs inside runCatching, so a JSONException from bad action info is
                // logged instead of propagating.
                mainDrawerBinding.rootLayout.setOnClickListener { _ ->
                    runCatching {
                        handleAction(homeActivity, it.notificationAction)
                    }.onFailure {
                        EventTracker.logException(it)
                    }
                }
                // shownKeys blocks this key for the rest of the process, while the stored record
                // enforces the daily limit across launches.
                shownKeys.add(key)
                val record = CommonPrefsHelper.getString("home_notification_show_record_$key")
                val rArr = record.split("|")
                val r = if (rArr.size == 2) {
                    rArr[0] to rArr[1].toInt()
                } else {
                    ViewUtils2.getTodayDate() to 0
                }
                // On the same day the count goes up by one, and a record from an earlier day
                // restarts at 1. An unreadable record is read as today|0, so it also ends as 1.
                if (r.first == ViewUtils2.getTodayDate()) {
                    CommonPrefsHelper.putString("home_notification_show_record_$key", "${ViewUtils2.getTodayDate()}|${r.second + 1}")
                } else {
                    CommonPrefsHelper.putString("home_notification_show_record_$key", "${ViewUtils2.getTodayDate()}|1")
                }
                return true
            } ?: false

        }

        /**
         * Dispatches on action.type, and unknown types or native pages do nothing. For native, a
         * null info returns early, while a malformed info string throws JSONException to the
         * caller.
         */
        @Throws(JSONException::class)
        fun handleAction(
            activity: MainActivity,
            action: NotificationAction
        ) {
            when (action.type) {
                "native" -> {
                    val jsonObj = JSONObject(action.info ?: return)
                    when (jsonObj.optString("page")) {
                        "setting" -> {
                            activity.openSettingsDrawer()
                        }

                        "batch" -> {
                            val uName = jsonObj.optString("username")
                            val profileUrl = jsonObj.optString("profileUrl")
                            val userId = jsonObj.optString("userId")
                            // The batch page opens only with a non-empty username; userId and
                            // profileUrl may be empty because optString returns an empty string
                            // for missing fields.
                            if (!uName.isNullOrEmpty()) {
                                PersonalActivity.start(
                                    activity,
                                    UserTimelineLoader(uName, userId, profileUrl),
                                    "HomeNotification"
                                )
                            }
                        }

                        "download_history" -> {
                            DownloadHistoryActivity.start(activity)
                        }
                    }
                }

                "browser" -> {
                    AppUtils.openBrowser(activity, action.info)
                }

                "web" -> {
                    val url = action.info
                    // A null or empty URL is ignored, and a failure to start the web activity is
                    // printed and logged, not rethrown.
                    if (!url.isNullOrEmpty()) {
                        runCatching {
                            InsWebViewActivity.start(activity, url, "")
                        }.onFailure {
                            it.printStackTrace()
                            EventTracker.logException(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Process-wide state shared by every call: configs caches parsed entries by key, and shownKeys
     * holds keys already displayed since the process started.
     */
    companion object {
        @JvmField
        val configs = hashMapOf<String, HomeNotification>()
        val shownKeys = hashSetOf<String>()
    }
}
