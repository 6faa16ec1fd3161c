package personalpage

import app.timeline.model.InsUpUser

/**
 * Supplies the users whose pages PersonalActivity shows, one tab each. [loadItems] builds the
 * list; PersonalActivity keeps the first result in [users].
 */
abstract class LoadFactory {

    /** The users once loaded; null until the first [loadUsers]. */
    var users: ArrayList<InsUpUser>? = null

    /** Builds the user list (may touch the timeline database, so not on the main thread's hot path). */
    abstract fun loadItems(): ArrayList<InsUpUser?>

    /** The loaded users without null entries. */
    fun loadUsers(): ArrayList<InsUpUser> = ArrayList(loadItems().filterNotNull())
}
