/*
 * Stores workflow execution records in a Room SQLite table named WorkFlowExecutionEntity and reads
 * them back as entity objects. The insert, deleteById and deleteAll writes run synchronously, each
 * inside its own transaction on the shared RoomDatabase. The reads either return a Flow that
 * re-runs its query whenever the table changes, or, for the lookup by name, a single suspending
 * result. The status enum is stored as the text of its constant name, and a pair of private
 * converters maps it both when binding inserts and when building each row.
 */
package io.smooth.flow.android.room.workflow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.smooth.auth.store.WorkFlowStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkFlowExecutionDao_Impl implements WorkFlowExecutionDao {
  // The database that every statement and query runs against, passed in by the caller and shared
  // with the statement helpers built in the constructor.
  private final RoomDatabase __db;

  // Reusable insert statement that binds an entity's five fields in the same column order the SQL
  // lists them.
  private final EntityInsertionAdapter<WorkFlowExecutionEntity> __insertionAdapterOfWorkFlowExecutionEntity;

  // Compiled once and lent out through acquire and release, so repeated deletes by id reuse one
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WorkFlowExecutionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkFlowExecutionEntity = new EntityInsertionAdapter<WorkFlowExecutionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists overwrites that row instead
        // of failing on the key conflict.
        return "INSERT OR REPLACE INTO `WorkFlowExecutionEntity` (`id`,`workFlowName`,`workFlowVersion`,`workFlowStatus`,`lastExecutedStepIndex`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkFlowExecutionEntity value) {
        // Bind indices 1 to 5 must match the column order in createQuery; reordering one without
        // the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL through bindNull rather than being passed to
        // bindString.
        if (value.getWorkFlowName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkFlowName());
        }
        stmt.bindLong(3, value.getWorkFlowVersion());
        // Status is stored as the text of its constant name, so DONE becomes "DONE"; a null status
        // stays SQL NULL.
        if (value.getWorkFlowStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __WorkFlowStatus_enumToString(value.getWorkFlowStatus()));
        }
        stmt.bindLong(5, value.getLastExecutedStepIndex());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from WorkFlowExecutionEntity where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "delete from WorkFlowExecutionEntity ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WorkFlowExecutionEntity obj) {
    // Fails fast if the current thread is inside a suspending transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkFlowExecutionEntity.insert(obj);
      // Marking success before endTransaction is what commits the insert; if insert throws, this
      // step is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is returned by release in the finally block even when the delete
    // throws, so the next call can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deleting an id that has no row affects zero rows and is not treated as an error; the
      // affected count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // On an empty table this affects zero rows and still commits normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<List<WorkFlowExecutionEntity>> getAll() {
    final String _sql = "select * from WorkFlowExecutionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's changes should re-run the callable and emit a
    // fresh list; false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"WorkFlowExecutionEntity"}, new Callable<List<WorkFlowExecutionEntity>>() {
      @Override
      public List<WorkFlowExecutionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkFlowName = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowName");
          final int _cursorIndexOfWorkFlowVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowVersion");
          final int _cursorIndexOfWorkFlowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowStatus");
          final int _cursorIndexOfLastExecutedStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastExecutedStepIndex");
          // Sized from the row count; an empty table emits an empty list, not null.
          final List<WorkFlowExecutionEntity> _result = new ArrayList<WorkFlowExecutionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkFlowExecutionEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWorkFlowName;
            if (_cursor.isNull(_cursorIndexOfWorkFlowName)) {
              _tmpWorkFlowName = null;
            } else {
              _tmpWorkFlowName = _cursor.getString(_cursorIndexOfWorkFlowName);
            }
            final int _tmpWorkFlowVersion;
            _tmpWorkFlowVersion = _cursor.getInt(_cursorIndexOfWorkFlowVersion);
            final WorkFlowStatus _tmpWorkFlowStatus;
            // Text is mapped back to the enum: a NULL column gives a null status, and an
            // unrecognised string throws IllegalArgumentException, which fails the flow.
            _tmpWorkFlowStatus = __WorkFlowStatus_stringToEnum(_cursor.getString(_cursorIndexOfWorkFlowStatus));
            final int _tmpLastExecutedStepIndex;
            _tmpLastExecutedStepIndex = _cursor.getInt(_cursorIndexOfLastExecutedStepIndex);
            // Constructor arguments follow the column order: id, name, version, status, step
            // index.
            _item = new WorkFlowExecutionEntity(_tmpId,_tmpWorkFlowName,_tmpWorkFlowVersion,_tmpWorkFlowStatus,_tmpLastExecutedStepIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The flow re-runs this query on every table change, so the query object is released only
        // when the callable object is finalized, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<WorkFlowExecutionEntity> getById(final int id) {
    final String _sql = "select * from WorkFlowExecutionEntity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding into the single placeholder.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"WorkFlowExecutionEntity"}, new Callable<WorkFlowExecutionEntity>() {
      @Override
      public WorkFlowExecutionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkFlowName = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowName");
          final int _cursorIndexOfWorkFlowVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowVersion");
          final int _cursorIndexOfWorkFlowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowStatus");
          final int _cursorIndexOfLastExecutedStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastExecutedStepIndex");
          final WorkFlowExecutionEntity _result;
          // Only the first row is read; when no row has that id, the flow emits null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWorkFlowName;
            if (_cursor.isNull(_cursorIndexOfWorkFlowName)) {
              _tmpWorkFlowName = null;
            } else {
              _tmpWorkFlowName = _cursor.getString(_cursorIndexOfWorkFlowName);
            }
            final int _tmpWorkFlowVersion;
            _tmpWorkFlowVersion = _cursor.getInt(_cursorIndexOfWorkFlowVersion);
            final WorkFlowStatus _tmpWorkFlowStatus;
            _tmpWorkFlowStatus = __WorkFlowStatus_stringToEnum(_cursor.getString(_cursorIndexOfWorkFlowStatus));
            final int _tmpLastExecutedStepIndex;
            _tmpLastExecutedStepIndex = _cursor.getInt(_cursorIndexOfLastExecutedStepIndex);
            _result = new WorkFlowExecutionEntity(_tmpId,_tmpWorkFlowName,_tmpWorkFlowVersion,_tmpWorkFlowStatus,_tmpLastExecutedStepIndex);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one execution by name as a single suspending call that returns the first matching
  // row, or null when none matches.
  @Override
  public Object getByWorkFlowName(final String workFlowName,
      final Continuation<? super WorkFlowExecutionEntity> continuation) {
    final String _sql = "select * from WorkFlowExecutionEntity where workFlowName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and since "= NULL" is never true in SQL, a null name matches no
    // row and yields null.
    if (workFlowName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workFlowName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the callable once and outside a transaction, resuming the caller through the
    // continuation with the row or null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WorkFlowExecutionEntity>() {
      @Override
      public WorkFlowExecutionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkFlowName = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowName");
          final int _cursorIndexOfWorkFlowVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowVersion");
          final int _cursorIndexOfWorkFlowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowStatus");
          final int _cursorIndexOfLastExecutedStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastExecutedStepIndex");
          final WorkFlowExecutionEntity _result;
          // If several rows share the name, only whichever one the cursor returns first is mapped.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWorkFlowName;
            if (_cursor.isNull(_cursorIndexOfWorkFlowName)) {
              _tmpWorkFlowName = null;
            } else {
              _tmpWorkFlowName = _cursor.getString(_cursorIndexOfWorkFlowName);
            }
            final int _tmpWorkFlowVersion;
            _tmpWorkFlowVersion = _cursor.getInt(_cursorIndexOfWorkFlowVersion);
            final WorkFlowStatus _tmpWorkFlowStatus;
            _tmpWorkFlowStatus = __WorkFlowStatus_stringToEnum(_cursor.getString(_cursorIndexOfWorkFlowStatus));
            final int _tmpLastExecutedStepIndex;
            _tmpLastExecutedStepIndex = _cursor.getInt(_cursorIndexOfLastExecutedStepIndex);
            _result = new WorkFlowExecutionEntity(_tmpId,_tmpWorkFlowName,_tmpWorkFlowVersion,_tmpWorkFlowStatus,_tmpLastExecutedStepIndex);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, unlike the flow queries, so it is released as soon as the
          // cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because the status mapping is handled by the private converters below,
  // not by external converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Each constant maps to its exact name text; the default branch throws if a constant is added to
  // the enum without a matching case here.
  private String __WorkFlowStatus_enumToString(WorkFlowStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case NEW: return "NEW";
      case EXECUTING: return "EXECUTING";
      case DONE: return "DONE";
      case TERMINATED: return "TERMINATED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
          + _value);
      }
  }

  // Inverse of the mapping above, with exact, case-sensitive matching: "done" throws
  // IllegalArgumentException while "DONE" returns WorkFlowStatus.DONE.
  private WorkFlowStatus __WorkFlowStatus_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "NEW": return WorkFlowStatus.NEW;
      case "EXECUTING": return WorkFlowStatus.EXECUTING;
      case "DONE": return WorkFlowStatus.DONE;
      case "TERMINATED": return WorkFlowStatus.TERMINATED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
