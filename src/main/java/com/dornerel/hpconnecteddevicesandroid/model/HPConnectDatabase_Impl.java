/*
 * Room's implementation of the database holding the hp_Records and lastSyncRecords tables at
 * schema version 1. createOpenHelper wires a delegate that creates, drops and validates both
 * tables and runs registered callbacks on create and open. The two DAOs are created lazily, once
 * each, and share this database instance. clearAllTables empties both tables in one transaction,
 * then checkpoints the write-ahead log and compacts the file. The invalidation tracker watches the
 * same two tables, so observers are notified of writes to either one.
 */
package com.dornerel.hpconnecteddevicesandroid.model;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HPConnectDatabase_Impl extends HPConnectDatabase {
  // volatile lets the unlocked first check in the DAO getters see a fully constructed DAO.
  private volatile HPRecordsDao _hPRecordsDao;

  private volatile LastSyncRecordDao _lastSyncRecordDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version passed to the delegate is the schema version. On open, the strings after the
    // delegate are checked against what room_master_table holds.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The record column alone is the primary key, so two rows with the same record text
        // conflict even when activityID differs. Every column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hp_Records` (`activityID` TEXT NOT NULL, `userID` TEXT NOT NULL, `isUpdated` INTEGER NOT NULL, `deviceReading` TEXT NOT NULL, `recordTimeStamp` TEXT NOT NULL, `record` TEXT NOT NULL, PRIMARY KEY(`record`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lastSyncRecords` (`id` TEXT NOT NULL, `lastSyncTimestamp` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity string that is passed to RoomOpenHelper, so a later open can
        // tell whether the schema on disk matches.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00e0c47a9e690040697a08f2693b6a16')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the two data tables, then tells each registered callback that a destructive
        // migration happened.
        db.execSQL("DROP TABLE IF EXISTS `hp_Records`");
        db.execSQL("DROP TABLE IF EXISTS `lastSyncRecords`");
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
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
        // mDatabase is set before the tracker and the callbacks run, so both already see the open
        // database.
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
        // Room's FTS sync triggers are removed before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with the shape read from the file.
      // The first table that differs fails validation with both shapes in the message.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsHpRecords = new HashMap<String, TableInfo.Column>(6);
        _columnsHpRecords.put("activityID", new TableInfo.Column("activityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHpRecords.put("userID", new TableInfo.Column("userID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHpRecords.put("isUpdated", new TableInfo.Column("isUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHpRecords.put("deviceReading", new TableInfo.Column("deviceReading", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHpRecords.put("recordTimeStamp", new TableInfo.Column("recordTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The primary-key position 1 marks record as the only key column; 0 on the other columns
        // means they are not part of the key. An existing table keyed on another column would not
        // be equal and fails here.
        _columnsHpRecords.put("record", new TableInfo.Column("record", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHpRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHpRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHpRecords = new TableInfo("hp_Records", _columnsHpRecords, _foreignKeysHpRecords, _indicesHpRecords);
        // TableInfo.read reads the table's actual columns, keys and indices from the open
        // database.
        final TableInfo _existingHpRecords = TableInfo.read(db, "hp_Records");
        if (!_infoHpRecords.equals(_existingHpRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "hp_Records(com.dornerel.hpconnecteddevicesandroid.model.HPRecordData).\n"
                  + " Expected:\n" + _infoHpRecords + "\n"
                  + " Found:\n" + _existingHpRecords);
        }
        final HashMap<String, TableInfo.Column> _columnsLastSyncRecords = new HashMap<String, TableInfo.Column>(2);
        _columnsLastSyncRecords.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSyncRecords.put("lastSyncTimestamp", new TableInfo.Column("lastSyncTimestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastSyncRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastSyncRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastSyncRecords = new TableInfo("lastSyncRecords", _columnsLastSyncRecords, _foreignKeysLastSyncRecords, _indicesLastSyncRecords);
        final TableInfo _existingLastSyncRecords = TableInfo.read(db, "lastSyncRecords");
        if (!_infoLastSyncRecords.equals(_existingLastSyncRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "lastSyncRecords(com.dornerel.hpconnecteddevicesandroid.model.LastSyncRecord).\n"
                  + " Expected:\n" + _infoLastSyncRecords + "\n"
                  + " Found:\n" + _existingLastSyncRecords);
        }
        // Both tables matched, so the schema is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "00e0c47a9e690040697a08f2693b6a16", "25c5e7ad05cb4b13ea418324f5d51f35");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The open helper comes from the factory in the configuration, with the database name and the
    // callback above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are involved; only the two named tables are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hp_Records","lastSyncRecords");
  }

  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread rejects a main-thread call unless main-thread queries were
    // allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `hp_Records`");
      _db.execSQL("DELETE FROM `lastSyncRecords`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back when setTransactionSuccessful was not reached, for example after
      // a failed delete.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the type converters it needs, as listed by its implementation.
    _typeConvertersMap.put(HPRecordsDao.class, HPRecordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastSyncRecordDao.class, LastSyncRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set and the migration list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public HPRecordsDao hpRecordDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
    // inside the lock keeps two threads from each creating one.
    if (_hPRecordsDao != null) {
      return _hPRecordsDao;
    } else {
      synchronized(this) {
        if(_hPRecordsDao == null) {
          _hPRecordsDao = new HPRecordsDao_Impl(this);
        }
        return _hPRecordsDao;
      }
    }
  }

  @Override
  public LastSyncRecordDao lastSyncRecordDao() {
    if (_lastSyncRecordDao != null) {
      return _lastSyncRecordDao;
    } else {
      synchronized(this) {
        if(_lastSyncRecordDao == null) {
          // Created at most once under the database's lock, as for the records DAO.
          _lastSyncRecordDao = new LastSyncRecordDao_Impl(this);
        }
        return _lastSyncRecordDao;
      }
    }
  }
}
