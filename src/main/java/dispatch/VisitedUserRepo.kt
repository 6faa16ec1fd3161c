package dispatch

import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * The Instagram usernames the user has visited: the recent list, loaded from the "visited_user_names"
 * preference, and every name ever visited, from "visited_user_names_all".
 */
class VisitedUserRepo(val context: Context) {
    /** The recent visited names; null until loaded or when nothing is stored. */
    val visitedUsernameList = MutableLiveData<ArrayList<String>?>()

    /** All visited names. */
    val visitedUsernameAllSet: MutableSet<String> = LinkedHashSet()
}
