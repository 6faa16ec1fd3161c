package app.privacy.consent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ConsentViewModel : ViewModel() {

    /**
     * Starts false, so consent counts as not given until it is set.
     */
    val agreed = MutableLiveData(false)

    /** The storage permission screen's name for [agreed]. */
    val agreedLiveData: MutableLiveData<Boolean>
        get() = agreed
}
