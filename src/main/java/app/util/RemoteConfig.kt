package app.util

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's reads of Firebase Remote Config. Every value comes from Remote Config (activated or
 * in-app default); a key Remote Config does not know gives the default the caller passes, or the
 * one named here.
 */
object RemoteConfig : app.config.ConfigSettings {

    /**
     * Counts the config refreshes; collectors see a new value each time the config is read anew
     * (start, fetch completed, update pushed).
     */
    @JvmField
    val remoteConfig: MutableStateFlow<Long> = MutableStateFlow(0L)

    // Java callers read the same flow under these names.
    @JvmField
    val configFlow: MutableStateFlow<Long> = remoteConfig

    @JvmField
    val config: MutableStateFlow<Long> = remoteConfig

    @JvmField
    val instance: MutableStateFlow<Long> = remoteConfig

    @JvmField
    val scope: MutableStateFlow<Long> = remoteConfig

    /** This object, for callers that hold it as their settings. */
    @JvmField
    val settings: RemoteConfig = this

    @JvmStatic
    fun getInstance(): RemoteConfig = this

    @JvmStatic
    fun refresh() {
        remoteConfig.value = remoteConfig.value + 1
    }

    /** The string under [key], or [default] when Remote Config has no value for it. */
    @JvmStatic
    fun getString(key: String, default: String): String {
        val value = FirebaseRemoteConfig.getInstance().getValue(key)
        return if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) default else value.asString()
    }

    @JvmStatic
    fun getConfig(key: String, default: String): String = getString(key, default)

    /** The number under [key], or [default] when there is none or it is not a number. */
    @JvmStatic
    fun getDouble(key: String, default: Double): Double {
        val value = FirebaseRemoteConfig.getInstance().getValue(key)
        if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return default
        return runCatching { value.asDouble() }.getOrDefault(default)
    }

    @JvmStatic
    fun getLong(key: String, default: Long): Long {
        val value = FirebaseRemoteConfig.getInstance().getValue(key)
        if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return default
        return runCatching { value.asLong() }.getOrDefault(default)
    }

    fun isEnabled(key: String): Boolean =
        runCatching { FirebaseRemoteConfig.getInstance().getBoolean(key) }.getOrDefault(false)

    /** The ad platform, "Admob" unless the config names another. */
    @JvmField
    val lazyConfigValue: Lazy<String> = lazy { getString("ad_platform", "Admob") }

    val adPlatform: String
        get() = lazyConfigValue.value

    /** The admob cache variant: "A" and "B" use the ad cache (and its global ad), others not. */
    @JvmField
    val adCacheVariant: Lazy<String> = lazy { getString("admob_ads_cache_type", "") }

    @JvmField
    val admobUseGlobalAd: Lazy<String> = adCacheVariant

    val abTestGroup: String
        get() = adCacheVariant.value

    /** The app-open ad config: daily times, interval and load timeout in seconds. */
    @JvmField
    val localConfigLazy: Lazy<String> = lazy {
        getString("app_open_ad_config_v2", "{\"dailyTimes\":1,\"interval\":1,\"timeoutSeconds\":10}")
    }

    @JvmField
    val lazyLocalConfig: Lazy<String> = localConfigLazy

    @JvmField
    val pageConfigJson: Lazy<String> = lazy { getString("startup_page_config", "") }

    @JvmField
    val restoreSubscriptionConfig: Lazy<String> = lazy { getString("vip_restore_link_url", "") }

    @JvmField
    val redeemCodeConfig: Lazy<String> = lazy { getString("vip_redeem_link_url", "") }

    /** The AdMob test device ids; a missing or malformed list is empty. */
    @JvmField
    val blockedLikeUserIds: Lazy<List<String>> = lazy {
        runCatching {
            Gson().fromJson<List<String>>(getString("admob_test_devices", ""), TestDeviceListType().type)
        }.getOrNull() ?: emptyList()
    }

    /** 0: never offer the login path, 1: only when logged in to the web view, 2: always. */
    @JvmField
    val loginMode: Lazy<Long> = lazy { getLong("login_mode", 0L) }

    @JvmField
    val privacyPolicyUrl: Lazy<String> = lazy {
        getString("privacy_policy_url", "https://app-docs.example/policies/default/privacy_policy.html")
    }

    val reward_max_count: Int
        get() = getLong("reward_max_count", 0L).toInt()

    val adDelaySeconds: Long
        get() = getLong("ad_preload_delay_seconds", 0L)

    // Full-screen and native ad configs (JSON); the keys follow the property names.
    val openAdConfig: String
        get() = localConfigLazy.value

    val parseAdConfig: String
        get() = getString("parse_ad_config", "")

    val downloadAdConfig: String
        get() = getString("download_ad_config", "")

    val upBackAdConfig: String
        get() = getString("up_back_ad_config", "")

    val upNextAdConfig: String
        get() = getString("up_next_ad_config", "")

    val upBackNativeAdConfig: String
        get() = getString("native_int_ad_config", "")

    val h5ActiveAdConfig: String
        get() = getString("h5_interactive_ad_config", "")

    class TestDeviceListType : TypeToken<List<String>>()

    class ConfigMapToken : TypeToken<Map<String, Any?>>()
}
