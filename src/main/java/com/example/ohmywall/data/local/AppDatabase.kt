/*
 * Declares the Room database over the seven wallpaper, category and temp-id entity tables, with
 * one DAO getter per wallpaper or category table. Callers obtain it through the companion's
 * invoke, which builds a single process-wide instance on first use and returns that same instance
 * on every later call.
 */
package com.example.ohmywall.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.data.model.EliteCategoriesModel
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.data.model.TempIDs

@Database(
    entities = [FeaturedWallpapersModel::class, FeaturedCategoriesModel::class,
        ArtisticWallpapersModel::class, EliteWallpapersModel::class,
        EliteCategoriesModel::class, LiveWallpapersModel::class, TempIDs::class], version = 1, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun featuredWallpapersDao(): FeaturedWallpapersDao
    abstract fun featuredCategoriesDao(): FeaturedCategoriesDao
    abstract fun artisticWallpapersDao(): ArtisticWallpapersDao
    abstract fun eliteWallpapersDao(): EliteWallpapersDao
    abstract fun eliteCategoriesDao(): EliteCategoriesDao
    abstract fun liveWallpapersDao(): LiveWallpapersDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null
        private val LOCK = Any()

        /**
         * The first null check skips locking once the database exists. The second check, inside
         * the lock, stops two threads that both saw null from building two databases.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * Queries are allowed on the main thread. Any version bump without a migration drops and
         * recreates every table, so stored favorites are lost.
         */
        private fun buildDatabase(context: Context) = Room.databaseBuilder(
            context,
            AppDatabase::class.java, "OhMyWall.db"
        )
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }
}
