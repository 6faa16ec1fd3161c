package app.task

import android.view.animation.AccelerateDecelerateInterpolator
import app.anim.ViewAnimUtil
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DownloadCompleteToastCoroutine(
	private val personalActivity: PersonalActivity
) : (CoroutineScope, Continuation<Unit>) -> Any? {
	/** For Java launchers, which build the block with a (null) continuation as launch's suspend lambdas are built. */
	constructor(personalActivity: PersonalActivity, continuation: Continuation<*>?) : this(personalActivity)

	/** The launch block: runs [run] under [completion], as `launch` calls a suspend block. */
	override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
		val body: suspend () -> Unit = { run() }
		return body.startCoroutineUninterceptedOrReturn(completion)
	}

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
