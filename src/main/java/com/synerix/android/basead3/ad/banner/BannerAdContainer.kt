/*
 * Binds one AdController to this FrameLayout, places its banner view, and tears the binding down
 * on demand or when an attached lifecycle reaches ON_DESTROY. show keeps the first controller and
 * lifecycle owner it receives, and on every call re-applies placement, autoShow and callback to
 * that controller. A view is added only while the container is empty; otherwise the controller is
 * just marked attached again. destroy resets the controller, cancels its scope and unregisters the
 * observer, so the next show starts a fresh binding. showSafely and both c functions wrap show and
 * only print exceptions.
 */
package com.synerix.android.basead3.ad.banner

import ad.model.AdState
import ad.provider.ActionInfo
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import callback.AdCallback
import controller.AdController
import kotlinx.coroutines.cancel

/**
 * Banner 广告容器
 */
open class BannerAdContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * This is created lazily as one instance, so removeObserver receives the same object that
     * addObserver registered.
     */
    private val lifecycleObserver: LifecycleObserver by lazy {
        // 生命周期结束时释放广告
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroy()
            }
        }
    }
    private var bannerController: AdController? = null

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Each controller step runs inside runCatching, so a failure skips only the remaining steps.
     * The controller and owner references below are still cleared.
     */
    fun destroy() {
        bannerController?.apply {
            runCatching {
                reset()
                setActive(false)
                pendingAction = null
                visible = false

                stateLiveData?.value = AdState.Idle

                //移除广告的回调
                callback = null

                //取消广告的任务
                val controllerScope = scopeLazy.value
                controllerScope.cancel(null)
            }
        }
        bannerController = null

        // A failing removal still lets lifecycleOwner be cleared on the next line.
        lifecycleOwner?.lifecycle?.apply { runCatching { removeObserver(lifecycleObserver) } }
        lifecycleOwner = null
    }

    companion object {
        /**
         * 显示Banner广告，异常时只打印堆栈
         * @param container 显示广告的container
         * @param ad 广告
         * @param placement 展示广告的placement
         * @param callback 广告回调
         */
        fun showSafely(
            container: BannerAdContainer, ad: AdController, placement: String,
            callback: AdCallback? = null
        ) {
            // Here the lifecycle owner is null, so no ON_DESTROY observer is registered. Nothing
            // destroys this banner unless destroy is called.
            runCatching {
                container.show(ad, placement, true,  null, callback)
            }.exceptionOrNull()?.printStackTrace()
        }

        /**
         * [showSafely] in the form the exit dialog calls it; [defaults] is the bit mask of the
         * arguments left at their defaults and changes nothing.
         */
        fun c(
            container: BannerAdContainer, ad: AdController, placement: String,
            callback: AdCallback?, defaults: Int
        ) = showSafely(container, ad, placement, callback)
    }

    /** [showSafely] on this container, under the short name the dialogs call. */
    fun c(ad: AdController, placement: String, callback: AdCallback? = null) =
        showSafely(this, ad, placement, callback)

    /**
     * @param ad 广告控制器
     * @param placement 广告展示位置
     * @param autoShow 是否自动展示
     * @param lifecycleOwner 广告控制器生命周期
     * @param callback 广告回调
     */
    fun show(
        ad: AdController?, placement: String?,
        autoShow: Boolean,
        lifecycleOwner: LifecycleOwner?,
        callback: AdCallback? = null,
    ) {
        // A null controller leaves every existing binding unchanged.
        if (ad == null) return
        val appId = AdController.platform() //当前广告的配置
        // show returns without binding when the platform's canShowAd yields true for this unit as
        // a banner. A null platform or a false result lets it continue.
        if (appId?.canShowAd(ad.unitId, ActionInfo.Banner, ad.placement, false) == true) {
            return
        }
        //仅在尚未绑定生命周期时注册观察者
        if (this.lifecycleOwner == null) {
            // This runs only while unbound. A null owner leaves this.lifecycleOwner null, so a
            // later call can still bind one.
            lifecycleOwner?.lifecycle?.apply {
                removeObserver(lifecycleObserver)
                addObserver(lifecycleObserver)
            }
            this.lifecycleOwner = lifecycleOwner
        }

        // 只在第一次赋值
        if (bannerController == null) {
            // A second show with another controller keeps the first one, but placement and
            // callback still go to the first. After destroy, the new controller is adopted.
            bannerController = ad
        }
        bannerController?.apply {
            //1. 给广告赋值
            this.placement = placement.orEmpty()
            this.autoShow = autoShow
            this.callback = callback
        }

        //2. 添加View
        if (childCount == 0) {
            //不复用View的情况，View不在页面上，如果有缓存的View则直接添加到页面
            val bannerView = bannerController?.getAdView(true)
            // Both getAdView and createView may return null. In that case nothing is added and no
            // visibility callback fires.
            if (bannerView == null) {
                //没有缓存View时创建新的View
                bannerController?.createView(context)?.let { addView(it) }
            } else {
                //有缓存View的情况，直接展示广告View
                addView(bannerView)
                // Only the cached-view path marks the controller attached and reports visibility,
                // and only if it is already visible.
                bannerController?.setAttached(true)
                if (bannerController?.visible == true) {
                    callback?.onVisibilityChanged(true)
                }
            }
        } else {
            //复用View的情况，view本来就在页面上，直接展示即可
            bannerController?.setAttached(true)
            if (bannerController?.visible == true) {
                callback?.onVisibilityChanged(true)
            }
        }

    }
}
