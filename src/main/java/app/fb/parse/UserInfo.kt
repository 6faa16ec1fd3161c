/*
 * Holds an author's profile fields, all nullable and mutable, as carried by FBParseResult. Two
 * instances are equal when all five fields match, with null matching null.
 */
package app.fb.parse

/**
 * 用户基本信息
 */
class UserInfo(
    var avatarUrl: String? = null, var author: String? = null,
    var desc: String? = null,
    var userId:String? = null,
    var profileUrl: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false

        if (avatarUrl != other.avatarUrl) return false
        if (author != other.author) return false
        if (desc != other.desc) return false
        if (userId != other.userId) return false
        if (profileUrl != other.profileUrl) return false

        return true
    }

    /**
     * Every field is a var, so changing one after the object is used as a hash key changes its
     * hash, and lookups then miss it.
     */
    override fun hashCode(): Int {
        var result = avatarUrl?.hashCode() ?: 0
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (profileUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserInfo(" +
                "avatarUrl=$avatarUrl, " +
                "author=$author, " +
                "desc=$desc, " +
                "userId=$userId, " +
                "profileUrl=$profileUrl)"
    }


}
