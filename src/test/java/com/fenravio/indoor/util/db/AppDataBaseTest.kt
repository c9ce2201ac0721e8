package com.fenravio.indoor.util.db

import org.robolectric.RuntimeEnvironment
import com.fenravio.indoor.config.bean.ContactsData
import org.junit.Assert.assertEquals
import com.fenravio.indoor.FreshApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {

    @get:Rule
    val app = FreshApp()

    @Test
    fun storesAContactAndReadsItBack() {
        val dao = AppDataBase.getDatabase(RuntimeEnvironment.getApplication()).getContactsDao()
        dao.insert(ContactsData(null, "Door 1", "101", null, "127.0.0.2", "SN-1", "1234", 0, 0, 0, 0, false, "", 0))
        val stored = dao.geAContactsIP("127.0.0.2").single()
        assertEquals("Door 1", stored.contactsName)
        assertEquals("SN-1", stored.contactsSerialNumber)
    }
}
