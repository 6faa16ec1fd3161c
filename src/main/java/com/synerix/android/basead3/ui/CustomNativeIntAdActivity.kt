/*
 * Full-screen page that shows a native ad as an interstitial, with a countdown and a close
 * control. Subclasses supply the ad object and the countdown text. onCreate places the ad into the
 * container, records the start time, marks the interstitial as tracked and starts a timer sized
 * from the intent extras. onCountdownFinished and the close control both lead to closeAd. closeAd
 * runs its body once, removes the tracked mark and reports the elapsed display time as an
 * impression.
 */
package com.synerix.android.basead3.ui

import ad.provider.RewardState
import ads.display.AdDisplayBase
import adplatform.AdFormat
import adtimer.AdCountDownTimer
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.adsdk.AdSdk as AdManager
import com.synerix.android.basead3.R

/**
 * 自定义的原生插屏广告页
 *
 */
abstract class CustomNativeIntAdActivity : AppCompatActivity() {

    /**
     * Empty string when the intent or extra is missing; passed to the show, click and impression
     * calls.
     */
    private val placement by lazy {
        intent?.getStringExtra("native_int_ad_placement").orEmpty()
    }

    /**
     * Countdown length in seconds; it is 5 when the extra is absent or there is no intent.
     */
    private val timingCount by lazy {
        intent?.getIntExtra("native_int_timing_count", 5) ?: 5
    }

    /**
     * A Lazy field, so Java callers read the flag through its value; it defaults to true.
     */
    @JvmField
    val canClose: Lazy<Boolean> = lazy {
        intent?.getBooleanExtra("native_int_can_close", true) ?: true
    }

    private val autoClose by lazy {
        intent?.getBooleanExtra("native_int_auto_close", true) ?: true
    }

    private var startTime = 0L
    private var countDownTimer: AdCountDownTimer? = null


    /**
     * Set by the first closeAd call; later calls return at once.
     */
    @JvmField
    var isClosing = false

    /**
     * Empty until onCreate has shown the ad; closeAd reports this id.
     */
    var adUnitId = ""

    fun getTitleView(): TextView? {
        return runCatching { findViewById<TextView>(R.id.title) }.getOrNull()
    }

    fun getFrameLayout(): FrameLayout? {
        return runCatching { findViewById<FrameLayout>(R.id.frame_layout) }.getOrNull()
    }

    abstract fun getAdSpec(): AdDisplayBase?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_native_int_ad)

        val adSpec = getAdSpec()
        // Each of the three checks finishes the page before tracking or the timer starts, so a
        // page that fails here leaves no tracked mark behind.
        if (adSpec == null) {
            finish()
            return
        }
        val container = runCatching { findViewById<FrameLayout>(R.id.container) }.getOrNull()
        if (container == null) {
            finish()
            return
        }
        val canShow = AdDisplayBase.tryShowAd(
            adSpec, container,
            R.layout.native_int_ad, placement
        )
        if (!canShow) {
            finish()
            return
        }
        adUnitId = adSpec.adUnitId
        // Taken only after a successful show, so closeAd's elapsed value measures on-screen time
        // in milliseconds.
        startTime = SystemClock.elapsedRealtime()
        AdManager.platform?.trackedAdIds?.add(RewardState.Interstitial)

        findViewById<FrameLayout>(R.id.ad_close)?.setOnClickListener {
            closeAd()
        }
        getTitleView()?.text = getCountdownText(timingCount)
        // Seconds become milliseconds: the default 5 gives 5000.
        countDownTimer = AdCountDownTimer(this, timingCount * 1000L)
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    //重写以下返回键。屏蔽掉返回键的点击事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    abstract fun getCountdownText(seconds: Int): String

    /**
     * The countdown is over: the title shows 0 and, when the page closes itself, it closes.
     */
    fun onCountdownFinished() {
        getTitleView()?.text = getCountdownText(0)
        if (autoClose) closeAd()
    }

    fun closeAd() {
        // Both the countdown and the close button can reach here, so only the first call finishes
        // and reports.
        if (isClosing) return
        isClosing = true
        finish()
        AdManager.platform?.trackedAdIds?.remove(RewardState.Interstitial)
        // Example: shown at 10000 ms and closed at 15200 ms gives 5200.
        val elapsed = SystemClock.elapsedRealtime() - startTime
        // Falls back to "Unknown" when there is no ad object or implementation name.
        val adImpl = getAdSpec()?.createAdImpl()?.name ?: "Unknown"
        AdManager.platform?.getTracker()?.onAdImpression(
            AdManager.platform?.let { AdFormat.Admob }?.name ?: "",
            RewardState.Native,
            adUnitId, placement, adImpl, elapsed
        )
    }


    /**
     * The user tapped the ad's content: the tap counts as a click on the ad.
     */
    fun onActionClick() {
        // Uses this page's placement extra, which is empty when the extra was not given.
        getAdSpec()?.performClick(placement)
    }

    companion object {
        /** Stability marker of the compiled class, read (and unused) by Java callers. */
        const val DEFAULT_INT = 0
    }
}
