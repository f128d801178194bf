/*
 * Stores step execution records in the SQLite table StepExecutionDetailsEntity and reads them
 * back, using Room and nine columns that map to and from StepExecutionDetailsEntity objects.
 * Writes (insert, deleteById, deleteAll) block the calling thread, and each runs inside its own
 * transaction. getAll and getById return Flows that re-run their query whenever Room sees that the
 * table has changed. getByClassName and getByFlowNameAndIndex run their query once through
 * CoroutinesRoom.execute and resume the given Continuation with the result. The status column
 * holds the enum's name as text; two private helpers convert it each way and throw on anything
 * other than EXECUTING or DONE.
 */
package io.smooth.flow.android.room.step;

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

import io.smooth.auth.store.step.StepStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StepExecutionDetailsDao_Impl implements StepExecutionDetailsDao {
  // The database behind every statement and query here; it also supplies the transactions and the
  // table-change notices that make the Flow reads re-run.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; it turns one entity into the
  // nine bound values of the INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<StepExecutionDetailsEntity> __insertionAdapterOfStepExecutionDetailsEntity;

  // A shared compiled delete-by-id statement; deleteById must release it after use so the next
  // call can acquire and rebind it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // A shared compiled statement with no placeholders, so deleteAll can execute it as soon as it is
  // acquired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StepExecutionDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the query must match bind positions 1 to 9 below; if they drift apart,
    // values land in the wrong columns, and text columns would not raise any error.
    this.__insertionAdapterOfStepExecutionDetailsEntity = new EntityInsertionAdapter<StepExecutionDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an entity whose conflicting row already exists replaces
        // that row, so insert also acts as a full-row update; every column is overwritten,
        // including with nulls.
        return "INSERT OR REPLACE INTO `StepExecutionDetailsEntity` (`id`,`workFlowName`,`inputDataJson`,`inputDataClassName`,`stepClassName`,`stepIndex`,`status`,`resultJson`,`resultClassName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepExecutionDetailsEntity value) {
        // id and stepIndex are bound as longs with no null branch because the getters return int;
        // for example, id 7 binds as 7L at position 1.
        stmt.bindLong(1, value.getId());
        // Each nullable text field binds SQL NULL rather than some placeholder text, so the read
        // paths below see isNull and map the field back to null.
        if (value.getWorkFlowName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkFlowName());
        }
        if (value.getInputDataJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInputDataJson());
        }
        if (value.getInputDataClassName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInputDataClassName());
        }
        if (value.getStepClassName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStepClassName());
        }
        stmt.bindLong(6, value.getStepIndex());
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          // Status is stored as its name through the helper; a constant the helper does not list
          // throws IllegalArgumentException from bind, and the insert transaction then ends
          // without being marked successful.
          stmt.bindString(7, __StepStatus_enumToString(value.getStatus()));
        }
        if (value.getResultJson() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResultJson());
        }
        if (value.getResultClassName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResultClassName());
        }
      }
    };
    // insert, deleteById and deleteAll fail fast through assertNotSuspendingTransaction if they
    // are called inside a suspending transaction. deleteById binds the single placeholder on each
    // call; an id with no row deletes nothing and raises no error.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from StepExecutionDetailsEntity where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from StepExecutionDetailsEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StepExecutionDetailsEntity obj) {
    // The transaction wraps one insert. setTransactionSuccessful is reached only if insert returns
    // normally, so an exception from bind makes endTransaction roll back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepExecutionDetailsEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to long at index 1, the only placeholder in the delete query.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of deleted rows is thrown away, so callers cannot tell whether the id existed.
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
      // Removes every row in one statement; because it writes to the table, Room's change tracking
      // also makes any active getAll or getById Flow re-query and emit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<List<StepExecutionDetailsEntity>> getAll() {
    // The query object is acquired once per getAll call, not once per emission. The Callable
    // re-runs it on every table change and frees it only in finalize.
    final String _sql = "select * from StepExecutionDetailsEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query is not wrapped in a transaction. The table name array
    // tells Room which table's changes should re-run the Callable.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"StepExecutionDetailsEntity"}, new Callable<List<StepExecutionDetailsEntity>>() {
      @Override
      public List<StepExecutionDetailsEntity> call() throws Exception {
        // The null cancellation signal means a query that has already started cannot be cancelled
        // part way through.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of select * does not matter; a missing
          // column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkFlowName = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowName");
          final int _cursorIndexOfInputDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDataJson");
          final int _cursorIndexOfInputDataClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDataClassName");
          final int _cursorIndexOfStepClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "stepClassName");
          final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "resultJson");
          final int _cursorIndexOfResultClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "resultClassName");
          // The list is sized to the row count; an empty table emits an empty list, never null.
          final List<StepExecutionDetailsEntity> _result = new ArrayList<StepExecutionDetailsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StepExecutionDetailsEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWorkFlowName;
            if (_cursor.isNull(_cursorIndexOfWorkFlowName)) {
              _tmpWorkFlowName = null;
            } else {
              _tmpWorkFlowName = _cursor.getString(_cursorIndexOfWorkFlowName);
            }
            final String _tmpInputDataJson;
            if (_cursor.isNull(_cursorIndexOfInputDataJson)) {
              _tmpInputDataJson = null;
            } else {
              _tmpInputDataJson = _cursor.getString(_cursorIndexOfInputDataJson);
            }
            final String _tmpInputDataClassName;
            if (_cursor.isNull(_cursorIndexOfInputDataClassName)) {
              _tmpInputDataClassName = null;
            } else {
              _tmpInputDataClassName = _cursor.getString(_cursorIndexOfInputDataClassName);
            }
            final String _tmpStepClassName;
            if (_cursor.isNull(_cursorIndexOfStepClassName)) {
              _tmpStepClassName = null;
            } else {
              _tmpStepClassName = _cursor.getString(_cursorIndexOfStepClassName);
            }
            final int _tmpStepIndex;
            _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
            final StepStatus _tmpStatus;
            // Status has no isNull branch of its own; the helper returns null for a null string
            // and throws for any text other than the two enum names.
            _tmpStatus = __StepStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpResultJson;
            if (_cursor.isNull(_cursorIndexOfResultJson)) {
              _tmpResultJson = null;
            } else {
              _tmpResultJson = _cursor.getString(_cursorIndexOfResultJson);
            }
            final String _tmpResultClassName;
            if (_cursor.isNull(_cursorIndexOfResultClassName)) {
              _tmpResultClassName = null;
            } else {
              _tmpResultClassName = _cursor.getString(_cursorIndexOfResultClassName);
            }
            // The constructor arguments follow the same field order as the insert column list and
            // bind positions.
            _item = new StepExecutionDetailsEntity(_tmpId,_tmpWorkFlowName,_tmpInputDataJson,_tmpInputDataClassName,_tmpStepClassName,_tmpStepIndex,_tmpStatus,_tmpResultJson,_tmpResultClassName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws; the query object stays
          // alive for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is finalized, because the Flow may
        // re-run it for as long as it is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<StepExecutionDetailsEntity> getById(final int id) {
    final String _sql = "select * from StepExecutionDetailsEntity where id = ?";
    // One argument slot is reserved for the id placeholder, and it is bound once for the life of
    // this Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The Flow emits null while no row has this id, and it re-emits on any change to the table,
    // including changes to other rows.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"StepExecutionDetailsEntity"}, new Callable<StepExecutionDetailsEntity>() {
      @Override
      public StepExecutionDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkFlowName = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowName");
          final int _cursorIndexOfInputDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDataJson");
          final int _cursorIndexOfInputDataClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDataClassName");
          final int _cursorIndexOfStepClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "stepClassName");
          final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "resultJson");
          final int _cursorIndexOfResultClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "resultClassName");
          final StepExecutionDetailsEntity _result;
          // Only the first matching row is mapped; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWorkFlowName;
            if (_cursor.isNull(_cursorIndexOfWorkFlowName)) {
              _tmpWorkFlowName = null;
            } else {
              _tmpWorkFlowName = _cursor.getString(_cursorIndexOfWorkFlowName);
            }
            final String _tmpInputDataJson;
            if (_cursor.isNull(_cursorIndexOfInputDataJson)) {
              _tmpInputDataJson = null;
            } else {
              _tmpInputDataJson = _cursor.getString(_cursorIndexOfInputDataJson);
            }
            final String _tmpInputDataClassName;
            if (_cursor.isNull(_cursorIndexOfInputDataClassName)) {
              _tmpInputDataClassName = null;
            } else {
              _tmpInputDataClassName = _cursor.getString(_cursorIndexOfInputDataClassName);
            }
            final String _tmpStepClassName;
            if (_cursor.isNull(_cursorIndexOfStepClassName)) {
              _tmpStepClassName = null;
            } else {
              _tmpStepClassName = _cursor.getString(_cursorIndexOfStepClassName);
            }
            final int _tmpStepIndex;
            _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
            final StepStatus _tmpStatus;
            _tmpStatus = __StepStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpResultJson;
            if (_cursor.isNull(_cursorIndexOfResultJson)) {
              _tmpResultJson = null;
            } else {
              _tmpResultJson = _cursor.getString(_cursorIndexOfResultJson);
            }
            final String _tmpResultClassName;
            if (_cursor.isNull(_cursorIndexOfResultClassName)) {
              _tmpResultClassName = null;
            } else {
              _tmpResultClassName = _cursor.getString(_cursorIndexOfResultClassName);
            }
            _result = new StepExecutionDetailsEntity(_tmpId,_tmpWorkFlowName,_tmpInputDataJson,_tmpInputDataClassName,_tmpStepClassName,_tmpStepIndex,_tmpStatus,_tmpResultJson,_tmpResultClassName);
          } else {
            // A missing id produces null rather than an exception, and this is what the Flow
            // emits.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in getAll, the query object is released only when the Callable is finalized, so
        // repeated emissions can reuse it.
        _statement.release();
      }
    });
  }

  @Override
  public Object getByClassName(final String stepClassName,
      final Continuation<? super StepExecutionDetailsEntity> continuation) {
    // Several rows can share a class name; only the first is returned, and the query has no ORDER
    // BY to fix which row comes first.
    final String _sql = "select * from StepExecutionDetailsEntity where stepClassName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and in SQL "= NULL" matches no row, so a null argument always gives
    // a null result.
    if (stepClassName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stepClassName);
    }
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs once and resumes the continuation with the entity or null. Under Kotlin's suspend
    // calling convention, the returned Object is either the suspension marker or the value itself.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StepExecutionDetailsEntity>() {
      @Override
      public StepExecutionDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkFlowName = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowName");
          final int _cursorIndexOfInputDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDataJson");
          final int _cursorIndexOfInputDataClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDataClassName");
          final int _cursorIndexOfStepClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "stepClassName");
          final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "resultJson");
          final int _cursorIndexOfResultClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "resultClassName");
          final StepExecutionDetailsEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWorkFlowName;
            if (_cursor.isNull(_cursorIndexOfWorkFlowName)) {
              _tmpWorkFlowName = null;
            } else {
              _tmpWorkFlowName = _cursor.getString(_cursorIndexOfWorkFlowName);
            }
            final String _tmpInputDataJson;
            if (_cursor.isNull(_cursorIndexOfInputDataJson)) {
              _tmpInputDataJson = null;
            } else {
              _tmpInputDataJson = _cursor.getString(_cursorIndexOfInputDataJson);
            }
            final String _tmpInputDataClassName;
            if (_cursor.isNull(_cursorIndexOfInputDataClassName)) {
              _tmpInputDataClassName = null;
            } else {
              _tmpInputDataClassName = _cursor.getString(_cursorIndexOfInputDataClassName);
            }
            final String _tmpStepClassName;
            if (_cursor.isNull(_cursorIndexOfStepClassName)) {
              _tmpStepClassName = null;
            } else {
              _tmpStepClassName = _cursor.getString(_cursorIndexOfStepClassName);
            }
            final int _tmpStepIndex;
            _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
            final StepStatus _tmpStatus;
            _tmpStatus = __StepStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpResultJson;
            if (_cursor.isNull(_cursorIndexOfResultJson)) {
              _tmpResultJson = null;
            } else {
              _tmpResultJson = _cursor.getString(_cursorIndexOfResultJson);
            }
            final String _tmpResultClassName;
            if (_cursor.isNull(_cursorIndexOfResultClassName)) {
              _tmpResultClassName = null;
            } else {
              _tmpResultClassName = _cursor.getString(_cursorIndexOfResultClassName);
            }
            _result = new StepExecutionDetailsEntity(_tmpId,_tmpWorkFlowName,_tmpInputDataJson,_tmpInputDataClassName,_tmpStepClassName,_tmpStepIndex,_tmpStatus,_tmpResultJson,_tmpResultClassName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow reads, the query object is released straight after the single run, so
          // this Callable is only valid to call once.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByFlowNameAndIndex(final String flowName, final int stepIndex,
      final Continuation<? super StepExecutionDetailsEntity> continuation) {
    // Both conditions must hold; if no row has this flow name and step index, the result is null,
    // and if several match, only the first is used.
    final String _sql = "select * from StepExecutionDetailsEntity where workFlowName = ? and stepIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in getByClassName, a null flowName binds NULL and can never match, so the result is null.
    if (flowName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flowName);
    }
    _argIndex = 2;
    // The step index fills the second placeholder; for example, flow "x" and index 2 bind "x" at
    // slot 1 and 2L at slot 2.
    _statement.bindLong(_argIndex, stepIndex);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StepExecutionDetailsEntity>() {
      @Override
      public StepExecutionDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkFlowName = CursorUtil.getColumnIndexOrThrow(_cursor, "workFlowName");
          final int _cursorIndexOfInputDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDataJson");
          final int _cursorIndexOfInputDataClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDataClassName");
          final int _cursorIndexOfStepClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "stepClassName");
          final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "resultJson");
          final int _cursorIndexOfResultClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "resultClassName");
          final StepExecutionDetailsEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWorkFlowName;
            if (_cursor.isNull(_cursorIndexOfWorkFlowName)) {
              _tmpWorkFlowName = null;
            } else {
              _tmpWorkFlowName = _cursor.getString(_cursorIndexOfWorkFlowName);
            }
            final String _tmpInputDataJson;
            if (_cursor.isNull(_cursorIndexOfInputDataJson)) {
              _tmpInputDataJson = null;
            } else {
              _tmpInputDataJson = _cursor.getString(_cursorIndexOfInputDataJson);
            }
            final String _tmpInputDataClassName;
            if (_cursor.isNull(_cursorIndexOfInputDataClassName)) {
              _tmpInputDataClassName = null;
            } else {
              _tmpInputDataClassName = _cursor.getString(_cursorIndexOfInputDataClassName);
            }
            final String _tmpStepClassName;
            if (_cursor.isNull(_cursorIndexOfStepClassName)) {
              _tmpStepClassName = null;
            } else {
              _tmpStepClassName = _cursor.getString(_cursorIndexOfStepClassName);
            }
            final int _tmpStepIndex;
            _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
            final StepStatus _tmpStatus;
            _tmpStatus = __StepStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpResultJson;
            if (_cursor.isNull(_cursorIndexOfResultJson)) {
              _tmpResultJson = null;
            } else {
              _tmpResultJson = _cursor.getString(_cursorIndexOfResultJson);
            }
            final String _tmpResultClassName;
            if (_cursor.isNull(_cursorIndexOfResultClassName)) {
              _tmpResultClassName = null;
            } else {
              _tmpResultClassName = _cursor.getString(_cursorIndexOfResultClassName);
            }
            _result = new StepExecutionDetailsEntity(_tmpId,_tmpWorkFlowName,_tmpInputDataJson,_tmpInputDataClassName,_tmpStepClassName,_tmpStepIndex,_tmpStatus,_tmpResultJson,_tmpResultClassName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released after the one run, as in getByClassName.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because the only non-primitive column, status, is converted by the two
  // private helpers below rather than by a type converter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps an enum constant to the exact text stored in the status column, for example DONE to
  // "DONE"; null passes through so the column can hold SQL NULL.
  private String __StepStatus_enumToString(final StepStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case EXECUTING: return "EXECUTING";
      case DONE: return "DONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The reverse mapping, and the match is case-sensitive: "DONE" gives StepStatus.DONE, while
  // "done" or any unknown text throws IllegalArgumentException out of the read Callable.
  private StepStatus __StepStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "EXECUTING": return StepStatus.EXECUTING;
      case "DONE": return StepStatus.DONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
