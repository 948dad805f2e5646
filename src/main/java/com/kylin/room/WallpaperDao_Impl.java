/*
 * Implements WallpaperDao by hand on Room's runtime helpers. Each read builds a RoomSQLiteQuery
 * with bound arguments and runs it through list, which maps each cursor row with a reader method
 * and closes the cursor and releases the query in a finally block; find methods take the first
 * row. Each write goes through one of Room's entity adapters inside a transaction, binding the
 * nine shared columns in FIELDS order, with setting_info adding scene and wheelState as parameters
 * 10 and 11. The SQL strings repeat those in WallpaperDao's annotations, so a change to one must
 * be made in both.
 */
package com.kylin.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.kylin.room.data.DownloadInfo;
import com.kylin.room.data.SettingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What Room's annotation processor would generate for {@link WallpaperDao}; every value goes in as a parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpaperDao_Impl implements WallpaperDao {
    // Column order here fixes the parameter numbers bindCommon uses, from eid at 1 to categoryName
    // at 9.
    private static final String FIELDS = "`eid`,`genId`,`id`,`type`,`sourceUrl`,`sourceUrlSmall`,`title`,`categoryId`,`categoryName`";
    // Every column is set, eid included, so an update writes the row's own eid back; the WHERE eid
    // parameter comes after scene and wheelState as number 12.
    private static final String SETS = "`eid` = ?,`genId` = ?,`id` = ?,`type` = ?,`sourceUrl` = ?,`sourceUrlSmall` = ?,"
            + "`title` = ?,`categoryId` = ?,`categoryName` = ?";

    // Used by the adapters and by the query and transaction helpers below.
    private final RoomDatabase db;
    private final EntityInsertionAdapter<DownloadInfo> insertDownload;
    private final EntityDeletionOrUpdateAdapter<DownloadInfo> deleteDownload;
    private final EntityInsertionAdapter<SettingInfo> insertSetting;
    private final EntityDeletionOrUpdateAdapter<SettingInfo> updateSetting;
    private final EntityDeletionOrUpdateAdapter<SettingInfo> deleteSetting;

    public WallpaperDao_Impl(RoomDatabase db) {
        this.db = db;
        insertDownload = new EntityInsertionAdapter<DownloadInfo>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an eid of 0 into NULL, so SQLite assigns a new autoincrement
                // key, while a nonzero eid is kept; OR ABORT makes a key clash fail the insert
                // with a constraint exception.
                return "INSERT OR ABORT INTO `download_info` (" + FIELDS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
                bindCommon(stmt, value.getEid(), value.getGenId(), value.getId(), value.getType(), value.getSourceUrl(),
                        value.getSourceUrlSmall(), value.getTitle(), value.getCategoryId(), value.getCategoryName());
            }
        };
        deleteDownload = new EntityDeletionOrUpdateAdapter<DownloadInfo>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `download_info` WHERE `eid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
                // Deletes match on eid alone, so the entity's other fields have no effect.
                stmt.bindLong(1, value.getEid());
            }
        };
        insertSetting = new EntityInsertionAdapter<SettingInfo>(db) {
            @Override
            public String createQuery() {
                // Eleven parameters: the nine shared columns, then scene and wheelState.
                return "INSERT OR ABORT INTO `setting_info` (" + FIELDS + ",`scene`,`wheelState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SettingInfo value) {
                bindSetting(stmt, value);
            }
        };
        updateSetting = new EntityDeletionOrUpdateAdapter<SettingInfo>(db) {
            @Override
            public String createQuery() {
                // A setting whose eid matches no row changes nothing and raises no error.
                return "UPDATE OR ABORT `setting_info` SET " + SETS + ",`scene` = ?,`wheelState` = ? WHERE `eid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SettingInfo value) {
                bindSetting(stmt, value);
                // bindSetting fills parameters 1 to 11, so the WHERE eid takes 12.
                stmt.bindLong(12, value.getEid());
            }
        };
        deleteSetting = new EntityDeletionOrUpdateAdapter<SettingInfo>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `setting_info` WHERE `eid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SettingInfo value) {
                stmt.bindLong(1, value.getEid());
            }
        };
    }

    // A null string is bound as NULL because bindString rejects null.
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    // Binds the nine shared columns in FIELDS order, widening the ints to long for bindLong.
    private static void bindCommon(SupportSQLiteStatement stmt, long eid, String genId, int id, int type, String sourceUrl,
                                   String sourceUrlSmall, String title, int categoryId, String categoryName) {
        stmt.bindLong(1, eid);
        bindText(stmt, 2, genId);
        stmt.bindLong(3, id);
        stmt.bindLong(4, type);
        bindText(stmt, 5, sourceUrl);
        bindText(stmt, 6, sourceUrlSmall);
        bindText(stmt, 7, title);
        stmt.bindLong(8, categoryId);
        bindText(stmt, 9, categoryName);
    }

    // Shared by insert and update, so both bind scene and wheelState at the same positions, 10 and
    // 11.
    private static void bindSetting(SupportSQLiteStatement stmt, SettingInfo value) {
        bindCommon(stmt, value.getEid(), value.getGenId(), value.getId(), value.getType(), value.getSourceUrl(),
                value.getSourceUrlSmall(), value.getTitle(), value.getCategoryId(), value.getCategoryName());
        stmt.bindLong(10, value.getScene());
        stmt.bindLong(11, value.getWheelState());
    }

    // Looks the column up by name, so the reader does not depend on the column order of SELECT *;
    // a missing column throws IllegalArgumentException.
    private static String text(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getString(index);
    }

    // These columns are NOT NULL in the schema, so no null check is made.
    private static int number(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column));
    }

    // Reads each download_info column by name into a new DownloadInfo; eid is read as a long.
    private static DownloadInfo readDownload(Cursor c) {
        DownloadInfo info = new DownloadInfo();
        info.setEid(c.getLong(c.getColumnIndexOrThrow("eid")));
        info.setGenId(text(c, "genId"));
        info.setId(number(c, "id"));
        info.setType(number(c, "type"));
        info.setSourceUrl(text(c, "sourceUrl"));
        info.setSourceUrlSmall(text(c, "sourceUrlSmall"));
        info.setTitle(text(c, "title"));
        info.setCategoryId(number(c, "categoryId"));
        info.setCategoryName(text(c, "categoryName"));
        return info;
    }

    // Same as readDownload, plus scene and wheelState, which only setting_info has.
    private static SettingInfo readSetting(Cursor c) {
        SettingInfo info = new SettingInfo();
        info.setEid(c.getLong(c.getColumnIndexOrThrow("eid")));
        info.setGenId(text(c, "genId"));
        info.setId(number(c, "id"));
        info.setType(number(c, "type"));
        info.setSourceUrl(text(c, "sourceUrl"));
        info.setSourceUrlSmall(text(c, "sourceUrlSmall"));
        info.setTitle(text(c, "title"));
        info.setCategoryId(number(c, "categoryId"));
        info.setCategoryName(text(c, "categoryName"));
        info.setScene(number(c, "scene"));
        info.setWheelState(number(c, "wheelState"));
        return info;
    }

    // Maps the cursor's current row to one result; the two readers and the count lambda all fit
    // this shape.
    private interface Row<T> {
        T read(Cursor cursor);
    }

    private <T> List<T> list(RoomSQLiteQuery query, Row<T> row) {
        // Room's guard against running this inside a coroutine transaction from the wrong thread.
        db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // The list is sized from the row count, so rows are added without regrowing.
            List<T> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(row.read(cursor));
            }
            return result;
        } finally {
            // Runs even when a reader throws, so the cursor is always closed.
            cursor.close();
            // Returns the query to Room's shared pool; it must not be used after this.
            query.release();
        }
    }

    // An empty list gives null, which is how the find methods report no match.
    private static <T> T first(List<T> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    // Binds arguments by position from 1: null as NULL, a String as text, any other value as a
    // Number's long; query(sql, "g1", 3) binds "g1" at 1 and 3 at 2. A value that is neither null,
    // String nor Number throws ClassCastException.
    private static RoomSQLiteQuery query(String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                query.bindNull(i + 1);
            } else if (args[i] instanceof String) {
                query.bindString(i + 1, (String) args[i]);
            } else {
                query.bindLong(i + 1, ((Number) args[i]).longValue());
            }
        }
        return query;
    }

    @Override
    public DownloadInfo findDownloadByGenId(String genId) {
        // LIMIT 1 keeps the list to at most one row, and first turns an empty list into null.
        return first(list(query("SELECT * FROM download_info WHERE genId = ? LIMIT 1", genId), WallpaperDao_Impl::readDownload));
    }

    @Override
    public List<DownloadInfo> queryDownloadsByType(int type) {
        return list(query("SELECT * FROM download_info WHERE type = ?", type), WallpaperDao_Impl::readDownload);
    }

    @Override
    public List<DownloadInfo> queryDownloadsByCategory(int categoryId) {
        return list(query("SELECT * FROM download_info WHERE categoryId = ?", categoryId), WallpaperDao_Impl::readDownload);
    }

    @Override
    public long insertDownload(DownloadInfo downloadInfo) {
        // The insert runs in its own transaction: setTransactionSuccessful commits it, and a throw
        // skips that call, so endTransaction rolls it back.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The returned id is the new row's rowid, which for an INTEGER PRIMARY KEY is the
            // assigned or kept eid.
            long id = insertDownload.insertAndReturnId(downloadInfo);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteDownload(DownloadInfo downloadInfo) {
        // handle deletes by this entity's eid; the count of changed rows it returns is dropped.
        inTransaction(() -> deleteDownload.handle(downloadInfo));
    }

    @Override
    public SettingInfo findSetting(String genId, int scene) {
        return first(list(query("SELECT * FROM setting_info WHERE genId = ? AND scene = ? LIMIT 1", genId, scene),
                WallpaperDao_Impl::readSetting));
    }

    @Override
    public SettingInfo findSettingById(int id) {
        return first(list(query("SELECT * FROM setting_info WHERE id = ? LIMIT 1", id), WallpaperDao_Impl::readSetting));
    }

    @Override
    public int countSettingsByScenes(List<Integer> scenes) {
        // One placeholder per scene: [1, 4, 7] gives "IN (?,?,?)"; an empty list gives "IN ()",
        // which SQLite accepts and matches nothing, so the count is 0.
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM setting_info WHERE scene IN (");
        for (int i = 0; i < scenes.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        // toArray yields Integer elements, which query binds as longs; the count is read from
        // column 0 of the single result row.
        List<Integer> counts = list(query(sql.toString(), scenes.toArray()), cursor -> cursor.getInt(0));
        // COUNT(*) without GROUP BY returns exactly one row, so the empty branch only guards
        // against the unexpected.
        return counts.isEmpty() ? 0 : counts.get(0);
    }

    @Override
    public long insertSetting(SettingInfo settingInfo) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Same commit-or-roll-back pattern as insertDownload, returning the setting's eid.
            long id = insertSetting.insertAndReturnId(settingInfo);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateSetting(SettingInfo settingInfo) {
        // A missing row is not an error; the update simply changes nothing.
        inTransaction(() -> updateSetting.handle(settingInfo));
    }

    @Override
    public void deleteSetting(SettingInfo settingInfo) {
        inTransaction(() -> deleteSetting.handle(settingInfo));
    }

    // Shared wrapper for update and delete: the work commits only if it finishes without throwing,
    // otherwise endTransaction rolls it back.
    private void inTransaction(Runnable work) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            work.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
