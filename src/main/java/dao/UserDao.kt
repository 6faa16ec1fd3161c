package dao

import app.timeline.model.InsUpUser

/** Room DAO of ins_up_user, the owners of the stored timelines. */
interface UserDao {
    fun getAll(): ArrayList<InsUpUser>

    fun insert(insUpUser: InsUpUser)

    fun delete(insUpUser: InsUpUser)
}
