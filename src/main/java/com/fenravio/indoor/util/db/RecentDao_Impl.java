/*
 * Stores, changes and reads RecentCall rows in the `RecentCall` table through one RoomDatabase.
 * The constructor builds four reusable statements on that database: insert-or-replace, delete by
 * RecentID, update keyed by RecentID, and delete-all. Each write method runs its statement inside
 * a transaction and marks it successful only after the statement returns, so an exception leaves
 * it unmarked and endTransaction rolls it back. Each read method binds its arguments into a pooled
 * RoomSQLiteQuery and turns cursor rows into RecentCall objects. It then closes the cursor and
 * releases the query in a finally block.
 */
package com.fenravio.indoor.util.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentDao_Impl implements RecentDao {
  // The single database that every adapter, statement and transaction in this class uses.
  private final RoomDatabase __db;

  // Used by insert and insertAll; it builds its statement from createQuery and fills it through
  // bind for each object.
  private final EntityInsertionAdapter<RecentCall> __insertionAdapterOfRecentCall;

  private final EntityDeletionOrUpdateAdapter<RecentCall> __deletionAdapterOfRecentCall;

  private final EntityDeletionOrUpdateAdapter<RecentCall> __updateAdapterOfRecentCall;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentCall = new EntityInsertionAdapter<RecentCall>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an object whose RecentID is 0 as NULL in the key column, so the
        // table can assign a new id instead of writing 0. OR REPLACE means a row that clashes with
        // an existing key or unique value replaces the old row rather than failing.
        return "INSERT OR REPLACE INTO `RecentCall`(`RecentID`,`R_name`,`call_number`,`call_method`,`call_time`,`call_duration`,`State_call`,`call_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentCall value) {
        // Parameter numbers 1 to 8 must follow the column order in the INSERT text. Nullable
        // getters get an explicit bindNull. For example, a call method of 2 is bound as the long 2
        // at position 4, and a null one is bound as NULL there.
        stmt.bindLong(1, value.getRecentID());
        if (value.getRecentname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecentname());
        }
        if (value.getRecentNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecentNumber());
        }
        if (value.getCallMethod() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCallMethod());
        }
        if (value.getRecentTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecentTime());
        }
        if (value.getCallduration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCallduration());
        }
        // State_call is bound without a null branch, and all three readers read it back into a
        // plain int.
        stmt.bindLong(7, value.getState());
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getType());
        }
      }
    };
    // Deletes match on RecentID alone, so only the id of the object passed in matters; its other
    // fields are ignored.
    this.__deletionAdapterOfRecentCall = new EntityDeletionOrUpdateAdapter<RecentCall>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RecentCall` WHERE `RecentID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentCall value) {
        stmt.bindLong(1, value.getRecentID());
      }
    };
    this.__updateAdapterOfRecentCall = new EntityDeletionOrUpdateAdapter<RecentCall>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 8 rewrite every column, and parameter 9 picks the row by its current
        // RecentID. An object whose id matches no row changes nothing. OR ABORT makes a constraint
        // violation fail the statement.
        return "UPDATE OR ABORT `RecentCall` SET `RecentID` = ?,`R_name` = ?,`call_number` = ?,`call_method` = ?,`call_time` = ?,`call_duration` = ?,`State_call` = ?,`call_type` = ? WHERE `RecentID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentCall value) {
        stmt.bindLong(1, value.getRecentID());
        if (value.getRecentname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecentname());
        }
        if (value.getRecentNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecentNumber());
        }
        if (value.getCallMethod() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCallMethod());
        }
        if (value.getRecentTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecentTime());
        }
        if (value.getCallduration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCallduration());
        }
        stmt.bindLong(7, value.getState());
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getType());
        }
        // The WHERE parameter; it reuses the same id that was written to position 1, so the row
        // keeps its key.
        stmt.bindLong(9, value.getRecentID());
      }
    };
    // Unlike the adapters, this statement is acquired and released by hand in deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RecentCall";
        return _query;
      }
    };
  }

  // All rows in the list go in under one transaction, so if any row throws, none of the list is
  // committed.
  @Override
  public void insertAll(final List<RecentCall> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentCall.insert(list);
      // This comes after the insert so that an exception skips it, and endTransaction then rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rowid from insertAndReturnId. For an object with RecentID 0 this is the newly
  // assigned id, which the caller must copy back, because this method does not set it on the
  // object.
  @Override
  public long insert(final RecentCall recentcall) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecentCall.insertAndReturnId(recentcall);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose RecentID equals element's id. If no row matches, the transaction still
  // commits with no change.
  @Override
  public void delete(final RecentCall element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentCall.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The delete-by-id statement runs once per list element, all inside one transaction, so one
  // failing element undoes the deletions already made.
  @Override
  public void deleteList(final List<RecentCall> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentCall.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as deleteList, but the elements come as varargs.
  @Override
  public void deleteSome(final RecentCall... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentCall.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row that has element's RecentID with all of element's fields, using the UPDATE
  // statement above.
  @Override
  public void update(final RecentCall element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecentCall.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction begins. It is released in finally only after
  // endTransaction, so it goes back for reuse even when executeUpdateDelete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row, highest RecentID first. An empty table gives an empty list, never null.
  @Override
  public List<RecentCall> getAllRecentCall() {
    final String _sql = "select * from RecentCall order by RecentID DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread; the cursor holds the rows read in the loop
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the row loop. A missing column throws
      // here instead of giving wrong values later.
      final int _cursorIndexOfRecentID = CursorUtil.getColumnIndexOrThrow(_cursor, "RecentID");
      final int _cursorIndexOfRecentname = CursorUtil.getColumnIndexOrThrow(_cursor, "R_name");
      final int _cursorIndexOfRecentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "call_number");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfRecentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
      final int _cursorIndexOfCallduration = CursorUtil.getColumnIndexOrThrow(_cursor, "call_duration");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State_call");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      // The list is sized to the cursor's row count, so adding every row needs no growth.
      final List<RecentCall> _result = new ArrayList<RecentCall>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpRecentname;
        _tmpRecentname = _cursor.getString(_cursorIndexOfRecentname);
        final String _tmpRecentNumber;
        _tmpRecentNumber = _cursor.getString(_cursorIndexOfRecentNumber);
        final Integer _tmpCallMethod;
        // The Integer fields are checked with isNull first, because getInt cannot report NULL.
        // Without the check, a stored NULL would come back as a number, and absent could not be
        // told apart from a real value.
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final String _tmpRecentTime;
        _tmpRecentTime = _cursor.getString(_cursorIndexOfRecentTime);
        final String _tmpCallduration;
        _tmpCallduration = _cursor.getString(_cursorIndexOfCallduration);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        // The constructor takes the seven non-key fields in this order. RecentID is not a
        // constructor argument, so it is set afterwards with setRecentID.
        final RecentCall _item = new RecentCall(_tmpRecentname,_tmpRecentNumber,_tmpCallMethod,_tmpRecentTime,_tmpCallduration,_tmpState,_tmpType);
        final long _tmpRecentID;
        _tmpRecentID = _cursor.getLong(_cursorIndexOfRecentID);
        _item.setRecentID(_tmpRecentID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both success and exception: the cursor is closed and the pooled query is returned
      // for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // The int argument is bound as a long into the one placeholder. Returns null when no row has
  // that RecentID.
  @Override
  public RecentCall getRecentCallId(final int recrntId) {
    final String _sql = "select * from RecentCall where RecentID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recrntId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfRecentID = CursorUtil.getColumnIndexOrThrow(_cursor, "RecentID");
      final int _cursorIndexOfRecentname = CursorUtil.getColumnIndexOrThrow(_cursor, "R_name");
      final int _cursorIndexOfRecentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "call_number");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfRecentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
      final int _cursorIndexOfCallduration = CursorUtil.getColumnIndexOrThrow(_cursor, "call_duration");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State_call");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final RecentCall _result;
      // Only the first row the cursor yields is mapped. If the cursor is empty, moveToFirst is
      // false and the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpRecentname;
        _tmpRecentname = _cursor.getString(_cursorIndexOfRecentname);
        final String _tmpRecentNumber;
        _tmpRecentNumber = _cursor.getString(_cursorIndexOfRecentNumber);
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final String _tmpRecentTime;
        _tmpRecentTime = _cursor.getString(_cursorIndexOfRecentTime);
        final String _tmpCallduration;
        _tmpCallduration = _cursor.getString(_cursorIndexOfCallduration);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result = new RecentCall(_tmpRecentname,_tmpRecentNumber,_tmpCallMethod,_tmpRecentTime,_tmpCallduration,_tmpState,_tmpType);
        final long _tmpRecentID;
        _tmpRecentID = _cursor.getLong(_cursorIndexOfRecentID);
        // The key is set after construction, exactly as in getAllRecentCall.
        _result.setRecentID(_tmpRecentID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks a row up by exact R_name. A null argument is bound as NULL, and in SQL `R_name = NULL`
  // matches no row, so it always returns null.
  @Override
  public RecentCall getRrcrntCallName(final String recrntname) {
    final String _sql = "select * from RecentCall where R_name =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recrntname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recrntname);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfRecentID = CursorUtil.getColumnIndexOrThrow(_cursor, "RecentID");
      final int _cursorIndexOfRecentname = CursorUtil.getColumnIndexOrThrow(_cursor, "R_name");
      final int _cursorIndexOfRecentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "call_number");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfRecentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
      final int _cursorIndexOfCallduration = CursorUtil.getColumnIndexOrThrow(_cursor, "call_duration");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State_call");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final RecentCall _result;
      // The query has no ORDER BY, so when several rows share the name, which one is returned
      // depends on SQLite's scan order.
      if(_cursor.moveToFirst()) {
        final String _tmpRecentname;
        _tmpRecentname = _cursor.getString(_cursorIndexOfRecentname);
        final String _tmpRecentNumber;
        _tmpRecentNumber = _cursor.getString(_cursorIndexOfRecentNumber);
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final String _tmpRecentTime;
        _tmpRecentTime = _cursor.getString(_cursorIndexOfRecentTime);
        final String _tmpCallduration;
        _tmpCallduration = _cursor.getString(_cursorIndexOfCallduration);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result = new RecentCall(_tmpRecentname,_tmpRecentNumber,_tmpCallMethod,_tmpRecentTime,_tmpCallduration,_tmpState,_tmpType);
        final long _tmpRecentID;
        _tmpRecentID = _cursor.getLong(_cursorIndexOfRecentID);
        _result.setRecentID(_tmpRecentID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose State_call equals the argument, highest RecentID first. It returns an
  // empty list when none match.
  @Override
  public List<RecentCall> getgetRrcrntCallState(final int Statebu) {
    final String _sql = "select * from RecentCall where State_call =? order by RecentID DESC  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Statebu);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfRecentID = CursorUtil.getColumnIndexOrThrow(_cursor, "RecentID");
      final int _cursorIndexOfRecentname = CursorUtil.getColumnIndexOrThrow(_cursor, "R_name");
      final int _cursorIndexOfRecentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "call_number");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfRecentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
      final int _cursorIndexOfCallduration = CursorUtil.getColumnIndexOrThrow(_cursor, "call_duration");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State_call");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final List<RecentCall> _result = new ArrayList<RecentCall>(_cursor.getCount());
      // Each row is mapped the same way as in getAllRecentCall, including the isNull checks for
      // the two Integer columns and the key set after construction.
      while (_cursor.moveToNext()) {
        final String _tmpRecentname;
        _tmpRecentname = _cursor.getString(_cursorIndexOfRecentname);
        final String _tmpRecentNumber;
        _tmpRecentNumber = _cursor.getString(_cursorIndexOfRecentNumber);
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final String _tmpRecentTime;
        _tmpRecentTime = _cursor.getString(_cursorIndexOfRecentTime);
        final String _tmpCallduration;
        _tmpCallduration = _cursor.getString(_cursorIndexOfCallduration);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final RecentCall _item = new RecentCall(_tmpRecentname,_tmpRecentNumber,_tmpCallMethod,_tmpRecentTime,_tmpCallduration,_tmpState,_tmpType);
        final long _tmpRecentID;
        _tmpRecentID = _cursor.getLong(_cursorIndexOfRecentID);
        _item.setRecentID(_tmpRecentID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in the other readers, the cursor and the pooled query are released even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
