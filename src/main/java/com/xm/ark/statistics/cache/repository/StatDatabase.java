/*
 * Opens the Room cache of Stat rows. On first use, open() builds the database file by hand with
 * the Stat table, its unique sessionId index and Room's master table at version 1. Room then opens
 * a file that already exists at the version it expects. getStatDao gives the queries.
 */
package com.xm.ark.statistics.cache.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;

import com.wp.host.StringDecoder;

import java.io.File;

/**
 * 统计数据缓存库，实现为 {@link StatDatabase_Impl}
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {

    public abstract StatDao getStatDao();

    /**
     * 打开缓存库。StatDatabase_Impl 里的建表语句和结构哈希都是隐藏的字符串，
     * 所以库文件第一次使用前按 {@link Stat} 建好表，作为 Room 打开的现成库。
     */
    public static StatDatabase open(Context context, String name) {
        File file = context.getDatabasePath(name);
        // The schema is written only when the file is absent. A file that already exists goes to
        // Room unchanged, however it was built.
        if (!file.exists()) {
            // Creates the databases directory, so openOrCreateDatabase has a folder to write into.
            file.getParentFile().mkdirs();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS `Stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT, "
                    + "`sessionId` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, `uploadEnable` INTEGER NOT NULL, "
                    + "`uploadSuccess` INTEGER NOT NULL)");
            // The unique index rejects a second row with the same non-null sessionId. SQLite still
            // allows several rows whose sessionId is NULL.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Stat_sessionId` ON `Stat` (`sessionId`)");
            db.execSQL(RoomMasterTable.CREATE_QUERY);
            // Room reads this row when it opens the file and compares it with its own schema
            // identity.
            db.execSQL(RoomMasterTable.createInsertQuery(StringDecoder.decryptLabel("")));
            // Version 1 matches the @Database version, so Room neither creates the schema again
            // nor runs a migration.
            db.setVersion(1);
            db.close();
        }
        return Room.databaseBuilder(context, StatDatabase.class, name).build();
    }
}
