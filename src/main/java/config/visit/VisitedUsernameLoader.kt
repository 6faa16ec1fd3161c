/*
 * Parses the JSON list stored under visited_user_names and posts it to repo.visitedUsernameList.
 */
package config.visit

import app.util.CommonPrefs
import com.google.gson.Gson
import dispatch.VisitedUserRepo

class VisitedUsernameLoader constructor(private val repo: VisitedUserRepo) {

    suspend fun loadVisitedUsernameList() {

        val visitedUsernameList = try {
            Gson().fromJson(
                CommonPrefs.getStringOrEmpty(repo.context, "visited_user_names") ?: "",
                ArrayList::class.java
            ) as ArrayList<String>?
        } catch (e: Exception) {
            e.printStackTrace()
            arrayListOf<String>()
        }

        // postValue works from any thread; a parse error posts an empty list, and a null parse
        // result is posted as null.
        repo.visitedUsernameList.postValue(visitedUsernameList)

    }

}
