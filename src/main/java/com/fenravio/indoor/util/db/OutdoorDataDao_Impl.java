/*
 * Moves OutdoorData objects between Java and the OutdoorData table, turning the outdoor_info
 * object into text on every bind and back into an object on every read. The constructor builds the
 * insert-or-replace, delete and update adapters and two shared DELETE statements, all tied to the
 * same database. Each write method wraps one of these in a transaction that commits only if the
 * statement completes. Lookups either go by outdoor_ip or return all rows, mapping each cursor row
 * into a new OutdoorData. Because id is an Integer here, every bind and read of it handles null
 * explicitly.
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

import com.fenravio.indoor.config.base.UserBaneNuber;
import com.fenravio.indoor.config.bean.OutdoorData;
import com.fenravio.indoor.config.bean.UserBaneNuberConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the OutdoorData table, written by hand against the columns AppDataBase_Impl
 * creates (id, outdoor_ip, outdoor_info). outdoor_info holds the UserBaneNuber as JSON text through
 * UserBaneNuberConverters, in both directions.
 */
public final class OutdoorDataDao_Impl implements OutdoorDataDao {
  /**
   * Database used for every transaction and compiled statement in this DAO.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means an OutdoorData whose id already exists overwrites that row, so insert
   * and insertAll act as upserts.
   */
  private final EntityInsertionAdapter<OutdoorData> __insertionAdapterOfOutdoorData;

  /**
   * One converter instance serves both adapters and both reads; as a field initializer it exists
   * before the constructor builds the adapters that use it.
   */
  private final UserBaneNuberConverters __userBaneNuberConverters = new UserBaneNuberConverters();

  private final EntityDeletionOrUpdateAdapter<OutdoorData> __deletionAdapterOfOutdoorData;

  private final EntityDeletionOrUpdateAdapter<OutdoorData> __updateAdapterOfOutdoorData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOutdoorDataById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OutdoorDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutdoorData = new EntityInsertionAdapter<OutdoorData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OutdoorData` (`id`,`outdoor_ip`,`outdoor_info`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutdoorData value) {
        // id may be null and then binds SQL NULL; the text and converted columns follow the same
        // null check because bindString rejects null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getOutdoorIp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOutdoorIp());
        }
        // The converter runs once for the null test and again for the value, so objectToString is
        // called twice per row; a null result stores NULL in outdoor_info.
        if (__userBaneNuberConverters.objectToString(value.getOutdoorInfo()) == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __userBaneNuberConverters.objectToString(value.getOutdoorInfo()));
        }
      }
    };
    this.__deletionAdapterOfOutdoorData = new EntityDeletionOrUpdateAdapter<OutdoorData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OutdoorData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutdoorData value) {
        // With a null id the WHERE becomes id = NULL, which SQL never treats as true, so nothing
        // is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfOutdoorData = new EntityDeletionOrUpdateAdapter<OutdoorData>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all three columns of the row matched by id; id is set to its own value, so the
        // key stays the same.
        return "UPDATE OR ABORT `OutdoorData` SET `id` = ?,`outdoor_ip` = ?,`outdoor_info` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutdoorData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getOutdoorIp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOutdoorIp());
        }
        if (__userBaneNuberConverters.objectToString(value.getOutdoorInfo()) == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __userBaneNuberConverters.objectToString(value.getOutdoorInfo()));
        }
        // The WHERE key repeats getId(); a null id makes the WHERE match no row, so the update
        // changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    // Shared statements are compiled once and handed out by acquire; each caller releases its
    // statement in finally so the next call can reuse it.
    this.__preparedStmtOfDeleteOutdoorDataById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OutdoorData WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OutdoorData";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<OutdoorData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list; if any row fails to bind or insert, nothing from
      // the list is kept.
      __insertionAdapterOfOutdoorData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OutdoorData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id alone; the element's other fields are not compared.
      __deletionAdapterOfOutdoorData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<OutdoorData> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch delete in one transaction; deleteSome takes the same path for a varargs array.
      __deletionAdapterOfOutdoorData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final OutdoorData... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOutdoorData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OutdoorData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Changes the row whose id equals the element's id; a missing row is not an error and the
      // affected count is discarded.
      __updateAdapterOfOutdoorData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final OutdoorData outdoorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutdoorData.insert(outdoorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOutdoorDataById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOutdoorDataById.acquire();
    int _argIndex = 1;
    // The int id is bound as a long; an int parameter cannot be null, unlike the entity's Integer
    // id.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs first and then release, so the statement is returned even if the
      // delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteOutdoorDataById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row in one statement; an empty table is left as it is.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public OutdoorData getIpOutdoorData(final String outdoorIp) {
    final String _sql = "SELECT * FROM OutdoorData WHERE outdoor_ip = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null outdoorIp binds NULL, and outdoor_ip = NULL matches nothing, so the method then
    // returns null.
    if (outdoorIp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outdoorIp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up by name; a missing column throws IllegalArgumentException before any
      // row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOutdoorIp = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_ip");
      final int _cursorIndexOfOutdoorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_info");
      final OutdoorData _result;
      // Only the first row is mapped; when several rows share one outdoor_ip, which comes first is
      // left to SQLite because the query has no ORDER BY. No match returns null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        // id maps to an Integer, so isNull is checked first; getInt alone cannot tell NULL apart
        // from a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpOutdoorIp;
        _tmpOutdoorIp = _cursor.getString(_cursorIndexOfOutdoorIp);
        final UserBaneNuber _tmpOutdoorInfo;
        final String _tmpOutdoorInfo_1;
        _tmpOutdoorInfo_1 = _cursor.getString(_cursorIndexOfOutdoorInfo);
        // The stored text goes back through the same converter used for writing; what a NULL
        // column becomes depends on stringToObject.
        _tmpOutdoorInfo = __userBaneNuberConverters.stringToObject(_tmpOutdoorInfo_1);
        _result = new OutdoorData(_tmpId,_tmpOutdoorIp,_tmpOutdoorInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled query released, whether mapping returned or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutdoorData> getAllOutdoorData() {
    final String _sql = "SELECT * FROM OutdoorData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOutdoorIp = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_ip");
      final int _cursorIndexOfOutdoorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_info");
      // Presized to the row count; with no rows the result is an empty list.
      final List<OutdoorData> _result = new ArrayList<OutdoorData>(_cursor.getCount());
      // Rows arrive in the order SQLite yields them, which is unspecified without ORDER BY.
      while(_cursor.moveToNext()) {
        final OutdoorData _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpOutdoorIp;
        _tmpOutdoorIp = _cursor.getString(_cursorIndexOfOutdoorIp);
        final UserBaneNuber _tmpOutdoorInfo;
        final String _tmpOutdoorInfo_1;
        _tmpOutdoorInfo_1 = _cursor.getString(_cursorIndexOfOutdoorInfo);
        _tmpOutdoorInfo = __userBaneNuberConverters.stringToObject(_tmpOutdoorInfo_1);
        _item = new OutdoorData(_tmpId,_tmpOutdoorIp,_tmpOutdoorInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
