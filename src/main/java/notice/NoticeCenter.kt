package notice

import androidx.lifecycle.MutableLiveData

/** Notices for the home screen (a welfare reward to claim); the home screen watches [events]. */
object NoticeCenter {
    @JvmField
    val events: MutableLiveData<Any?> = MutableLiveData()
}
