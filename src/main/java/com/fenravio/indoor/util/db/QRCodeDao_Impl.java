/*
 * Stores and reads QRCodeData rows in the QRCodeData table of a Room database, mapping each of the
 * seven columns to one getter and one constructor argument of the bean. Every write runs a
 * prepared statement inside its own transaction. Entity writes go through the insertion and
 * delete/update adapters built in the constructor, while the two bulk deletes reuse shared
 * statements that are acquired and released around each call. Reads bind their arguments into a
 * pooled query, walk the cursor by column name and rebuild beans, and single-row reads return null
 * when nothing matches. The validity queries treat a row as usable while qr_used is below
 * qr_availability and dead_time is later than a caller-supplied time string.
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

import com.fenravio.indoor.config.bean.QRCodeData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class QRCodeDao_Impl implements QRCodeDao {
  /**
   * Database handle shared by every adapter and statement below; every transaction in this class
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Prepared insert that replaces any row conflicting with the bean being written; it is kept and
   * reused across calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQRCodeData;

  /**
   * Deletes one row per bean, matched on the bean's id only; the bean's other fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfQRCodeData;

  /**
   * Rewrites all seven columns of the row whose id equals the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQRCodeData;

  /**
   * Reusable statement for deleteQRCodeDataById; each call acquires it, binds, runs and releases
   * it so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQRCodeDataById;

  /**
   * Reusable statement that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QRCodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQRCodeData = new EntityInsertionAdapter<QRCodeData>(__db) {
      @Override
      public String createQuery() {
        // On a conflict, such as a second bean with an id already stored, REPLACE removes the old
        // row and inserts the new one, so insert also serves as an upsert. Placeholders 1 to 7
        // follow the column order listed here and must match the bind order below.
        return "INSERT OR REPLACE INTO `QRCodeData`(`id`,`qr_name`,`qr_code`,`create_time`,`dead_time`,`qr_availability`,`qr_used`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QRCodeData value) {
        // The null checks are needed because bindLong takes a primitive, so unboxing a null id
        // would throw NullPointerException; a null field is bound as SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getQrName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQrName());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQrCode());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getDeadTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeadTime());
        }
        // The two counters are bound with no null branch, unlike the fields above.
        stmt.bindLong(6, value.getQrAvailability());
        stmt.bindLong(7, value.getQrUsed());
      }
    };
    this.__deletionAdapterOfQRCodeData = new EntityDeletionOrUpdateAdapter<QRCodeData>(__db) {
      @Override
      public String createQuery() {
        // A bean with a null id binds NULL here, and id = NULL is never true in SQL, so such a
        // delete removes nothing.
        return "DELETE FROM `QRCodeData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QRCodeData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfQRCodeData = new EntityDeletionOrUpdateAdapter<QRCodeData>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 8 in the WHERE clause takes the same id as placeholder 1, so the id column
        // is rewritten with its own value. OR ABORT makes a constraint violation throw and undo
        // this statement; the caller's transaction then ends without being marked successful.
        return "UPDATE OR ABORT `QRCodeData` SET `id` = ?,`qr_name` = ?,`qr_code` = ?,`create_time` = ?,`dead_time` = ?,`qr_availability` = ?,`qr_used` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QRCodeData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getQrName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQrName());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQrCode());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getDeadTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeadTime());
        }
        stmt.bindLong(6, value.getQrAvailability());
        stmt.bindLong(7, value.getQrUsed());
        // The id is bound a second time for the WHERE clause; with a null id no row matches and
        // the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteQRCodeDataById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the id directly, so this delete needs no bean.
        final String _query = "delete from QRCodeData where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes in one statement.
        final String _query = "delete from QRCodeData";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction: if any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row written by this call, so the list is stored
   * all or nothing.
   */
  @Override
  public void insertAll(final List<QRCodeData> list) {
    // Room's check that this blocking call is not made from a suspending transaction on another
    // thread; it runs before beginTransaction so a misuse fails before any work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQRCodeData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-bean form of insertAll, with the same replace-on-conflict rule and the same transaction
   * handling.
   */
  @Override
  public void insert(final QRCodeData qrCodeData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQRCodeData.insert(qrCodeData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row matching the bean's id; a bean with no stored match is not an error, and the
   * affected-row count from handle is discarded, so the caller cannot tell.
   */
  @Override
  public void delete(final QRCodeData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfQRCodeData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each bean's row inside one transaction, so a failure partway leaves every row in
   * place.
   */
  @Override
  public void deleteList(final List<QRCodeData> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfQRCodeData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of deleteList; called with no arguments it deletes nothing.
   */
  @Override
  public void deleteSome(final QRCodeData... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfQRCodeData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row with the bean's id; a bean whose id is not stored changes nothing and raises
   * no error.
   */
  @Override
  public void update(final QRCodeData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfQRCodeData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the same update adapter as update, so the two methods behave the same.
   */
  @Override
  public void updateQRCodeData(final QRCodeData qrCodeData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfQRCodeData.handle(qrCodeData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired and bound before the transaction opens and released in
   * finally after it ends, so a delete that throws still hands the statement back for the next
   * call.
   */
  @Override
  public void deleteQRCodeDataById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQRCodeDataById.acquire();
    int _argIndex = 1;
    // The int id widens to long for binding; an id that matches no row deletes nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQRCodeDataById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every row into a new list, in whatever order SQLite returns them since the query has no
   * ORDER BY; an empty table gives an empty list, not null.
   */
  @Override
  public List<QRCodeData> getAllQRCodeData() {
    final String _sql = "select * from QRCodeData";
    // The pooled query is sized for zero arguments and goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name, so select * works whatever the table's column order; a
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQrName = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_name");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDeadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dead_time");
      final int _cursorIndexOfQrAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_availability");
      final int _cursorIndexOfQrUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_used");
      // getCount presizes the list to the row count so it does not grow during the loop.
      final List<QRCodeData> _result = new ArrayList<QRCodeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QRCodeData _item;
        final Integer _tmpId;
        // The id is checked for NULL first because getInt returns a primitive, which could never
        // carry the difference between no id and a numeric one.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpQrName;
        _tmpQrName = _cursor.getString(_cursorIndexOfQrName);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpDeadTime;
        _tmpDeadTime = _cursor.getString(_cursorIndexOfDeadTime);
        final int _tmpQrAvailability;
        _tmpQrAvailability = _cursor.getInt(_cursorIndexOfQrAvailability);
        final int _tmpQrUsed;
        _tmpQrUsed = _cursor.getInt(_cursorIndexOfQrUsed);
        _item = new QRCodeData(_tmpId,_tmpQrName,_tmpQrCode,_tmpCreateTime,_tmpDeadTime,_tmpQrAvailability,_tmpQrUsed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps sit in finally, so a failure while mapping rows still closes the cursor and
      // returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the bean for the given id, or null when no row has it; only the first row is mapped if
   * several match.
   */
  @Override
  public QRCodeData getQRCodeDataById(final int id) {
    final String _sql = "select * from QRCodeData where id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQrName = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_name");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDeadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dead_time");
      final int _cursorIndexOfQrAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_availability");
      final int _cursorIndexOfQrUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_used");
      final QRCodeData _result;
      // moveToFirst is false on an empty result, which is the only path to a null return.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpQrName;
        _tmpQrName = _cursor.getString(_cursorIndexOfQrName);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpDeadTime;
        _tmpDeadTime = _cursor.getString(_cursorIndexOfDeadTime);
        final int _tmpQrAvailability;
        _tmpQrAvailability = _cursor.getInt(_cursorIndexOfQrAvailability);
        final int _tmpQrUsed;
        _tmpQrUsed = _cursor.getInt(_cursorIndexOfQrUsed);
        _result = new QRCodeData(_tmpId,_tmpQrName,_tmpQrCode,_tmpCreateTime,_tmpDeadTime,_tmpQrAvailability,_tmpQrUsed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a row by an exact qr_code match. A null qrCode binds NULL, and qr_code = NULL matches
   * no row, so the result is null. If several rows share a code, only the first the cursor returns
   * is mapped, and without ORDER BY which one that is is not fixed.
   */
  @Override
  public QRCodeData getQRCodeDataByCode(final String qrCode) {
    final String _sql = "select * from QRCodeData where qr_code=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (qrCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQrName = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_name");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDeadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dead_time");
      final int _cursorIndexOfQrAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_availability");
      final int _cursorIndexOfQrUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_used");
      final QRCodeData _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpQrName;
        _tmpQrName = _cursor.getString(_cursorIndexOfQrName);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpDeadTime;
        _tmpDeadTime = _cursor.getString(_cursorIndexOfDeadTime);
        final int _tmpQrAvailability;
        _tmpQrAvailability = _cursor.getInt(_cursorIndexOfQrAvailability);
        final int _tmpQrUsed;
        _tmpQrUsed = _cursor.getInt(_cursorIndexOfQrUsed);
        _result = new QRCodeData(_tmpId,_tmpQrName,_tmpQrCode,_tmpCreateTime,_tmpDeadTime,_tmpQrAvailability,_tmpQrUsed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row with this code that still has uses left and whose dead_time is after
   * currentTime, else null. For example, with qr_availability 3, a row with qr_used 2 qualifies
   * and one with qr_used 3 does not.
   */
  @Override
  public QRCodeData getValidRQCodeDataByCode(final String currentTime, final String qrCode) {
    // When dead_time and the bound time are both text, SQLite compares them character by
    // character, so the time strings must share one fixed-width format: as text, "9:00" sorts
    // after "10:00".
    final String _sql = "select * from QRCodeData where " + " qr_code=? and " + "  qr_used < qr_availability and dead_time >? " + " ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound in placeholder order, qrCode first and currentTime second, the reverse
    // of the method's parameter order; swapping them would compare the code against dead_time.
    int _argIndex = 1;
    if (qrCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrCode);
    }
    _argIndex = 2;
    // A null currentTime makes dead_time > NULL unknown for every row, so the method then returns
    // null.
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQrName = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_name");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDeadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dead_time");
      final int _cursorIndexOfQrAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_availability");
      final int _cursorIndexOfQrUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_used");
      final QRCodeData _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpQrName;
        _tmpQrName = _cursor.getString(_cursorIndexOfQrName);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpDeadTime;
        _tmpDeadTime = _cursor.getString(_cursorIndexOfDeadTime);
        final int _tmpQrAvailability;
        _tmpQrAvailability = _cursor.getInt(_cursorIndexOfQrAvailability);
        final int _tmpQrUsed;
        _tmpQrUsed = _cursor.getInt(_cursorIndexOfQrUsed);
        _result = new QRCodeData(_tmpId,_tmpQrName,_tmpQrCode,_tmpCreateTime,_tmpDeadTime,_tmpQrAvailability,_tmpQrUsed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every row still usable at currentTime under the same two tests as
   * getValidRQCodeDataByCode, without the code filter; no match gives an empty list, and a null
   * currentTime also gives an empty list because no comparison with NULL is true.
   */
  @Override
  public List<QRCodeData> getValidQRCodeData(final String currentTime) {
    final String _sql = "select * from QRCodeData where " + "qr_used < qr_availability and dead_time >? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQrName = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_name");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDeadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dead_time");
      final int _cursorIndexOfQrAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_availability");
      final int _cursorIndexOfQrUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_used");
      final List<QRCodeData> _result = new ArrayList<QRCodeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QRCodeData _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpQrName;
        _tmpQrName = _cursor.getString(_cursorIndexOfQrName);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpDeadTime;
        _tmpDeadTime = _cursor.getString(_cursorIndexOfDeadTime);
        final int _tmpQrAvailability;
        _tmpQrAvailability = _cursor.getInt(_cursorIndexOfQrAvailability);
        final int _tmpQrUsed;
        _tmpQrUsed = _cursor.getInt(_cursorIndexOfQrUsed);
        _item = new QRCodeData(_tmpId,_tmpQrName,_tmpQrCode,_tmpCreateTime,_tmpDeadTime,_tmpQrAvailability,_tmpQrUsed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists rows that are used up or expired; its WHERE clause is the negation of the valid query's,
   * so a row with non-null values lands in exactly one of getValidQRCodeData and this list.
   */
  @Override
  public List<QRCodeData> getInValidQRCodeData(final String currentTime) {
    // With OR a row needs only one test to hold: qr_availability 3 with qr_used 3 is invalid
    // whatever its dead_time. A row whose dead_time is NULL but whose qr_used is below
    // qr_availability appears in neither list, and a null currentTime leaves only the used-up
    // rows.
    final String _sql = "select * from QRCodeData where " + "qr_used >= qr_availability or dead_time <=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQrName = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_name");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDeadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dead_time");
      final int _cursorIndexOfQrAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_availability");
      final int _cursorIndexOfQrUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_used");
      final List<QRCodeData> _result = new ArrayList<QRCodeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QRCodeData _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpQrName;
        _tmpQrName = _cursor.getString(_cursorIndexOfQrName);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpDeadTime;
        _tmpDeadTime = _cursor.getString(_cursorIndexOfDeadTime);
        final int _tmpQrAvailability;
        _tmpQrAvailability = _cursor.getInt(_cursorIndexOfQrAvailability);
        final int _tmpQrUsed;
        _tmpQrUsed = _cursor.getInt(_cursorIndexOfQrUsed);
        _item = new QRCodeData(_tmpId,_tmpQrName,_tmpQrCode,_tmpCreateTime,_tmpDeadTime,_tmpQrAvailability,_tmpQrUsed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
