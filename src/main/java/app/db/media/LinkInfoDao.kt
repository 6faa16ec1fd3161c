package app.db.media

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synerix.android.downloads.db.LinkInfo

@Dao
interface LinkInfoDao {
    /**
     * Returns every saved link, with no ordering.
     */
    @Query("SELECT * FROM link_info")
    fun getAll(): ArrayList<LinkInfo?>?

    @Query("SELECT * FROM link_info WHERE url LIKE :url")
    fun getByUrl(url: String?): ArrayList<LinkInfo?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(links: List<LinkInfo?>?)

    /**
     * REPLACE deletes the conflicting row and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(link: LinkInfo?)

    /**
     * Matches the row by primary key only.
     */
    @Delete
    fun delete(link: LinkInfo?)
}
