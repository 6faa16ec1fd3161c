package selnevia.instagram.video.downloader.photo.account.bean

import account.db.UserAccountStore
import androidx.room.RoomDatabase

/**
 * Room database "user_account_db" with the one table user_account. ServiceFactory builds it once
 * and keeps it in [instance]; the generated UserAccountDatabase_Impl supplies the DAO.
 */
abstract class UserAccountDatabase : RoomDatabase() {

    abstract fun accountDao(): UserAccountStore

    companion object {
        @JvmField
        @Volatile
        var instance: UserAccountDatabase? = null
    }
}
