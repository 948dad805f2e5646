/*
 * Implements StatDao directly on Room's runtime classes: inserts and deletes go through Room's
 * entity adapters inside a transaction, and getStats maps cursor rows back to Stat objects by
 * column name. The read releases its cursor and pooled statement whatever happens.
 */
package com.xm.ark.statistics.cache.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link StatDao} 的实现，写成 Room 生成代码的样子（构建中不跑 Room 的注解处理器）
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  private final EntityDeletionOrUpdateAdapter<Stat> __deletionAdapterOfStat;

  public StatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid; INSERT OR
        // ABORT makes a duplicate sessionId throw and roll back.
        return "INSERT OR ABORT INTO `Stat` (`id`,`eventName`,`sessionId`,`content`,`statCacheTime`,`uploadEnable`,`uploadSuccess`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {
        // The bind indexes follow the column list in the query above; reordering one without the
        // other writes values into the wrong columns.
        stmt.bindLong(1, value.id);
        bindString(stmt, 2, value.eventName);
        bindString(stmt, 3, value.sessionId);
        bindString(stmt, 4, value.content);
        stmt.bindLong(5, value.statCacheTime);
        // Booleans are stored as 1 or 0, and getStats reads any non-zero value back as true.
        stmt.bindLong(6, value.uploadEnable ? 1 : 0);
        stmt.bindLong(7, value.uploadSuccess ? 1 : 0);
      }
    };
    this.__deletionAdapterOfStat = new EntityDeletionOrUpdateAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Stat` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {
        // Only id is bound, so a Stat that does not carry the id read from the table, such as a
        // new one with id 0, deletes nothing.
        stmt.bindLong(1, value.id);
      }
    };
  }

  // Keeps null fields as SQL NULL, so getStats reads them back as null through its isNull checks.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final Stat stat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stat);
      // Without this call endTransaction rolls back, so an exception thrown by insert skips it and
      // discards the row.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Stat> stats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are deleted in one transaction, so a failure partway through leaves every row in
      // place.
      __deletionAdapterOfStat.handleMultiple(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Stat> getStats(final int limit) {
    // The query takes one bind argument; the statement comes from Room's pool and goes back to it
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Stat ORDER BY id LIMIT ?", 1);
    _statement.bindLong(1, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping holds if the column order changes but throws
      // if a column is missing.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _eventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _sessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _content = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _statCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "statCacheTime");
      final int _uploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadEnable");
      final int _uploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSuccess");
      // The list is sized to the row count, and an empty table gives an empty list, never null.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item = new Stat();
        _item.id = _cursor.getLong(_id);
        _item.eventName = _cursor.isNull(_eventName) ? null : _cursor.getString(_eventName);
        _item.sessionId = _cursor.isNull(_sessionId) ? null : _cursor.getString(_sessionId);
        _item.content = _cursor.isNull(_content) ? null : _cursor.getString(_content);
        _item.statCacheTime = _cursor.getLong(_statCacheTime);
        _item.uploadEnable = _cursor.getInt(_uploadEnable) != 0;
        _item.uploadSuccess = _cursor.getInt(_uploadSuccess) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every field is a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
