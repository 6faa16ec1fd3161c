package app.task

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MediatorLiveData
import app.core.suppliers.AccountManager
import app.download.task.DownloadTasks
import app.ui.observers.ImageObserver
import account.db.UserAccount
import download.task.DownloadTaskVO as TaskVO
import androidx.lifecycle.Observer

class PersonalViewModel : ViewModel() {

	private val mainHandler = Handler(Looper.getMainLooper())
	val liveResult = MediatorLiveData<UserAccount>()

	@JvmField var newCount: Int = 0
	@JvmField var pendingItems = arrayListOf<TaskVO>()

	@JvmField var onCountChanged: BiCallback? = null

	init {
		// Seeds the current account before subscribing, so observers start with a value.
		liveResult.setValue(AccountManager.currentAccount)
		AccountManager.accountUpdates.observe(ImageObserver(this, 1) as Observer<UserAccount>)
		DownloadTasks.taskEvents.observe(TaskRemovalObserver(this) as Observer<TaskVO?>)
	}

	/**
	 * newCount resets only when nothing is pending. Example: {a,b} on an empty list gives newCount
	 * 2 and size 2. Then {b,c} gives newCount 3 and size 3, because b is already pending.
	 */
	fun addItems(list: HashSet<TaskVO>) {
		val before = pendingItems.isEmpty()
		if (before) {
			newCount = 0
		}
		for (item in list) {
			if (!pendingItems.contains(item)) {
				newCount++
			}
		}
		pendingItems.addAll(list.filter { !pendingItems.contains(it) })
		if (onCountChanged != null) {
			onCountChanged?.invoke(newCount - pendingItems.size, newCount)
		}
	}
}
