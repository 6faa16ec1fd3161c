package app.instagram.model

import com.synerix.android.ump.ins.data.InsUserProfile

/** Profiles already read, keyed by user name; [profiles] is read and written while holding [lock]. */
object ProfileCache {
    val lock = Any()

    val profiles = HashMap<String, InsUserProfile>()
}
