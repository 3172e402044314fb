/*
 * Data access for the live table: LiveData of all rows, a favorite flag, and an upsert that runs
 * in one transaction. The upsert inserts new wallpapers, rewrites existing ones and deletes those
 * missing from the downloaded list. It follows the same insert, count, update, delete order as the
 * artistic and elite DAOs.
 */
package com.example.ohmywall.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.example.ohmywall.data.model.LiveWallpapersModel
import javax.inject.Singleton

@Dao
@Singleton
interface LiveWallpapersDao {

    @Query("SELECT * FROM live")
    fun getAllLiveWallpapers(): LiveData<List<LiveWallpapersModel>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(wallpapersModel: LiveWallpapersModel): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    fun upsert(wallpapers: List<LiveWallpapersModel>) {
        // This id snapshot feeds the closing deleteNotIn. Any row whose id is absent from it is
        // removed, favorites included.
        val wallpapersIds = wallpapers.map { it.id }
        wallpapers.forEach {
            // insert with IGNORE returns -1 when the row conflicts. Only then, once the id is
            // confirmed to exist, are its catalogue columns overwritten, while isFavorite keeps
            // its stored value.
            if (insert(it) == -1L) {
                val wallpaperCount = countById(it.id)
                if (wallpaperCount > 0)
                    // update takes non-null strings, so a null cat_name, tags or capacity is
                    // stored as an empty string; for example, tags = null stores "".
                    update(
                        id = it.id,
                        catName = it.cat_name.orEmpty(),
                        imageName = it.image_name,
                        hdUrl = it.hd_url,
                        compressUrl = it.compress_url,
                        size = it.size,
                        tags = it.tags.orEmpty(),
                        capacity = it.capacity.orEmpty(),
                        pro = it.pro
                    )

            }
        }

        deleteNotIn(wallpapersIds)
    }

    @Query(
        """
    UPDATE live
    SET cat_name = :catName,
        image_name = :imageName,
        hd_url = :hdUrl,
        compress_url = :compressUrl,
        size = :size,
        tags = :tags,
        capacity = :capacity,
        pro = :pro
    WHERE id = :id"""
    )
    fun update(
        id: Int,
        catName: String,
        imageName: String,
        hdUrl: String,
        compressUrl: String,
        size: String,
        tags: String,
        capacity: String,
        pro: Boolean

    )

    @Query("SELECT COUNT(*) FROM live WHERE id = :id")
    fun countById(id: Int): Int

    @Transaction
    @Query("DELETE FROM live WHERE id NOT IN (:ids)")
    fun deleteNotIn(ids: List<Int?>)

    @Query("UPDATE live SET isFavorite = :isFavorite WHERE id = :id")
    fun updateFavorite(id: Int, isFavorite: Boolean)

    /**
     * Returns a plain List, so the query runs synchronously on whichever thread calls it.
     */
    @Query("SELECT * FROM live WHERE isFavorite = 1")
    fun getFavoriteLiveWallpapers(): List<LiveWallpapersModel>

}
