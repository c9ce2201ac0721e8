/*
 * Moves MonitorData objects between Java and the MonitorData table through a RoomDatabase. The
 * constructor builds three entity adapters (insert-or-replace, delete by key, update by key) and
 * two shared DELETE statements once. Every write method wraps a single adapter or statement call
 * in its own transaction, which commits only if that call finishes. The two reads acquire a pooled
 * RoomSQLiteQuery, resolve column indexes by name, copy each row into a new MonitorData, then
 * close the cursor and release the query. Every public method calls assertNotSuspendingTransaction
 * before it runs any SQL.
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

import com.fenravio.indoor.config.bean.MonitorData;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the MonitorData table, written by hand against the columns AppDataBase_Impl
 * creates (monitor_id key, monitor_name, rtsp_address, monitor_port, monitor_account,
 * monitor_password).
 */
public final class MonitorDao_Impl implements MonitorDao {
  /**
   * Database that owns every adapter and statement below; it opens the transactions the write
   * methods use and compiles their SQL.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a MonitorData whose monitor_id already exists overwrites that row
   * instead of failing, so insert and insertAll both act as upserts.
   */
  private final EntityInsertionAdapter<MonitorData> __insertionAdapterOfMonitorData;

  /**
   * Deletes by key alone, so delete, deleteList and deleteSome only need each element's id to be
   * set; the other fields are not compared.
   */
  private final EntityDeletionOrUpdateAdapter<MonitorData> __deletionAdapterOfMonitorData;

  /**
   * Shared by update and updateMonitorData; it rewrites every column of the row whose monitor_id
   * matches.
   */
  private final EntityDeletionOrUpdateAdapter<MonitorData> __updateAdapterOfMonitorData;

  /**
   * Compiled once and reused across calls through acquire and release; if a second call acquires
   * it while it is still in use, Room compiles a separate statement for that call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMonitorDataById;

  /**
   * Unfiltered DELETE reused by deleteAll through the same acquire and release cycle.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MonitorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMonitorData = new EntityInsertionAdapter<MonitorData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MonitorData` (`monitor_id`,`monitor_name`,`rtsp_address`,`monitor_port`,`monitor_account`,`monitor_password`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MonitorData value) {
        // The key is bound with no null branch, unlike the text columns, so the stored monitor_id
        // is exactly the object's id.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each text column binds SQL NULL for a null field;
        // the reads get that NULL back as null from getString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRtspAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRtspAddress());
        }
        if (value.getPort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPort());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
      }
    };
    this.__deletionAdapterOfMonitorData = new EntityDeletionOrUpdateAdapter<MonitorData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MonitorData` WHERE `monitor_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MonitorData value) {
        // Only the key is bound; an element whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMonitorData = new EntityDeletionOrUpdateAdapter<MonitorData>(__db) {
      @Override
      public String createQuery() {
        // SET writes monitor_id back to the same value used in WHERE, so the key never changes; OR
        // ABORT undoes just this statement if it breaks a constraint.
        return "UPDATE OR ABORT `MonitorData` SET `monitor_id` = ?,`monitor_name` = ?,`rtsp_address` = ?,`monitor_port` = ?,`monitor_account` = ?,`monitor_password` = ? WHERE `monitor_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MonitorData value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRtspAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRtspAddress());
        }
        if (value.getPort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPort());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        // Parameter 7 is the WHERE key, again taken from getId(); e.g. an object with id 3
        // rewrites row 3 only, and if there is no row 3, zero rows change and no error is raised.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteMonitorDataById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MonitorData WHERE monitor_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MonitorData";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<MonitorData> list) {
    // Room check that this blocking call is not made while a suspending transaction is open; it
    // runs before the transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element goes through one compiled statement inside one transaction, so an exception
      // on any element skips setTransactionSuccessful and none of the list is kept; an empty list
      // commits nothing.
      __insertionAdapterOfMonitorData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached and otherwise rolls back; if the
      // caller already holds a transaction, this nests inside it and the outer one decides the
      // final outcome.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MonitorData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this void method discards.
      __deletionAdapterOfMonitorData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<MonitorData> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure midway keeps none of the deletions;
      // deleteSome does the same for a varargs array.
      __deletionAdapterOfMonitorData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final MonitorData... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMonitorData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MonitorData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // update and updateMonitorData both run this adapter and behave the same.
      __updateAdapterOfMonitorData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MonitorData monitorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row form of insertAll; a row with the same monitor_id is replaced.
      __insertionAdapterOfMonitorData.insert(monitorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMonitorData(final MonitorData monitorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMonitorData.handle(monitorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMonitorDataById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement keeps its previous bindings, so each call binds its own id before
    // executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMonitorDataById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in finally, so the compiled statement is returned for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteMonitorDataById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this removes every row; on an empty table it changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public MonitorData getMonitorDataById(final int id) {
    final String _sql = "SELECT * FROM MonitorData WHERE monitor_id = ?";
    // Pooled query object sized for one argument; it goes back to the pool in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are resolved by name, so the column order of SELECT * does not matter; a column
      // missing from the result throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor_name");
      final int _cursorIndexOfRtspAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "rtsp_address");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor_port");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor_account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor_password");
      final MonitorData _result;
      // Only the first row is mapped; an id with no row returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // getString yields null for a SQL NULL, so null fields written by the adapters read back
        // as null.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpRtspAddress;
        _tmpRtspAddress = _cursor.getString(_cursorIndexOfRtspAddress);
        final String _tmpPort;
        _tmpPort = _cursor.getString(_cursorIndexOfPort);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result = new MonitorData(_tmpId,_tmpName,_tmpRtspAddress,_tmpPort,_tmpAccount,_tmpPassword);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, both on return and when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MonitorData> getAllMonitorData() {
    final String _sql = "SELECT * FROM MonitorData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor_name");
      final int _cursorIndexOfRtspAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "rtsp_address");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor_port");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor_account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor_password");
      // Presized to the row count; an empty table returns an empty list, never null.
      final List<MonitorData> _result = new ArrayList<MonitorData>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row in the order SQLite
      // returns them, which is unspecified without ORDER BY.
      while(_cursor.moveToNext()) {
        final MonitorData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpRtspAddress;
        _tmpRtspAddress = _cursor.getString(_cursorIndexOfRtspAddress);
        final String _tmpPort;
        _tmpPort = _cursor.getString(_cursorIndexOfPort);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item = new MonitorData(_tmpId,_tmpName,_tmpRtspAddress,_tmpPort,_tmpAccount,_tmpPassword);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
