/*
 * Runs the indoor unit's outdoor-station jobs end to end in Robolectric. Each test starts under
 * FreshApp, makes sure the one SocketService is running, and starts an OutdoorStation at
 * Lan.STATION that addresses this unit at Lan.UNIT, expects PIN and has relays 11 "Gate" and 12
 * "Garage". A test then acts either from the station (discover, send, sendCallOffer, sendRaw) or
 * through the app's screens. It checks what the station received through await and awaitControl,
 * what the database DAOs hold and what the views show. Work on other threads is polled with
 * Lan.waitUntil, and tearDown clears Constane.isRun and closes the station so the next test starts
 * a new one.
 */
package com.fenravio.indoor.outdoor

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.device.DeviceLauncher
import com.fenravio.indoor.hosts.OutdoorStation
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.activity.NewMainActivity
import com.fenravio.indoor.ui.activity.NewStringActivity
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.indoor.ui.dialog.DoorDrawerDialog
import com.fenravio.indoor.ui.dialog.LoadingDialog
import com.fenravio.indoor.ui.dialog.VerifyFrontDeskDialog
import com.fenravio.indoor.ui.fragment.FrontDeskFragment
import com.fenravio.indoor.util.IntentJumpUtils
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The outdoor-station jobs through the app's own service, screens and HTTP calls, against the stand-in station. */
@RunWith(RobolectricTestRunner::class)
class OutdoorStationJobsTest {

    @get:Rule
    val fresh = FreshApp()

    /**
     * Read when the test instance is built, which is after Robolectric has made this test's
     * Application.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new station is made in every setUp and closed in every tearDown.
     */
    private lateinit var station: OutdoorStation

    @Before
    fun setUp() {
        DoorDrawerDialog.setData(ArrayList()) // the drawer's list is static: start each test without relays
        // Only the first test in the JVM builds the service. Later calls return that same instance
        // but still assert that this test's app asked to start it.
        Lan.startService(app)
        // Relay 11 comes first and 12 second, so in the door drawer row 0 is Gate and row 1 is
        // Garage.
        station = OutdoorStation(Lan.STATION, Lan.UNIT, PIN).addRelay(11, "Gate").addRelay(12, "Garage").start()
    }

    @After
    fun tearDown() {
        Constane.isRun = false // ends a call-state light loop
        // Closed after every test, so the next setUp can start a station on the same address
        // again.
        station.close()
    }

    @Test
    fun answersDiscoveryAndWhoAreYouWithItsUserInfo() {
        // These values are what the discovery answer and the who-are-you reply below must carry
        // back.
        IntentJumpUtils.setUserInforData("Flat 12", "1203", "SN-IN-1", 2)

        station.discover()
        val answer = station.await(OutdoorStation.DISCOVERY_ANSWER, 5000)
        assertNotNull("discovery answered", answer)
        assertEquals("Flat 12", answer!!.json()["accountName"].asString)
        assertEquals("1203", answer.json()["accountNumber"].asString)

        // Type 207 is answered by a control message whose Content is itself a JSON string, so it
        // is parsed a second time. The key names IpAdress and userBane are checked as the reply
        // spells them.
        station.send(207, Lan.STATION)
        val reply = station.awaitControl(207, 5000)
        assertNotNull("who-are-you answered", reply)
        val info = JsonParser.parseString(reply!!.json()["Content"].asString).asJsonObject
        assertEquals(Lan.UNIT, info["IpAdress"].asString)
        assertEquals("SN-IN-1", info["userBane"].asJsonObject["serialnumber"].asString)
    }

    @Test
    fun doorButtonInFrontDeskModeOpensARegisteredStationsRelay() {
        assertEquals(200, Constane.setVerifyFrontDesk(Lan.STATION, PIN)) // registered as the web page does it
        // With front-desk mode on and the station registered, the home screen's door button is
        // expected to be visible.
        IntentJumpUtils.setFrontDeskMode(true)
        val main = DeviceLauncher.openLauncher(app) as NewMainActivity

        val door = main.findViewById<View>(R.id.linear_door)
        assertEquals(View.VISIBLE, door.visibility)
        door.performClick()
        // setUp empties the drawer's static list, so it reaching two rows shows that relays 11 and
        // 12 came from the station.
        val drawer = awaitDialog<DoorDrawerDialog>(main.supportFragmentManager)
        val rows = drawer.requireView().findViewById<RecyclerView>(R.id.rec_relay)
        assertTrue(Lan.waitUntil { rows.adapter?.itemCount == 2 })
        assertEquals("Garage", row(rows, 1).findViewById<TextView>(R.id.name_ralay).text.toString())

        // Tapping row 1 (Garage) must make the station record RELAY_OPENED with text "12".
        row(rows, 1).performClick()
        val opened = station.await(OutdoorStation.RELAY_OPENED, 5000)
        assertEquals("12", opened?.text)
        // the relay's message: Type = relay id, Content "1", SendTime in epoch millis
        val line = station.awaitControl(12, 0)!!.json()
        assertEquals("1", line["Content"].asString)
        assertTrue(line["SendTime"].asString.toLong() > 0)
    }

    @Test
    fun aStationCallOpensItsDoorFromTheCallThenEndsAsAMissedCall() {
        // This test does no front-desk registration; the relays reach the drawer only through the
        // call offer.
        val main = DeviceLauncher.openLauncher(app) as NewMainActivity
        station.sendCallOffer() // the call carries the station's user info and relays
        // the incoming call tells the station this unit's redirect action (type 7)
        assertEquals(IntentJumpUtils.getRedirectAction().toString(), station.awaitControl(7, 5000)?.json()?.get("Content")?.asString)
        // The call dialog gets up to 10 s, longer than the other waits, before its view exists.
        assertTrue("call dialog shown", Lan.waitUntil(10_000) { main.callDialog?.view != null })
        val call = main.callDialog!!
        call.requireView().findViewById<View>(R.id.linear_door).performClick()
        // This drawer is a child of the call dialog, so it is looked up in
        // call.childFragmentManager, not in the activity's manager.
        val drawer = awaitDialog<DoorDrawerDialog>(call.childFragmentManager)
        val rows = drawer.requireView().findViewById<RecyclerView>(R.id.rec_relay)
        assertTrue(Lan.waitUntil { rows.adapter?.itemCount == 2 })
        // Row 0 is relay 11, Gate.
        row(rows, 0).performClick()
        assertEquals("11", station.await(OutdoorStation.RELAY_OPENED, 5000)?.text)

        // Type 7 from the station sets the receiver-side redirect action to 1. It is kept apart
        // from this unit's own getRedirectAction, which was sent to the station above.
        station.send(7, "1")
        assertTrue("redirect action from the station kept", Lan.waitUntil { IntentJumpUtils.getReceiverRedirectAction() == 1 })

        val recent = AppDataBaseModel.getInstance().recentdao
        // Cleared first so the wait below can only pass if the hang-up sets it again.
        Constane.isRun = false
        // Type 3 with Content "1" ends the call. Because the call was never answered, the single
        // recent-call row must have state 0.
        station.send(3, "1")
        assertTrue("hang-up lights the strip", Lan.waitUntil { Constane.isRun })
        assertTrue("the call is recorded as missed", Lan.waitUntil { recent.getAllRecentCall().singleOrNull()?.state == 0 })
        val missed = recent.getAllRecentCall().single()
        // recentname comes from the accountName in the station's userBane, and recentNumber comes
        // from the station's address.
        assertEquals(station.userBane()["accountName"].asString, missed.recentname)
        assertEquals(Lan.STATION, missed.recentNumber)
        assertEquals(1, missed.type)
    }

    @Test
    fun frontDeskRegistersAStationByPinListsItAndRemovesIt() {
        IntentJumpUtils.setFrontDeskMode(true)
        // Extra number 10 opens NewStringActivity on FrontDeskFragment. awaitFragment finds it
        // either on the activity's manager or one level down.
        val settings = Robolectric.buildActivity(
            NewStringActivity::class.java, Intent(app, NewStringActivity::class.java).putExtra("number", 10)
        ).setup().get()
        val front = awaitFragment<FrontDeskFragment>(settings.supportFragmentManager)
        val list = front.requireView().findViewById<RecyclerView>(R.id.recyclerView_register_outdoor)

        // Wrong PIN 0000: the loading dialog must show register_fail and nothing may be stored.
        register(front, settings.supportFragmentManager, "0000")
        assertTrue(Lan.waitUntil { loadingTitle(settings.supportFragmentManager) == app.getString(R.string.register_fail) })
        assertEquals(0, AppDataBaseModel.getInstance().outdoorDataDao.getAllOutdoorData().size)

        // With the right PIN, the stored row keeps the station address and the relay ids 11 and 12
        // in order. The list shows one row, and the station's registered map gains this unit's
        // address.
        register(front, settings.supportFragmentManager, PIN)
        assertTrue(Lan.waitUntil { loadingTitle(settings.supportFragmentManager) == app.getString(R.string.register_complete) })
        val stored = AppDataBaseModel.getInstance().outdoorDataDao.getAllOutdoorData().single()
        assertEquals(Lan.STATION, stored.outdoorIp)
        assertEquals(listOf(11, 12), stored.outdoorInfo.relaybean.map { it.id })
        assertTrue(Lan.waitUntil { list.adapter?.itemCount == 1 })
        assertEquals(Lan.STATION, row(list, 0).findViewById<TextView>(R.id.tv_ip_address).text.toString())
        assertTrue("station knows this unit", station.registered().containsKey(Lan.UNIT))

        // Tapping the row asks for confirmation through a CommonDialog. Confirming removes the
        // database row and the list row, and sends /user/serialnumberfrontdesk to the station,
        // which then holds no registration.
        row(list, 0).performClick()
        val confirm = awaitDialog<CommonDialog<*>>(front.childFragmentManager)
        confirm.requireView().findViewById<View>(R.id.confirm).performClick()
        assertTrue("row removed", Lan.waitUntil { list.adapter?.itemCount == 0 })
        assertEquals(0, AppDataBaseModel.getInstance().outdoorDataDao.getAllOutdoorData().size)
        // HTTP plus the path is the key under which the station records that request.
        assertNotNull("station told", station.await(OutdoorStation.HTTP + "/user/serialnumberfrontdesk", 2000))
        assertTrue(station.registered().isEmpty())
    }

    @Test
    fun sendsAVoiceMessageFileToAStation() {
        IntentJumpUtils.setUserInforData("Flat 12", "1203", "SN-IN-1", 2)
        Constane.voiceFile.parentFile?.mkdirs()
        // The content of the 1500 bytes is not checked; only the byte count is compared with the
        // size the station reports.
        Constane.voiceFile.writeBytes(ByteArray(1500) { it.toByte() })

        // runBlocking returns only once the upload has finished, so the station's voiceMessages
        // are read below with no wait.
        runBlocking { Constane.uploadVoiceFile(Lan.STATION, "7") }

        // single() fails the test unless exactly one message arrived. Its fields carry the stored
        // user info, the duration string "7", the file name and the byte count.
        val message = station.voiceMessages().single()
        assertEquals("Flat 12", message["contactsname"].asString)
        assertEquals("1203", message["contactsnumber"].asString)
        assertEquals("7", message["duration"].asString)
        assertEquals("voice.m4a", message["file"].asString)
        assertEquals(1500, message["size"].asInt)
    }

    @Test
    fun protocolRules() {
        // a message that does not decode is answered with 4515 ("ok") by UDP to the sender's 23335
        station.sendRaw("not a DES-hex line")
        val reply = station.awaitControl(4515, 5000)
        assertNotNull(reply)
        assertEquals("ok", reply!!.json()["Content"].asString)

        // discovery from the unit's own address is not answered
        val own = System.getProperty("indoor.bind.address")
        // The unit treats indoor.bind.address as its own address. Pointing it at the station's
        // address makes the station's discovery look as if it came from the unit itself.
        System.setProperty("indoor.bind.address", Lan.STATION)
        try {
            station.discover()
            assertNull(station.await(OutdoorStation.DISCOVERY_ANSWER, 1000))
        } finally {
            // Restored in finally so the check below, and later tests, see the previous address
            // even if the null check fails.
            System.setProperty("indoor.bind.address", own)
        }
        // With the address restored, the same discovery must be answered again.
        station.discover()
        assertNotNull(station.await(OutdoorStation.DISCOVERY_ANSWER, 5000))
    }

    /**
     * Opens the register dialog, which is looked up on the activity's manager, not on the
     * fragment's. It fills in the station address and the given pin, then confirms; callers read
     * the outcome through loadingTitle.
     */
    private fun register(front: FrontDeskFragment, fm: FragmentManager, pin: String) {
        front.requireView().findViewById<View>(R.id.tv_register).performClick()
        val verify = awaitDialog<VerifyFrontDeskDialog>(fm)
        verify.requireView().findViewById<EditText>(R.id.edt_ip).setText(Lan.STATION)
        verify.requireView().findViewById<EditText>(R.id.edt_pin).setText(pin)
        verify.requireView().findViewById<View>(R.id.confirm).performClick()
    }

    /**
     * Takes the title of the newest LoadingDialog, or null while none has a view. Callers poll it,
     * because the title changes once the registration answer arrives.
     */
    private fun loadingTitle(fm: FragmentManager): String? =
        fm.fragments.filterIsInstance<LoadingDialog>().lastOrNull()?.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString()

    /**
     * Polls until a T with a created view is on fm, taking the last one added. It fails the test
     * after Lan.waitUntil's default 5 s.
     */
    private inline fun <reified T : DialogFragment> awaitDialog(fm: FragmentManager): T {
        var found: T? = null
        assertTrue("${T::class.java.simpleName} shown", Lan.waitUntil {
            found = fm.fragments.filterIsInstance<T>().lastOrNull { it.view != null }
            found != null
        })
        return found!!
    }

    private inline fun <reified T : Fragment> awaitFragment(fm: FragmentManager): T {
        var found: T? = null
        assertTrue("${T::class.java.simpleName} shown", Lan.waitUntil {
            // Also searches each fragment's child manager, one level deep, and takes the first
            // match that has a view.
            found = fm.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull { it.view != null }
            found != null
        })
        return found!!
    }

    /** The row view at [position], laying the list out first when it has not been yet. */
    private fun row(list: RecyclerView, position: Int): View {
        // A view holder exists only after layout. If the list has not been laid out yet, it is
        // measured and laid out at a fixed 800 by 1200 px.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 800, 1200)
        }
        // The !! fails the test if the position is still not bound after layout.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    companion object {
        /**
         * The PIN the station is started with. The front-desk test uses 0000 as the wrong one.
         */
        const val PIN = "4321"
    }
}
