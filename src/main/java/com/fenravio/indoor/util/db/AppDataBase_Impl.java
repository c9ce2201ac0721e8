/*
 * Builds and runs a Room database of nine tables. It creates the SQLite open helper, describes
 * each table's schema for creation, dropping and post-migration checks, registers the tables for
 * change tracking, and hands out one lazily built DAO per getter. When the helper opens a file,
 * RoomOpenHelper either calls createAllTables on a new database or runs migrations and then
 * validateMigration; after that, onOpen stores the connection and starts invalidation tracking.
 * Every DAO is built with this object, so they share its connection and transactions. The table
 * list is repeated in createAllTables, dropAllTables, validateMigration, createInvalidationTracker
 * and clearAllTables, so adding or renaming a table means changing all five and the identity hash
 * together.
 */
package com.fenravio.indoor.util.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field starts null and is filled at most once by its getter, under the lock on this
  // instance. Volatile lets a thread that reads without locking see a fully built DAO.
  private volatile RecentDao _recentDao;

  private volatile ContactsdataDao _contactsdataDao;

  private volatile VoiceDao _voiceDao;

  private volatile RingtoneDao _ringtoneDao;

  private volatile OutdoorDataDao _outdoorDataDao;

  private volatile MonitorDao _monitorDao;

  private volatile QRCodeDao _qRCodeDao;

  private volatile QRCodeUsageDao _qRCodeUsageDao;

  private volatile MediaListDao _mediaListDao;

  // Wraps the schema delegate in a RoomOpenHelper callback and asks the configured factory for the
  // helper. The base class keeps this helper, and super.getOpenHelper in clearAllTables returns
  // it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 8. On open, the stored identity_hash is compared with
    // the first hash, and the second hash is the older form of the same check. A schema edit
    // without a matching hash makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs for a database with no schema yet, or after dropAllTables during a destructive
      // migration. IF NOT EXISTS keeps each statement harmless when the table is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // RecentID is AUTOINCREMENT and NOT NULL, so validateMigration expects notNull true for
        // it. call_number, call_method and call_type are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentCall` (`RecentID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `R_name` TEXT NOT NULL, `call_number` TEXT, `call_method` INTEGER, `call_time` TEXT NOT NULL, `call_duration` TEXT NOT NULL, `State_call` INTEGER NOT NULL, `call_type` INTEGER)");
        // The key lacks NOT NULL, so its Column in validateMigration has notNull false. Only
        // call_name, blacklist_type and exigency must be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactsData` (`ContactsID` INTEGER PRIMARY KEY AUTOINCREMENT, `call_name` TEXT NOT NULL, `sip_name_1` TEXT, `sip_name_2` TEXT, `call_IpAdress` TEXT, `ContactsSerialNumber` TEXT, `admin_pin` TEXT, `monitor` INTEGER, `blacklist_type` INTEGER NOT NULL, `call_type` INTEGER, `call_method` INTEGER, `exigency` INTEGER NOT NULL, `group_info` TEXT, `call_interval` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VoiceDate` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `contacts_name` TEXT NOT NULL, `contacts_number` TEXT NOT NULL, `file_name` TEXT NOT NULL, `path_name` TEXT NOT NULL, `date_time` TEXT NOT NULL, `duration` TEXT NOT NULL, `file_size` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RingtoneData` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `ringtone_name` TEXT NOT NULL, `path_name` TEXT NOT NULL, `file_size` TEXT NOT NULL, `select_teyp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutdoorData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `outdoor_ip` TEXT NOT NULL, `outdoor_info` TEXT NOT NULL)");
        // monitor_id is the only key without AUTOINCREMENT. It is declared through a table-level
        // PRIMARY KEY clause, which TableInfo still reports as key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MonitorData` (`monitor_id` INTEGER NOT NULL, `monitor_name` TEXT NOT NULL, `rtsp_address` TEXT NOT NULL, `monitor_port` TEXT NOT NULL, `monitor_account` TEXT NOT NULL, `monitor_password` TEXT NOT NULL, PRIMARY KEY(`monitor_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QRCodeData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `qr_name` TEXT NOT NULL, `qr_code` TEXT NOT NULL, `create_time` TEXT NOT NULL, `dead_time` TEXT NOT NULL, `qr_availability` INTEGER NOT NULL, `qr_used` INTEGER NOT NULL)");
        // qr_id is a plain integer with no foreign key, so the database does not tie usage rows to
        // QRCodeData rows. The empty foreign-key set in validateMigration matches that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QRCodeUsageData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `qr_id` INTEGER NOT NULL, `usage_time` TEXT NOT NULL, `door_name` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaListData` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `media_name` TEXT NOT NULL, `media_path` TEXT NOT NULL, `media_size` TEXT NOT NULL, `play_order` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        // room_master_table holds the single row whose identity_hash is read on each open. INSERT
        // OR REPLACE overwrites that row instead of adding another, and the string must equal the
        // first hash passed at the end of the delegate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab7479551920a4d30da28a57eb1498f8')");
      }

      // Drops the nine entity tables but keeps room_master_table, which createAllTables rewrites
      // afterwards. IF EXISTS lets it run when some tables were never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RecentCall`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactsData`");
        _db.execSQL("DROP TABLE IF EXISTS `VoiceDate`");
        _db.execSQL("DROP TABLE IF EXISTS `RingtoneData`");
        _db.execSQL("DROP TABLE IF EXISTS `OutdoorData`");
        _db.execSQL("DROP TABLE IF EXISTS `MonitorData`");
        _db.execSQL("DROP TABLE IF EXISTS `QRCodeData`");
        _db.execSQL("DROP TABLE IF EXISTS `QRCodeUsageData`");
        _db.execSQL("DROP TABLE IF EXISTS `MediaListData`");
      }

      // Runs after createAllTables on a new database and forwards to each registered callback in
      // list order. mCallbacks is null when no callback was added, hence the check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The connection is stored, then change tracking starts on it, and only then are callbacks
      // told. This way a callback that writes on open is already seen by the tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes the FTS sync triggers through DBUtil. None of
      // the nine tables is declared as FTS.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty, so no trigger removed in onPreMigrate is recreated here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds each table's expected shape as a TableInfo and compares it with the live table read
      // through TableInfo.read. The first mismatch throws IllegalStateException with both
      // descriptions, so a migration that misses a column, type, nullability or key fails at open
      // rather than at query time. Tables are checked in the same order as in createAllTables.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, type affinity, notNull and primary-key position, where 0
        // means the column is not part of the key. Each map's initial capacity equals its column
        // count, 8 here.
        final HashMap<String, TableInfo.Column> _columnsRecentCall = new HashMap<String, TableInfo.Column>(8);
        _columnsRecentCall.put("RecentID", new TableInfo.Column("RecentID", "INTEGER", true, 1));
        _columnsRecentCall.put("R_name", new TableInfo.Column("R_name", "TEXT", true, 0));
        _columnsRecentCall.put("call_number", new TableInfo.Column("call_number", "TEXT", false, 0));
        _columnsRecentCall.put("call_method", new TableInfo.Column("call_method", "INTEGER", false, 0));
        _columnsRecentCall.put("call_time", new TableInfo.Column("call_time", "TEXT", true, 0));
        _columnsRecentCall.put("call_duration", new TableInfo.Column("call_duration", "TEXT", true, 0));
        _columnsRecentCall.put("State_call", new TableInfo.Column("State_call", "INTEGER", true, 0));
        _columnsRecentCall.put("call_type", new TableInfo.Column("call_type", "INTEGER", false, 0));
        // The expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentCall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentCall = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentCall = new TableInfo("RecentCall", _columnsRecentCall, _foreignKeysRecentCall, _indicesRecentCall);
        // Reads the columns, keys and indices of the table as it exists after migration. equals
        // then compares them with the expected description.
        final TableInfo _existingRecentCall = TableInfo.read(_db, "RecentCall");
        if (!_infoRecentCall.equals(_existingRecentCall)) {
          // The message names the entity class mapped to this table and prints the expected and
          // found descriptions for side-by-side comparison.
          throw new IllegalStateException("Migration didn't properly handle RecentCall(com.fenravio.indoor.util.db.RecentCall).\n"
                  + " Expected:\n" + _infoRecentCall + "\n"
                  + " Found:\n" + _existingRecentCall);
        }
        final HashMap<String, TableInfo.Column> _columnsContactsData = new HashMap<String, TableInfo.Column>(14);
        // ContactsID is key position 1 with notNull false, mirroring the missing NOT NULL in its
        // CREATE statement. A difference on either side makes equals fail and throws.
        _columnsContactsData.put("ContactsID", new TableInfo.Column("ContactsID", "INTEGER", false, 1));
        _columnsContactsData.put("call_name", new TableInfo.Column("call_name", "TEXT", true, 0));
        _columnsContactsData.put("sip_name_1", new TableInfo.Column("sip_name_1", "TEXT", false, 0));
        _columnsContactsData.put("sip_name_2", new TableInfo.Column("sip_name_2", "TEXT", false, 0));
        _columnsContactsData.put("call_IpAdress", new TableInfo.Column("call_IpAdress", "TEXT", false, 0));
        _columnsContactsData.put("ContactsSerialNumber", new TableInfo.Column("ContactsSerialNumber", "TEXT", false, 0));
        _columnsContactsData.put("admin_pin", new TableInfo.Column("admin_pin", "TEXT", false, 0));
        _columnsContactsData.put("monitor", new TableInfo.Column("monitor", "INTEGER", false, 0));
        _columnsContactsData.put("blacklist_type", new TableInfo.Column("blacklist_type", "INTEGER", true, 0));
        _columnsContactsData.put("call_type", new TableInfo.Column("call_type", "INTEGER", false, 0));
        _columnsContactsData.put("call_method", new TableInfo.Column("call_method", "INTEGER", false, 0));
        _columnsContactsData.put("exigency", new TableInfo.Column("exigency", "INTEGER", true, 0));
        _columnsContactsData.put("group_info", new TableInfo.Column("group_info", "TEXT", false, 0));
        _columnsContactsData.put("call_interval", new TableInfo.Column("call_interval", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactsData = new TableInfo("ContactsData", _columnsContactsData, _foreignKeysContactsData, _indicesContactsData);
        final TableInfo _existingContactsData = TableInfo.read(_db, "ContactsData");
        if (!_infoContactsData.equals(_existingContactsData)) {
          throw new IllegalStateException("Migration didn't properly handle ContactsData(com.fenravio.indoor.config.bean.ContactsData).\n"
                  + " Expected:\n" + _infoContactsData + "\n"
                  + " Found:\n" + _existingContactsData);
        }
        final HashMap<String, TableInfo.Column> _columnsVoiceDate = new HashMap<String, TableInfo.Column>(8);
        // As with ContactsID, this AUTOINCREMENT key has no NOT NULL in its DDL, so it is listed
        // with notNull false. The same holds for the keys of RingtoneData, OutdoorData,
        // QRCodeData, QRCodeUsageData and MediaListData.
        _columnsVoiceDate.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1));
        _columnsVoiceDate.put("contacts_name", new TableInfo.Column("contacts_name", "TEXT", true, 0));
        _columnsVoiceDate.put("contacts_number", new TableInfo.Column("contacts_number", "TEXT", true, 0));
        _columnsVoiceDate.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0));
        _columnsVoiceDate.put("path_name", new TableInfo.Column("path_name", "TEXT", true, 0));
        _columnsVoiceDate.put("date_time", new TableInfo.Column("date_time", "TEXT", true, 0));
        _columnsVoiceDate.put("duration", new TableInfo.Column("duration", "TEXT", true, 0));
        _columnsVoiceDate.put("file_size", new TableInfo.Column("file_size", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoiceDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoiceDate = new TableInfo("VoiceDate", _columnsVoiceDate, _foreignKeysVoiceDate, _indicesVoiceDate);
        final TableInfo _existingVoiceDate = TableInfo.read(_db, "VoiceDate");
        if (!_infoVoiceDate.equals(_existingVoiceDate)) {
          throw new IllegalStateException("Migration didn't properly handle VoiceDate(com.fenravio.indoor.util.db.VoiceDate).\n"
                  + " Expected:\n" + _infoVoiceDate + "\n"
                  + " Found:\n" + _existingVoiceDate);
        }
        final HashMap<String, TableInfo.Column> _columnsRingtoneData = new HashMap<String, TableInfo.Column>(5);
        _columnsRingtoneData.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsRingtoneData.put("ringtone_name", new TableInfo.Column("ringtone_name", "TEXT", true, 0));
        _columnsRingtoneData.put("path_name", new TableInfo.Column("path_name", "TEXT", true, 0));
        _columnsRingtoneData.put("file_size", new TableInfo.Column("file_size", "TEXT", true, 0));
        // Names are compared exactly, so select_teyp must stay spelled as in the CREATE statement.
        _columnsRingtoneData.put("select_teyp", new TableInfo.Column("select_teyp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRingtoneData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRingtoneData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRingtoneData = new TableInfo("RingtoneData", _columnsRingtoneData, _foreignKeysRingtoneData, _indicesRingtoneData);
        final TableInfo _existingRingtoneData = TableInfo.read(_db, "RingtoneData");
        if (!_infoRingtoneData.equals(_existingRingtoneData)) {
          throw new IllegalStateException("Migration didn't properly handle RingtoneData(com.fenravio.indoor.util.db.RingtoneData).\n"
                  + " Expected:\n" + _infoRingtoneData + "\n"
                  + " Found:\n" + _existingRingtoneData);
        }
        final HashMap<String, TableInfo.Column> _columnsOutdoorData = new HashMap<String, TableInfo.Column>(3);
        _columnsOutdoorData.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsOutdoorData.put("outdoor_ip", new TableInfo.Column("outdoor_ip", "TEXT", true, 0));
        _columnsOutdoorData.put("outdoor_info", new TableInfo.Column("outdoor_info", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutdoorData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutdoorData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutdoorData = new TableInfo("OutdoorData", _columnsOutdoorData, _foreignKeysOutdoorData, _indicesOutdoorData);
        final TableInfo _existingOutdoorData = TableInfo.read(_db, "OutdoorData");
        if (!_infoOutdoorData.equals(_existingOutdoorData)) {
          throw new IllegalStateException("Migration didn't properly handle OutdoorData(com.fenravio.indoor.config.bean.OutdoorData).\n"
                  + " Expected:\n" + _infoOutdoorData + "\n"
                  + " Found:\n" + _existingOutdoorData);
        }
        final HashMap<String, TableInfo.Column> _columnsMonitorData = new HashMap<String, TableInfo.Column>(6);
        // monitor_id is declared NOT NULL, so, unlike the AUTOINCREMENT keys elsewhere, it is
        // listed with notNull true.
        _columnsMonitorData.put("monitor_id", new TableInfo.Column("monitor_id", "INTEGER", true, 1));
        _columnsMonitorData.put("monitor_name", new TableInfo.Column("monitor_name", "TEXT", true, 0));
        _columnsMonitorData.put("rtsp_address", new TableInfo.Column("rtsp_address", "TEXT", true, 0));
        _columnsMonitorData.put("monitor_port", new TableInfo.Column("monitor_port", "TEXT", true, 0));
        _columnsMonitorData.put("monitor_account", new TableInfo.Column("monitor_account", "TEXT", true, 0));
        _columnsMonitorData.put("monitor_password", new TableInfo.Column("monitor_password", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitorData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitorData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitorData = new TableInfo("MonitorData", _columnsMonitorData, _foreignKeysMonitorData, _indicesMonitorData);
        final TableInfo _existingMonitorData = TableInfo.read(_db, "MonitorData");
        if (!_infoMonitorData.equals(_existingMonitorData)) {
          throw new IllegalStateException("Migration didn't properly handle MonitorData(com.fenravio.indoor.config.bean.MonitorData).\n"
                  + " Expected:\n" + _infoMonitorData + "\n"
                  + " Found:\n" + _existingMonitorData);
        }
        final HashMap<String, TableInfo.Column> _columnsQRCodeData = new HashMap<String, TableInfo.Column>(7);
        _columnsQRCodeData.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsQRCodeData.put("qr_name", new TableInfo.Column("qr_name", "TEXT", true, 0));
        _columnsQRCodeData.put("qr_code", new TableInfo.Column("qr_code", "TEXT", true, 0));
        _columnsQRCodeData.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0));
        _columnsQRCodeData.put("dead_time", new TableInfo.Column("dead_time", "TEXT", true, 0));
        _columnsQRCodeData.put("qr_availability", new TableInfo.Column("qr_availability", "INTEGER", true, 0));
        _columnsQRCodeData.put("qr_used", new TableInfo.Column("qr_used", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQRCodeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQRCodeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQRCodeData = new TableInfo("QRCodeData", _columnsQRCodeData, _foreignKeysQRCodeData, _indicesQRCodeData);
        final TableInfo _existingQRCodeData = TableInfo.read(_db, "QRCodeData");
        if (!_infoQRCodeData.equals(_existingQRCodeData)) {
          throw new IllegalStateException("Migration didn't properly handle QRCodeData(com.fenravio.indoor.config.bean.QRCodeData).\n"
                  + " Expected:\n" + _infoQRCodeData + "\n"
                  + " Found:\n" + _existingQRCodeData);
        }
        final HashMap<String, TableInfo.Column> _columnsQRCodeUsageData = new HashMap<String, TableInfo.Column>(4);
        _columnsQRCodeUsageData.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        // qr_id must be non-null, yet no foreign-key entry accompanies it, matching its plain
        // INTEGER definition.
        _columnsQRCodeUsageData.put("qr_id", new TableInfo.Column("qr_id", "INTEGER", true, 0));
        _columnsQRCodeUsageData.put("usage_time", new TableInfo.Column("usage_time", "TEXT", true, 0));
        _columnsQRCodeUsageData.put("door_name", new TableInfo.Column("door_name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQRCodeUsageData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQRCodeUsageData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQRCodeUsageData = new TableInfo("QRCodeUsageData", _columnsQRCodeUsageData, _foreignKeysQRCodeUsageData, _indicesQRCodeUsageData);
        final TableInfo _existingQRCodeUsageData = TableInfo.read(_db, "QRCodeUsageData");
        if (!_infoQRCodeUsageData.equals(_existingQRCodeUsageData)) {
          throw new IllegalStateException("Migration didn't properly handle QRCodeUsageData(com.fenravio.indoor.config.bean.QRCodeUsageData).\n"
                  + " Expected:\n" + _infoQRCodeUsageData + "\n"
                  + " Found:\n" + _existingQRCodeUsageData);
        }
        final HashMap<String, TableInfo.Column> _columnsMediaListData = new HashMap<String, TableInfo.Column>(6);
        // Last table checked. If it passes, every table matched and the migrated database is
        // accepted.
        _columnsMediaListData.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1));
        _columnsMediaListData.put("media_name", new TableInfo.Column("media_name", "TEXT", true, 0));
        _columnsMediaListData.put("media_path", new TableInfo.Column("media_path", "TEXT", true, 0));
        _columnsMediaListData.put("media_size", new TableInfo.Column("media_size", "TEXT", true, 0));
        _columnsMediaListData.put("play_order", new TableInfo.Column("play_order", "INTEGER", true, 0));
        _columnsMediaListData.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaListData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaListData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaListData = new TableInfo("MediaListData", _columnsMediaListData, _foreignKeysMediaListData, _indicesMediaListData);
        final TableInfo _existingMediaListData = TableInfo.read(_db, "MediaListData");
        if (!_infoMediaListData.equals(_existingMediaListData)) {
          throw new IllegalStateException("Migration didn't properly handle MediaListData(com.fenravio.indoor.util.db.MediaListData).\n"
                  + " Expected:\n" + _infoMediaListData + "\n"
                  + " Found:\n" + _existingMediaListData);
        }
      }
    }, "ab7479551920a4d30da28a57eb1498f8", "9944c79e8aacc64003f747188430b2d9");
    // Only the context, name and callback go into the helper configuration. The factory from
    // DatabaseConfiguration picks the concrete helper, so changing it swaps the SQLite
    // implementation without touching the schema code.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers all nine tables so that writes to any of them can notify observers of that table.
  // The shadow-table and view maps are empty because no FTS tables or views exist. A table left
  // out of this list never triggers observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentCall","ContactsData","VoiceDate","RingtoneData","OutdoorData","MonitorData","QRCodeData","QRCodeUsageData","MediaListData");
  }

  // Empties every table in one transaction. If any DELETE throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back all of the deletes, leaving every table as it was.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base class rather than _db directly, so the base class's transaction
      // handling, including change tracking, applies to these deletes.
      super.beginTransaction();
      // No foreign keys are declared, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `RecentCall`");
      _db.execSQL("DELETE FROM `ContactsData`");
      _db.execSQL("DELETE FROM `VoiceDate`");
      _db.execSQL("DELETE FROM `RingtoneData`");
      _db.execSQL("DELETE FROM `OutdoorData`");
      _db.execSQL("DELETE FROM `MonitorData`");
      _db.execSQL("DELETE FROM `QRCodeData`");
      _db.execSQL("DELETE FROM `QRCodeUsageData`");
      _db.execSQL("DELETE FROM `MediaListData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete. A FULL WAL checkpoint writes logged pages back to the
      // main file, and the returned cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still open, for
      // example when clearAllTables was called inside an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the unlocked read returns an existing DAO cheaply. The second check
  // inside synchronized(this) stops two threads that both saw null from building two instances.
  @Override
  public RecentDao getRrcrntDao() {
    if (_recentDao != null) {
      return _recentDao;
    } else {
      synchronized(this) {
        if(_recentDao == null) {
          _recentDao = new RecentDao_Impl(this);
        }
        return _recentDao;
      }
    }
  }

  // Same lazy pattern as getRrcrntDao. The DAO is built with this database instance.
  @Override
  public ContactsdataDao getContactsDao() {
    if (_contactsdataDao != null) {
      return _contactsdataDao;
    } else {
      synchronized(this) {
        if(_contactsdataDao == null) {
          _contactsdataDao = new ContactsdataDao_Impl(this);
        }
        return _contactsdataDao;
      }
    }
  }

  // Same lazy pattern. Repeated calls return the one VoiceDao_Impl held in _voiceDao.
  @Override
  public VoiceDao getVoiceDap() {
    if (_voiceDao != null) {
      return _voiceDao;
    } else {
      synchronized(this) {
        if(_voiceDao == null) {
          _voiceDao = new VoiceDao_Impl(this);
        }
        return _voiceDao;
      }
    }
  }

  // Same lazy pattern, locking on this database just like the other getters.
  @Override
  public RingtoneDao getRingtoneDao() {
    if (_ringtoneDao != null) {
      return _ringtoneDao;
    } else {
      synchronized(this) {
        if(_ringtoneDao == null) {
          _ringtoneDao = new RingtoneDao_Impl(this);
        }
        return _ringtoneDao;
      }
    }
  }

  // Same lazy pattern. The instance stays cached for the life of this database object.
  @Override
  public OutdoorDataDao getOutdoorDataDao() {
    if (_outdoorDataDao != null) {
      return _outdoorDataDao;
    } else {
      synchronized(this) {
        if(_outdoorDataDao == null) {
          _outdoorDataDao = new OutdoorDataDao_Impl(this);
        }
        return _outdoorDataDao;
      }
    }
  }

  // Same lazy pattern for the DAO over MonitorData.
  @Override
  public MonitorDao getMonitorDao() {
    if (_monitorDao != null) {
      return _monitorDao;
    } else {
      synchronized(this) {
        if(_monitorDao == null) {
          _monitorDao = new MonitorDao_Impl(this);
        }
        return _monitorDao;
      }
    }
  }

  // Same lazy pattern. This getter and getQRCodeUsageDao build separate DAOs, although both of
  // their tables deal with QR codes.
  @Override
  public QRCodeDao getQRCodeDao() {
    if (_qRCodeDao != null) {
      return _qRCodeDao;
    } else {
      synchronized(this) {
        if(_qRCodeDao == null) {
          _qRCodeDao = new QRCodeDao_Impl(this);
        }
        return _qRCodeDao;
      }
    }
  }

  // Same lazy pattern for the DAO over QRCodeUsageData.
  @Override
  public QRCodeUsageDao getQRCodeUsageDao() {
    if (_qRCodeUsageDao != null) {
      return _qRCodeUsageDao;
    } else {
      synchronized(this) {
        if(_qRCodeUsageDao == null) {
          _qRCodeUsageDao = new QRCodeUsageDao_Impl(this);
        }
        return _qRCodeUsageDao;
      }
    }
  }

  // Same lazy pattern. Despite its name, getMediaPay returns the MediaListDao built over this
  // database.
  @Override
  public MediaListDao getMediaPay() {
    if (_mediaListDao != null) {
      return _mediaListDao;
    } else {
      synchronized(this) {
        if(_mediaListDao == null) {
          _mediaListDao = new MediaListDao_Impl(this);
        }
        return _mediaListDao;
      }
    }
  }
}
