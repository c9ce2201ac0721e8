/*
 * Seeds two ringtones with Chime flagged as selected, opens the Sound tab, moves both volume seek
 * bars in code and checks AudioManager and the labels. It then picks a ringtone from the popup and
 * checks the label, the stored selection flag and the path EasyLinphone holds in its static ring
 * field.
 */
package com.fenravio.indoor.settings

import android.media.AudioManager
import android.widget.SeekBar
import android.widget.TextView
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.settings.SettingsScreen.pageAs
import com.fenravio.indoor.settings.SettingsScreen.pick
import com.fenravio.indoor.settings.SettingsScreen.popup
import com.fenravio.indoor.settings.SettingsScreen.tap
import com.fenravio.indoor.ui.fragment.SoundFragment
import com.fenravio.indoor.ui.widget.RingtoneListPoView
import com.fenravio.indoor.util.db.RingtoneData
import com.fenravio.indoor.util.linphone.EasyLinphone
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/** Settings > Sound: system and talk volume, ringtone. */
@RunWith(RobolectricTestRunner::class)
class SoundSettingsTest {

    @get:Rule
    val fresh = FreshApp()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun volumesAndRingtone() {
        val ringtones = AppDataBaseModel.getInstance().ringtoneDao
        // The last argument true flags Chime as the selected ringtone, which is why the page shows
        // Chime when it opens.
        ringtones.insert(RingtoneData(null, "Chime", "/sdcard/ring/chime.mp3", "1024", true))
        ringtones.insert(RingtoneData(null, "Bell", "/sdcard/ring/bell.mp3", "2048", false))
        val settings = SettingsScreen.open(app)
        tap(settings.window.decorView, R.id.tab_rtel8)
        val sound = pageAs<SoundFragment>(settings).requireView()
        val audio = app.getSystemService(AudioManager::class.java)
        assertEquals("Chime", sound.findViewById<TextView>(R.id.ring_tone).text.toString())

        // Setting progress in code calls the bar's change listener with fromUser false, so the
        // volume checks below pass only if the page applies the value whatever its source.
        sound.findViewById<SeekBar>(R.id.volume_is).progress = 4
        sound.findViewById<SeekBar>(R.id.talk_seek).progress = 2
        // volume_is drives the music stream and talk_seek the voice-call stream.
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL))
        assertEquals("4", sound.findViewById<TextView>(R.id.current_system_volume).text.toString())
        assertEquals("2", sound.findViewById<TextView>(R.id.current_volume).text.toString())

        tap(sound, R.id.fr_ring_tone)
        pick(popup<RingtoneListPoView>(settings), 0) // listed by name: Bell, Chime
        assertEquals("Bell", sound.findViewById<TextView>(R.id.ring_tone).text.toString())
        // After the pick, exactly one row, Bell, carries the selected flag; Chime's flag has been
        // cleared.
        assertEquals(listOf("Bell"), ringtones.getAllRintone().filter { it.teyp }.map { it.ringtoneName })
        assertEquals("/sdcard/ring/bell.mp3", ReflectionHelpers.getStaticField<String>(EasyLinphone::class.java, "ring"))
    }
}
