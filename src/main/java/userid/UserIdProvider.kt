package userid

/**
 * Something that knows the current user id (the analytics user of the app).
 */
interface UserIdProvider {
    fun getUserId(): String?
}
