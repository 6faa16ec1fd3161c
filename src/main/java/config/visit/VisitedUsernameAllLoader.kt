/*
 * Reads the JSON list stored under visited_user_names_all and adds its entries to the repo's
 * visitedUsernameAllSet.
 */
package config.visit

import app.util.CommonPrefs
import com.google.gson.Gson
import dispatch.VisitedUserRepo

class VisitedUsernameAllLoader constructor(private val repo: VisitedUserRepo) {

    suspend fun loadVisitedUsernameListAll() {

        val list = try {
            Gson().fromJson(
                CommonPrefs.getStringOrEmpty(
                    repo.context,
                    "visited_user_names_all"
                ) ?: "",
                ArrayList::class.java
            ) as ArrayList<String>?
        } catch (e: Exception) {
            e.printStackTrace()
            // Malformed JSON is logged and replaced with an empty list; a null parse result skips
            // the add.
            arrayListOf<String>()
        }
        list?.also {
            repo.visitedUsernameAllSet.addAll(it)
        }

    }

}
