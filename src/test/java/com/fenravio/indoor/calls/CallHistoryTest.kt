/*
 * Drives the main screen under Robolectric to check the call history and voice message dialogs
 * against rows written straight into the Room DAOs. Each test seeds the database, opens the main
 * screen through the Calls helper, clicks through the dialogs and reads what they show. Paging is
 * checked by laying a list out one page high and reading its first visible row, so a page change
 * shows as a move to the next block of eight. The FreshApp rule and tearDown keep one test's
 * database, storage and flags out of the next.
 */
package com.fenravio.indoor.calls

import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.calls.Calls.Companion.OTHER
import com.fenravio.indoor.calls.Calls.Companion.PEER
import com.fenravio.indoor.calls.Calls.Companion.awaitDialog
import com.fenravio.indoor.calls.Calls.Companion.awaitSignal
import com.fenravio.indoor.calls.Calls.Companion.row
import com.fenravio.indoor.calls.Calls.Companion.waitUntil
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.outdoor.Lan
import com.fenravio.indoor.ui.dialog.CallRecentDialog
import com.fenravio.indoor.ui.dialog.DialDialog
import com.fenravio.indoor.ui.dialog.HomeVoiceDialog
import com.fenravio.indoor.ui.dialog.RecentCallDialog
import com.fenravio.indoor.ui.dialog.VoiceMessageDialog
import com.fenravio.indoor.ui.dialog.VoicePlayDialog
import com.fenravio.indoor.util.db.RecentCall
import com.fenravio.indoor.util.db.VoiceDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Call history (paged, call back) and voice messages (home list and paged list, played). */
@RunWith(RobolectricTestRunner::class)
class CallHistoryTest {

    @get:Rule
    val fresh = FreshApp()

    private val app = RuntimeEnvironment.getApplication()
    private val calls = Calls(app)

    /**
     * Runs after every test, passed or failed, so the call-state light loop flag and the Calls
     * helper do not outlive it.
     */
    @After
    fun tearDown() {
        Constane.isRun = false
        calls.close()
    }

    /** Lays the list out eight rows high, a page, and gives the name in its first visible row. */
    private fun firstShown(list: RecyclerView): String {
        fun layOut(height: Int) {
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 800, height)
        }
        // A list not laid out yet has no child to measure, so a first pass at 1200 px creates
        // rows; the second pass makes the list exactly eight rows of the first row's height, e.g.
        // 8 × 100 = 800 px.
        if (list.childCount == 0) layOut(1200)
        layOut(list.getChildAt(0).height * 8)
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        return list.findViewHolderForAdapterPosition(first)!!.itemView.findViewById<TextView>(R.id.tv_contact_name).text.toString()
    }

    @Test
    fun browsesTheCallHistoryByPagesAndCallsBack() {
        val peer = calls.station()
        val recent = AppDataBaseModel.getInstance().recentdao
        // i % 9 + 1 keeps the day one digit, 1 to 9; state is i % 3, so Caller 9 gets 0 and Caller
        // 17 gets 2.
        for (i in 1..17) recent.insert(RecentCall("Caller $i", PEER, 0, "2026-12-0${i % 9 + 1} 10:00:00", "", i % 3, 0))
        val main = calls.open()

        main.findViewById<View>(R.id.tv_all_call).performClick()
        val history = awaitDialog<CallRecentDialog>(main.supportFragmentManager)
        val view = history.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView_iv)
        val page = view.findViewById<TextView>(R.id.user_Number_tv)
        assertTrue(waitUntil { list.adapter?.itemCount == 17 })
        // 17 rows at eight per page split 8, 8 and 1, so three pages.
        assertEquals("1/3", page.text.trim())
        // The list runs from the last inserted row back, so position p holds Caller 17 − p; the
        // first page starts with Caller 17.
        assertEquals("Caller 17", firstShown(list))
        val icon = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv_call_status)
        assertEquals(R.drawable.ic_call_outgoing, shadowOf(icon.drawable).createdFromResId) // 17 % 3 = 2: outgoing

        view.findViewById<View>(R.id.next_tv).performClick()
        waitUntil { true }
        assertEquals("2/3", page.text.trim())
        // Page 2 starts at position 8, which holds Caller 17 − 8 = Caller 9.
        assertEquals("Caller 9", firstShown(list))
        view.findViewById<View>(R.id.next_tv).performClick()
        // The second click would go past the last page; the label staying at 3/3 shows paging
        // stops there.
        view.findViewById<View>(R.id.next_tv).performClick()
        waitUntil { true }
        assertEquals("3/3", page.text.trim())
        view.findViewById<View>(R.id.prev_tv).performClick()
        waitUntil { true }
        assertEquals("2/3", page.text.trim())

        // call back the missed call shown first on this page
        list.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        val back = awaitDialog<RecentCallDialog>(main.supportFragmentManager)
        // Caller 9 was stored with state 9 % 3 = 0, and the call-back dialog titles that state as
        // a missed call.
        assertEquals(app.getString(R.string.Missed_call), back.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        back.requireView().findViewById<View>(R.id.linear_call_back).performClick()
        val dial = awaitDialog<DialDialog>(main.supportFragmentManager)
        assertEquals("Caller 9", dial.requireView().findViewById<TextView>(R.id.name).text.toString())
        peer.awaitSignal(1)
        // Calling back adds an 18th history row, and the first row returned has state 2, the
        // outgoing state whose icon is checked above.
        assertTrue(waitUntil { recent.getAllRecentCall().size == 18 && recent.getAllRecentCall()[0].state == 2 })
    }

    @Test
    fun listsVoiceMessagesByPagesAndPlaysOne() {
        val voices = AppDataBaseModel.getInstance().voiceDao
        for (i in 1..16) {
            // Each file gets 800 bytes and the shadow player is told it lasts 5000 ms, so playing
            // needs no real decoding.
            val file = File(app.filesDir, "voice_$i.m4a").apply { writeBytes(ByteArray(800)) }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(5000, 0))
            // Minutes run 11 to 26, so a higher i is a later message; the lists show Visitor 16
            // first.
            voices.insert(VoiceDate(null, "Visitor $i", "9001", file.name, file.absolutePath, "2026-12-17 10:${10 + i}", "00:05", "800"))
        }
        val main = calls.open()

        // from the home list: the newest ten, each played on request
        val recentVoices = main.findViewById<RecyclerView>(R.id.recyclerView_voice)
        // The home list holds only the newest ten of the sixteen messages.
        assertTrue(waitUntil { recentVoices.adapter?.itemCount == 10 })
        row(recentVoices, 0).performClick()
        val recentVoice = awaitDialog<HomeVoiceDialog>(main.supportFragmentManager)
        recentVoice.requireView().findViewById<View>(R.id.linear_play).performClick()
        assertTrue((HomeVoiceDialog::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(recentVoice) as MediaPlayer).isPlaying)
        recentVoice.requireView().findViewById<View>(R.id.iv_close).performClick()

        main.findViewById<View>(R.id.tv_all_voice).performClick()
        val messages = awaitDialog<VoiceMessageDialog>(main.supportFragmentManager)
        val view = messages.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView_iv)
        val page = view.findViewById<TextView>(R.id.user_Number_tv)
        assertTrue(waitUntil { list.adapter?.itemCount == 16 })
        // 16 messages at eight per page make exactly two pages.
        assertEquals("1/2", page.text.trim())
        assertEquals("Visitor 16", firstShown(list))
        view.findViewById<View>(R.id.next_tv).performClick()
        waitUntil { true }
        assertEquals("2/2", page.text.trim())
        // Page 2 starts at position 8, Visitor 16 − 8 = Visitor 8; clicking that row opens its
        // player.
        assertEquals("Visitor 8", firstShown(list))

        list.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        val play = awaitDialog<VoicePlayDialog>(main.supportFragmentManager)
        assertEquals("Visitor 8", play.requireView().findViewById<TextView>(R.id.tv_contact_name).text.toString())
        val player = VoicePlayDialog::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(play) as MediaPlayer
        assertTrue("playing", player.isPlaying)
        val button = play.requireView().findViewById<View>(R.id.iv_play)
        button.performClick()
        assertFalse("paused", player.isPlaying)
        button.performClick()
        assertTrue("playing again", player.isPlaying)
        // Six seconds of main-looper time passes the 5000 ms length given to every file, so
        // playback runs to its end and the player falls back to idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("stopped at the recorded length", ShadowMediaPlayer.State.IDLE, shadowOf(player).state)
    }
}
