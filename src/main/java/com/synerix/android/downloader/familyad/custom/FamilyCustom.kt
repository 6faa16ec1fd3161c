/*
 * Custom view that presents a FamilyAdInfo as a card. bindAd fills the background, icon, title,
 * description and action text, logs a show event and sets click handling. Visibility is decided in
 * updateVisibility from three inputs: bound ad data, the caller's request, and whether another ad
 * is showing according to AdCacheManager. While attached, the view observes that showing flag
 * through visibilityListener. The close icon logs an event and then calls onClose.
 */
package com.synerix.android.downloader.familyad.custom

import ads2.AdCacheManager
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.ads6.FamilyAdInfo
import app.dispatch.ExecutorFactory
import app.ui.observers.FamilyClickListener
import app.ui.observers.FamilyObserver
import app.ui.observers.FamilyVisibilityEvent
import com.synerix.android.downloader.familyad.R
import com.bumptech.glide.Glide
import events.EventBus
import imageload.GlideOptions
import viewclick.ViewClickBinder

class FamilyCustom(
    context: Context, attrs: AttributeSet?
) :  ConstraintLayout(context, attrs) {
    companion object {
        /** Stability marker of the compiled class, read (and unused) by Java callers. */
        const val DEFAULT_INT = 0


        @JvmStatic
        fun updateVisibility(familyT: FamilyCustom, needAvailable: Boolean): Boolean {
            // A null showing value counts as not showing.
            val isShowAd = AdCacheManager.isShowingLiveData.value == true
            // Posts the inputs before deciding, so listeners get them even when the card stays
            // hidden.
            EventBus.taskExecutor.post(FamilyVisibilityEvent(needAvailable, isShowAd))
            // Stores the request so later calls, such as the one in bindAd, reuse it.
            familyT.showAd = needAvailable
            // Example: data bound and requested, but another ad showing, gives false and hides the
            // card.
            val result = familyT.adData != null && needAvailable && !isShowAd
            familyT.isVisible = result
            return result
        }
    }
    var adData: FamilyAdInfo? = null
    /**
     * Event parameters shared by the show and close-click logs; null until bindAd, so a close
     * click before binding logs no bundle.
     */
    var bundle: Bundle? = null
    var onClose: (() -> Unit)? = null
    @JvmField
    var removeListener: (() -> Unit)? = null
    fun getEmptySubstituteListener(): (() -> Unit)? {
        return null
    }

    @JvmField
    var showAd = true//是否要求显示广告

    private val closeBtn by lazy { findViewById<ImageView>(R.id.ivClose) }

    /**
     * Asserted non-null: a missing id fails on first access, which happens in bindAd.
     */
    private val bgImage by lazy { findViewById<ImageView>(R.id.ivBg)!! }
    private val bottomIcon by lazy { findViewById<ImageView>(R.id.ivIcon)!! }

    private val bottomTitle by lazy { findViewById<TextView>(R.id.tvTitle)!! }
    private val bottomDesc by lazy { findViewById<TextView>(R.id.tvDesc)!! }
    private val bottomActionBtn by lazy { findViewById<TextView>(R.id.btn_action)!! }
    /**
     * One instance, so the removeObserver in onDetachedFromWindow matches the observeForever in
     * onAttachedToWindow.
     */
    private val visibilityListener = FamilyObserver(this, 0)



    init {
        // Inflated before closeBtn is touched, because its lazy lookup needs the inflated
        // children.
        inflate(context, R.layout.ads_family_custom_layout, this)
        ViewClickBinder.bind(closeBtn) {
            ExecutorFactory.eventLogger?.invoke(context, "family_ad_click_close", bundle)
            onClose?.invoke()
        }
    }


    fun bindAd(
        adType: String?,
        placement: String?,
        adItem: FamilyAdInfo
    ) {

        bundle = bundleOf(
            "type" to "ad_item_download_list",
            "species" to "DownloadList",
            "from" to adItem.adId
        )
        adData = adItem
        context?.let {
            ExecutorFactory.eventLogger?.invoke(it, "family_ad_show", bundle)
        }
        val image = adItem.image.orEmpty()
        val title = adItem.name.orEmpty()
        val desc = adItem.desc.orEmpty()
        val icon = adItem.icon

        // The placeholder stays in the icon slot until the icon loads.
        Glide.with(this).load(icon).placeholder(R.drawable.famil_custom_bg).apply(GlideOptions.defaultOptions())
            .into(bottomIcon)
        Glide.with(this).load(image).apply(GlideOptions.defaultOptions())
            .into(bgImage)

        bottomTitle.text = title
        bottomDesc.text = desc
        var cta = adItem.cta
        // A null or empty CTA leaves the button's current text, such as the layout default or the
        // text from a previous bind.
        if (!cta.isNullOrEmpty()) {
            bottomActionBtn.text = cta

        }

        // Binds a new click listener on each bindAd call.
        ViewClickBinder.bind(this, FamilyClickListener(this))

        // Runs last so adData is already set; the outcome then depends on showAd and the showing
        // flag.
        updateVisibility(this, showAd)

    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the detach callback must remove it to stop
        // updates to a view that is off screen.
        AdCacheManager.isShowingLiveData.observeForever(visibilityListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AdCacheManager.isShowingLiveData.removeObserver(visibilityListener)
    }
}
