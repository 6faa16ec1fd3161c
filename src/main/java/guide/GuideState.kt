package guide

import androidx.lifecycle.MutableLiveData

/** The state of the first-start guide, which the home screen watches. */
object GuideState {
    @JvmField
    val state: MutableLiveData<Any?> = MutableLiveData()
}
