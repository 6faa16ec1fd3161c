/*
 * Room access to the link_info table: it reads all rows, reads rows by url pattern or by source,
 * and inserts, updates and deletes rows, with inserts replacing on conflict.
 */
package app.db.media

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.synerix.android.downloads.db.LinkInfo

@Dao
interface LinkInfoDao {
    @Query("SELECT * FROM link_info")
    fun getAll(): ArrayList<LinkInfo>

    /**
     * LIKE treats % and _ in url as wildcards. With neither present it matches the whole value,
     * and SQLite compares ASCII letters case-insensitively.
     */
    @Query("SELECT * FROM link_info WHERE url LIKE :url")
    fun getByUrl(url: String?): ArrayList<LinkInfo?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(links: List<LinkInfo?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(link: LinkInfo?)

    @Delete
    fun delete(link: LinkInfo?)

    /** The links of one media, by its source. */
    @Query("SELECT * from link_info WHERE source=:source")
    fun getBySource(source: String?): MutableList<LinkInfo>

    fun queryBySource(source: String?): MutableList<LinkInfo>

    fun findBySource(source: String?): MutableList<LinkInfo>

    fun findLinkInfos(source: String?): MutableList<LinkInfo>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(link: LinkInfo?)

    @Delete
    fun delete(links: List<LinkInfo>)
}
