/*
 * Serves as a banner listener in one of two modes, fixed by which constructor runs. In mode 0 it
 * reports AdView events for a BannerAdController to AdController.compositeListener and updates the
 * controller's load state, visibility and tracker. In mode 1 it forwards events to a
 * MediationNativeListener, passing the adapter along. The mode-1 fields are null in mode 0 and the
 * reverse, so the `!!` calls rely on the mode checks.
 */
package app.ads.banner

import ads.AdController
import ad.model.AdState
import ad.provider.ActionInfo
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import app.compat.measurement.ConfigProvider
import com.synerix.android.basead3.exception.AdLoadFailException
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.ads.mediation.a_2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.zzf
import com.google.android.gms.ads.formats.zzg
import com.google.android.gms.ads.formats.zzi
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.internal.ads.zzbgx

class BannerAdListener : AdListener,zzi,zzg,zzf {
    /**
     * 0 means banner reporting and 1 means mediation forwarding. Every callback branches on this
     * value.
     */
    private val mode:Int
    /**
     * Mediation mode. adsView and c stay null here.
     */
    constructor(listener: AbstractAdViewAdapter, wrapperListener: MediationNativeListener) : super(){
        this.mode = 1
        this.listener = listener
        this.wrapperListener = wrapperListener
        this.c = null
    }

    /**
     * Banner mode. listener and wrapperListener stay null here.
     */
    constructor(adsView: AdView,c: BannerAdController) : super(){
        this.mode = 0
        this.adsView = adsView
        this.c = c
        this.wrapperListener = null
    }

    private var adsView:AdView? = null
    private val c:BannerAdController?

    private var listener:AbstractAdViewAdapter? = null
    private val wrapperListener:MediationNativeListener?


    override fun onAdClicked() {
        if(mode == 0){
            // The network name comes from the AdView's response info, so it reflects the network
            // that served the ad.
            val network = ConfigProvider.resolveAdapter(adsView!!.responseInfo).name
            AdController.compositeListener?.onAdClicked(AdController.adTag,ActionInfo.Banner,c!!.adUnitId,c!!.placement,network)
        }else{
            wrapperListener!!.onAdClicked(listener);
        }
    }

    override fun onAdClosed() {
        if(mode == 0){
            val network = ConfigProvider.resolveAdapter(adsView!!.responseInfo).name
            AdController.compositeListener?.onAdClosed(AdController.adTag,ActionInfo.Banner,c!!.adUnitId,c!!.placement,network, 0)
            // Closing clears the controller's loading flag so a later load can proceed.
            c!!.isLoading = false
        }else{
            wrapperListener!!.onAdClosed(listener)
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        if(mode == 0){
            // The failure is wrapped with the unit id, the controller is marked unloaded and Idle,
            // and then it is reported as a load failure.
            val e = AdLoadFailException(ConfigProvider.toAdErrorInfo(adError), c!!.adUnitId)
            c.isLoaded = false
            c.stateLiveData?.value = AdState.Idle
            AdController.compositeListener?.onAdLoadFailed(AdController.adTag,ActionInfo.Banner,c.adUnitId, e)
        }else{
            wrapperListener!!.onAdFailedToLoad(listener,adError)
        }
    }

    override fun onAdImpression() {
        if(mode == 0){
            val network = ConfigProvider.resolveAdapter(adsView!!.responseInfo).name
            // Scaling only happens when the controller asks to fit its container. Any exception is
            // swallowed by runCatching, and the impression is still reported.
            if (this.c!!.fitToContainer){
                // Scale the banner up to the container's width when the container is wider
                kotlin.runCatching {
                    val container = c.container
                    container?.measuredWidth?.takeIf {
                        it > 0
                    }?.let{w ->
                        (c.container as? ViewGroup)?.takeIf {
                            it.childCount > 0
                        }?.getChildAt(0)?.let { child ->
                            child.measuredWidth.takeIf {
                                it > 0
                            }?.let { aw ->
                                child.measuredHeight.takeIf {
                                    it > 0
                                }?.let { h ->
                                    if(w > aw){
                                        // Example: a container 1080 wide and a banner 720 wide
                                        // give a ratio of 1.5. A 100-high banner would need 150,
                                        // and the container height becomes the smaller of
                                        // getAdHeight() and 150.
                                        val ratio = w / (aw * 1f)
                                        child.scaleX = ratio
                                        child.scaleY = ratio
                                        c.container?.let { v ->
                                            val params = v.layoutParams
                                            params.height = (c.getAdHeight()).coerceAtMost((h * ratio).toInt())
                                            v.layoutParams = params
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
            AdController.compositeListener?.onAdShowStart(AdController.adTag,ActionInfo.Banner,c.adUnitId,c.placement,network)
        }else{
            wrapperListener!!.onAdImpression(listener)
        }
    }

    override fun onAdLoaded() {
        if(mode == 0){
            val network = ConfigProvider.resolveAdapter(adsView!!.responseInfo).name
            // A successful load sets the loaded flag and the Success state. It then reports the
            // time since loadStartTime, shows the container and marks the tracker loaded.
            c!!.isLoaded = true
            c.stateLiveData?.value = AdState.Success(Unit)

            val time = SystemClock.elapsedRealtime() - c.loadStartTime
            AdController.compositeListener?.onAdResult(AdController.adTag,ActionInfo.Banner,c.adUnitId,network,null,time,false)
            c.container?.visibility = View.VISIBLE
            c.tracker?.setLoaded(true)
        }
    }

    /**
     * In mode 0 this falls back to the default AdListener behaviour.
     */
    override fun onAdOpened() {
        if(mode == 1){
            wrapperListener!!.onAdOpened(listener)
        }else{
            super.onAdOpened()
        }
    }


    /**
     * Copies the native ad's fields into a new UnifiedNativeAdMapper and hands it to the wrapped
     * listener as the loaded ad.
     */
    override fun zza(ad: UnifiedNativeAd) {
        val adapter: UnifiedNativeAdMapper = a_2()
        adapter.setHeadline(ad.zzh())
        adapter.setImages(ad.zzk())
        adapter.setBody(ad.zzf())
        adapter.setIcon(ad.zzb())
        adapter.setCallToAction(ad.zzg())
        adapter.setAdvertiser(ad.zze())
        adapter.setStarRating(ad.zzc())
        adapter.setStore(ad.zzj())
        adapter.setPrice(ad.zzi())
        adapter.zzd(ad.zzd())
        // Both overrides are set to true on the mapper.
        adapter.setOverrideImpressionRecording(true)
        adapter.setOverrideClickHandling(true)
        adapter.zze(ad.zza())
        wrapperListener!!.onAdLoaded(listener, adapter)
    }

    /**
     * Passes the arguments straight through to the wrapped listener, together with the adapter.
     */
    override fun zzb(ad: zzbgx?, name: String?) {
        wrapperListener!!.zze(listener, ad, name)
    }

    override fun zzc(ad: zzbgx?) {
        wrapperListener!!.zzd(listener, ad)
    }

    private fun doNothing(){
    }


}
