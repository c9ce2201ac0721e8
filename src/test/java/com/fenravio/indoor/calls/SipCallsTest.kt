package com.fenravio.indoor.calls

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.calls.Calls.Companion.awaitDialog
import com.fenravio.indoor.calls.Calls.Companion.contact
import com.fenravio.indoor.calls.Calls.Companion.row
import com.fenravio.indoor.calls.Calls.Companion.waitUntil
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.activity.NewMainActivity
import com.fenravio.indoor.ui.dialog.CallDialog
import com.fenravio.indoor.ui.dialog.ContactsDialog
import com.fenravio.indoor.ui.dialog.DialDialog
import com.fenravio.indoor.ui.dialog.KeypadDialog
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.linphone.EasyLinphone
import com.fenravio.indoor.web.WebAdmin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.FarEnd
import org.linphone.core.LinphoneCall
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SIP calls and the SIP account, with the far end played through the linphone stand-in's FarEnd. */
@RunWith(RobolectricTestRunner::class)
class SipCallsTest {

    @get:Rule
    val fresh = FreshApp()

    private val app = RuntimeEnvironment.getApplication()
    private val calls = Calls(app)

    @After
    fun tearDown() {
        Constane.isRun = false
        calls.close()
    }

    /** Saves SIP account 1 as the web admin does and logs in with it. */
    private fun registered() {
        IntentJumpUtils.setSipInfo(1, true, "Flat 12", "pbx.local", "5060", "1201", "pw", false, "", "", "", "", "", false, false)
        Constane.sipLogin()
        assertTrue("registered", waitUntil { EasyLinphone.isRegistered() })
    }

    private fun NewMainActivity.callWithOption(option: Int): DialDialog {
        findViewById<View>(R.id.iv_call).performClick()
        val picker = awaitDialog<ContactsDialog>(supportFragmentManager)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView_contacts)
        assertTrue(waitUntil { list.adapter?.itemCount == 1 })
        row(list, 0).findViewById<View>(R.id.iv_more).performClick()
        row(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.recyclerview_option), option).performClick()
        row(list, 0).findViewById<View>(R.id.linear_call).performClick()
        return awaitDialog(supportFragmentManager)
    }

    @Test
    fun placesSipCallsFromThePickerBySip1AndSip2() {
        calls.startSip()
        registered()
        contact("Reception", ip = "127.0.0.9", sip1 = "2001", sip2 = "2002@pbx2.local")
        val main = calls.open()

        // SIP 1: the far end answers, the call is muted and hung up
        val dial = main.callWithOption(1)
        assertTrue(waitUntil { FarEnd.currentCall() != null })
        var far = FarEnd.currentCall()!!
        assertEquals("sip:2001@pbx.local", far.remoteAddress.asStringUriOnly())
        assertEquals(LinphoneCall.Direction.Outgoing, far.direction)
        val outgoing = AppDataBaseModel.getInstance().recentdao.getAllRecentCall().single()
        assertEquals(listOf("Reception", "2001", 1, 2), listOf(outgoing.recentname, outgoing.recentNumber, outgoing.callMethod, outgoing.state))
        assertTrue(waitUntil { main.callType == app.getString(R.string.call_to) })

        FarEnd.answer()
        val call = awaitDialog<CallDialog>(main.supportFragmentManager)
        assertTrue("dialling screen closed", waitUntil { dial.dialog == null })
        assertEquals(1, call.callMethod)
        call.requireView().findViewById<View>(R.id.linear_mic).performClick()
        assertTrue(FarEnd.core().isMicMuted)
        call.requireView().findViewById<View>(R.id.linear_end_call).performClick()
        assertTrue("call over", waitUntil { FarEnd.currentCall() == null && main.callDialog == null })
        assertFalse(far.isActive)

        // SIP 2: the far end turns it down and the dialling screen closes
        val dial2 = main.callWithOption(2)
        assertTrue(waitUntil { FarEnd.currentCall() != null })
        far = FarEnd.currentCall()!!
        assertEquals("sip:2002@pbx2.local", far.remoteAddress.asStringUriOnly())
        FarEnd.decline()
        assertTrue("dialling screen closed", waitUntil { dial2.dialog == null && main.dialDialog == null })
    }

    @Test
    fun dialsASipNumberByKeypad() {
        calls.startSip()
        registered()
        val main = calls.open()
        main.findViewById<View>(R.id.iv_call).performClick()
        val picker = awaitDialog<ContactsDialog>(main.supportFragmentManager)
        picker.requireView().findViewById<View>(R.id.relative_keypad).performClick()
        val keypad = awaitDialog<KeypadDialog>(picker.childFragmentManager)
        keypad.requireView().findViewById<View>(R.id.tv_method).performClick() // to SIP
        for (id in listOf(R.id.tv_three, R.id.tv_zero, R.id.tv_zero, R.id.tv_one)) keypad.requireView().findViewById<View>(id).performClick()
        keypad.requireView().findViewById<View>(R.id.linear_call).performClick()
        awaitDialog<DialDialog>(main.supportFragmentManager)
        assertTrue(waitUntil { FarEnd.currentCall() != null })
        assertEquals("sip:3001@pbx.local", FarEnd.currentCall()!!.remoteAddress.asStringUriOnly())
    }

    @Test
    fun receivesSipCallsAnswersRejectsAndMissesOne() {
        calls.startSip()
        val main = calls.open()
        val recent = AppDataBaseModel.getInstance().recentdao

        // answered, then the far end hangs up
        FarEnd.callIn("\"Door\" <sip:2001@pbx.local>", false)
        var call = awaitDialog<CallDialog>(main.supportFragmentManager)
        assertEquals("Door", call.requireView().findViewById<TextView>(R.id.name).text.toString())
        assertEquals(main.recentCallId.toString(), call.tag)
        call.requireView().findViewById<View>(R.id.relative_answer).performClick()
        assertTrue(waitUntil { FarEnd.currentCall()?.state == LinphoneCall.State.StreamsRunning })
        assertTrue(waitUntil { call.requireView().findViewById<View>(R.id.relative_incoming).visibility == View.GONE })
        assertTrue(waitUntil { recent.getAllRecentCall().single().state == 1 })
        FarEnd.hangUp()
        assertTrue("call screen closed", waitUntil { main.callDialog == null && call.dialog == null })

        // rejected
        FarEnd.callIn("sip:2002@pbx.local", false)
        call = awaitDialog(main.supportFragmentManager)
        call.requireView().findViewById<View>(R.id.relative_reject).performClick()
        assertTrue(waitUntil { FarEnd.currentCall() == null && call.dialog == null })

        // the far end gives up before it is answered: a missed call, and the strip lights
        Constane.isRun = false
        FarEnd.callIn("sip:2003@pbx.local", false)
        call = awaitDialog(main.supportFragmentManager)
        FarEnd.hangUp()
        assertTrue("call screen closed", waitUntil { main.callDialog == null && call.dialog == null })
        assertTrue(waitUntil { Constane.isRun })
        val missed = recent.getAllRecentCall().first()
        assertEquals(listOf("2003", 1, 0), listOf(missed.recentNumber, missed.callMethod, missed.state))
        assertEquals(3, recent.getAllRecentCall().size)
    }

    @Test
    fun registersTheAccountTheWebAdminSavesAndAgainAtStartUp() {
        val web = WebAdmin(app).start()
        try {
            calls.startSip()
            web.login()
            fun save(active: Int, user: String, server: String) = web.ok(web.post("/user/setSipSeve", body = """{"isSIP1":${active == 1},
                "isSIP2":${active == 2},"Server_address$active":"$server","Port$active":"5060","Username$active":"$user",
                "Password$active":"pw","isTCP":false,"isTCP2":true}"""))

            save(1, "1201", "pbx.local")
            assertTrue(waitUntil { EasyLinphone.isRegistered() })
            assertEquals("sip:1201@pbx.local", FarEnd.core().identity)
            assertEquals("tcp", FarEnd.core().transport)

            save(2, "1301", "pbx2.local")
            assertTrue(waitUntil { FarEnd.core().identity == "sip:1301@pbx2.local" && EasyLinphone.isRegistered() })

            // the panel restarts: the saved account registers with no one logging in
            calls.restartSip()
            assertNotNull(FarEnd.core())
            assertTrue(waitUntil { EasyLinphone.isRegistered() })
            assertEquals("sip:1301@pbx2.local", FarEnd.core().identity)
        } finally {
            web.stop()
        }
    }
}
