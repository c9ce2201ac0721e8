/*
 * Defines the Room database over nine entity tables, exposes one DAO per table and keeps a single
 * process-wide instance. getDatabase builds that instance lazily on its first call, and every
 * later call returns the cached one, so all callers share the same connection and DAOs. The
 * Migration objects each move a stored file up by exactly one version, and Room chains them in
 * order: a device at version 3 runs 3→4, 4→5, 5→6, 6→7 and 7→8 before the database opens. The
 * builder allows queries on the main thread, so every non-suspending DAO call blocks its caller.
 */
package com.fenravio.indoor.util.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.config.bean.MonitorData
import com.fenravio.indoor.config.bean.OutdoorData
import com.fenravio.indoor.config.bean.QRCodeData
import com.fenravio.indoor.config.bean.QRCodeUsageData

/**
 * Version 8 is the schema AppDataBase_Impl creates and validates. A version with no Migration
 * path to it makes fallbackToDestructiveMigration drop and recreate every table, losing all
 * stored rows.
 */
@Database(
    entities = [ContactsData::class, VoiceDate::class, RecentCall::class, MonitorData::class, OutdoorData::class, QRCodeData::class, QRCodeUsageData::class, RingtoneData::class, MediaListData::class],
    version = 8, exportSchema = false
)
/**
 * Room generates the concrete subclass, and each abstract getter returns that subclass's DAO for
 * one table. Callers should reach the getters only through the instance that getDatabase returns.
 */
abstract class AppDataBase : RoomDatabase() {

    abstract fun getContactsDao(): ContactsdataDao

    abstract fun getVoiceDap(): VoiceDao

    abstract fun getRrcrntDao(): RecentDao

    abstract fun getMonitorDao(): MonitorDao

    abstract fun getOutdoorDataDao(): OutdoorDataDao

    abstract fun getQRCodeDao(): QRCodeDao

    abstract fun getQRCodeUsageDao(): QRCodeUsageDao

    abstract fun getRingtoneDao(): RingtoneDao

    /**
     * getMediaPay returns the DAO for MediaListData rows, which is the table the 6→7 migration
     * creates.
     */
    abstract fun getMediaPay(): MediaListDao


    companion object {
        /**
         * Holds the built database and is null until the first getDatabase call. Only getDatabase
         * reads or writes it, and its lock is what keeps this check-then-build sequence
         * single-threaded.
         */
        private var instance: AppDataBase? = null

        @Synchronized
        fun getDatabase(context: Context): AppDataBase {
            // Once the database is built, this early return hands back the cached one and the
            // context argument is not used.
            instance?.let {
                return it
            }
            // The application context keeps the singleton from holding an Activity. Room only
            // runs migrations that reach version 8.
            return Room.databaseBuilder(
                context.applicationContext,
                AppDataBase::class.java,
                "app_database"
            )
                .allowMainThreadQueries() // 允许主线程查询，根据需求可以考虑异步操作
                .addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
                    MIGRATION_7_8
                )
                .fallbackToDestructiveMigration() // 添加destructive迁移策略
                .build().apply {
                    // The assignment happens inside apply, before the method returns, so the
                    // object cached here is the same one the first caller receives.
                    instance = this
                }
        }

        // 定义从版本1到版本2的迁移策略
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // Creates a new table without copying any rows. Room calls this only when the stored
            // file is at version 1.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "create table Book (" +
                            "id integer primary key autoincrement not null, " +
                            "name text not null, " +
                            "pages integer not null)"
                )
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ADD COLUMN with NOT NULL needs a DEFAULT so that rows already in the table get a
                // value. Each existing RecentCall row ends up with call_number '1000' and
                // call_method 1.
                database.execSQL(
                    "alter table RecentCall add column 'call_number' TEXT NOT NULL DEFAULT '1000'"
                )
                database.execSQL(
                    "alter table RecentCall add column 'call_method' INTEGER NOT NULL DEFAULT 1"
                )
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both new columns are NOT NULL, so existing contacts are filled in with an empty
                // group_info and a call_interval of 0.
                database.execSQL(
                    "alter table ContactsData add column 'group_info' TEXT NOT NULL DEFAULT ''"
                )
                database.execSQL(
                    "alter table ContactsData add column 'call_interval' INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Room checks the final tables against the entity definitions after the last
                // migration. Column names, types and nullability here therefore have to agree with
                // QRCodeData, or opening the database throws.
                database.execSQL(
                    "create table QRCodeData (" +
                            "id integer primary key autoincrement, " +
                            "qr_name text not null, " +
                            "qr_code text not null, " +
                            "create_time text not null, " +
                            "dead_time text not null, " +
                            "qr_availability integer not null, " +
                            "qr_used integer not null)"
                )

                // Nothing in the schema links qr_id to QRCodeData. Deleting a code through
                // QRCodeDao leaves its usage rows in place.
                database.execSQL(
                    "create table QRCodeUsageData (" +
                            "id integer primary key autoincrement, " +
                            "qr_id integer not null, " +
                            "usage_time text not null, " +
                            "door_name text not null)"
                )
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every call row already stored gets a call_type of 0.
                database.execSQL(
                    "alter table RecentCall add column 'call_type' INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The primary key column is named ID in capitals to match the entity's ID field.
                // play_order is the column MediaListDao sorts by.
                database.execSQL(
                    "create table MediaListData (" +
                            "ID integer primary key autoincrement, " +
                            "media_name text not null, " +
                            "media_path text not null, " +
                            "media_size text not null, " +
                            "play_order integer not null, " +
                            "type integer not null)"
                )
            }
        }

        // Migrations 2 to 6 added five columns as NOT NULL, and version 8 has them nullable. SQLite
        // can't change a column, so both tables are built anew and their rows copied over.
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Room runs a migration inside a transaction, so a failure at any step rolls the
                // whole rebuild back. The order matters: the new table is created and filled
                // first, and only then is the old one dropped and the new one renamed.
                database.execSQL("CREATE TABLE IF NOT EXISTS `RecentCall_new` (`RecentID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `R_name` TEXT NOT NULL, `call_number` TEXT, `call_method` INTEGER, `call_time` TEXT NOT NULL, `call_duration` TEXT NOT NULL, `State_call` INTEGER NOT NULL, `call_type` INTEGER)")
                // Columns are named on both sides, so the copy does not depend on the old table's
                // column order, which the earlier ADD COLUMN steps changed by appending columns.
                // Copying RecentID keeps each call's id unchanged.
                database.execSQL("INSERT INTO RecentCall_new (RecentID, R_name, call_number, call_method, call_time, call_duration, State_call, call_type) SELECT RecentID, R_name, call_number, call_method, call_time, call_duration, State_call, call_type FROM RecentCall")
                database.execSQL("DROP TABLE RecentCall")
                // The rename has to come after the drop, because the name RecentCall must be free
                // first.
                database.execSQL("ALTER TABLE RecentCall_new RENAME TO RecentCall")
                // ContactsID keeps AUTOINCREMENT but loses NOT NULL. group_info and call_interval
                // become nullable, while call_name, blacklist_type and exigency stay NOT NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ContactsData_new` (`ContactsID` INTEGER PRIMARY KEY AUTOINCREMENT, `call_name` TEXT NOT NULL, `sip_name_1` TEXT, `sip_name_2` TEXT, `call_IpAdress` TEXT, `ContactsSerialNumber` TEXT, `admin_pin` TEXT, `monitor` INTEGER, `blacklist_type` INTEGER NOT NULL, `call_type` INTEGER, `call_method` INTEGER, `exigency` INTEGER NOT NULL, `group_info` TEXT, `call_interval` INTEGER)")
                // Copied rows keep the '' and 0 values that the 3→4 step filled in. Making those
                // columns nullable does not turn existing values into null.
                database.execSQL("INSERT INTO ContactsData_new (ContactsID, call_name, sip_name_1, sip_name_2, call_IpAdress, ContactsSerialNumber, admin_pin, monitor, blacklist_type, call_type, call_method, exigency, group_info, call_interval) SELECT ContactsID, call_name, sip_name_1, sip_name_2, call_IpAdress, ContactsSerialNumber, admin_pin, monitor, blacklist_type, call_type, call_method, exigency, group_info, call_interval FROM ContactsData")
                database.execSQL("DROP TABLE ContactsData")
                database.execSQL("ALTER TABLE ContactsData_new RENAME TO ContactsData")
            }
        }
    }
}
