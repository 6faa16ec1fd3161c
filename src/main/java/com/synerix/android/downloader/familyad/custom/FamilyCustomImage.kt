/*
 * Image-only counterpart of FamilyCustom. bindAd logs a show event, loads one image, sets click
 * handling and then calls updateVisibility. The view is visible only with bound ad data, a true
 * request and no other ad showing according to AdCacheManager. The observer registered while the
 * view is attached follows that showing flag.
 */
package com.synerix.android.downloader.familyad.custom

import ads2.AdCacheManager
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.ads6.FamilyAdInfo
import app.dispatch.ExecutorFactory
import app.ui.observers.ImageClickListener
import app.ui.observers.ImageObserver
import app.ui.observers.ImageVisibilityEvent
import com.synerix.android.downloader.familyad.R
import com.bumptech.glide.Glide
import events.EventBus
import imageload.GlideOptions
import viewclick.ViewClickBinder

class FamilyCustomImage(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    companion object {
        /** Stability marker of the compiled class, read (and unused) by Java callers. */
        const val DEFAULT_INT = 0


        @JvmStatic
        fun updateVisibility(familyT: FamilyCustomImage, needAvailable: Boolean): Boolean {
            // A null value counts as not showing, so the view can appear before the flag is first
            // set.
            val isShowAd = AdCacheManager.isShowingLiveData.value == true
            EventBus.taskExecutor.post(ImageVisibilityEvent(needAvailable, isShowAd))
            familyT.showAd = needAvailable
            // Example: bindAd passes showAd as true; if no other ad is showing the view becomes
            // visible, otherwise it is hidden and showAd stays true for later calls.
            val result = familyT.adData != null && needAvailable && !isShowAd
            familyT.isVisible = result
            return result
        }
    }
    /**
     * Set by bindAd and used for the show log; null before binding.
     */
    var bundle: Bundle? = null

    /** Run when the host closes the ad; the image style itself has no close button. */
    var onClose: (() -> Unit)? = null
    var adData: FamilyAdInfo? = null
    @JvmField
    var removeListener: (() -> Unit)? = null
    @JvmField
    var showAd = true//是否要求显示广告

    fun getEmptySubstituteListener(): (() -> Unit)? {
        return null
    }


    private val ivImage by lazy { findViewById<ImageView>(R.id.ivImage)!! }

    /**
     * The same instance is passed to observeForever and removeObserver, so the two calls match.
     */
    private val visibilityListener = ImageObserver(this, 0)



    init {
        // Inflated in init so ivImage's lazy lookup finds the child; the assertion fails on first
        // access if the layout lacks it.
        inflate(context, R.layout.ads_home_center_custom_view, this)
    }


    fun bindAd(
        adType: String?,
        placement: String?,
        adItem: FamilyAdInfo
    ) {

        // These tags mark the home-center image slot, unlike the download-list tags of the card
        // style.
        bundle = bundleOf(
            "type" to "ad_image_home_center",
            "species" to "HomeCenter",
            "from" to adItem.adId
        )
        adData = adItem
        context?.let {
            ExecutorFactory.eventLogger?.invoke(it, "family_ad_show", bundle)
        }

        Glide.with(this).load(adItem.image).apply(GlideOptions.defaultOptions())
            .into(ivImage)


        ViewClickBinder.bind(this, ImageClickListener(this))

        // Called after adData is set, so the null check in updateVisibility passes.
        updateVisibility(this, showAd)

    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached; onDetachedFromWindow removes it.
        AdCacheManager.isShowingLiveData.observeForever(visibilityListener)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AdCacheManager.isShowingLiveData.removeObserver(visibilityListener)

    }
}
