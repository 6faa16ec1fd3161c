package app.timeline.model

class InsUpUser(
    val userName: String,
    var fullName: String?,
    var avatarUrl: String?,
    var bio: String?,
) {
    /** 是否使用了此对象 */
    var inUse = false

    override fun toString(): String {
        // Prints only the inUse flag. Name, alias, avatar and bio are left out.
        return "InsUpUser(isUse=$inUse)"
    }
}
