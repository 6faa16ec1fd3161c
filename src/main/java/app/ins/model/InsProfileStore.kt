package app.ins.model

import com.synerix.android.ump.ins.data.InsUserProfile

/**
 * The Instagram profiles the parsers have seen in this process, newest last, keyed by user name
 * (a profile without a user name is keyed by its owner id). At most [MAX_SIZE] are kept; the
 * oldest goes first.
 */
object InsProfileStore {

    private const val MAX_SIZE = 200

    @JvmStatic
    val instance: InsProfileStore
        get() = this

    private val profiles = object : LinkedHashMap<String, InsUserProfile>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, InsUserProfile>?): Boolean =
            size > MAX_SIZE
    }

    /** Stores [profile], replacing the one stored under the same key; a profile without any key is ignored. */
    @JvmStatic
    fun save(profile: InsUserProfile) {
        val key = profile.userName?.takeIf { it.isNotEmpty() } ?: profile.ownerId?.takeIf { it.isNotEmpty() } ?: return
        synchronized(profiles) {
            profiles[key] = profile
        }
    }

    fun add(profile: InsUserProfile) = save(profile)

    /** The profile stored for [userName], or null. */
    @JvmStatic
    fun get(userName: String): InsUserProfile? = synchronized(profiles) { profiles[userName] }
}
