/*
 * A suspend block that slides the app bar layout's root in by 100dp, holds it for three seconds,
 * then slides it out.
 */
package app.mainui

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.anim.ViewAnimUtil
import app.binding.MainDrawerBindingBase
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DownloadToastCoroutine(private val binding: MainDrawerBindingBase) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val toastRoot: View = binding.appBarLayout.root
        ViewAnimUtil.slideIn(toastRoot, SizeUtils.dp2px(100.0f), AccelerateDecelerateInterpolator())
        // If the launching scope is cancelled during this wait, slideOut never runs and the view
        // stays shown.
        delay(3000L)
        ViewAnimUtil.slideOut(toastRoot, SizeUtils.dp2px(100.0f), AccelerateDecelerateInterpolator())
    }
}
