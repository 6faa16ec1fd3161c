/*
 * Room access to downloaded_medias, whose MediaInfo rows are keyed by source; updates and deletes
 * match rows on that key.
 */
package app.db.media

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MediaInfoDao {
    /**
     * Newest taken-at first. Rows with the same taken-at value come in no set order.
     */
    @Query("SELECT * FROM downloaded_medias ORDER BY taken_at_timestamp DESC")
    fun getAll(): ArrayList<MediaInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(medias: ArrayList<MediaInfo?>?)

    /**
     * Null when no row has this source.
     */
    @Query("SELECT * FROM downloaded_medias WHERE source = :source")
    fun getBySource(source: String?): MediaInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(mediaInfo: MediaInfo?)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(mediaInfo: MediaInfo?)

    @Delete
    fun delete(mediaInfo: MediaInfo?)

    @Delete
    fun delete(medias: List<MediaInfo>)
}
