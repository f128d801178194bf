/*
 * Builds and checks the SQLite schema behind the two workflow DAOs for Room. createOpenHelper
 * wires a RoomOpenHelper delegate that creates the step and workflow tables plus
 * room_master_table, and drops the two data tables on destructive migration. On open, the delegate
 * stores the database and starts invalidation tracking before user callbacks run. onValidateSchema
 * compares each table's expected columns with those on disk and fails on the first mismatch. Each
 * DAO accessor lazily builds one instance shared by all callers, and clearAllTables empties both
 * tables in one transaction.
 */
package io.smooth.flow.android.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.smooth.flow.android.room.step.StepExecutionDetailsDao;
import io.smooth.flow.android.room.step.StepExecutionDetailsDao_Impl;
import io.smooth.flow.android.room.workflow.WorkFlowExecutionDao;
import io.smooth.flow.android.room.workflow.WorkFlowExecutionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkFlowDatabase_Impl extends WorkFlowDatabase {
  // Volatile, so the unlocked first read in workFlowDao sees a fully published instance built on
  // another thread.
  private volatile WorkFlowExecutionDao _workFlowExecutionDao;

  private volatile StepExecutionDetailsDao _stepExecutionDetailsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper calls these hooks as the database is created, opened, migrated or validated;
    // the hash string passed at the end is the same one createAllTables writes into
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // These columns must match the TableInfo built in onValidateSchema exactly, or validation
        // fails on the next open; only resultJson and resultClassName allow NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StepExecutionDetailsEntity` (`id` INTEGER NOT NULL, `workFlowName` TEXT NOT NULL, `inputDataJson` TEXT NOT NULL, `inputDataClassName` TEXT NOT NULL, `stepClassName` TEXT NOT NULL, `stepIndex` INTEGER NOT NULL, `status` TEXT NOT NULL, `resultJson` TEXT, `resultClassName` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkFlowExecutionEntity` (`id` INTEGER NOT NULL, `workFlowName` TEXT NOT NULL, `workFlowVersion` INTEGER NOT NULL, `workFlowStatus` TEXT NOT NULL, `lastExecutedStepIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single hash row at a fixed id, so running this again
        // overwrites the row rather than adding one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79dfe00196d15ecadd28fbda0da7f90b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the two data tables are dropped; room_master_table stays, and its hash row is
        // overwritten by the INSERT OR REPLACE in createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `StepExecutionDetailsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `WorkFlowExecutionEntity`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Assigned first so the invalidation tracker and the user onOpen callbacks that follow see
        // the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migrating; neither table here is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each column gives its name, SQL type, NOT NULL flag and primary-key position, where 1
        // marks id as the sole key column and 0 means not in the key.
        final HashMap<String, TableInfo.Column> _columnsStepExecutionDetailsEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsStepExecutionDetailsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepExecutionDetailsEntity.put("workFlowName", new TableInfo.Column("workFlowName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepExecutionDetailsEntity.put("inputDataJson", new TableInfo.Column("inputDataJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepExecutionDetailsEntity.put("inputDataClassName", new TableInfo.Column("inputDataClassName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepExecutionDetailsEntity.put("stepClassName", new TableInfo.Column("stepClassName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepExecutionDetailsEntity.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepExecutionDetailsEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepExecutionDetailsEntity.put("resultJson", new TableInfo.Column("resultJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepExecutionDetailsEntity.put("resultClassName", new TableInfo.Column("resultClassName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoStepExecutionDetailsEntity = new TableInfo("StepExecutionDetailsEntity", _columnsStepExecutionDetailsEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table's actual shape from disk; on mismatch, the expected and found
        // descriptions both go into the error message.
        final TableInfo _existingStepExecutionDetailsEntity = TableInfo.read(db, "StepExecutionDetailsEntity");
        if (!_infoStepExecutionDetailsEntity.equals(_existingStepExecutionDetailsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StepExecutionDetailsEntity(io.smooth.flow.android.room.step.StepExecutionDetailsEntity).\n"
                  + " Expected:\n" + _infoStepExecutionDetailsEntity + "\n"
                  + " Found:\n" + _existingStepExecutionDetailsEntity);
        }
        // Same check for the workflow table, reached only after the step table matched.
        final HashMap<String, TableInfo.Column> _columnsWorkFlowExecutionEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsWorkFlowExecutionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkFlowExecutionEntity.put("workFlowName", new TableInfo.Column("workFlowName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkFlowExecutionEntity.put("workFlowVersion", new TableInfo.Column("workFlowVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkFlowExecutionEntity.put("workFlowStatus", new TableInfo.Column("workFlowStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkFlowExecutionEntity.put("lastExecutedStepIndex", new TableInfo.Column("lastExecutedStepIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoWorkFlowExecutionEntity = new TableInfo("WorkFlowExecutionEntity", _columnsWorkFlowExecutionEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingWorkFlowExecutionEntity = TableInfo.read(db, "WorkFlowExecutionEntity");
        if (!_infoWorkFlowExecutionEntity.equals(_existingWorkFlowExecutionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkFlowExecutionEntity(io.smooth.flow.android.room.workflow.WorkFlowExecutionEntity).\n"
                  + " Expected:\n" + _infoWorkFlowExecutionEntity + "\n"
                  + " Found:\n" + _existingWorkFlowExecutionEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "79dfe00196d15ecadd28fbda0da7f90b", "79dfe00196d15ecadd28fbda0da7f90b");
    // The open helper uses the configured database name and the callback above, and is built by
    // the factory that the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks writes to both tables, with no shadow-table or view mappings.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "StepExecutionDetailsEntity", "WorkFlowExecutionEntity");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless the database allows them, since the deletes below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either throws, setTransactionSuccessful is
      // skipped and both tables stay unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `StepExecutionDetailsEntity`");
      _db.execSQL("DELETE FROM `WorkFlowExecutionEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether or not the transaction committed: the checkpoint flushes the write-ahead log,
      // and VACUUM runs only when no outer transaction is still open, because SQLite refuses
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WorkFlowExecutionDao.class, WorkFlowExecutionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepExecutionDetailsDao.class, StepExecutionDetailsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WorkFlowExecutionDao workFlowDao() {
    // Double-checked lazy creation: the fast path skips locking once the DAO exists, and the
    // second null check under the lock keeps two threads from each building one.
    if (_workFlowExecutionDao != null) {
      return _workFlowExecutionDao;
    } else {
      synchronized(this) {
        if(_workFlowExecutionDao == null) {
          _workFlowExecutionDao = new WorkFlowExecutionDao_Impl(this);
        }
        return _workFlowExecutionDao;
      }
    }
  }

  @Override
  public StepExecutionDetailsDao stepsDao() {
    // Same lazy pattern as workFlowDao, using the same lock on this object.
    if (_stepExecutionDetailsDao != null) {
      return _stepExecutionDetailsDao;
    } else {
      synchronized(this) {
        if(_stepExecutionDetailsDao == null) {
          _stepExecutionDetailsDao = new StepExecutionDetailsDao_Impl(this);
        }
        return _stepExecutionDetailsDao;
      }
    }
  }
}
