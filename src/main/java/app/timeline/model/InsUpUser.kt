package app.timeline.model

class InsUpUser(
    @JvmField
    val userName: String,
    @JvmField
    var userId: String?,
    @JvmField
    var fullName: String?,
    @JvmField
    var profilePicUrl: String?,
) {
    /** 是否使用了此对象 */
    var inUse = false

    override fun toString(): String {
        // Prints only the inUse flag. Name, id, full name and picture are left out.
        return "InsUpUser(isUse=$inUse)"
    }
}
