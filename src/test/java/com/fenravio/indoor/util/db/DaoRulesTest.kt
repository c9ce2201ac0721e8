/*
 * Checks three rules through the real DAOs. Choosing a ringtone clears every flag and then sets
 * one. An admin-relay request through TestController replaces one station's stored record, found
 * by its address. Group membership is matched by whole ids in a group's comma-separated list. The
 * db getter calls AppDataBaseModel.getInstance on each access, and code reads the numeric code out
 * of a JSON answer.
 */
package com.fenravio.indoor.util.db

import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.config.base.RelayBean
import com.fenravio.indoor.config.base.UserBaneNuber
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.config.bean.OutdoorData
import com.fenravio.indoor.config.bean.UserBane
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.service.TestController
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the jobs rest on, through the real DAOs on Robolectric's SQLite and the code that calls them. */
@RunWith(RobolectricTestRunner::class)
class DaoRulesTest {

    @get:Rule
    val fresh = FreshApp()

    private val db get() = AppDataBaseModel.getInstance()

    private fun code(json: String) = JsonParser.parseString(json).asJsonObject["code"].asInt

    @Test
    fun choosingARingtoneLeavesExactlyThatOneSelectedAndSilentClearsIt() {
        val dao = db.ringtoneDao
        dao.insert(RingtoneData(1, "Bell", "/r/bell.mp3", "10", true))
        dao.insert(RingtoneData(2, "Chime", "/r/chime.mp3", "20", false))
        dao.insert(RingtoneData(3, "Harp", "/r/harp.mp3", "30", false))

        // What the sound page and the web's ringtone route do on a choice.
        dao.UpdataRingone(false)
        // copy keeps id 3, so update, which matches by primary key, rewrites that row.
        dao.update(dao.getRintoneID(3).copy(teyp = true))
        assertEquals("Harp", dao.getSelectRintone(true)?.ringtoneName)
        assertEquals(listOf("Harp"), dao.getAllRintone().filter { it.teyp }.map { it.ringtoneName })

        // "Silent" (volume 0) only clears: calls then find no ringtone.
        dao.UpdataRingone(false)
        assertNull(dao.getSelectRintone(true))
        // The clear changes flags only: no row is deleted.
        assertEquals(3, dao.getAllRintone().size)
    }

    @Test
    fun aStationsRelaysAreStoredAndReplacedByItsIp() {
        val dao = db.outdoorDataDao
        val gate = UserBane("Gate", "1", "SN-G", "", 1)
        dao.insert(OutdoorData(null, "127.0.0.2", UserBaneNuber(gate, listOf(RelayBean(1, "Front", true, "127.0.0.2", "Gate")))))
        dao.insert(OutdoorData(null, "127.0.0.3", UserBaneNuber(UserBane("Back", "2", "SN-B", "", 1), listOf())))

        // The station tells the unit its new relay list (the admin-relay route).
        val body = """{"masg":{"ip":"127.0.0.2","userBane":{"accountName":"Gate","accountNumber":"1","serialnumber":"SN-G","adminpin":"9","type":1},
            "relay":[{"id":5,"name":"Garage","isrelay":true,"ip":"127.0.0.2","accountName":"Gate"},{"id":6,"name":"Side","isrelay":false,"ip":"127.0.0.2","accountName":"Gate"}]}}"""
        assertEquals(200, code(TestController().setAdminRelay(body)))

        val stored = dao.getIpOutdoorData("127.0.0.2")!!
        // The old relay Front is gone: the stored list is exactly the two relays of the request,
        // in their order, with their isrelay flags.
        assertEquals(listOf(5 to "Garage", 6 to "Side"), stored.outdoorInfo.relaybean.map { it.id to it.name })
        assertEquals(listOf(true, false), stored.outdoorInfo.relaybean.map { it.isrelay })
        assertEquals("9", stored.outdoorInfo.userBane.adminpin)
        // The second station is untouched and there are still two rows, so the request replaced a
        // record rather than adding one; an unknown address reads as null.
        assertEquals("Back", dao.getIpOutdoorData("127.0.0.3")!!.outdoorInfo.userBane.accountName)
        assertEquals(2, dao.getAllOutdoorData().size)
        assertNull(dao.getIpOutdoorData("127.0.0.9"))
    }

    @Test
    fun aContactIsInAGroupOnlyWhenAGroupListsItsExactId() {
        val dao = db.contactsdatadao
        fun contact(id: Int, name: String, type: Int, group: String) =
            ContactsData(id, name, null, null, "127.0.0.$id", "SN-$id", "", 0, 0, type, 0, false, group, 0)
        dao.insert(contact(1, "Flat 1", 0, ""))
        dao.insert(contact(3, "Flat 3", 0, ""))
        dao.insert(contact(13, "Flat 13", 0, ""))
        // The group row, type 1, lists the ids 13 and 3 as its members.
        dao.insert(contact(20, "Floor", 1, "13,3"))

        // The contact page refuses deleting a member; members match by exact id, not by a digit inside another id.
        assertTrue(Constane.verifyContactInGroup(3))
        assertTrue(Constane.verifyContactInGroup(13))
        // Id 1 appears inside the text "13,3" but equals neither listed id, so it is not a member.
        assertFalse(Constane.verifyContactInGroup(1))
    }
}
