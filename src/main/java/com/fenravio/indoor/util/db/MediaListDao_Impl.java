/*
 * Maps MediaListData objects to rows of the MediaListData table and back through SQL run on the
 * given RoomDatabase. The constructor builds three statement adapters once: insert-or-replace,
 * delete by ID and update by ID. Every write method runs one of these adapters inside its own
 * transaction, so a batch either commits whole or is rolled back. The three read methods run plain
 * SELECTs, find each column's index by name and rebuild objects through the six-argument
 * constructor. Each method first asserts that no suspending transaction is open before touching
 * the database.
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
 * Room DAO over the MediaListData table, written by hand against the columns AppDataBase_Impl
 * creates (ID, media_name, media_path, media_size, play_order, type).
 */
public final class MediaListDao_Impl implements MediaListDao {
  /**
   * The database that every statement and transaction below runs on; each adapter is tied to it in
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it writes all six columns and replaces any row that
   * has the same ID.
   */
  private final EntityInsertionAdapter<MediaListData> __insertionAdapterOfMediaListData;

  /**
   * Deletes by ID only; the other fields of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter<MediaListData> __deletionAdapterOfMediaListData;

  /**
   * Rewrites all six columns of the row whose ID matches. With UPDATE OR ABORT, a constraint
   * failure aborts the statement and throws out of the surrounding transaction.
   */
  private final EntityDeletionOrUpdateAdapter<MediaListData> __updateAdapterOfMediaListData;

  public MediaListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaListData = new EntityInsertionAdapter<MediaListData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an object whose ID already exists replaces the old row instead of
        // failing, e.g. inserting ID 5 twice leaves one row holding the second object's values.
        return "INSERT OR REPLACE INTO `MediaListData` (`ID`,`media_name`,`media_path`,`media_size`,`play_order`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaListData value) {
        // Placeholders are 1-based and follow the column list. Null object fields bind SQL NULL
        // rather than being skipped, so six values are always bound.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getID());
        }
        if (value.getMediaName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaName());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaPath());
        }
        if (value.getMediaSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMediaSize());
        }
        // Play order and file type are primitive ints, so they are bound without a null check.
        stmt.bindLong(5, value.getPlayOrder());
        stmt.bindLong(6, value.getFileType());
      }
    };
    this.__deletionAdapterOfMediaListData = new EntityDeletionOrUpdateAdapter<MediaListData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MediaListData` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaListData value) {
        // With a null ID the statement becomes WHERE ID = NULL, which SQL never treats as true, so
        // nothing is deleted.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getID());
        }
      }
    };
    this.__updateAdapterOfMediaListData = new EntityDeletionOrUpdateAdapter<MediaListData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MediaListData` SET `ID` = ?,`media_name` = ?,`media_path` = ?,`media_size` = ?,`play_order` = ?,`type` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaListData value) {
        // Values 1 to 6 set the columns, and value 7 repeats the same ID for the WHERE clause, so
        // update can never move a row to another ID.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getID());
        }
        if (value.getMediaName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaName());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaPath());
        }
        if (value.getMediaSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMediaSize());
        }
        stmt.bindLong(5, value.getPlayOrder());
        stmt.bindLong(6, value.getFileType());
        // A null ID makes the WHERE clause match no row, so the update changes nothing.
        if (value.getID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getID());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<MediaListData> list) {
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. A
    // failure at the third of five items therefore leaves none of them written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaListData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MediaListData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMediaListData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<MediaListData> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the same delete once per element, all inside this one transaction.
      __deletionAdapterOfMediaListData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final MediaListData... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as deleteList but for varargs; a call with no elements deletes nothing and still
      // commits.
      __deletionAdapterOfMediaListData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MediaListData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matching is by ID, so an element whose ID has no row leaves the table unchanged without an
      // error.
      __updateAdapterOfMediaListData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MediaListData bitmapfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same OR REPLACE rule as insertAll, applied to one object.
      __insertionAdapterOfMediaListData.insert(bitmapfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delectMediaPay(final MediaListData... mediaListData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as deleteSome: each element is deleted by ID in one transaction.
      __deletionAdapterOfMediaListData.handleMultiple(mediaListData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MediaListData> getAllData() {
    // Rows come back sorted by play_order ascending; rows that share a play_order have no
    // guaranteed order among themselves.
    final String _sql = "select * from MediaListData order by play_order asc";
    // A pooled query with zero bind arguments; the finally below releases it so the pool can reuse
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up by name, so the column order of select * does not matter; a missing
      // column makes the lookup throw.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "media_name");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "media_path");
      final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "media_size");
      final int _cursorIndexOfPlayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "play_order");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<MediaListData> _result = new ArrayList<MediaListData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaListData _item;
        final Integer _tmpID;
        // The object's ID is nullable, so a NULL column is kept as null instead of being read with
        // getInt.
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getInt(_cursorIndexOfID);
        }
        final String _tmpMediaName;
        // The string columns come back as null when the stored value is NULL.
        _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
        final String _tmpMediaPath;
        _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        final String _tmpMediaSize;
        _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
        final int _tmpPlayOrder;
        _tmpPlayOrder = _cursor.getInt(_cursorIndexOfPlayOrder);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        // Arguments follow the constructor's order: ID, name, path, size, play order, type.
        _item = new MediaListData(_tmpID,_tmpMediaName,_tmpMediaPath,_tmpMediaSize,_tmpPlayOrder,_tmpFileType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaListData> getAllDataPay() {
    // Same mapping as getAllData, limited to rows whose type is 1, in the same play_order
    // sequence.
    final String _sql = "select * from MediaListData where type =1 order by play_order asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "media_name");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "media_path");
      final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "media_size");
      final int _cursorIndexOfPlayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "play_order");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<MediaListData> _result = new ArrayList<MediaListData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaListData _item;
        final Integer _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getInt(_cursorIndexOfID);
        }
        final String _tmpMediaName;
        _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
        final String _tmpMediaPath;
        _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        final String _tmpMediaSize;
        _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
        final int _tmpPlayOrder;
        _tmpPlayOrder = _cursor.getInt(_cursorIndexOfPlayOrder);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _item = new MediaListData(_tmpID,_tmpMediaName,_tmpMediaPath,_tmpMediaSize,_tmpPlayOrder,_tmpFileType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MediaListData getMediaID(final int id) {
    // LIMIT 1 returns at most one row, even if IDs were to repeat.
    final String _sql = "SELECT * FROM MediaListData WHERE ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound to placeholder 1 rather than being pasted into the SQL text.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "media_name");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "media_path");
      final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "media_size");
      final int _cursorIndexOfPlayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "play_order");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final MediaListData _result;
      // moveToFirst is false when no row has this ID, and the method then returns null, so callers
      // must check.
      if(_cursor.moveToFirst()) {
        final Integer _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getInt(_cursorIndexOfID);
        }
        final String _tmpMediaName;
        _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
        final String _tmpMediaPath;
        _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        final String _tmpMediaSize;
        _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
        final int _tmpPlayOrder;
        _tmpPlayOrder = _cursor.getInt(_cursorIndexOfPlayOrder);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _result = new MediaListData(_tmpID,_tmpMediaName,_tmpMediaPath,_tmpMediaSize,_tmpPlayOrder,_tmpFileType);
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
