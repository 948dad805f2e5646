/*
 * Room database over the download_info and setting_info entities, built once on first use from the
 * application context. allowMainThreadQueries lets query run its block on any thread, the main one
 * included. execute hands its block to one shared single-thread executor, so writes run one at a
 * time in the order given and their results are dropped.
 */
package com.kylin.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.kylin.room.data.DownloadInfo
import com.kylin.room.data.SettingInfo
import java.util.concurrent.Executors

/**
 * The wallpaper download database: [query] answers on the calling thread, [execute] writes on its own thread.
 */
@Database(entities = [DownloadInfo::class, SettingInfo::class], version = 1, exportSchema = false)
abstract class Db : RoomDatabase() {
    abstract fun wallpaperDao(): WallpaperDao

    companion object {
        private const val NAME = "kylin_wallpaper.db"
        private val writer = Executors.newSingleThreadExecutor()
        /**
         * Kotlin's default synchronized lazy builds the database once even when several threads
         * ask at the same time.
         */
        private val instance: Db by lazy {
            Room.databaseBuilder(Utils.getApp(), Db::class.java, NAME).allowMainThreadQueries().build()
        }

        fun dao(): WallpaperDao = instance.wallpaperDao()

        fun <T> query(block: (WallpaperDao) -> T): T = block(dao())

        fun <T> execute(block: (WallpaperDao) -> T) {
            // The caller gets neither the block's result nor any exception it throws; both stay on
            // the executor thread.
            writer.execute { block(dao()) }
        }
    }
}
