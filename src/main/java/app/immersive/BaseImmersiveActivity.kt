package app.immersive

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import anim.fadeVisible
import app.ui.callbacks.StoragePermissionHelper
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import disposal.dispose
import language.LanguageRepository
import lifecycle.isFinishingOrDestroyed
import app.dialog.Subscription
import java.util.LinkedList
import selnevia.instagram.video.downloader.photo.R

/**
 * Activity that sets the system bars through ImmersionBar and notifies registered listeners once
 * when it is released or destroyed.
 */
open class BaseImmersiveActivity : AppCompatActivity(), DestroyListenerRegistry {
    val destroyListeners: LinkedList<DestroyListener> = LinkedList<DestroyListener>()
    val storagePermissionHelper = StoragePermissionHelper { this }

    /** The same helper as [storagePermissionHelper], under the name the preview clicks read. */
    @JvmField
    val lazyState: StoragePermissionHelper = storagePermissionHelper

    /**
     * The same helper again, under the names the download-restart clicks read: work submitted to
     * it runs once storage access is held.
     */
    @JvmField
    val taskRunner: StoragePermissionHelper = storagePermissionHelper

    @JvmField
    val lazyActions: StoragePermissionHelper = storagePermissionHelper

    /** The same helper, as the download clicks queue their work on it (execute). */
    @JvmField
    val actionRunner: StoragePermissionHelper = storagePermissionHelper
    @JvmField
    var disposable: Subscription? = null
    var barStyle: BarMode = BarMode.TRANSPARENT
    var topView: View? = null
    var finishedImplBar: (() -> Unit)? = null
    var destroyed = false

    fun applyStatusBarColor() {
        runCatching {
            ImmersionBar.with(this).run {
                // color resource id
                statusBarColor(R.color.gray)
                init()
            }
        }.onFailure { it.printStackTrace() }
    }

    fun disableDarkStatusBarFont() {
        runCatching {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        }.onFailure { it.printStackTrace() }
    }

    /** Transparent status bar over a screen whose title view sits at its top. */
    fun setupStatusBar(titleView: View? = null) = applyBarStyle(BarMode.TRANSPARENT, titleView)

    /** The same for a screen whose top view should sit below the status bar. */
    fun setupInsets(topView: View? = null) = applyBarStyle(BarMode.TRANSPARENT, topView)

    /** The same, naming the screen's top bar and what to run once the bars are set. */
    fun init(navigationBar: View? = null, onInsets: (() -> Unit)? = null) =
        applyBarStyle(BarMode.TRANSPARENT, navigationBar, onInsets)

    /** [init] with a callback whose result is not used (the app's merged function classes). */
    @JvmName("initWithAction")
    fun init(navigationBar: View? = null, onInsets: () -> Any?) =
        applyBarStyle(BarMode.TRANSPARENT, navigationBar) { onInsets() }

    /**
     * Stores the arguments for later use; any ImmersionBar failure is printed and swallowed, so
     * the bars may stay unchanged.
     */
    fun applyBarStyle(
        barMode: BarMode = BarMode.TRANSPARENT,
        topView: View? = null,
        runAtFinishImpl: (() -> Unit)? = null
    ) {
        this.barStyle = barMode
        this.topView = topView
        this.finishedImplBar = runAtFinishImpl
        runCatching {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .run {
                    when (barMode) {
                        BarMode.TRANSPARENT -> {
                            barAlpha(0f)
                        }
                        BarMode.STATUS -> {
                            hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                        }
                        BarMode.FULL, BarMode.HIDE_ALL -> {
                            hideBar(BarHide.FLAG_HIDE_BAR)
                        }
                    }
                }
                .statusBarColor(R.color.transparent)
                .init()
            // With a top view, only the fade runs and runAtFinishImpl is stored but not called
            // here.
            if (topView != null) {
                topView.fadeVisible(false)
            } else if (runAtFinishImpl != null) {
                runAtFinishImpl()
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * A finishing or destroyed activity will not notify listeners again, so a late listener runs
     * at once instead of being kept.
     */
    final override fun addDestroyListener(listener: DestroyListener) {
        if (isFinishingOrDestroyed(this)) {
            listener.onDestroy()
        } else {
            this.destroyListeners.add(listener)
        }
    }

    final override fun removeDestroyListener(listener: DestroyListener) {
        this.destroyListeners.remove(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var savedState = savedInstanceState
        // realme and OPPO devices on API 28/29 start without the saved state
        if (savedInstanceState != null) {
            val manufacturer = Build.MANUFACTURER
            if (!manufacturer.equals("realme", ignoreCase = true)) {
                val brand = Build.BRAND
                if (!brand.equals("realme", ignoreCase = true) &&
                    !manufacturer.equals("oppo", ignoreCase = true) &&
                    !brand.equals("oppo", ignoreCase = true)
                ) {
                    super.onCreate(savedState)
                    return
                }
            }
            // Only realme or OPPO, matched by manufacturer or brand ignoring case, reach this
            // check.
            if (Build.VERSION.SDK_INT == 29 || Build.VERSION.SDK_INT == 28) {
                savedState = null
            }
        }
        super.onCreate(savedState)
    }

    // instance state is not saved
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // finish() and onDestroy() both release; the destroyed flag makes releaseResources run
        // once across these two paths.
        if (!this.destroyed) {
            this.destroyed = true
            releaseResources()
        }
        // Usually empty after a release; this catches listeners left by a releaseResources
        // override that skips the base one.
        this.destroyListeners.forEach { it.onDestroy() }
        this.destroyListeners.clear()
    }

    override fun finish() {
        super.finish()
        if (!this.destroyed) {
            this.destroyed = true
            releaseResources()
        }
    }

    open fun releaseResources() {
        // Listeners run before the subscription is disposed, and the list is cleared so none runs
        // twice.
        this.destroyListeners.forEach { it.onDestroy() }
        this.disposable?.dispose()
        this.disposable = null
        this.destroyListeners.clear()
    }

    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Overwrites every field of the override with the base context's configuration, so the one
        // from attachBaseContext is what gets applied.
        overrideConfiguration?.setTo(baseContext.resources.configuration)
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageRepository.wrap(base))
    }

    fun isLandscape(): Boolean {
        // Activity.display exists only from API 30; older levels use WindowManager. Both return
        // false when no display is found.
        return if (Build.VERSION.SDK_INT >= 30) {
            display?.rotation?.let { it == Surface.ROTATION_90 || it == Surface.ROTATION_270 } ?: false
        } else {
            (getSystemService(WINDOW_SERVICE) as? WindowManager)?.let {
                val rotation = it.defaultDisplay.rotation
                rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270
            } ?: false
        }
    }

    companion object {
        /** The plain (no-extra-style) bar state; reading it only loads the class. */
        const val NONE = 0
    }
}
