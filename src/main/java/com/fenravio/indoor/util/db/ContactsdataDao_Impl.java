/*
 * Stores ContactsData rows in one SQLite table managed by Room and reads them back as ContactsData
 * objects. Writes use either one of three entity adapters (insert-or-replace, delete by
 * ContactsID, or a full-row update matched by ContactsID) or one of six reusable fixed-SQL
 * statements. Each write runs inside a database transaction that commits only when the statement
 * finishes without throwing. Each read acquires a pooled query, binds its arguments, opens a
 * cursor, finds the fourteen column positions by name, and maps each row into a new ContactsData
 * through its fourteen-argument constructor. The constructor creates the adapters and statement
 * holders once and every later call reuses them. Every pooled query and shared statement is given
 * back in a finally block, even when a call throws.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenravio.indoor.config.bean.ContactsData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ContactsdataDao against a single RoomDatabase. Every method is blocking and does its
 * work on the calling thread. The adapter fields are declared with raw types, and calling generic
 * methods through raw types produces unchecked warnings, which is what the annotation silences.
 * The class is final and keeps no state besides the database and the statement holders built in
 * its constructor, so one instance can be shared by all callers of the same database.
 */
@SuppressWarnings("unchecked")
public final class ContactsdataDao_Impl implements ContactsdataDao {
  /**
   * Database that every statement, query and transaction in this class runs against. The
   * transactions begun here belong to it, so a call made while an outer transaction is already
   * open on the same thread joins that transaction instead of committing on its own.
   */
  private final RoomDatabase __db;

  /**
   * Shared by all three insert methods. It binds all fourteen columns of a ContactsData and runs
   * INSERT OR REPLACE. When a new row clashes with an existing row on a uniqueness constraint,
   * SQLite removes the old row and writes the new one instead of failing the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContactsData;

  /**
   * Used by delete, deleteList and deleteSome. Only the ContactsID of each passed object is read.
   * Every other field is ignored, so an outdated copy that carries the right id still removes the
   * current row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContactsData;

  /**
   * Used by update and updateContactsData. It writes all fourteen columns of the row whose
   * ContactsID equals the object's own ContactsID. A field that is null in the object is written
   * as NULL, not kept from the stored row, so a partly filled object blanks the columns it leaves
   * unset.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfContactsData;

  /**
   * Holder for a single-parameter UPDATE with no WHERE clause, used by setConteactsExigency to
   * give the exigency column the same value on every row.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetConteactsExigency;

  /**
   * Holder for the two-parameter UPDATE used by setExigency. It changes exigency only where
   * ContactsID matches.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetExigency;

  /**
   * Holder for the parameterless DELETE used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Holder for the DELETE keyed on call_IpAdress, used by deleIpAdress.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleIpAdress;

  /**
   * Holder for the DELETE keyed on call_name, used by delename.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelename;

  /**
   * Holder for the DELETE keyed on ContactsID, used by deleContactsID. Unlike the deletion
   * adapter, it needs only an int, not a whole ContactsData.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleContactsID;

  /**
   * Only stores the database and creates the anonymous adapter and statement subclasses. A
   * statement is compiled when its holder is first acquired, not here, so building this object
   * does not touch the database.
   */
  public ContactsdataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactsData = new EntityInsertionAdapter<ContactsData>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder positions 1 to 14, and bind() below fills them by
        // number. Adding, removing or reordering a column means changing this list, the UPDATE
        // text and every bind index together, or values land in the wrong columns without any
        // error.
        return "INSERT OR REPLACE INTO `ContactsData`(`ContactsID`,`call_name`,`sip_name_1`,`sip_name_2`,`call_IpAdress`,`ContactsSerialNumber`,`admin_pin`,`monitor`,`blacklist_type`,`call_type`,`call_method`,`exigency`,`group_info`,`call_interval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the fourteen placeholders from one object. Each boxed field is tested for null
      // first. A null one is bound as SQL NULL, which also avoids the NullPointerException that
      // unboxing a null Integer for bindLong would throw.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsData value) {
        if (value.getContactsID() == null) {
          stmt.bindNull(1);
        } else {
          // ContactsID is a nullable Integer. A non-null value is widened to long for bindLong, so
          // any int id is bound exactly.
          stmt.bindLong(1, value.getContactsID());
        }
        if (value.getContactsName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContactsName());
        }
        if (value.getSipName1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSipName1());
        }
        if (value.getSipName2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSipName2());
        }
        if (value.getContactsIpAdress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContactsIpAdress());
        }
        if (value.getContactsSerialNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactsSerialNumber());
        }
        if (value.getAdminPin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdminPin());
        }
        if (value.getMonitor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMonitor());
        }
        // blacklist_type is bound with no null branch, unlike its neighbours, so this column
        // always receives a number from an insert. On read it is likewise taken as a plain int.
        stmt.bindLong(9, value.getBlackListType());
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getType());
        }
        if (value.getCallMethod() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCallMethod());
        }
        final int _tmp;
        // SQLite has no boolean column type, so exigency is stored as 1 for true and 0 for false.
        // Every reader in this class turns any non-zero value back into true, so only these two
        // values are written.
        _tmp = value.getExigency() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getGroupInfo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGroupInfo());
        }
        if (value.getCallInterval() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCallInterval());
        }
      }
    };
    // The delete statement needs a single value, the ContactsID. handle() and handleMultiple()
    // compile it once and rebind it for each object passed in.
    this.__deletionAdapterOfContactsData = new EntityDeletionOrUpdateAdapter<ContactsData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ContactsData` WHERE `ContactsID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsData value) {
        // A null ContactsID binds NULL. Because NULL = NULL is not true in SQL, the DELETE then
        // matches no row and the call removes nothing, without any error.
        if (value.getContactsID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getContactsID());
        }
      }
    };
    // Update adapter. It binds the same fourteen values as the insert, plus the id a second time
    // for the WHERE clause.
    this.__updateAdapterOfContactsData = new EntityDeletionOrUpdateAdapter<ContactsData>(__db) {
      @Override
      public String createQuery() {
        // On a constraint violation, OR ABORT undoes this statement and raises an exception, which
        // leaves the enclosing transaction unmarked so endTransaction rolls it back. Placeholder 1
        // sets ContactsID and placeholder 15 selects the row, and both come from the same getter,
        // so this path can never move a row to a different id.
        return "UPDATE OR ABORT `ContactsData` SET `ContactsID` = ?,`call_name` = ?,`sip_name_1` = ?,`sip_name_2` = ?,`call_IpAdress` = ?,`ContactsSerialNumber` = ?,`admin_pin` = ?,`monitor` = ?,`blacklist_type` = ?,`call_type` = ?,`call_method` = ?,`exigency` = ?,`group_info` = ?,`call_interval` = ? WHERE `ContactsID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsData value) {
        if (value.getContactsID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getContactsID());
        }
        if (value.getContactsName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContactsName());
        }
        if (value.getSipName1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSipName1());
        }
        if (value.getSipName2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSipName2());
        }
        if (value.getContactsIpAdress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContactsIpAdress());
        }
        if (value.getContactsSerialNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactsSerialNumber());
        }
        if (value.getAdminPin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdminPin());
        }
        if (value.getMonitor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMonitor());
        }
        // Same unconditional bind of blacklist_type as in the insert adapter, so an update always
        // writes a number here too, never NULL.
        stmt.bindLong(9, value.getBlackListType());
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getType());
        }
        if (value.getCallMethod() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCallMethod());
        }
        final int _tmp;
        // Same true-to-1, false-to-0 encoding as the insert adapter, so rows written by an insert
        // and by an update compare alike in the exigency queries.
        _tmp = value.getExigency() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getGroupInfo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGroupInfo());
        }
        if (value.getCallInterval() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCallInterval());
        }
        // Position 15 is the WHERE value. A null ContactsID here matches no row, so the update
        // silently changes nothing and raises no error.
        if (value.getContactsID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getContactsID());
        }
      }
    };
    this.__preparedStmtOfSetConteactsExigency = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, one execution sets the flag on the whole table. For example,
        // binding 0 clears it on every row in a single statement.
        final String _query = "update contactsdata set exigency=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetExigency = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 carries the flag and placeholder 2 the ContactsID. setExigency binds them
        // in that order.
        final String _query = "update contactsdata set  exigency=?  where ContactsID =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table and its schema, so later inserts work without any
        // recreation step.
        final String _query = "delete  from ContactsData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleIpAdress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An equality match, so every row whose call_IpAdress equals the argument is deleted, not
        // just the first, and a partial address deletes nothing.
        final String _query = "delete from ContactsData where call_IpAdress =?";
        return _query;
      }
    };
    this.__preparedStmtOfDelename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Equality on call_name. Two contacts that share a name are both removed by one call.
        final String _query = "delete from contactsdata where call_name =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleContactsID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by ContactsID without building a ContactsData. The effect is the same as the
        // deletion adapter given an object with that id.
        final String _query = "delete from contactsdata where ContactsID=?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction. If any row throws, the success mark is never
   * set and endTransaction rolls back the rows already written, so the list is stored either
   * completely or not at all. An empty list opens and commits a transaction that changes nothing.
   */
  @Override
  public void insertAll(final List<ContactsData> contactsdata) {
    // Room's guard for blocking calls. It throws if this thread is inside one of Room's suspending
    // (coroutine) transactions, where this blocking method may not run. Every public method here
    // starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactsData.insert(contactsdata);
      // The order begin, write, setTransactionSuccessful, then endTransaction in finally is what
      // gives all-or-nothing behaviour. An exception from the insert skips the success mark, and
      // endTransaction then discards the work.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-object insert-or-replace. When it replaces an existing row, all fourteen columns take
   * the new object's values, including nulls, rather than merging with the old row.
   */
  @Override
  public void insert(final ContactsData contactsdata) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactsData.insert(contactsdata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same behaviour as insertAll: the same adapter and the same all-or-nothing transaction over the
   * list. The two list methods differ only in name.
   */
  @Override
  public void insert(final List<ContactsData> contactsdata) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactsData.insert(contactsdata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose ContactsID equals element's. If no row has that id, the call changes
   * nothing and still commits normally.
   */
  @Override
  public void delete(final ContactsData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContactsData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the compiled DELETE once per element inside one transaction, so either all
   * deletions take effect or, if one throws, none do. Elements whose ids are not in the table are
   * skipped without error.
   */
  @Override
  public void deleteList(final List<ContactsData> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContactsData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of deleteList with the same single-transaction behaviour. Calling it with no
   * arguments runs an empty transaction.
   */
  @Override
  public void deleteSome(final ContactsData... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContactsData.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every column of the stored row matched by element's ContactsID. A missing id is not an
   * error. The update simply affects zero rows.
   */
  @Override
  public void update(final ContactsData element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContactsData.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Behaves exactly like update(). Both use the same adapter, transaction and matching rule.
   */
  @Override
  public void updateContactsData(final ContactsData contactsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContactsData.handle(contactsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Gives every row's exigency the same value. The flag is bound before the transaction opens,
   * because binding only sets parameters on the compiled statement and does not touch the table.
   */
  @Override
  public void setConteactsExigency(final boolean exigency) {
    __db.assertNotSuspendingTransaction();
    // acquire() hands out the cached compiled statement, or a new one if another caller already
    // holds it. The release() in the finally block lets the next caller reuse it, and it runs even
    // when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetConteactsExigency.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false becomes 0, the same encoding the adapters write.
    _tmp = exigency ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetConteactsExigency.release(_stmt);
    }
  }

  /**
   * Changes the flag only on rows whose ContactsID equals id. Other rows keep their value, so
   * several rows can hold true at once unless the caller clears them with setConteactsExigency
   * first. An id that matches nothing leaves the table unchanged.
   */
  @Override
  public void setExigency(final boolean exigency, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetExigency.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = exigency ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // The int id is widened to long for bindLong. The parameter is a primitive int, so there is no
    // null case here.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetExigency.release(_stmt);
    }
  }

  /**
   * Empties the table within a transaction. If the DELETE throws, the rows stay and the shared
   * statement is still released.
   */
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

  /**
   * A null address binds NULL, and call_IpAdress = NULL is never true, so nothing is deleted. Rows
   * whose address column is NULL cannot be removed through this method and need delete() or
   * deleContactsID.
   */
  @Override
  public void deleIpAdress(final String ipAdress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleIpAdress.acquire();
    int _argIndex = 1;
    // The nullable String is tested before binding because bindString needs a non-null value. This
    // pattern repeats for every String parameter in the class.
    if (ipAdress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ipAdress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleIpAdress.release(_stmt);
    }
  }

  /**
   * Deletes every row with exactly this call_name. A null name, as with the address, matches no
   * row and deletes nothing.
   */
  @Override
  public void delename(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelename.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelename.release(_stmt);
    }
  }

  /**
   * Removes the row or rows with this ContactsID. It is the int-keyed counterpart of
   * delete(ContactsData), with the same transaction and release steps.
   */
  @Override
  public void deleContactsID(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleContactsID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleContactsID.release(_stmt);
    }
  }

  /**
   * Returns every row. There is no ORDER BY, so the order is whatever SQLite produces, and callers
   * must not rely on it. An empty table gives an empty list, never null.
   */
  @Override
  public List<ContactsData> getAllContactsCall() {
    final String _sql = "select * from ContactsData";
    // Zero bind arguments. The pooled RoomSQLiteQuery is released in the finally block below so
    // the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query through Room's helper. The false argument turns off the helper's optional
    // copying of the cursor, so the cursor returned is read and closed directly here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row. A
      // renamed or missing column makes getColumnIndexOrThrow throw IllegalArgumentException here
      // instead of mapping wrong data.
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      // getCount() sizes the list to the exact row count, so adding items never triggers a resize.
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final Integer _tmpContactsID;
        // ContactsID is checked with isNull before getInt because getInt returns 0 for a NULL
        // column. Without the check, a NULL id would come back as a real-looking 0.
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        // getString already returns null for a NULL column, so the string fields are read directly
        // without an isNull check.
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        // blacklist_type is read without isNull. A NULL stored there therefore arrives as 0,
        // matching the non-null way the adapters write it.
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        // Any non-zero stored value becomes true. For example, 1 or 2 read as true, while 0 or a
        // NULL (which getInt returns as 0) read as false.
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        // The constructor arguments are positional and must follow ContactsData's parameter order.
        // Swapping two values of the same type, such as the two SIP names, would still compile and
        // silently exchange the fields. This mapping is repeated in every query method, so a
        // schema change must be made in each one.
        _item = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the pooled query frees the cursor's resources first.
      // Both steps run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row, with those whose exigency equals the argument placed before the rest. The
   * list is never null.
   */
  @Override
  public List<ContactsData> getAllContacts(final boolean exigency) {
    // Worked example: with exigency=true the bound value is 1. A row storing 1 gets sort key 0 and
    // a row storing 0 gets key 1, so flagged rows lead. With false the two groups swap. Rows
    // sharing a key have no defined order among themselves, because no second sort term is given.
    final String _sql = "select * from ContactsData  order by case when exigency=? then 0 else 1 end ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = exigency ? 1 : 0;
    // Binding 1 or 0 keeps the comparison consistent with the values the adapters store in the
    // exigency column.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp_1;
        // Named _tmp_1 because _tmp already holds the bound flag in this method's scope. The
        // meaning is the same non-zero-is-true conversion as elsewhere.
        _tmp_1 = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp_1 != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _item = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one contact by ContactsID. It returns null when no row has that id, so callers must
   * handle null rather than expect an exception.
   */
  @Override
  public ContactsData getContacsID(final int contacrsID) {
    final String _sql = "select * from contactsdata where ContactsID =?";
    // One bind argument, the id. The int is widened to long, so every id value is passed
    // unchanged.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contacrsID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final ContactsData _result;
      // moveToFirst() is false on an empty result, which leads to the null return below. If
      // several rows share the id, only the first row the cursor yields is mapped and the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _result = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
      } else {
        // A null result means no row matched. Nothing distinguishes that from an error, because
        // errors surface as exceptions instead.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row whose exigency equals the flag, or null if none does. With true and several
   * flagged rows, which one comes back is not fixed, because the query has no ORDER BY.
   */
  @Override
  public ContactsData getConteactExigency(final boolean exigency) {
    final String _sql = "select * from ContactsData where exigency=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = exigency ? 1 : 0;
    // true binds 1 and false binds 0. Asking for false therefore returns some unflagged contact,
    // not necessarily the lowest id.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final ContactsData _result;
      // Only the first matching row is mapped. This single-row read is the same code path used by
      // the other lookups that return one ContactsData.
      if(_cursor.moveToFirst()) {
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp_1 != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _result = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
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
   * Returns the rows whose ContactsID is any of the given ids. The SQL is assembled per call,
   * because the number of placeholders depends on how many ids are passed.
   */
  @Override
  public List<ContactsData> getAllGroupList(final int... id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list grows with the argument. For ids {3, 7, 9} the text becomes "... ContactsID in
    // (?,?,?) ", and the three values bind to positions 1, 2 and 3.
    _stringBuilder.append("select * from contactsdata where ContactsID in (");
    // Calling with no arguments gives an empty array of length 0, so no placeholders are appended
    // and nothing is bound.
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, because the IN list is the only place in the
    // text with parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex starts at 1 and advances once per id, which keeps each bind aligned with the
    // placeholder appended above.
    for (int _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      // The result follows the table's scan order, not the order of the ids given. An id repeated
      // in the array does not repeat its row, because IN only tests membership.
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because the for-each loop over the ids above already uses _item in this
        // method.
        final ContactsData _item_1;
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _item_1 = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose call_IpAdress exactly equals the argument, or null. A null
   * argument compares NULL with =, which is never true, so it also returns null.
   */
  @Override
  public ContactsData getAContactsCall(final String ipAdress) {
    // The match is exact. A fragment of an address finds nothing here, unlike geAContactsIP, which
    // matches substrings.
    final String _sql = "select * from ContactsData where call_IpAdress =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ipAdress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ipAdress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final ContactsData _result;
      // If several contacts share an address, the one mapped is whichever SQLite returns first.
      if(_cursor.moveToFirst()) {
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _result = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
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
   * Returns the first row whose call_name equals the argument, or null when there is none. Like
   * the address lookup, a null name never matches.
   */
  @Override
  public ContactsData getAContacsCall(final String name) {
    // Equality on call_name, so a partial name returns null. geAContactsName does the substring
    // search.
    final String _sql = "select * from ContactsData where call_name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final ContactsData _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _result = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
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
   * Same lookup as getContacsID and getContactsDataID: the first row with this ContactsID, or
   * null.
   */
  @Override
  public ContactsData getContacsCallID(final int id) {
    // The table is written as ContactsData here and contactsdata elsewhere. SQLite treats table
    // names without regard to case, so every query in the class reads the same table.
    final String _sql = "select * from ContactsData where ContactsID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final ContactsData _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _result = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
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
   * Substring search on call_name. It returns every contact whose name contains the argument, or
   * an empty list when none do.
   */
  @Override
  public List<ContactsData> geAContactsName(final String name) {
    // The argument is wrapped in % on both sides, so it can match anywhere in the name. For "an",
    // both "Dan" and "Anna" match, because SQLite's LIKE ignores the case of ASCII letters by
    // default. A % or _ inside the argument acts as a wildcard too.
    final String _sql = "select * from contactsdata where call_name like '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the whole pattern NULL, since || with NULL yields NULL, and LIKE NULL
    // matches nothing, so the list comes back empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      // Rows whose call_name is NULL never match a LIKE pattern, so they are left out of every
      // search of this kind.
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _item = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring search on call_IpAdress. Each contact whose address contains the argument is
   * returned, in no defined order.
   */
  @Override
  public List<ContactsData> geAContactsIP(final String ipAdress) {
    // Worked example: "10.0" matches any stored address containing that run of characters. The dot
    // is an ordinary character in a LIKE pattern, not a wildcard.
    final String _sql = "select * from contactsdata where call_IpAdress like '%'|| ? ||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument yields a NULL pattern, so no rows come back and the list is empty.
    if (ipAdress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ipAdress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _item = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows with the lowest ContactsID values, at most two, in ascending order.
   */
  @Override
  public List<ContactsData> getComtacID() {
    // LIMIT 0,2 uses SQLite's offset-then-count form: skip 0 rows and take 2. With ids 4, 9 and 12
    // stored, the result is the rows for 4 and 9. A table with one row gives a one-item list and
    // an empty table gives an empty list.
    final String _sql = "select * from contactsdata  order by  ContactsID  asc limit 0,2 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      // At most two items, since the LIMIT caps the rows before the cursor is read.
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _item = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring search on ContactsSerialNumber. It returns every contact whose serial contains the
   * argument, with the same null and wildcard behaviour as the name search.
   */
  @Override
  public List<ContactsData> getAContactsSerial(final String Serial) {
    // Unlike getContactsSerialNumber, which needs an exact match and returns one object, this
    // accepts fragments and returns a list.
    final String _sql = "select * from contactsdata where ContactsSerialNumber like '%' || ? ||'%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Serial);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _item = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring search limited to sip_name_1. A value stored only in sip_name_2 is not found here,
   * and getAContactsSiptow covers that column.
   */
  @Override
  public List<ContactsData> getAContactsSip(final String SipNewName) {
    // Same %-on-both-sides pattern as the other searches. A NULL sip_name_1 never matches.
    final String _sql = "select * from contactsdata where sip_name_1  like '%' || ? ||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (SipNewName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SipNewName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _item = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring search on sip_name_2 only. The same text found only in sip_name_1 is not returned by
   * this method.
   */
  @Override
  public List<ContactsData> getAContactsSiptow(final String SipTowName) {
    // The same pattern applies: the argument may appear anywhere in sip_name_2, and a null
    // argument matches no row.
    final String _sql = "select * from contactsdata where sip_name_2 like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (SipTowName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SipTowName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _item = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every contact whose call_type equals type, or an empty list. A row with NULL call_type
   * never equals any value, so it is never returned.
   */
  @Override
  public List<ContactsData> getAllGroup(final int type) {
    final String _sql = "select * from contactsdata where call_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // type is a primitive int, so this query always has a concrete value to compare and there is
    // no null branch.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _item = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first contact whose ContactsSerialNumber exactly equals Number, or null. A null
   * Number matches no row.
   */
  @Override
  public ContactsData getContactsSerialNumber(final String Number) {
    // Exact match, so partial serials return null. Use getAContactsSerial for fragments.
    final String _sql = "select * from contactsdata where ContactsSerialNumber =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final ContactsData _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _result = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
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
   * Same filter on call_type as getAllGroup and getAllAddmin, but it keeps only the first matching
   * row and returns null when none match.
   */
  @Override
  public ContactsData getAdminIn(final int type) {
    final String _sql = "select * from contactsdata where call_type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final ContactsData _result;
      // If several rows share this call_type, which one is mapped depends on SQLite's scan order,
      // since nothing sorts the result.
      if(_cursor.moveToFirst()) {
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _result = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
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
   * A third lookup by ContactsID, with the same result as getContacsID: the first matching row or
   * null.
   */
  @Override
  public ContactsData getContactsDataID(final int ID) {
    final String _sql = "select * from ContactsData where ContactsID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int ID is widened to long. Zero and negative ids are bound as given and simply match
    // whatever row has that value, if any.
    _statement.bindLong(_argIndex, ID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final ContactsData _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _result = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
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
   * Returns every contact with this call_type, the same rows getAllGroup returns for the same
   * argument.
   */
  @Override
  public List<ContactsData> getAllAddmin(final int type) {
    final String _sql = "select * from contactsdata where call_type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _item = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the contacts that match both an exact admin_pin and an exact call_type, or an empty
   * list.
   */
  @Override
  public List<ContactsData> getAllAdminpin(final String pin, final int type) {
    // Both conditions must hold. A null pin binds NULL, and admin_pin = NULL is never true, so the
    // result is empty whatever type is.
    final String _sql = "select * from contactsdata where admin_pin =? and  call_type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pin);
    }
    // The String takes placeholder 1 and the int placeholder 2, matching their order in the SQL
    // text.
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _item = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL with the same bindings as getAllAdminpin, so both return identical lists for
   * identical arguments.
   */
  @Override
  public List<ContactsData> getAdminpin(final String pin, final int type) {
    // admin_pin is compared exactly as stored, so the caller must pass the same string that was
    // saved for a match.
    final String _sql = "select * from contactsdata where admin_pin =? and  call_type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pin);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _item = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks for a blocked contact whose sip_name_1, sip_name_2 or call_IpAdress equals callNumber,
   * and returns the first one found or null.
   */
  @Override
  public ContactsData getBlockContactBySipName(final String callNumber) {
    // The value appears three times in the SQL, once per column, and positional placeholders do
    // not share values, so it is bound three times. Only rows with blacklist_type exactly 1
    // qualify: "1001" finds a row whose sip_name_2 is "1001" and blacklist_type 1, but not the
    // same row with blacklist_type 0.
    final String _sql = "select * from contactsdata where (sip_name_1 = ? or sip_name_2 = ? or call_IpAdress = ?) and blacklist_type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (callNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, callNumber);
    }
    // Positions 2 and 3 repeat the same null check and value. If any of the three were left
    // unbound it would act as NULL and never match its column.
    _argIndex = 2;
    if (callNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, callNumber);
    }
    _argIndex = 3;
    if (callNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, callNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContactsID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsID");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "call_name");
      final int _cursorIndexOfSipName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_1");
      final int _cursorIndexOfSipName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_name_2");
      final int _cursorIndexOfContactsIpAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "call_IpAdress");
      final int _cursorIndexOfContactsSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactsSerialNumber");
      final int _cursorIndexOfAdminPin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_pin");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitor");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfCallMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "call_method");
      final int _cursorIndexOfExigency = CursorUtil.getColumnIndexOrThrow(_cursor, "exigency");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfCallInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "call_interval");
      final ContactsData _result;
      // If the number appears on several blocked rows, only the first one the cursor yields is
      // returned. A caller testing whether a number is blocked needs only the null check.
      if(_cursor.moveToFirst()) {
        final Integer _tmpContactsID;
        if (_cursor.isNull(_cursorIndexOfContactsID)) {
          _tmpContactsID = null;
        } else {
          _tmpContactsID = _cursor.getInt(_cursorIndexOfContactsID);
        }
        final String _tmpContactsName;
        _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        final String _tmpSipName1;
        _tmpSipName1 = _cursor.getString(_cursorIndexOfSipName1);
        final String _tmpSipName2;
        _tmpSipName2 = _cursor.getString(_cursorIndexOfSipName2);
        final String _tmpContactsIpAdress;
        _tmpContactsIpAdress = _cursor.getString(_cursorIndexOfContactsIpAdress);
        final String _tmpContactsSerialNumber;
        _tmpContactsSerialNumber = _cursor.getString(_cursorIndexOfContactsSerialNumber);
        final String _tmpAdminPin;
        _tmpAdminPin = _cursor.getString(_cursorIndexOfAdminPin);
        final Integer _tmpMonitor;
        if (_cursor.isNull(_cursorIndexOfMonitor)) {
          _tmpMonitor = null;
        } else {
          _tmpMonitor = _cursor.getInt(_cursorIndexOfMonitor);
        }
        final int _tmpBlackListType;
        _tmpBlackListType = _cursor.getInt(_cursorIndexOfBlackListType);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpCallMethod;
        if (_cursor.isNull(_cursorIndexOfCallMethod)) {
          _tmpCallMethod = null;
        } else {
          _tmpCallMethod = _cursor.getInt(_cursorIndexOfCallMethod);
        }
        final boolean _tmpExigency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExigency);
        _tmpExigency = _tmp != 0;
        final String _tmpGroupInfo;
        _tmpGroupInfo = _cursor.getString(_cursorIndexOfGroupInfo);
        final Integer _tmpCallInterval;
        if (_cursor.isNull(_cursorIndexOfCallInterval)) {
          _tmpCallInterval = null;
        } else {
          _tmpCallInterval = _cursor.getInt(_cursorIndexOfCallInterval);
        }
        _result = new ContactsData(_tmpContactsID,_tmpContactsName,_tmpSipName1,_tmpSipName2,_tmpContactsIpAdress,_tmpContactsSerialNumber,_tmpAdminPin,_tmpMonitor,_tmpBlackListType,_tmpType,_tmpCallMethod,_tmpExigency,_tmpGroupInfo,_tmpCallInterval);
      } else {
        // null means no row with blacklist_type 1 has this value in any of the three columns.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
