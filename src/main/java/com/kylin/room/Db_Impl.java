/*
 * Supplies Db's open helper, invalidation tracker and DAO by hand. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates both tables from one shared column list, with setting_info
 * adding two columns, and dropAllTables removes both. The two identity hash strings given to
 * RoomOpenHelper are what it stores in the database and compares against on open.
 * createInvalidationTracker registers both table names, and wallpaperDao builds a single
 * WallpaperDao_Impl on first request.
 */
package com.kylin.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * What Room's annotation processor would generate for {@link Db} (no processor runs in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Db_Impl extends Db {
    // volatile so the double-checked lock in wallpaperDao hands other threads a fully built DAO.
    private volatile WallpaperDao wallpaperDao;

    // Columns shared by both tables; eid is the autoincrement key that the DAO's update and delete
    // match on.
    static final String COLUMNS = "`eid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `genId` TEXT, `id` INTEGER NOT NULL, "
            + "`type` INTEGER NOT NULL, `sourceUrl` TEXT, `sourceUrlSmall` TEXT, `title` TEXT, `categoryId` INTEGER NOT NULL, `categoryName` TEXT";

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 must equal the version in Db's @Database annotation; a different stored
        // version makes Room look for migrations.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `download_info` (" + COLUMNS + ")");
                // setting_info repeats every download_info column and adds scene and wheelState,
                // which WallpaperDao_Impl binds as parameters 10 and 11.
                db.execSQL("CREATE TABLE IF NOT EXISTS `setting_info` (" + COLUMNS
                        + ", `scene` INTEGER NOT NULL, `wheelState` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `download_info`");
                db.execSQL("DROP TABLE IF EXISTS `setting_info`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Gives the opened database to RoomDatabase; internalInitInvalidationTracker sets
                // up the tracking that tells observers about table changes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "kylin_wallpaper_1", "kylin_wallpaper_1");
        // The open-helper factory from the configuration does the actual SQLite opening, under the
        // name given to the builder.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; the two names are the tables
        // observers can watch.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "download_info", "setting_info");
    }

    @Override
    public void clearAllTables() {
        // Room's main-thread check, which Db switches off through allowMainThreadQueries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // DELETE empties the rows but leaves the autoincrement counters as they were.
        db.execSQL("DELETE FROM `download_info`");
        db.execSQL("DELETE FROM `setting_info`");
    }

    @Override
    public WallpaperDao wallpaperDao() {
        // Double-checked locking: the unlocked read skips the lock once the DAO exists, and the
        // second check stops two threads from each building one.
        if (wallpaperDao == null) {
            synchronized (this) {
                if (wallpaperDao == null) {
                    wallpaperDao = new WallpaperDao_Impl(this);
                }
            }
        }
        return wallpaperDao;
    }
}
