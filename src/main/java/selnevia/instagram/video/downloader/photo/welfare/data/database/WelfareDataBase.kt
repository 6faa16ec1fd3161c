package selnevia.instagram.video.downloader.photo.welfare.data.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.store.ItemListHolder
import app.store.ReelListHolder
import app.store.SessionListHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The welfare tasks' database: the batch-download, no-ads and no-login tasks (tables welfare_batch_times,
 * welfare_no_ads and welfare_no_login).
 */
abstract class WelfareDataBase : RoomDatabase() {

    abstract fun batchTimesDao(): SessionListHolder

    abstract fun noAdsDao(): ItemListHolder

    abstract fun noLoginDao(): ReelListHolder

    /** The batch-download task store. */
    fun getDao(): SessionListHolder = batchTimesDao()

    /** The batch-download task store; reading it opens the database. */
    fun taskDao(): SessionListHolder = batchTimesDao()

    /** The no-ads task store. */
    fun welfareTaskDao(): ItemListHolder = noAdsDao()

    /** The no-login task store. */
    fun welfareRecordDao(): ReelListHolder = noLoginDao()

    override fun clearAllTables() {
        performClear(false, "welfare_batch_times", "welfare_no_ads", "welfare_no_login")
    }

    companion object {
        /** The companion itself, for Java callers that read it as a static field. */
        @JvmField
        val companion: Companion = this

        /** The scope the tasks are saved on, off the main thread. */
        @JvmField
        val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Held while the database is built. */
        @JvmField
        val LOCK: Any = Any()

        /** The schema migrations; none are known for this database. */
        @JvmField
        val MIGRATIONS: Array<Migration> = emptyArray()
    }
}
