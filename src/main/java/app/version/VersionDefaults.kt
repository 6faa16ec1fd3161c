/*
 * Holds a zero default and a shared, initially empty Int LiveData.
 */
package app.version

import androidx.lifecycle.MutableLiveData

object VersionDefaults {
    const val defaultValue: Int = 0

    val queryVersionLiveData = MutableLiveData<Int>()

}
