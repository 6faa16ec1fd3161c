/*
 * Holds a nullable string in LiveData that outlives configuration changes with its ViewModel.
 */
package viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StringLiveDataViewModel : ViewModel() {
    val liveData = MutableLiveData<String?>()
}
