package app.timeline.model

class InsUpUser(
    @JvmField
    val userName: String,
    @JvmField
    var fullName: String?,
    @JvmField
    var avatarUrl: String?,
    @JvmField
    var bio: String?,
) {
    /** 是否使用了此对象 */
    var inUse = false

    override fun toString(): String {
        // Prints only the inUse flag. Name, alias, avatar and bio are left out.
        return "InsUpUser(isUse=$inUse)"
    }
}
