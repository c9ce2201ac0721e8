/*
 * Implements QRCodeUsageDao against the Room table QRCodeUsageData, whose rows hold id, qr_id,
 * usage_time and door_name. The constructor builds five reusable statement holders on one
 * RoomDatabase. Each write method wraps one of them in a transaction that commits only if no
 * exception escapes. Each read runs a query and maps the rows into QRCodeUsageData objects. All
 * methods are blocking and check that no suspending Room transaction is active.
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

import com.fenravio.indoor.config.bean.QRCodeUsageData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QRCodeUsageDao_Impl implements QRCodeUsageDao {
  // Shared database that every adapter and statement is bound to; every transaction in this class
  // begins and ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QRCodeUsageData> __insertionAdapterOfQRCodeUsageData;

  private final EntityDeletionOrUpdateAdapter<QRCodeUsageData> __deletionAdapterOfQRCodeUsageData;

  private final EntityDeletionOrUpdateAdapter<QRCodeUsageData> __updateAdapterOfQRCodeUsageData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQRCodeUsageDataById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QRCodeUsageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQRCodeUsageData = new EntityInsertionAdapter<QRCodeUsageData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose id already exists instead of failing, so insert also
        // acts as an upsert by id.
        return "INSERT OR REPLACE INTO `QRCodeUsageData`(`id`,`qr_id`,`usage_time`,`door_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QRCodeUsageData value) {
        // Parameter positions follow the column list above: 1 id, 2 qr_id, 3 usage_time, 4
        // door_name. Nullable fields bind SQL NULL, while qr_id is bound without a null check.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getQrId());
        if (value.getUsageTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsageTime());
        }
        if (value.getDoorName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoorName());
        }
      }
    };
    this.__deletionAdapterOfQRCodeUsageData = new EntityDeletionOrUpdateAdapter<QRCodeUsageData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `QRCodeUsageData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QRCodeUsageData value) {
        // Only the id is used to find the row. A null id binds NULL, and because id = NULL is
        // never true in SQL, nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfQRCodeUsageData = new EntityDeletionOrUpdateAdapter<QRCodeUsageData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and raise an exception, and
        // the surrounding transaction then rolls back.
        return "UPDATE OR ABORT `QRCodeUsageData` SET `id` = ?,`qr_id` = ?,`usage_time` = ?,`door_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QRCodeUsageData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getQrId());
        if (value.getUsageTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsageTime());
        }
        if (value.getDoorName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoorName());
        }
        // The id is bound twice: position 1 rewrites the id to its own value and position 5
        // selects the row. With id 7 this runs SET id = 7 ... WHERE id = 7. With a null id the
        // WHERE clause matches no row, so the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    // Kept as a shared statement so repeated calls reuse one compiled statement through acquire
    // and release.
    this.__preparedStmtOfDeleteQRCodeUsageDataById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from QRCodeUsageData where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from QRCodeUsageData";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<QRCodeUsageData> list) {
    // Fails fast when called inside a suspending Room transaction, where this blocking transaction
    // must not be started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if any insert throws, none of the list
      // is committed.
      __insertionAdapterOfQRCodeUsageData.insert(list);
      // Must come before endTransaction; without it, endTransaction rolls back every insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final QRCodeUsageData qrCodeUsageData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQRCodeUsageData.insert(qrCodeUsageData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QRCodeUsageData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is ignored, so deleting a row that does not
      // exist passes silently.
      __deletionAdapterOfQRCodeUsageData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<QRCodeUsageData> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per element, all inside this single
      // transaction.
      __deletionAdapterOfQRCodeUsageData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final QRCodeUsageData... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfQRCodeUsageData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final QRCodeUsageData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfQRCodeUsageData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQRCodeUsageData(final QRCodeUsageData qrCodeUsageData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same statement as update, so it also needs the element's id to match an existing
      // row.
      __updateAdapterOfQRCodeUsageData.handle(qrCodeUsageData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQRCodeUsageDataById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts. The statement is released in finally after
    // endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQRCodeUsageDataById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQRCodeUsageDataById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement, with no parameters to bind.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<QRCodeUsageData> getAllQRCodeUsageData() {
    final String _sql = "select * from QRCodeUsageData";
    // Zero arguments because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // select * does not matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQrId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_id");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_time");
      final int _cursorIndexOfDoorName = CursorUtil.getColumnIndexOrThrow(_cursor, "door_name");
      // Sized to the row count. With no rows the method returns an empty list, not null.
      final List<QRCodeUsageData> _result = new ArrayList<QRCodeUsageData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QRCodeUsageData _item;
        final Integer _tmpId;
        // id is read as a nullable Integer so a stored NULL stays null instead of becoming a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpQrId;
        _tmpQrId = _cursor.getInt(_cursorIndexOfQrId);
        final String _tmpUsageTime;
        _tmpUsageTime = _cursor.getString(_cursorIndexOfUsageTime);
        final String _tmpDoorName;
        _tmpDoorName = _cursor.getString(_cursorIndexOfDoorName);
        _item = new QRCodeUsageData(_tmpId,_tmpQrId,_tmpUsageTime,_tmpDoorName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QRCodeUsageData> getQRCodeUsageDataByQrId(final int qrId) {
    final String _sql = "select * from QRCodeUsageData where qr_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // qrId fills the single placeholder. For example, qrId 12 returns every usage row with qr_id =
    // 12, in no guaranteed order because the SQL has no ORDER BY.
    _statement.bindLong(_argIndex, qrId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQrId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_id");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_time");
      final int _cursorIndexOfDoorName = CursorUtil.getColumnIndexOrThrow(_cursor, "door_name");
      final List<QRCodeUsageData> _result = new ArrayList<QRCodeUsageData>(_cursor.getCount());
      // Rows are mapped exactly as in getAllQRCodeUsageData.
      while(_cursor.moveToNext()) {
        final QRCodeUsageData _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpQrId;
        _tmpQrId = _cursor.getInt(_cursorIndexOfQrId);
        final String _tmpUsageTime;
        _tmpUsageTime = _cursor.getString(_cursorIndexOfUsageTime);
        final String _tmpDoorName;
        _tmpDoorName = _cursor.getString(_cursorIndexOfDoorName);
        _item = new QRCodeUsageData(_tmpId,_tmpQrId,_tmpUsageTime,_tmpDoorName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
