/*
 * Backs AppDatabase with one table, trace, and one DAO. Room's builder calls createOpenHelper and
 * createInvalidationTracker. The open helper's delegate creates, drops and checks the schema at
 * version 1 and records the identity hash, and the tracker watches trace for changes. getTraceDao
 * hands out a single DataTraceDao_Impl, created on the first call.
 */
package com.jalnevia.app.data.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalnevia.app.data.room.dao.DataTraceDao;
import com.jalnevia.app.data.room.dao.DataTraceDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Written by hand in the form Room's compiler gives, for the checked-in DataTraceDao_Impl:
// Room.databaseBuilder looks this class up by name.
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile makes the fully built DAO visible to other threads that read it without the lock in
  // getTraceDao.
  private volatile DataTraceDao _dataTraceDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The two hash strings passed after the delegate must equal the one written into
    // room_master_table below. RoomOpenHelper compares them when opening, so a schema change means
    // changing all three together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `trace` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUpload` INTEGER NOT NULL, `itemData` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single fixed key, and INSERT OR REPLACE lets a rerun overwrite that row
        // instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f031b1762b1a16b2c677a1e29868026')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only trace is dropped, and registered callbacks then hear of the destructive migration;
        // mCallbacks is null when none were added.
        db.execSQL("DROP TABLE IF EXISTS `trace`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and change tracking is set up before user callbacks run, so those
        // callbacks see a ready tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected schema: id is primary key position 1 and the other columns are 0, meaning not
        // in the key. All columns are NOT NULL, and there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTrace = new HashMap<String, TableInfo.Column>(3);
        _columnsTrace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrace.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrace.put("itemData", new TableInfo.Column("itemData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrace = new TableInfo("trace", _columnsTrace, _foreignKeysTrace, _indicesTrace);
        final TableInfo _existingTrace = TableInfo.read(db, "trace");
        // TableInfo compares columns, keys and indices. On a mismatch, the message lists both the
        // expected and the found schema, and opening fails with it.
        if (!_infoTrace.equals(_existingTrace)) {
          return new RoomOpenHelper.ValidationResult(false, "trace(com.jalnevia.app.data.room.entity.TraceData).\n"
                  + " Expected:\n" + _infoTrace + "\n"
                  + " Found:\n" + _existingTrace);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2f031b1762b1a16b2c677a1e29868026", "2f031b1762b1a16b2c677a1e29868026");
    // A null config.name gives an in-memory database, and the factory from the builder decides
    // which SQLite helper is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only trace is tracked; there are no FTS shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trace");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so if it throws, endTransaction in finally rolls it
      // back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `trace`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL is checkpointed and VACUUM frees the space. VACUUM
      // fails inside a transaction, which is why the check comes first.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters are keyed by DAO class so that Room can check that each one the DAO needs was
    // supplied.
    _typeConvertersMap.put(DataTraceDao.class, DataTraceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Both this list and the spec set above stay empty because no auto-migrations exist.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DataTraceDao getTraceDao() {
    // Double-checked locking: the fast path skips the lock, and the re-check inside it keeps two
    // racing threads from building two DAOs.
    if (_dataTraceDao != null) {
      return _dataTraceDao;
    } else {
      synchronized(this) {
        if(_dataTraceDao == null) {
          _dataTraceDao = new DataTraceDao_Impl(this);
        }
        return _dataTraceDao;
      }
    }
  }
}
