package selnevia.instagram.video.downloader.photo.account.bean

import androidx.room.RoomDatabase

/**
 * The callback ServiceFactory adds when it builds user_account_db. Accounts are written by the
 * account manager after sign-in, so the database's create and open need nothing more.
 */
class AccountDatabaseCallback : RoomDatabase.Callback()
