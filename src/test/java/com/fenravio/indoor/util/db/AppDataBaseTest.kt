/*
 * Checks the Room database against Robolectric's SQLite in two ways. A contact written through its
 * DAO is read back by address. A database file rebuilt by hand in its version-7 shape is reopened
 * so the migrations run, and the rows in it must survive.
 */
package com.fenravio.indoor.util.db

import org.robolectric.RuntimeEnvironment
import com.fenravio.indoor.config.bean.ContactsData
import org.junit.Assert.assertEquals
import com.fenravio.indoor.FreshApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {

    @get:Rule
    val app = FreshApp()

    @Test
    fun storesAContactAndReadsItBack() {
        val dao = AppDataBase.getDatabase(RuntimeEnvironment.getApplication()).getContactsDao()
        // A null id lets the autoincrement primary key assign one.
        dao.insert(ContactsData(null, "Door 1", "101", null, "127.0.0.2", "SN-1", "1234", 0, 0, 0, 0, false, "", 0))
        val stored = dao.geAContactsIP("127.0.0.2").single()
        assertEquals("Door 1", stored.contactsName)
        assertEquals("SN-1", stored.contactsSerialNumber)
    }

    /** A panel whose database is at version 7 keeps its contacts and calls when it opens it at version 8. */
    @Test
    fun keepsContactsAndCallsOfAVersion7Database() {
        val context = RuntimeEnvironment.getApplication()
        val old = AppDataBase.getDatabase(context)
        // Raw SQL on the open helper's database bypasses Room, so the tables take exactly the old
        // shape written here.
        old.openHelper.writableDatabase.apply {
            // the two tables as migrations 2 to 6 leave them, with the columns they add NOT NULL
            execSQL("DROP TABLE RecentCall")
            execSQL("CREATE TABLE RecentCall (RecentID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, R_name TEXT NOT NULL, call_time TEXT NOT NULL, call_duration TEXT NOT NULL, State_call INTEGER NOT NULL, call_number TEXT NOT NULL DEFAULT '1000', call_method INTEGER NOT NULL DEFAULT 1, call_type INTEGER NOT NULL DEFAULT 0)")
            execSQL("DROP TABLE ContactsData")
            execSQL("CREATE TABLE ContactsData (ContactsID INTEGER PRIMARY KEY AUTOINCREMENT, call_name TEXT NOT NULL, sip_name_1 TEXT, sip_name_2 TEXT, call_IpAdress TEXT, ContactsSerialNumber TEXT, admin_pin TEXT, monitor INTEGER, blacklist_type INTEGER NOT NULL, call_type INTEGER, call_method INTEGER, exigency INTEGER NOT NULL, group_info TEXT NOT NULL DEFAULT '', call_interval INTEGER NOT NULL DEFAULT 0)")
            // Setting the SQLite user version to 7 makes the next open treat the file as version 7
            // and run the migrations from there.
            version = 7
        }
        old.getContactsDao().insert(ContactsData(null, "Door 1", "101", null, "127.0.0.2", "SN-1", "1234", 0, 0, 0, 0, false, "", 0))
        old.getRrcrntDao().insert(RecentCall("Door 1", "127.0.0.2", 0, "2026-12-18 08:00:00", "00:12", 3, 0))
        old.close()
        // getDatabase keeps its instance in this static field. Clearing it makes the next call
        // build and open a new database, which runs the migrations instead of handing back the
        // closed one.
        ReflectionHelpers.setStaticField(AppDataBase::class.java, "instance", null)

        val upgraded = AppDataBase.getDatabase(context)
        assertEquals("SN-1", upgraded.getContactsDao().geAContactsIP("127.0.0.2").single().contactsSerialNumber)
        assertEquals("00:12", upgraded.getRrcrntDao().getAllRecentCall().single().Callduration)
    }
}
