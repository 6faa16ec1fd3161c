/*
 * Turns ad lifecycle callbacks from AdListener2 into named analytics events, each with a Bundle of
 * parameters, and hands them to an optional AdEventLogger. Apart from onAdLoadDuration, every
 * callback that logs gets its bundle from buildEventParams, either directly or through
 * buildLoadParams. That builder sets the platform, type and unit id, adds placement and ad source
 * only when they are non-empty, and then lets the logger append its common parameters. Callbacks
 * add their own keys after that. When logger is null, each callback returns without building a
 * bundle, because the safe call skips evaluating its argument.
 */
package ads.analytics

import ad.model.AdEarnedReward
import ad.model.AdValueInfo
import ad.provider.ActionInfo
import android.os.Bundle
import app.ads5.AdListener2
import app.text.TextBuilders
import com.synerix.android.basead3.exception.AdLoadFailException
import com.synerix.android.basead3.exception.AdShowFailException
import seek.BundleBuilder

class AdEventTracker(
    val logger: AdEventLogger?
) : AdListener2 {

    /**
     * buildEventParams and onAdLoadDuration call addCommonParams and ignore any result, so an
     * implementation must add its keys to the bundle it is given.
     */
    interface AdEventLogger {
        fun logEvent(event: String, params: Bundle)
        fun addCommonParams(params: Bundle)
    }

    override fun onAdLoaded(platform: String, adType: ActionInfo, unitId: String?, placement: String?, adSource: String) {
        logger?.logEvent("ad_show_c", buildEventParams(platform, adType.name, unitId, placement, adSource))
    }

    override fun onSdkReady() {
        // no-op
    }

    /**
     * Builds its bundle through TextBuilders rather than buildEventParams, so "ad_sdk_init"
     * carries only ad_platform, time as a decimal string and the common params, with no type or
     * unit id.
     */
    override fun onAdLoadDuration(time: Long, adPlatform: String) {
        logger?.let {
            val bundle = TextBuilders.bundleOf("ad_platform", adPlatform)
            bundle.putString("time", time.toString())
            it.addCommonParams(bundle)
            it.logEvent("ad_sdk_init", bundle)
        }
    }

    override fun onAdLoadStart(platform: String, adType: ActionInfo?, unitId: String) {
        // buildLoadParams passes an empty placement, so this event never carries a placement key.
        logger?.logEvent("ad_load_c", buildLoadParams(this, platform, adType?.name, unitId))
    }

    override fun onAdRewardEarned(
        platform: String, adType: ActionInfo, unitId: String?, placement: String?,
        adSource: String, reward: AdEarnedReward
    ) {
        logger?.logEvent("ad_earned_reward", buildEventParams(platform, adType.name, unitId, placement, adSource))
    }

    override fun onAdShowStart(platform: String, adType: ActionInfo, unitId: String, placement: String, adSource: String) {
        logger?.logEvent("ad_impression_c", buildEventParams(platform, adType.name, unitId, placement, adSource))
    }

    override fun onAdSessionEnd() {
        // no-op
    }

    override fun onAdShown(
        adPlatform: String,
        actionInfo: ActionInfo,
        unitId: String,
        placement: String?,
        adSource: String,
        adValueInfo: AdValueInfo?
    ) {
        // Only impressions that report a revenue value are logged. The value is stored as a Float,
        // and currency and precision type are stored as strings.
        if (adValueInfo != null) logger?.let {
            buildEventParams(adPlatform, actionInfo.name, unitId, placement, adSource).apply {
                putFloat("value", adValueInfo.value.toFloat())
                putString("currency", adValueInfo.currencyCode)
                putString("precisionType", adValueInfo.precisionType)
                it.logEvent("ad_value", this)
            }
        }
    }

    override fun onAdClosed(adPlatform: String, actionInfo: ActionInfo, unitId: String, placement: String, adSource: String) {
        logger?.logEvent("ad_click_c", buildEventParams(adPlatform, actionInfo.name, unitId, placement, adSource))
    }

    override fun onAdResult(
        adPlatform: String,
        actionInfo: ActionInfo?,
        unitId: String,
        adSource: String?,
        adValueInfo: AdValueInfo?,
        time: Long,
        isRetry: Boolean,
    ) {
        logger?.let {
            // This event is logged even when adValueInfo is null; in that case only the three
            // value keys are left out. time and isRetry are stored as strings, for example "1500"
            // and "true".
            buildLoadParams(this, adPlatform, actionInfo?.name, unitId, adSource).apply {
                if (adValueInfo != null) {
                    putFloat("value", adValueInfo.value.toFloat())
                    putString("currency", adValueInfo.currencyCode)
                    putString("precisionType", adValueInfo.precisionType)
                }
                putString("time", time.toString())
                putString("is_retry", isRetry.toString())
                it.logEvent("ad_load_success_c", this)
            }
        }
    }

    override fun onAdLoadFailed(adPlatform: String, actionInfo: ActionInfo?, unitId: String, error: AdLoadFailException?) {
        logger?.let {
            buildLoadParams(this, adPlatform, actionInfo?.name, unitId).apply {
                // If error or its adError is null, the chain yields null and Kotlin's toString on
                // null gives "null". So errorCode is present on every logged event.
                putString("errorCode", error?.adError?.code.toString())
                it.logEvent("ad_load_fail_c", this)
            }
        }
    }

    override fun onAdShowFailed(adPlatform: String, actionInfo: ActionInfo, unitId: String, placement: String, adSource: String, error: AdShowFailException?) {
        logger?.let {
            buildEventParams(adPlatform, actionInfo.name, unitId, placement, adSource).apply {
                // The same null chain applies here, so a missing error is recorded as the string
                // "null".
                putString("errorCode", error?.adError?.code.toString())
                it.logEvent("ad_impression_fail_c", this)
            }
        }
    }

    override fun onAdImpression(adPlatform: String, actionInfo: ActionInfo, unitId: String, placement: String, adSource: String, time: Long) {
        logger?.let {
            buildEventParams(adPlatform, actionInfo.name, unitId, placement, adSource).apply {
                putString("time", time.toString())
                it.logEvent("ad_close_c", this)
            }
        }
    }

    /**
     * unit_id is put even when it is null, while placement and ad_source are dropped when null or
     * empty. Common params are added before the callers' extra keys such as value, time and
     * errorCode, so those extra keys overwrite any common key that has the same name.
     */
    fun buildEventParams(
        adPlatform: String,
        adType: String?,
        unitId: String?,
        placement: String?,
        adSource: String?
    ): Bundle {
        val params = BundleBuilder.of("ad_platform", adPlatform, "ad_type", adType)
        params.putString("unit_id", unitId)
        if (!placement.isNullOrEmpty()) {
            params.putString("placement", placement)
        }
        if (!adSource.isNullOrEmpty()) {
            params.putString("ad_source", adSource)
        }
        logger?.addCommonParams(params)
        return params
    }

    companion object {
        /**
         * Load-phase variant of buildEventParams that forwards an empty placement, so placement is
         * always omitted. adSource defaults to null, which leaves ad_source out unless a caller
         * supplies it. Because it lives in the companion, it takes the tracker explicitly to reach
         * its logger.
         */
        fun buildLoadParams(
            tracker: AdEventTracker,
            platform: String,
            adType: String?,
            unitId: String,
            adSource: String? = null
        ): Bundle {
            return tracker.buildEventParams(platform, adType, unitId, "", adSource)
        }
    }
}
