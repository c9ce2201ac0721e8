package com.fenravio.indoor.calls

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.calls.Calls.Companion.OTHER
import com.fenravio.indoor.calls.Calls.Companion.PEER
import com.fenravio.indoor.calls.Calls.Companion.awaitDialog
import com.fenravio.indoor.calls.Calls.Companion.awaitSignal
import com.fenravio.indoor.calls.Calls.Companion.contact
import com.fenravio.indoor.calls.Calls.Companion.controls
import com.fenravio.indoor.calls.Calls.Companion.row
import com.fenravio.indoor.calls.Calls.Companion.signals
import com.fenravio.indoor.calls.Calls.Companion.waitUntil
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.outdoor.Lan
import com.fenravio.indoor.ui.activity.NewMainActivity
import com.fenravio.indoor.ui.dialog.CallDialog
import com.fenravio.indoor.ui.dialog.ContactsDialog
import com.fenravio.indoor.ui.dialog.DialDialog
import com.fenravio.indoor.ui.dialog.KeypadDialog
import com.fenravio.indoor.mvp.model.WebrtcManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToneGenerator
import org.webrtc.MediaStreamTrack
import java.time.Duration
import com.fenravio.indoor.util.IntentJumpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Calls over the LAN (WebRTC signalling on 23336, call notices on 23335) with stand-in units on their own loopback addresses. */
@RunWith(RobolectricTestRunner::class)
class LanCallsTest {

    /**
     * The rule wraps every test; JUnit builds a new instance of this class per test method, so app
     * and calls below are fresh each time.
     */
    @get:Rule
    val fresh = FreshApp()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Calls keeps the activity, SIP service and stations it opened so that tearDown can shut all
     * of them.
     */
    private val calls = Calls(app)

    @After
    fun tearDown() {
        // Cleared before calls.close(), so the flag is already false while the SIP service,
        // activity and stations are shut down.
        Constane.isRun = false // ends a call-state light loop
        calls.close()
    }

    /**
     * Taps the call icon and waits for the contact picker and its rows. It selects the first row
     * whose name starts with name, then taps that row's call button and returns the dialling
     * dialog. A prefix match means "Flat 7" would also match a "Flat 70" listed earlier. If no row
     * matches, first() throws.
     */
    private fun NewMainActivity.pickAndCall(name: String): DialDialog {
        findViewById<View>(R.id.iv_call).performClick()
        val picker = awaitDialog<ContactsDialog>(supportFragmentManager)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView_contacts)
        // Elvis binds tighter than >, so this reads (itemCount ?: 0) > 0, and a list without an
        // adapter counts as empty.
        assertTrue(waitUntil { list.adapter?.itemCount ?: 0 > 0 })
        val position = (0 until list.adapter!!.itemCount).first {
            row(list, it).findViewById<TextView>(R.id.tv_contact_name).text.startsWith(name)
        }
        row(list, position).performClick()
        waitUntil { true }
        // The row is looked up again rather than kept, because row() may lay the list out and
        // rebind holders.
        row(list, position).findViewById<View>(R.id.linear_call).performClick()
        return awaitDialog(supportFragmentManager)
    }

    @Test
    fun placesACallToAContactByIpAndHangsUp() {
        val peer = calls.station()
        contact("Flat 7", ip = PEER)
        // Sets this panel's own user info; the offer sent to the peer is expected to carry "Flat
        // 12".
        IntentJumpUtils.setUserInforData("Flat 12", "1203", "SN-IN-1", 2)
        val main = calls.open()

        val dial = main.pickAndCall("Flat 7")
        assertEquals("Flat 7", dial.requireView().findViewById<TextView>(R.id.name).text.toString())
        // Signal type 1 is the call offer the panel sends to the contact's IP.
        val offer = peer.awaitSignal(1)
        assertEquals(Lan.UNIT, offer.from)
        assertTrue("the offer names the caller", offer.text.contains("Flat 12"))
        val outgoing = AppDataBaseModel.getInstance().recentdao.getAllRecentCall().single()
        // The outgoing record stores the contact name, the IP as its number and state 2.
        assertEquals(listOf("Flat 7", PEER, 2), listOf(outgoing.recentname, outgoing.recentNumber, outgoing.state))

        peer.sendAnswer()
        val call = awaitDialog<CallDialog>(main.supportFragmentManager)
        assertTrue("dialling screen closed", waitUntil { dial.dialog == null || !dial.dialog!!.isShowing })
        // The call dialog is tagged with the peer's address.
        assertEquals(PEER, call.tag)
        // The answer/reject panel stays hidden on a call this panel placed.
        assertEquals(View.GONE, call.requireView().findViewById<View>(R.id.relative_incoming).visibility)

        call.requireView().findViewById<View>(R.id.linear_end_call).performClick()
        peer.awaitSignal(4)
        assertTrue("call screen closed", waitUntil { main.callDialog == null && main.isIdle })
    }

    @Test
    fun receivesACallFromTheLanAnswersRejectsAndMissesOne() {
        val peer = calls.station()
        val main = calls.open()
        val recent = AppDataBaseModel.getInstance().recentdao

        // answered
        peer.sendCallOffer()
        var call = awaitDialog<CallDialog>(main.supportFragmentManager)
        assertEquals(View.VISIBLE, call.requireView().findViewById<View>(R.id.relative_incoming).visibility)
        call.requireView().findViewById<View>(R.id.relative_answer).performClick()
        peer.awaitSignal(2)
        assertTrue("answer panel gone", waitUntil { call.requireView().findViewById<View>(R.id.relative_incoming).visibility == View.GONE })
        call.requireView().findViewById<View>(R.id.linear_end_call).performClick()
        peer.awaitSignal(4)
        assertTrue(waitUntil { main.isIdle && main.callDialog == null })

        // rejected: the caller is told (hang-up signal and notice 203)
        peer.sendCallOffer()
        call = awaitDialog(main.supportFragmentManager)
        call.requireView().findViewById<View>(R.id.relative_reject).performClick()
        // after = 1 skips the hang-up already sent for the answered call, so this waits for a
        // second one.
        peer.awaitSignal(4, after = 1)
        assertTrue(waitUntil { peer.controls(203) == 1 })
        assertTrue(waitUntil { main.isIdle && main.callDialog == null })

        // the caller hangs up first: the screen closes and the call is a missed one
        peer.sendCallOffer()
        call = awaitDialog(main.supportFragmentManager)
        peer.sendHangup()
        // A control notice of type 3 with "1" follows the caller's hang-up signal.
        peer.send(3, "1")
        assertTrue("call screen closed", waitUntil { main.callDialog == null && call.dialog == null })
        // The newest record comes first: the missed call has state 0, and the two earlier calls
        // follow with state 1.
        assertTrue(waitUntil { recent.getAllRecentCall().size == 3 && recent.getAllRecentCall()[0].state == 0 })
        assertEquals(listOf(1, 1), recent.getAllRecentCall().drop(1).map { it.state })
        // Counts are cumulative over the station's life: three offers give three type-7 notices.
        assertEquals(3, peer.controls(7)) // each call was told the redirect action
        assertEquals("only the answered call was answered", 1, peer.signals(2))

        // a caller whose info names no user still rings
        peer.sendSignal(com.google.gson.JsonObject().apply {
            addProperty("Type", 1)
            add("sessionDescription", com.google.gson.JsonObject().apply {
                addProperty("type", "OFFER")
                addProperty("description", "v=0\r\no=- 1 2 IN IP4 $PEER\r\ns=-\r\ni={}\r\nt=0 0\r\n")
            })
        }.toString())
        awaitDialog<CallDialog>(main.supportFragmentManager)
    }

    @Test
    fun refusesCallsWhileBusyInDoNotDisturbAndInItsDailyWindow() {
        val peer = calls.station()
        val other = calls.station(OTHER)
        val main = calls.open()
        val recent = AppDataBaseModel.getInstance().recentdao

        // busy: a second caller during a call gets nothing
        peer.sendCallOffer()
        val call = awaitDialog<CallDialog>(main.supportFragmentManager)
        other.sendCallOffer()
        // The single record is the first caller's. The second caller adds no record, and one call
        // dialog stays showing (records 1 − notices 0).
        refused(other, main, records = 1)
        call.requireView().findViewById<View>(R.id.relative_reject).performClick()
        assertTrue(waitUntil { main.isIdle && main.callDialog == null })

        // do-not-disturb
        IntentJumpUtils.setPhoneMode(true)
        peer.sendCallOffer()
        // The totals are still 1 record and 1 notice, both from the first call. records − notices
        // = 0, so no call dialog may be showing.
        refused(peer, main, records = 1, notices = 1)
        IntentJumpUtils.setPhoneMode(false)

        // the daily do-not-disturb window: refused inside it, taken outside it
        IntentJumpUtils.setDailySchedule(true)
        IntentJumpUtils.setStartTime("00:00")
        // A window from 00:00 to 23:59 covers almost the whole day, so the offer falls inside it.
        IntentJumpUtils.setEndTime("23:59")
        peer.sendCallOffer()
        refused(peer, main, records = 1, notices = 1)
        // With start and end both 23:59, the next offer is taken.
        IntentJumpUtils.setStartTime("23:59")
        peer.sendCallOffer()
        awaitDialog<CallDialog>(main.supportFragmentManager)
        // Two records: the first busy-test call and this one. Neither the refused second caller
        // nor the do-not-disturb and window refusals added one.
        assertEquals(2, recent.getAllRecentCall().size)
        assertTrue(waitUntil { peer.controls(7) == 2 })
    }

    /** The call from [caller] was dropped: no call screen, no record, no redirect notice. */
    private fun refused(caller: com.fenravio.indoor.hosts.OutdoorStation, main: NewMainActivity, records: Int, notices: Int = 0) {
        // The condition never holds, so this is a fixed pause, giving a refused offer time to be
        // handled before the counts are read.
        waitUntil(700) { false }
        assertEquals(notices, caller.controls(7))
        assertEquals(records, AppDataBaseModel.getInstance().recentdao.getAllRecentCall().size)
        // The showing call dialogs are expected to number records − notices. In the cases used
        // here, that is the one call still ringing, or none.
        assertEquals(records - notices, main.supportFragmentManager.fragments.count { it is CallDialog && (it as CallDialog).dialog?.isShowing == true })
    }

    @Test
    fun noAnswerRunsTheRedirectActionTheCalleeChose() {
        val peer = calls.station()
        contact("Flat 7", ip = PEER)
        IntentJumpUtils.setUserInforData("Flat 12", "1203", "SN-IN-1", 2)
        // Missed-call time of 5 seconds. The 6-second idleFor in unanswered() passes it.
        IntentJumpUtils.setMissedCallTime(5)
        val main = calls.open()
        val looper = shadowOf(Looper.getMainLooper())

        // the callee answers the offer with its redirect action (notice 7); then no one picks up
        fun unanswered(dial: DialDialog, call: Int, action: Int): DialDialog {
            peer.awaitSignal(1, after = call)
            peer.send(7, action.toString())
            assertTrue(waitUntil { IntentJumpUtils.getReceiverRedirectAction() == action })
            val notices = peer.controls(3)
            val hangUps = peer.signals(4)
            looper.idleFor(Duration.ofSeconds(6))
            assertTrue("the callee is told the call is over", waitUntil { peer.controls(3) == notices + 1 && peer.signals(4) == hangUps + 1 })
            return dial
        }
        fun DialDialog.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

        // 2: call again
        var dial = unanswered(main.pickAndCall("Flat 7"), 0, 2)
        assertEquals(app.getString(R.string.no_response), dial.text(R.id.dialing))
        assertEquals(app.getString(R.string.call_again), dial.text(R.id.tv_call_action))
        dial.requireView().findViewById<View>(R.id.linear_action).performClick()
        // Tapping "call again" opens a new dialling dialog, not the old one. Its callee replies
        // with action 0.
        dial = unanswered(awaitDialog<DialDialog>(main.supportFragmentManager).also { assertTrue(it !== dial) }, 1, 0)

        // 0: call the front desk
        assertEquals(app.getString(R.string.Call_front_desk), dial.text(R.id.tv_call_action))
        dial.requireView().findViewById<View>(R.id.linear_action).performClick()
        dial = unanswered(awaitDialog<DialDialog>(main.supportFragmentManager).also { assertTrue(it !== dial) }, 2, 1)

        // 1: leave a voice message: recorded until the end button, then uploaded to the callee
        assertEquals(app.getString(R.string.voice_message), dial.text(R.id.tv_call_action))
        // Creates the voice file's directory, so the bytes written below can be saved.
        Constane.voiceFile.parentFile?.mkdirs()
        dial.requireView().findViewById<View>(R.id.linear_action).performClick()
        assertEquals(app.getString(R.string.voice_message_to), dial.text(R.id.dialing))
        Constane.voiceFile.writeBytes(ByteArray(2400) { it.toByte() }) // what the microphone recorded
        // 3.5 s of recording; the upload below reports it as "00:03", whole seconds only.
        looper.idleFor(Duration.ofMillis(3500))
        dial.requireView().findViewById<View>(R.id.linear_call_end).performClick()
        assertTrue("voice message uploaded", waitUntil { peer.voiceMessages().isNotEmpty() })
        val message = peer.voiceMessages().single()
        // The upload carries the caller's own name, the duration, the file name and its byte
        // count, which is 2400 from the write above.
        assertEquals(listOf("Flat 12", "00:03", "voice.m4a", "2400"),
            listOf(message["contactsname"].asString, message["duration"].asString, message["file"].asString, message["size"].asString))
        // Four type-3 notices: three from the timed-out calls and one when the voice message
        // ended.
        assertTrue(waitUntil { dial.dialog == null && peer.controls(3) == 4 })

        // 3: close at once
        dial = unanswered(main.pickAndCall("Flat 7"), 3, 3)
        assertTrue(waitUntil { dial.dialog == null })
    }

    @Test
    fun aGroupCallRingsItsMembersInTurnForTheCallInterval() {
        val hall = calls.station()
        val kitchen = calls.station(OTHER)
        val a = contact("Hall", ip = PEER)
        val b = contact("Kitchen", ip = OTHER)
        val gate = contact("Gate", sip1 = "3001", method = 1)
        contact("Family", type = 1, members = "${b.contactsID},${gate.contactsID},${a.contactsID}", interval = 10)
        val main = calls.open()
        val looper = shadowOf(Looper.getMainLooper())

        val dial = main.pickAndCall("Family")
        kitchen.awaitSignal(1)
        assertEquals(0, hall.signals(1))
        looper.idleFor(Duration.ofSeconds(10))
        kitchen.awaitSignal(4)
        hall.awaitSignal(1) // the SIP member is passed over
        looper.idleFor(Duration.ofSeconds(10))
        hall.awaitSignal(4)
        assertTrue(waitUntil { dial.requireView().findViewById<TextView>(R.id.dialing).text == app.getString(R.string.robin_call_fail) })
        // Each LAN member was offered the call exactly once.
        assertEquals(listOf(1, 1), listOf(hall.signals(1), kitchen.signals(1)))
    }

    @Test
    fun emergencyCallAndKeypadDialFromThePicker() {
        val peer = calls.station()
        contact("Guard", ip = PEER, sos = true)
        // A second contact at an address with no station behind it.
        contact("Flat 7", ip = "127.0.0.9")
        val main = calls.open()

        // SOS
        main.findViewById<View>(R.id.iv_call).performClick()
        var picker = awaitDialog<ContactsDialog>(main.supportFragmentManager)
        assertTrue(waitUntil { picker.requireView().findViewById<View>(R.id.relative_sos).visibility == View.VISIBLE })
        assertEquals("Guard", picker.requireView().findViewById<TextView>(R.id.tv_emergency_name).text.toString())
        picker.requireView().findViewById<View>(R.id.relative_sos).performClick()
        var dial = awaitDialog<DialDialog>(main.supportFragmentManager)
        assertEquals("Guard", dial.requireView().findViewById<TextView>(R.id.name).text.toString())
        peer.awaitSignal(1)
        dial.requireView().findViewById<View>(R.id.linear_call_end).performClick()
        assertTrue(waitUntil { peer.controls(3) == 1 && peer.signals(4) == 1 })

        // keypad: an IP address typed with tones
        main.findViewById<View>(R.id.iv_call).performClick()
        picker = awaitDialog(main.supportFragmentManager)
        picker.requireView().findViewById<View>(R.id.relative_keypad).performClick()
        // The keypad is a child of the picker, not of the activity.
        val keypad = awaitDialog<KeypadDialog>(picker.childFragmentManager)
        ShadowToneGenerator.reset()
        // Only the characters in PEER are mapped; tv_jin types '.' on this keypad.
        val keys = mapOf('1' to R.id.tv_one, '2' to R.id.tv_two, '7' to R.id.tv_seven, '0' to R.id.tv_zero, '.' to R.id.tv_jin)
        for (c in PEER) keypad.requireView().findViewById<View>(keys.getValue(c)).performClick()
        assertEquals(PEER, keypad.requireView().findViewById<TextView>(R.id.edt_input).text.toString())
        // Digits map to their own tone because TONE_DTMF_0 to TONE_DTMF_9 equal 0 to 9; '.' plays
        // TONE_DTMF_P. For example, '1' → 1 and '.' → TONE_DTMF_P.
        assertEquals(PEER.map { if (it == '.') ToneGenerator.TONE_DTMF_P else it - '0' }, ShadowToneGenerator.getPlayedTones().map { it.type() })
        keypad.requireView().findViewById<View>(R.id.linear_call).performClick()
        dial = awaitDialog(main.supportFragmentManager)
        assertTrue("picker closed", waitUntil { picker.dialog == null })
        assertEquals(PEER, dial.requireView().findViewById<TextView>(R.id.name).text.toString())
        // after = 1 skips the SOS call's offer.
        peer.awaitSignal(1, after = 1)
    }

    @Test
    fun blockingAContactInThePickerRefusesItsCallsUntilUnblocked() {
        val peer = calls.station()
        contact("Front gate", ip = PEER, sos = true)
        val main = calls.open()
        val contacts = AppDataBaseModel.getInstance().contactsdatadao

        // Opens the picker, opens the only row's option menu and taps option 3, which toggles
        // blocking. It pauses 300 ms, then closes the picker.
        fun toggleBlock() {
            main.findViewById<View>(R.id.iv_call).performClick()
            val picker = awaitDialog<ContactsDialog>(main.supportFragmentManager)
            val list = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView_contacts)
            assertTrue(waitUntil { list.adapter?.itemCount == 1 })
            row(list, 0).findViewById<View>(R.id.iv_more).performClick()
            val options = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerview_option)
            row(options, 3).performClick()
            waitUntil(300) { false }
            picker.requireView().findViewById<View>(R.id.linear_back).performClick()
        }

        toggleBlock()
        assertTrue(waitUntil { contacts.getAllContactsCall().single().blackListType == 1 })
        assertEquals("blocking drops the emergency role", false, contacts.getAllContactsCall().single().exigency)
        peer.sendCallOffer()
        // A blocked caller gets no record, no type-7 notice and no call dialog.
        refused(peer, main, records = 0)

        toggleBlock()
        assertTrue(waitUntil { contacts.getAllContactsCall().single().blackListType == 0 })
        peer.sendCallOffer()
        awaitDialog<CallDialog>(main.supportFragmentManager)
    }

    @Test
    fun inCallControlsMuteKeypadVolumeAndVideo() {
        // Voice-call volume starts at 5, so there is room to step down and back up.
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_VOICE_CALL, 5, 0)
        val peer = calls.station()
        val main = calls.open()
        peer.sendCallOffer()
        val call = awaitDialog<CallDialog>(main.supportFragmentManager)
        call.requireView().findViewById<View>(R.id.relative_answer).performClick()
        peer.awaitSignal(2)
        val webrtc = WebrtcManager.getInstance(app)
        // Reads WebrtcManager's private track fields by reflection to check whether a track is
        // enabled.
        fun track(name: String) = WebrtcManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(webrtc) as MediaStreamTrack
        fun tap(id: Int) = call.requireView().findViewById<View>(id).performClick()

        tap(R.id.linear_mic)
        assertTrue("microphone off", waitUntil { !track("localAudioTrack").enabled() })
        tap(R.id.linear_mic)
        assertTrue("microphone on", waitUntil { track("localAudioTrack").enabled() })

        tap(R.id.linear_keypad)
        val keypad = awaitDialog<KeypadDialog>(call.childFragmentManager)
        ShadowToneGenerator.reset()
        keypad.requireView().findViewById<View>(R.id.tv_five).performClick()
        keypad.requireView().findViewById<View>(R.id.tv_jin).performClick()
        // On the in-call keypad, tv_jin types '#', not '.', and still plays TONE_DTMF_P.
        assertEquals("5#", keypad.requireView().findViewById<TextView>(R.id.edt_input).text.toString())
        assertEquals(listOf(ToneGenerator.TONE_DTMF_5, ToneGenerator.TONE_DTMF_P), ShadowToneGenerator.getPlayedTones().map { it.type() })
        keypad.requireView().findViewById<View>(R.id.linear_close).performClick()

        val audio = app.getSystemService(AudioManager::class.java)
        val volume = audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        assertTrue("the call screen took the volume as it was", volume > 0)
        tap(R.id.linear_volume)
        assertEquals(View.VISIBLE, call.requireView().findViewById<View>(R.id.vertical_rv).visibility)
        tap(R.id.frame_volume_reduce)
        // Each volume button changes the voice-call stream by one step.
        assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL))
        tap(R.id.frame_volume_add)
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL))

        tap(R.id.linear_video) // on
        tap(R.id.linear_video) // off: the peer is told (LAN message type 1)
        // After one tap on and one tap off, the peer has received exactly one type-1 control.
        assertTrue(waitUntil { peer.controls(1) == 1 })
        assertTrue("camera off", waitUntil { !track("localVideoTrack").enabled() })
    }
}
