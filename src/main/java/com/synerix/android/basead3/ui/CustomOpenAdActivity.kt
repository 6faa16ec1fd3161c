/*
 * Bare host page for an app-open ad. On its first resume it fetches the open ad and shows it,
 * finishing at once if there is none or the show fails. Back is swallowed while the ad is tracked,
 * and finish skips the exit animation.
 */
package com.synerix.android.basead3.ui

import ad.provider.AdInstance
import ad.provider.RewardState
import ads.AdShowGuard
import adplatform.AdFormat
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import app.adsdk.AdSdk as AdManager

/**
 * 开屏广告的独立页
 *
 */
class CustomOpenAdActivity : AppCompatActivity() {


    /**
     * Stops later resumes from fetching and showing a second ad.
     */
    private var adShown = false

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is blocked only while the app-open ad is tracked; otherwise default handling
            // applies.
            if (AdManager.platform?.trackedAdIds?.contains(RewardState.AppOpen) == true) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        //只在首次 resume 时展示开屏广告
        if (!adShown) {
            val provider = AdManager.platform?.findOpenAd()
            // A missing provider or ad, or an ad of another type, leaves success false.
            val ad = provider?.getAd() as? AdShowGuard?
            val success = ad?.doShow("OpenAd") ?: false
            if (!success) {
                finish()
            } else if (AdManager.platform?.let { AdFormat.Admob }
                == AdFormat.TradPlus &&
                (ad as AdShowGuard).createAdImpl() == AdInstance.Mintegral
            ) {
                //特殊处理 TradPlus 的 Mintegral 广告，给背景加个黑色透明度的背景
                window?.decorView?.background = ColorDrawable(Color.parseColor("#CC000000"))
            }
            adShown = true
        }

    }
}
