/*
 * Stores VoiceDate records in a Room-managed SQLite table and reads them back. The constructor
 * builds the statement adapters and the two shared statements once, and every method reuses them.
 * Each write begins a transaction, marks it successful after the work and ends it in finally, so
 * an exception before the success mark rolls the whole call back. Each read acquires a pooled
 * query, maps cursor columns by name into the eight-argument VoiceDate constructor, and closes the
 * cursor and releases the query in finally.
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

public final class VoiceDao_Impl implements VoiceDao {
  /**
   * Database that every adapter and shared statement is bound to; its transactions scope each
   * write below.
   */
  private final RoomDatabase __db;

  /**
   * Insertion uses INSERT OR REPLACE, so a row that conflicts on a key is overwritten rather than
   * making the insert fail.
   */
  private final EntityInsertionAdapter<VoiceDate> __insertionAdapterOfVoiceDate;

  private final EntityDeletionOrUpdateAdapter<VoiceDate> __deletionAdapterOfVoiceDate;

  private final EntityDeletionOrUpdateAdapter<VoiceDate> __updateAdapterOfVoiceDate;

  /**
   * Shared statements are compiled once and lent out through acquire and release, so each one must
   * be released after every use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteID;

  private final SharedSQLiteStatement __preparedStmtOfDeletrAllVoice;

  public VoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoiceDate = new EntityInsertionAdapter<VoiceDate>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders map in order to bind indices 1 to 8 below; adding or reordering a
        // column means changing both the query and bind together.
        return "INSERT OR REPLACE INTO `VoiceDate`(`ID`,`contacts_name`,`contacts_number`,`file_name`,`path_name`,`date_time`,`duration`,`file_size`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceDate value) {
        // A null boxed ID is bound as SQL NULL, because passing it to bindLong would unbox null
        // and throw a NullPointerException.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getID());
        }
        if (value.getContactsName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContactsName());
        }
        if (value.getContactsNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactsNumber());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        if (value.getPathname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPathname());
        }
        if (value.getDatetime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDatetime());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDuration());
        }
        if (value.getFilesize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFilesize());
        }
      }
    };
    this.__deletionAdapterOfVoiceDate = new EntityDeletionOrUpdateAdapter<VoiceDate>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by ID only, so the other fields of the passed object have no effect on
        // what is deleted.
        return "DELETE FROM `VoiceDate` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceDate value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getID());
        }
      }
    };
    this.__updateAdapterOfVoiceDate = new EntityDeletionOrUpdateAdapter<VoiceDate>(__db) {
      @Override
      public String createQuery() {
        // ID appears twice: the SET list rewrites it, and the WHERE clause selects the row. OR
        // ABORT makes a constraint conflict abort the statement instead of replacing rows.
        return "UPDATE OR ABORT `VoiceDate` SET `ID` = ?,`contacts_name` = ?,`contacts_number` = ?,`file_name` = ?,`path_name` = ?,`date_time` = ?,`duration` = ?,`file_size` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceDate value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getID());
        }
        if (value.getContactsName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContactsName());
        }
        if (value.getContactsNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactsNumber());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        if (value.getPathname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPathname());
        }
        if (value.getDatetime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDatetime());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDuration());
        }
        if (value.getFilesize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFilesize());
        }
        // Slot 9 feeds the WHERE clause with the same ID as slot 1, so the key stays unchanged.
        // With a null ID, ID = NULL matches no row, so nothing is updated.
        if (value.getID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getID());
        }
      }
    };
    this.__preparedStmtOfDeleteID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by a raw int rather than an entity. SQLite treats table names without regard to
        // case, so voicedate refers to the same table as VoiceDate.
        final String _query = "delete from voicedate where ID=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeletrAllVoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row in the table.
        final String _query = "delete from voicedate";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<VoiceDate> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction. If the third of five inserts throws,
      // setTransactionSuccessful is skipped and the first two are rolled back as well.
      __insertionAdapterOfVoiceDate.insert(list);
      // This must run before endTransaction; without it, endTransaction rolls back instead of
      // committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final VoiceDate voice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoiceDate.insert(voice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VoiceDate element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but this method discards it, so deleting a row
      // that does not exist passes silently.
      __deletionAdapterOfVoiceDate.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<VoiceDate> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list runs no statement but still opens and commits an empty transaction.
      __deletionAdapterOfVoiceDate.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final VoiceDate... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path as deleteList, but takes varargs, so a caller can pass single entities or an
      // array.
      __deletionAdapterOfVoiceDate.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VoiceDate element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A VoiceDate whose ID matches no row leaves the table unchanged and raises no error.
      __updateAdapterOfVoiceDate.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteID(final int ID) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and it is released only in
    // finally, so a failed delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteID.acquire();
    int _argIndex = 1;
    // The int argument widens to long for bindLong, so every int ID binds exactly.
    _stmt.bindLong(_argIndex, ID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteID.release(_stmt);
    }
  }

  @Override
  public void deletrAllVoice() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletrAllVoice.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletrAllVoice.release(_stmt);
    }
  }

  @Override
  public VoiceDate getVoiceID(final int ID) {
    // SQLite matches column names without regard to case, so Id here refers to the ID column.
    final String _sql = "select * from voicedate where Id=?";
    // The second argument sizes the pooled query for one bound argument, and that argument is
    // bound at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The OrThrow lookups fail at once if the result lacks a mapped column, instead of reading
      // the wrong index later.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "contacts_name");
      final int _cursorIndexOfContactsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contacts_number");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfPathname = CursorUtil.getColumnIndexOrThrow(_cursor, "path_name");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final VoiceDate _result;
      // Only the first row is used; if no row has the requested ID, for example 42 in a table
      // holding IDs 1 to 3, the method returns null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpID;
        // The explicit null check keeps a NULL ID as null, because getInt returns a primitive and
        // cannot yield null.
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getInt(_cursorIndexOfID);
        }
        final String _tmpContactsName;
        // The string columns are read without a null check and passed straight to the constructor.
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpContactsNumber;
        _tmpContactsNumber = _cursor.getString(_cursorIndexOfContactsNumber);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpPathname;
        _tmpPathname = _cursor.getString(_cursorIndexOfPathname);
        final String _tmpDatetime;
        _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final String _tmpFilesize;
        _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
        _result = new VoiceDate(_tmpID,_tmpContactsName,_tmpContactsNumber,_tmpFileName,_tmpPathname,_tmpDatetime,_tmpDuration,_tmpFilesize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VoiceDate> getAllVoice() {
    // Rows come back newest ID first; IDs 1, 2 and 3 are returned in the order 3, 2, 1.
    final String _sql = "select * from voicedate order by ID DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "contacts_name");
      final int _cursorIndexOfContactsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contacts_number");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfPathname = CursorUtil.getColumnIndexOrThrow(_cursor, "path_name");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      // The list is presized from the row count. An empty table gives an empty list, never null.
      final List<VoiceDate> _result = new ArrayList<VoiceDate>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final VoiceDate _item;
        final Integer _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getInt(_cursorIndexOfID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpContactsNumber;
        _tmpContactsNumber = _cursor.getString(_cursorIndexOfContactsNumber);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpPathname;
        _tmpPathname = _cursor.getString(_cursorIndexOfPathname);
        final String _tmpDatetime;
        _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final String _tmpFilesize;
        _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
        _item = new VoiceDate(_tmpID,_tmpContactsName,_tmpContactsNumber,_tmpFileName,_tmpPathname,_tmpDatetime,_tmpDuration,_tmpFilesize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query to the pool for the next acquire with the same or a smaller
      // number of arguments.
      _statement.release();
    }
  }
}
