package app.adinfo

/**
 * An advertising id, whether the user limited ad tracking, and where the id was read
 * ("AdvertisingIdClient", "SecureSettings").
 */
data class AdIdInfo(
    @JvmField val id: String,
    @JvmField val limitAdTracking: Boolean,
    @JvmField val source: String,
) {
    val isLimitAdTrackingEnabled: Boolean get() = limitAdTracking

    /** The id under the name the device-id reader uses. */
    val advertId: String get() = id

    companion object {
        /** No id could be read: empty, with tracking limited. */
        @JvmField
        val Invalid = AdIdInfo("", true, "Invalid")
    }
}
