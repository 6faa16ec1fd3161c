/*
 * Holds ad-free state: LiveData starting false, and an observable that is true only when
 * isAndroidQOrLater() is false.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sdk.SdkVersion

class AdFreeViewModel: ViewModel() {
    val enabledLiveData = MutableLiveData(false)

    val enabledObservable = ObservableBoolean(!SdkVersion.isAndroidQOrLater())
}
