package app.task

import android.view.animation.AccelerateDecelerateInterpolator
import app.anim.ViewAnimUtil
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity
import kotlinx.coroutines.delay

class DownloadCompleteToastCoroutine(
	private val personalActivity: PersonalActivity
) {
	suspend fun run() {
		val toast = personalActivity.binding.downloadToast.root
		ViewAnimUtil.show(toast, com.blankj.utilcode.util.SizeUtils.dp2px(100f), AccelerateDecelerateInterpolator())
		// The toast stays for 3000 ms. If the coroutine is cancelled during this delay, hide never
		// runs.
		delay(3000)
		val toast2 = personalActivity.binding.downloadToast.root
		ViewAnimUtil.hide(toast2, com.blankj.utilcode.util.SizeUtils.dp2px(100f), AccelerateDecelerateInterpolator())
	}
}
