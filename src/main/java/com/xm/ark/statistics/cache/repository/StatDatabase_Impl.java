/*
 * Implements the Room database that holds one statistics table, at schema version 1.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, open and validate
 * that table, and the platform open-helper factory calls into them when the file is opened or
 * upgraded. createInvalidationTracker registers the same table so that observers hear about
 * writes. getStatDao lazily builds a single StatDaoImpl bound to this database and shares it among
 * all callers, and clearAllTables empties the table through Room's transaction methods.
 */
package com.xm.ark.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.wp.host.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDatabase_Impl extends StatDatabase {
  // Read without a lock on the fast path of getStatDao, so it is volatile: a StatDaoImpl published
  // by one thread is seen fully built by the others.
  private volatile StatDao statDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
long currentTimeMillis = System.currentTimeMillis();
    // Delegate(1) fixes the schema version at 1, and the two trailing strings are the identity
    // hashes that RoomOpenHelper compares with those stored in the file to notice a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
long currentTimeMillis = System.currentTimeMillis();
        // Runs only when the database file is first created; the four statements run in this
        // order, so a statement that needs an earlier one must stay after it.
        _db.execSQL(StringDecoder.decryptLabel(""));
        _db.execSQL(StringDecoder.decryptLabel(""));
        _db.execSQL(StringDecoder.decryptLabel(""));
        _db.execSQL(StringDecoder.decryptLabel(""));
// Prints the elapsed milliseconds with a label only when the time since this method began exceeds
// the fixed threshold; the same check closes every method below.
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
long currentTimeMillis = System.currentTimeMillis();
        // Used on a destructive migration: the table is dropped first, then each registered
        // callback gets onDestructiveMigration; mCallbacks is null when none were registered.
        _db.execSQL(StringDecoder.decryptLabel(""));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
long currentTimeMillis = System.currentTimeMillis();
        // Forwards creation to each registered callback after createAllTables has already built
        // the schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
long currentTimeMillis = System.currentTimeMillis();
        // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
        // that queries through Room finds a usable database and tracked tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
long currentTimeMillis = System.currentTimeMillis();
        // Removes full-text sync triggers before any migration; the tracker's empty shadow-table
        // map shows there are no full-text tables here.
        DBUtil.dropFtsSyncTriggers(_db);
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
long currentTimeMillis = System.currentTimeMillis();
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
long currentTimeMillis = System.currentTimeMillis();
        // Builds the expected shape of the table: seven columns, no foreign keys and one index, to
        // compare with what the file actually holds.
        final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(7);
        // Arguments are name, type, not-null, primary-key position, default and origin; true with
        // 1 makes this the single NOT NULL primary-key column.
        _columnsPage.put(StringDecoder.decryptLabel(""), new TableInfo.Column(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put(StringDecoder.decryptLabel(""), new TableInfo.Column(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put(StringDecoder.decryptLabel(""), new TableInfo.Column(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put(StringDecoder.decryptLabel(""), new TableInfo.Column(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This and the next two columns are NOT NULL but not part of the key (position 0); the
        // three before are nullable.
        _columnsPage.put(StringDecoder.decryptLabel(""), new TableInfo.Column(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put(StringDecoder.decryptLabel(""), new TableInfo.Column(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put(StringDecoder.decryptLabel(""), new TableInfo.Column(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPage = new HashSet<TableInfo.Index>(1);
        // The true flag makes this index unique, over one column only.
        _indicesPage.add(new TableInfo.Index(StringDecoder.decryptLabel(""), true, Arrays.asList(StringDecoder.decryptLabel(""))));
        final TableInfo _infoPage = new TableInfo(StringDecoder.decryptLabel(""), _columnsPage, _foreignKeysPage, _indicesPage);
        final TableInfo _existingPage = TableInfo.read(_db, StringDecoder.decryptLabel(""));
        // TableInfo.equals compares columns, foreign keys and indices, so any drift such as a
        // nullable column or a missing index yields an invalid result; RoomOpenHelper then fails
        // the open with a message holding both descriptions.
        if (! _infoPage.equals(_existingPage)) {
          RoomOpenHelper.ValidationResult invalidResult = new RoomOpenHelper.ValidationResult(false, StringDecoder.decryptLabel("") + _infoPage + StringDecoder.decryptLabel("") + _existingPage);
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
return invalidResult;
        }
        RoomOpenHelper.ValidationResult validResult = new RoomOpenHelper.ValidationResult(true, null);
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
return validResult;
      }
    }, StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
    // The helper gets the context, the configured file name and the Room callback; a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    SupportSQLiteOpenHelper openHelper = _helper;
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
return openHelper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
long currentTimeMillis = System.currentTimeMillis();
    // Both maps are empty because there are no full-text shadow tables and no views; the tracker
    // watches only the one named table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    InvalidationTracker tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decryptLabel(""));
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
return tracker;
  }

  @Override
  public void clearAllTables() {
long currentTimeMillis = System.currentTimeMillis();
    // Blocking disk work, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through Room's beginTransaction rather than the raw database so the invalidation
      // tracker is synced before the delete.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decryptLabel(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a query runs and its cursor is closed at once, and the next
      // statement runs only when the connection is not inside an outer transaction.
      _db.query(StringDecoder.decryptLabel("")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decryptLabel(""));
      }
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
long currentTimeMillis = System.currentTimeMillis();
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks converters supplied at build time against this map; StatDao needs whatever
    // StatDaoImpl reports.
    _typeConvertersMap.put(StatDao.class, StatDaoImpl.getRequiredConverters());
    Map converters = _typeConvertersMap;
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
return converters;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
long currentTimeMillis = System.currentTimeMillis();
    // No auto-migration spec classes are required, so the builder needs none supplied.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    Set specs = _autoMigrationSpecsSet;
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
return specs;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
long currentTimeMillis = System.currentTimeMillis();
    // No auto-migrations exist; version changes rely on migrations given to the builder or on the
    // destructive path in dropAllTables.
    List migrations = Arrays.asList(new Migration[0]);
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
return migrations;
  }

  @Override
  public StatDao getStatDao() {
try {
long currentTimeMillis = System.currentTimeMillis();
    // Double-checked locking: the unlocked read returns the cached DAO, and the check is repeated
    // under the lock so that two racing threads still build only one StatDaoImpl.
    if (statDao != null) {
      StatDao cached = statDao;
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
return cached;
    } else {
      synchronized(this) {
        if(statDao == null) {
          statDao = new StatDaoImpl(this);
        }
        StatDao dao = statDao;
if (System.currentTimeMillis() - currentTimeMillis > 1703816604684L) {
System.out.println(System.currentTimeMillis()-currentTimeMillis + StringDecoder.decryptLabel(""));
} 
return dao;
      }
    }
} catch (Throwable throwable) {
// Rethrows whatever DAO creation threw, checked or not, unchanged; the RuntimeException return
// type only lets the call sit after throw.
throw sneakyThrow(throwable);
}
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure turns the cast to T into a no-op at runtime, so the original throwable propagates
    // without being wrapped.
    throw (T) thrown;
  }
}
