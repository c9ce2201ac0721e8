/*
 * Keeps the ringtone list in RingtoneData and tracks which entry is selected through the
 * select_teyp flag, stored as 1 or 0 and read back as nonzero-is-true. Writes go through three
 * entity adapters (insert-or-replace, delete by Id, update by Id) and three shared statements
 * (delete one, delete all, rewrite every flagged row). Reads return the whole list sorted by name,
 * or the first row matching an id, a LIKE pattern or a flag value. None of these methods limits
 * how many rows carry the flag: getSelectRintone returns only the first one found, and
 * UpdataRingone(false) clears the flag on every flagged row at once.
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

/**
 * Room DAO over the RingtoneData table, written by hand against the columns AppDataBase_Impl
 * creates (Id, ringtone_name, path_name, file_size, select_teyp). Writes run in their own
 * transaction; reads close their cursor and release their query before returning.
 */
public final class RingtoneDao_Impl implements RingtoneDao {
  /**
   * Database used for every transaction and compiled statement in this DAO.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a RingtoneData whose Id already exists replaces that row.
   */
  private final EntityInsertionAdapter<RingtoneData> __insertionAdapterOfRingtoneData;

  /**
   * Deletes by Id only; the element's other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<RingtoneData> __deletionAdapterOfRingtoneData;

  /**
   * Shared by update; rewrites all five columns of the row matched by Id.
   */
  private final EntityDeletionOrUpdateAdapter<RingtoneData> __updateAdapterOfRingtoneData;

  /**
   * Compiled once and reused by deleteId through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Statement behind UpdataRingone; its WHERE limits it to rows whose select_teyp is currently 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdataRingone;

  public RingtoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRingtoneData = new EntityInsertionAdapter<RingtoneData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RingtoneData` (`Id`,`ringtone_name`,`path_name`,`file_size`,`select_teyp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RingtoneData value) {
        // Id is nullable and binds SQL NULL when absent; the three text fields use the same null
        // check because bindString rejects null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getRingtoneName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRingtoneName());
        }
        if (value.getPathname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPathname());
        }
        if (value.getFilesize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilesize());
        }
        // The flag is stored as 1 for true and 0 for false, never NULL; the reads turn any nonzero
        // value back into true.
        stmt.bindLong(5, value.getTeyp() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfRingtoneData = new EntityDeletionOrUpdateAdapter<RingtoneData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RingtoneData` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RingtoneData value) {
        // A null Id makes the WHERE Id = NULL, which matches no row, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRingtoneData = new EntityDeletionOrUpdateAdapter<RingtoneData>(__db) {
      @Override
      public String createQuery() {
        // SET writes Id back to the value used in WHERE, so the key stays the same; OR ABORT
        // undoes just this statement on a constraint failure.
        return "UPDATE OR ABORT `RingtoneData` SET `Id` = ?,`ringtone_name` = ?,`path_name` = ?,`file_size` = ?,`select_teyp` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RingtoneData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getRingtoneName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRingtoneName());
        }
        if (value.getPathname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPathname());
        }
        if (value.getFilesize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilesize());
        }
        // Same 1/0 encoding as the insert adapter, so update and insert store the flag
        // identically.
        stmt.bindLong(5, value.getTeyp() ? 1 : 0);
        // Parameter 6 is the WHERE key; with a null Id no row matches and the update changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RingtoneData where Id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RingtoneData";
        return _query;
      }
    };
    this.__preparedStmtOfUpdataRingone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding 0 clears the flag on every selected row, e.g. two rows at 1 both become 0;
        // binding 1 writes 1 over rows that already hold 1, so the table is unchanged.
        final String _query = "update RingtoneData set select_teyp = ? where select_teyp=1";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<RingtoneData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so a failure on any element keeps none of them; an empty
      // list commits nothing.
      __insertionAdapterOfRingtoneData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RingtoneData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the deleted row count, which is discarded here.
      __deletionAdapterOfRingtoneData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<RingtoneData> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch delete in one transaction; deleteSome follows the same path with a varargs array.
      __deletionAdapterOfRingtoneData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final RingtoneData... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRingtoneData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RingtoneData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A RingtoneData whose Id matches no row updates nothing and raises no error.
      __updateAdapterOfRingtoneData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RingtoneData voice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row insert; a matching Id replaces the existing row.
      __insertionAdapterOfRingtoneData.insert(voice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteId(final int id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction but released in finally after endTransaction, so the
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteId.acquire();
    int _argIndex = 1;
    // The int id is bound as a long; an int parameter cannot be null, unlike the entity's Integer
    // Id.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this removes every ringtone row; an empty table is left unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void UpdataRingone(final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdataRingone.acquire();
    int _argIndex = 1;
    // Converted to 1 or 0 so it matches how the adapters store select_teyp.
    final int _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // The changed-row count is discarded; if no row is currently flagged, the call changes
      // nothing and still succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdataRingone.release(_stmt);
    }
  }

  @Override
  public List<RingtoneData> getAllRintone() {
    // Sorted by ringtone_name ascending; rows with a NULL name come first, since SQLite orders
    // NULL before any text.
    final String _sql = "select * from RingtoneData order by ringtone_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up by name once per call; a column missing from the result throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRingtoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_name");
      final int _cursorIndexOfPathname = CursorUtil.getColumnIndexOrThrow(_cursor, "path_name");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfTeyp = CursorUtil.getColumnIndexOrThrow(_cursor, "select_teyp");
      // Presized to the row count; an empty table returns an empty list, never null.
      final List<RingtoneData> _result = new ArrayList<RingtoneData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RingtoneData _item;
        final Integer _tmpId;
        // Id maps to an Integer, so isNull is checked before getInt, which alone cannot report
        // NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpRingtoneName;
        // getString returns null for SQL NULL, so null text fields read back as null.
        _tmpRingtoneName = _cursor.getString(_cursorIndexOfRingtoneName);
        final String _tmpPathname;
        _tmpPathname = _cursor.getString(_cursorIndexOfPathname);
        final String _tmpFilesize;
        _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
        final boolean _tmpTeyp;
        final int _tmpTeyp_1;
        _tmpTeyp_1 = _cursor.getInt(_cursorIndexOfTeyp);
        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false.
        _tmpTeyp = _tmpTeyp_1 != 0;
        _item = new RingtoneData(_tmpId,_tmpRingtoneName,_tmpPathname,_tmpFilesize,_tmpTeyp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both the normal and the exceptional
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RingtoneData getRintoneID(final int id) {
    final String _sql = "select * from RingtoneData where Id = ?";
    // Pooled query with one argument slot, returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRingtoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_name");
      final int _cursorIndexOfPathname = CursorUtil.getColumnIndexOrThrow(_cursor, "path_name");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfTeyp = CursorUtil.getColumnIndexOrThrow(_cursor, "select_teyp");
      final RingtoneData _result;
      // Only the first row is mapped; an Id with no row returns null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpRingtoneName;
        _tmpRingtoneName = _cursor.getString(_cursorIndexOfRingtoneName);
        final String _tmpPathname;
        _tmpPathname = _cursor.getString(_cursorIndexOfPathname);
        final String _tmpFilesize;
        _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
        final boolean _tmpTeyp;
        final int _tmpTeyp_1;
        _tmpTeyp_1 = _cursor.getInt(_cursorIndexOfTeyp);
        _tmpTeyp = _tmpTeyp_1 != 0;
        _result = new RingtoneData(_tmpId,_tmpRingtoneName,_tmpPathname,_tmpFilesize,_tmpTeyp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RingtoneData getRintoneName(final String name) {
    // LIKE, not =, so % and _ in name act as wildcards, and under SQLite's default LIKE ASCII
    // letters match regardless of case; e.g. "bell%" matches "Bell Ring".
    final String _sql = "select * from RingtoneData where ringtone_name like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL; ringtone_name LIKE NULL is never true, so the method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRingtoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_name");
      final int _cursorIndexOfPathname = CursorUtil.getColumnIndexOrThrow(_cursor, "path_name");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfTeyp = CursorUtil.getColumnIndexOrThrow(_cursor, "select_teyp");
      final RingtoneData _result;
      // Only the first match is mapped, and with no ORDER BY, which of several matching rows that
      // is is up to SQLite.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpRingtoneName;
        _tmpRingtoneName = _cursor.getString(_cursorIndexOfRingtoneName);
        final String _tmpPathname;
        _tmpPathname = _cursor.getString(_cursorIndexOfPathname);
        final String _tmpFilesize;
        _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
        final boolean _tmpTeyp;
        final int _tmpTeyp_1;
        _tmpTeyp_1 = _cursor.getInt(_cursorIndexOfTeyp);
        _tmpTeyp = _tmpTeyp_1 != 0;
        _result = new RingtoneData(_tmpId,_tmpRingtoneName,_tmpPathname,_tmpFilesize,_tmpTeyp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RingtoneData getSelectRintone(final boolean selected) {
    final String _sql = "select * from RingtoneData where select_teyp = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is compared in its stored form, 1 for true and 0 for false.
    final int _tmp_selected = selected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_selected);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRingtoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_name");
      final int _cursorIndexOfPathname = CursorUtil.getColumnIndexOrThrow(_cursor, "path_name");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfTeyp = CursorUtil.getColumnIndexOrThrow(_cursor, "select_teyp");
      final RingtoneData _result;
      // Returns the first row with that flag value, in no defined order, even if several rows
      // carry it; with none, the result is null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpRingtoneName;
        _tmpRingtoneName = _cursor.getString(_cursorIndexOfRingtoneName);
        final String _tmpPathname;
        _tmpPathname = _cursor.getString(_cursorIndexOfPathname);
        final String _tmpFilesize;
        _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
        final boolean _tmpTeyp;
        final int _tmpTeyp_1;
        _tmpTeyp_1 = _cursor.getInt(_cursorIndexOfTeyp);
        _tmpTeyp = _tmpTeyp_1 != 0;
        _result = new RingtoneData(_tmpId,_tmpRingtoneName,_tmpPathname,_tmpFilesize,_tmpTeyp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
