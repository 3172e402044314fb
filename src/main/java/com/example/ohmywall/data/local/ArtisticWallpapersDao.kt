/*
 * Data access for the artistic table: a LiveData list of all rows, a per-row favorite flag and a
 * batch sync. upsert calls insert, countById, update and deleteNotIn, in that order, inside one
 * transaction, and never touches isFavorite on rows that already existed.
 */
package com.example.ohmywall.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import javax.inject.Singleton

@Dao
@Singleton
interface ArtisticWallpapersDao {

    @Query("SELECT * FROM artistic")
    fun getAllWallpapers(): LiveData<List<ArtisticWallpapersModel>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(wallpapersModel: ArtisticWallpapersModel): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    fun upsert(wallpapers: List<ArtisticWallpapersModel>) {
        // The ids are collected before the loop so the final delete keeps exactly this batch. For
        // example, stored ids 7,8 with input 8,9 inserts 9, updates 8 and deletes 7.
        val wallpapersIds = wallpapers.map { it.id }
        wallpapers.forEach {
            // With IGNORE, insert returns -1 on a conflict instead of replacing the row. The count
            // confirms the id is really stored before its columns are overwritten.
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

        // An empty input list leaves NOT IN with no values, which SQLite treats as true for every
        // row, so the table is emptied.
        deleteNotIn(wallpapersIds)
    }

    @Query(
        """
    UPDATE artistic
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

    @Query("SELECT COUNT(*) FROM artistic WHERE id = :id")
    fun countById(id: Int): Int

    @Transaction
    @Query("DELETE FROM artistic WHERE id NOT IN (:ids)")
    fun deleteNotIn(ids: List<Int?>)

    @Query("UPDATE artistic SET isFavorite = :isFavorite WHERE id = :id")
    fun updateFavorite(id: Int, isFavorite: Boolean)

    @Query("SELECT * FROM artistic WHERE isFavorite = 1")
    fun getFavoriteArtisticWallpapers(): List<ArtisticWallpapersModel>

}
