/*
 * Runs the web admin routes over HTTP against the app's own server on loopback. Before each test,
 * WebAdmin starts CoreService and logs in; after each test it stops the service, so the port is
 * free for the next one. Each test changes data through routes and then reads it back, both
 * through the DAOs and through the listing and CSV routes. Setting web.token to empty sends
 * requests with no authorization header, which is how the open routes used by other units are
 * exercised; login puts the token back.
 */
package com.fenravio.indoor.web

import android.os.Build
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.hosts.OutdoorStation
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.db.RecentCall
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipInputStream

/** Jobs H-K over HTTP: contacts and groups (CSV too), call log, voice messages, front desk / outdoor units. */
@RunWith(RobolectricTestRunner::class)
class WebContactsTest {

    @get:Rule
    val fresh = FreshApp()

    private val web = WebAdmin(RuntimeEnvironment.getApplication())
    /**
     * A getter, so the DAO is fetched from AppDataBaseModel on each use.
     */
    private val contacts get() = AppDataBaseModel.getInstance().contactsdatadao

    @Before
    fun setUp() {
        web.start()
        web.login()
    }

    @After
    fun tearDown() {
        web.stop()
    }

    private fun contact(name: String, ip: String) =
        """{"contactname":"$name","sipnameone":"2001","sipnametwo":"","ipaddress":"$ip","serialnumber":"SN-$name","callmethod":1}"""

    /**
     * Asserts HTTP 200 and returns the body as text, closing the response.
     */
    private fun text(response: okhttp3.Response) = response.use { assertEquals(200, it.code()); it.body()!!.string() }

    @Test
    fun contactsAndGroups() {
        assertTrue(web.ok(web.post("/user/addnewcontact", body = contact("Anna", "127.0.0.21")))["masg"].asBoolean)
        assertTrue(web.ok(web.post("/user/addnewcontact", body = contact("Ben", "127.0.0.22")))["masg"].asBoolean)
        // The address WebAdmin.HOST, where this unit's server listens, is refused: the business
        // code is still 200, but masg is false.
        assertFalse("not this unit itself", web.ok(web.post("/user/addnewcontact", body = contact("Me", "127.0.0.1")))["masg"].asBoolean)
        // With the literal text null as the name, the route lists both contacts; with an address,
        // it lists the matching one.
        assertEquals(2, web.ok(web.post("/user/ipcontactslist", mapOf("name" to "null")))["masg"].asJsonArray.size())
        val found = web.ok(web.post("/user/ipcontactslist", mapOf("name" to "127.0.0.22")))["masg"].asJsonArray
        assertEquals("Ben", found.single().asJsonObject["ContactsName"].asString)
        // The add route answers only a boolean, so the ids come from the DAO.
        val anna = contacts.getAllContacts(true).first { it.contactsName == "Anna" }.contactsID!!
        val ben = contacts.getAllContacts(true).first { it.contactsName == "Ben" }.contactsID!!

        // The edit body is the contact JSON with contactsid spliced in as its first field by
        // replacing the opening brace.
        web.ok(web.put("/user/editcontact", body = contact("Anna B", "127.0.0.23").replace("{", "{\"contactsid\":$anna,")))
        assertEquals("127.0.0.23", contacts.getContacsCallID(anna).contactsIpAdress)
        assertEquals("Anna B", contacts.getContacsCallID(anna).contactsName)
        web.ok(web.put("/user/ContactsMonitor", mapOf("id" to anna)))
        assertEquals(1, contacts.getContacsCallID(anna).monitor)
        web.ok(web.put("/user/ContactsblackListType", mapOf("id" to ben)))
        assertEquals(1, contacts.getContacsCallID(ben).blackListType)
        web.ok(web.put("/user/setExigency", mapOf("id" to ben, "type" to true)))
        assertTrue(contacts.getContacsCallID(ben).exigency)
        // Making Ben an emergency contact cleared the blacklist flag set just before.
        assertEquals("an emergency contact is not blocked", 0, contacts.getContacsCallID(ben).blackListType)

        // a group of both; members in a group cannot be deleted
        web.ok(web.post("/user/getNewContactGroup", mapOf("name" to "Family", "Number" to 2, "listString" to "$anna,$ben")))
        val group = contacts.getAllGroup(1).single()
        assertEquals("Family", group.contactsName)
        val members = web.ok(web.post("/user/groupcontact", mapOf("id" to group.contactsID!!)))["masg"].asJsonArray
        assertEquals(2, members.size())
        // Ben is still a member of Family, so deleting him answers business code 201.
        web.ok(web.put("/user/DeleteContactsda", mapOf("id" to ben)), 201)
        // The group is edited down to Anna alone, which lets the next delete of Ben succeed with
        // 200.
        web.ok(web.post("/user/getEditGroup", mapOf("id" to group.contactsID!!, "name" to "Kids", "Number" to 1, "listString" to "$anna")))
        assertEquals("Kids", contacts.getContacsCallID(group.contactsID!!).contactsName)
        web.ok(web.put("/user/DeleteContactsda", mapOf("id" to ben)))
        web.ok(web.post("/user/deleteipcontact", mapOf("id" to group.contactsID!!)))
        assertEquals(listOf("Anna B"), contacts.getAllContacts(true).map { it.contactsName })

        // CSV: export, template, import
        val csv = text(web.get("/door/downloadcontactslist")).lines()
        assertEquals("contactname,sipnameone,sipnametwo,ipaddress,serialnumber,callmethod", csv[0])
        assertEquals("Anna B,2001,,127.0.0.23,SN-Anna B,1", csv[1])
        // The template is the header and a line break, so lines() ends with an empty string.
        assertEquals(listOf("contactname,sipnameone,sipnametwo,ipaddress,serialnumber,callmethod", ""),
            text(web.get("/door/downloadcontactstemplate")).lines())
        // The upload has CRLF line ends, a quoted name holding a comma and a row with this unit's
        // own address. Of these two data rows, only Cole is imported, so masg is 1.
        val import = csv[0] + "\r\n\"Cole, C\",3001,,127.0.0.31,SN-C,0\r\nSelf,,,127.0.0.1,,0\r\n"
        assertEquals(1, web.ok(web.upload("/door/uploadContacts", "contacts.csv", import.toByteArray()))["masg"].asInt)
        // The name keeps its comma, so the quoted field was read as one value.
        assertEquals("127.0.0.31", contacts.getAllContacts(true).single { it.contactsName == "Cole, C" }.contactsIpAdress)
    }

    @Test
    fun callLog() {
        val recent = AppDataBaseModel.getInstance().recentdao
        recent.insert(RecentCall("Anna", "2001", 0, "2024-01-02 10:00:00", "00:30", 3, 0))
        recent.insert(RecentCall("Ben", "2002", 0, "2024-01-03 11:00:00", "00:00", 0, 0))
        val csv = text(web.get("/door/downloadCallRecord")).lines()
        assertEquals("name,number,time,duration,state", csv[0])
        // The export lists the later call first.
        assertEquals("Ben,2002,2024-01-03 11:00:00,00:00,0", csv[1])
        assertEquals("Anna,2001,2024-01-02 10:00:00,00:30,3", csv[2])

        web.ok(web.post("/user/deleteClearlog"))
        assertTrue(recent.getAllRecentCall().isEmpty())
        recent.insert(RecentCall("Cole", "2003", 0, "2024-01-04 12:00:00", "00:10", 1, 0))
        // GET deleteCallRecord empties the log just as the POST route above does.
        web.ok(web.get("/door/deleteCallRecord"))
        assertTrue(recent.getAllRecentCall().isEmpty())
    }

    @Test
    fun voiceMessages() {
        val voice = AppDataBaseModel.getInstance().voiceDao
        val clip = ByteArray(3000) { (it % 13).toByte() }
        val fields = mapOf("contactsname" to "Door", "contactsnumber" to "127.0.0.2", "datetime" to "2024-02-03 09:10", "duration" to "5")
        // With no token, the upload carries no authorization header and must still be accepted.
        web.token = "" // another unit leaves the message: an open route
        web.ok(web.upload("/door/uploadvoice", "msg.m4a", clip, fields))
        val row = voice.getAllVoice().single()
        assertEquals("Door", row.contactsName)
        // The stored file at the row's pathname holds exactly the uploaded bytes.
        assertArrayEquals(clip, File(row.pathname).readBytes())
        web.login()

        val listed = web.ok(web.post("/user/Voicefilelist"))["masg"].asJsonArray.single().asJsonObject
        assertEquals(row.FileName, listed["FileName"].asString)
        web.token = ""
        web.get("/user/downloadVoiceFile", mapOf("fileName" to row.FileName)).use { assertArrayEquals(clip, it.body()!!.bytes()) }
        web.get("/user/downloadAllVoiceFile").use {
            // generateSequence stops when nextEntry returns null; first throws if no entry name
            // ends with the file name.
            ZipInputStream(ByteArrayInputStream(it.body()!!.bytes())).use { zip ->
                val entry = generateSequence { zip.nextEntry }.first { e -> e.name.endsWith(row.FileName) }
                assertTrue(entry.name, zip.readBytes().contentEquals(clip))
            }
        }
        web.login()
        // After the header, the third column of each non-empty line is a voice file name, and this
        // message's is the only one listed.
        assertEquals(listOf(row.FileName), text(web.get("/door/downloadTelephonerecord")).lines().drop(1)
            .filter { it.isNotEmpty() }.map { it.split(",")[2] })

        web.ok(web.post("/user/deleteVoiceFile", mapOf("id" to row.ID!!)))
        assertTrue(voice.getAllVoice().isEmpty())
        // Deleting by id removes both the row and the file on disk.
        assertFalse(File(row.pathname).exists())
        web.ok(web.upload("/door/uploadvoice", "msg2.m4a", clip, fields))
        web.ok(web.post("/user/deleteAllVoiceFile"))
        assertTrue(voice.getAllVoice().isEmpty())
    }

    @Test
    fun frontDeskAndOutdoorUnits() {
        // Stores this unit's name, number, the build serial and type 2 as its identity before any
        // station is added.
        IntentJumpUtils.setUserInforData("Flat 3", "301", Build.getSerial(), 2)
        OutdoorStation("127.0.0.2", "127.0.0.1", "1234").addRelay(1, "Gate").start().use { station ->
            val outdoor = AppDataBaseModel.getInstance().outdoorDataDao
            // a wrong PIN: the station refuses, nothing is stored
            assertEquals(201, web.json(web.post("/user/Addfrontdesk", mapOf("ipaddress" to "127.0.0.2", "pin" to "9999")))["code"].asInt)
            assertTrue(outdoor.getAllOutdoorData().isEmpty())
            web.ok(web.post("/user/Addfrontdesk", mapOf("ipaddress" to "127.0.0.2", "pin" to "1234")))
            val row = outdoor.getAllOutdoorData().single()
            assertEquals("127.0.0.2", row.outdoorIp)
            assertEquals("Gate", row.outdoorInfo.relaybean.single().name)
            // The station records the unit's registration under the unit's own address.
            assertTrue(station.registered().containsKey("127.0.0.1"))

            val desk = web.ok(web.post("/user/getFrontDesk"))["masg"].asJsonObject
            assertEquals("127.0.0.2", desk["Outdoor"].asJsonArray.single().asJsonObject["outdoorIp"].asString)
            // id 1 switches front-desk mode on, as the stored setting confirms.
            web.ok(web.post("/user/setfrontdeskmode", mapOf("id" to 1)))
            assertTrue(IntentJumpUtils.getFrontDeskMode())

            // the station pushes a changed relay list (open route)
            station.addRelay(2, "Garage")
            assertTrue(station.pushRelays().contains("200"))
            // The pushed list replaces the stored one in order: Gate, then Garage.
            assertEquals(listOf("Gate", "Garage"), outdoor.getAllOutdoorData().single().outdoorInfo.relaybean.map { it.name })
            web.token = ""
            // Without a token, FrontList still answers HTTP 200.
            web.post("/user/FrontList").use { assertEquals(200, it.code()) }
            web.login()

            // unregister from the station, then the station removes itself (open route)
            web.ok(web.post("/user/deleOutFrontDesk", mapOf("ipaddress" to "127.0.0.2", "id" to row.id!!)))
            assertTrue(outdoor.getAllOutdoorData().isEmpty())
            assertTrue(station.registered().isEmpty())
            web.ok(web.post("/user/Addfrontdesk", mapOf("ipaddress" to "127.0.0.2", "pin" to "1234")))
            web.token = ""
            // The station's removal names itself by the serial OS- followed by its address, and
            // the re-added row is deleted.
            web.ok(web.post("/user/serialnumberfrontdesk", mapOf("serialnumber" to "OS-127.0.0.2")))
            assertTrue(outdoor.getAllOutdoorData().isEmpty())
        }
    }
}
