/*
 * Data access for the featured table, with the same insert-or-update sync and favorite flag as the
 * other wallpaper DAOs. Stale rows are pruned through the featured_wallpapers_temp table rather
 * than a bound id list. upsert runs, in one transaction, the per-row loop, then clearTempTable,
 * insertIntoTempTable and deleteNotInTempTable. Favorites come back as LiveData, so observers
 * refresh whenever a flag changes.
 */
package com.example.ohmywall.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.data.model.TempIDs
import javax.inject.Singleton

@Dao
@Singleton
interface FeaturedWallpapersDao {

    @Query("SELECT * FROM featured")
    fun getAllWallpapers(): LiveData<List<FeaturedWallpapersModel>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(wallpapersModel: FeaturedWallpapersModel): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    fun upsert(wallpapers: List<FeaturedWallpapersModel>) {

        wallpapers.forEach {
            // A -1 result means the IGNORE insert hit a conflict. The count check makes sure the
            // row exists before every column except isFavorite is overwritten.
            if (insert(it) == -1L) {
                val wallpaperCount = countById(it.id)
                if (wallpaperCount > 0)
                    update(
                        id = it.id,
                        catName = it.cat_name,
                        imageName = it.image_name,
                        hdUrl = it.hd_url,
                        compressUrl = it.compress_url,
                        size = it.size,
                        tags = it.tags,
                        capacity = it.capacity,
                        pro = it.pro
                    )

            }
        }
        // Clearing must come first; otherwise ids left over from an earlier sync would keep alive
        // rows that the new list dropped.
        clearTempTable()
        // Insert all new wallpaper IDs into the temp table
        val tempIds = wallpapers.map { TempIDs(it.id) }
        // With an empty input the temp table stays empty, so the following delete removes every
        // featured row.
        insertIntoTempTable(tempIds)

        // Delete the IDs that are no longer in the new list
        deleteNotInTempTable()
    }

    @Query(
        """
    UPDATE featured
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

    @Query("SELECT COUNT(*) FROM featured WHERE id = :id")
    fun countById(id: Int): Int

    @Transaction
    @Query("DELETE FROM featured WHERE id NOT IN (:ids)")
    fun deleteNotIn(ids: List<Int?>)

    @Query("UPDATE featured SET isFavorite = :isFavorite WHERE id = :id")
    fun updateFavorite(id: Int, isFavorite: Boolean)

    @Query("SELECT * FROM featured WHERE isFavorite = 1")
    fun getFavoriteFeaturedWallpapers(): LiveData<List<FeaturedWallpapersModel>>

    @Query("DELETE FROM featured_wallpapers_temp")
    fun clearTempTable()

    /**
     * The ids come from a subquery, so the list length is not capped by how many parameters one
     * SQL statement can bind.
     */
    @Query(
        "DELETE FROM featured " +
                "WHERE id NOT IN (" +
                "SELECT id FROM featured_wallpapers_temp"
                + ")"
    )
    fun deleteNotInTempTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoTempTable(ids: List<TempIDs>)

}
