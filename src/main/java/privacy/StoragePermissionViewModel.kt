package privacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the storage permission screen: whether every storage permission is held. */
class StoragePermissionViewModel : ViewModel() {

    val permissionGranted: MutableLiveData<Boolean> = MutableLiveData(false)
}
