package app.version

import androidx.lifecycle.y_2

object VersionDefaults {
    const val defaultValue: Int = 0

    /**
     * There is one instance per process, since this is an object.
     */
    val queryVersionLiveData = y_2<Int>()

}
