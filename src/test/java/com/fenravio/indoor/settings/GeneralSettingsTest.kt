/*
 * Exercises the General and About device pages: the device details they show, renaming the device,
 * switching the language, and the reboot, clean mode and factory restore actions. Stored values
 * are read back through IntentJumpUtils, whose user record is JSON, and shell commands through the
 * SettingsScreen log. Reboot is checked to send nothing to the shell until its dialog is
 * confirmed. After each test, english sets the language back to index 0, so the next test starts
 * in English.
 */
package com.fenravio.indoor.settings

import android.os.Build
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.settings.SettingsScreen.dialog
import com.fenravio.indoor.settings.SettingsScreen.idle
import com.fenravio.indoor.settings.SettingsScreen.pageAs
import com.fenravio.indoor.settings.SettingsScreen.tap
import com.fenravio.indoor.settings.SettingsScreen.waitFor
import com.fenravio.indoor.ui.dialog.CleanModeDialog
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.indoor.ui.fragment.AboutdeviceFragment
import com.fenravio.indoor.ui.fragment.GeneralFragment
import com.fenravio.indoor.ui.widget.LanguageListPoView
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.LanguageUtil
import com.fenravio.indoor.util.NetworkUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

/** Settings > General and About device. */
@RunWith(RobolectricTestRunner::class)
class GeneralSettingsTest {

    @get:Rule
    val fresh = FreshApp()

    private val app = RuntimeEnvironment.getApplication()

    /** The language switch changes the app's resources in place; the next test starts in English. */
    @After
    fun english() = LanguageUtil.changLang(app, 0)

    @Test
    fun showsTheDeviceAndRenamesIt() {
        // Serial and firmware are set before opening, so the page reads them when it is built.
        ShadowBuild.setSerial("PANEL-0042")
        // Build.DISPLAY has no setter, so the static field is written by reflection.
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", "rk3568-userdebug 12 V2.3.1 release")
        val settings = SettingsScreen.open(app)
        val general = pageAs<GeneralFragment>(settings).requireView()

        fun text(id: Int) = general.findViewById<TextView>(id).text.toString()
        assertEquals("127.0.0.1", text(R.id.IP_address))
        // The MAC address is compared with what NetworkUtils returns, not with a fixed string.
        assertEquals(NetworkUtils.getMacAddress(), text(R.id.MAC_address))
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, text(R.id.software_version))
        assertEquals("rk3568-userdebug 12 V2.3.1 release", text(R.id.Firmware_version))
        assertEquals("PANEL-0042", text(R.id.serial_number))
        // The account number is captured before the rename, to check that renaming leaves it
        // alone.
        val number = JSON.parseObject(IntentJumpUtils.getUserInforData()).getString("accountNumber")

        val name = general.findViewById<EditText>(R.id.device_name)
        name.setText("Flat 12 hall")
        // The name is stored on the keyboard's done action.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val stored = JSON.parseObject(IntentJumpUtils.getUserInforData())
        assertEquals("Flat 12 hall", stored.getString("accountName"))
        // Only accountName changes in the stored JSON.
        assertEquals(number, stored.getString("accountNumber"))

        // an empty name is not stored
        name.setText("")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The stored name is still the previous one.
        assertEquals("Flat 12 hall", JSON.parseObject(IntentJumpUtils.getUserInforData()).getString("accountName"))

        // About device shows the same and renames the same way
        settings.ResetView(1)
        // After ResetView(1), the main looper is idled before the About page is awaited.
        idle()
        val about = pageAs<AboutdeviceFragment>(settings).requireView()
        // The About page shows the name stored from General.
        assertEquals("Flat 12 hall", about.findViewById<EditText>(R.id.device_name).text.toString())
        assertEquals("PANEL-0042", about.findViewById<TextView>(R.id.serial_number).text.toString())
        about.findViewById<EditText>(R.id.device_name).apply { setText("Lobby") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Renaming from About writes the same accountName field.
        assertEquals("Lobby", JSON.parseObject(IntentJumpUtils.getUserInforData()).getString("accountName"))
    }

    @Test
    fun languageSwitchRedrawsTheScreensInChinese() {
        val settings = SettingsScreen.open(app)
        val general = pageAs<GeneralFragment>(settings).requireView()
        // The screen starts in English.
        assertEquals("General", settings.findViewById<TextView>(R.id.tab_tevtel3).text.toString())
        assertEquals("English", general.findViewById<TextView>(R.id.tv_language).text.toString())

        tap(general, R.id.labeled_rel)
        // Index 1 in the language popup is the second language, stored as 1.
        SettingsScreen.pick(SettingsScreen.popup<LanguageListPoView>(settings), 1)
        assertEquals(1, IntentJumpUtils.getLanguage())

        // Lets the language change finish on the main looper before a new screen is opened.
        idle()

        // the screens drawn from now on are in the chosen language
        val again = SettingsScreen.open(app)
        // A newly opened activity draws its tab labels in the chosen language.
        assertEquals("通用", again.findViewById<TextView>(R.id.tab_tevtel3).text.toString())
        assertEquals("联系人", again.findViewById<TextView>(R.id.tab_tevtel9).text.toString())
        val redrawn = pageAs<GeneralFragment>(again).requireView()
        assertEquals("简体中文", redrawn.findViewById<TextView>(R.id.tv_language).text.toString())
        // The hint follows the language as well as the text.
        assertEquals("设备名称", redrawn.findViewById<TextView>(R.id.device_name).hint.toString())
    }

    @Test
    fun rebootAndCleanModeAskFirst() {
        val settings = SettingsScreen.open(app)
        val general = pageAs<GeneralFragment>(settings).requireView()
        // This is the log length before the taps, so earlier lines are ignored.
        val mark = SettingsScreen.shellLog().size

        tap(general, R.id.reboot_device)
        val ask = dialog<CommonDialog<*>>(settings.supportFragmentManager)
        assertEquals(app.getString(R.string.reboot_device_detail), ask.tvContent.text.toString())
        // Nothing reaches the shell while the dialog is waiting.
        assertTrue(SettingsScreen.shellLog(mark).isEmpty())
        ask.confirm.performClick()
        idle()
        // Confirming sends reboot through su.
        assertTrue(SettingsScreen.shellLog(mark).contains("su> reboot"))

        tap(general, R.id.start_clean)
        dialog<CommonDialog<*>>(settings.supportFragmentManager).confirm.performClick()
        idle()
        // dialog waits until a clean mode dialog is showing and fails after its timeout otherwise.
        dialog<CleanModeDialog>(settings.supportFragmentManager)
    }

    @Test
    fun factoryRestoreErasesAndReboots() {
        val contacts = AppDataBaseModel.getInstance().contactsdatadao
        // Seeds a contact and a non-default strip colour so the restore has something to erase.
        contacts.insert(ContactsData(null, "Door 1", "", "", "127.0.0.2", "SN-1", "", 0, 0, 0, 0, false, "", 0))
        IntentJumpUtils.setLightStripNormal(3)
        val settings = SettingsScreen.open(app)
        val general = pageAs<GeneralFragment>(settings).requireView()
        val mark = SettingsScreen.shellLog().size

        tap(general, R.id.restore_factory)
        dialog<CommonDialog<*>>(settings.supportFragmentManager).confirm.performClick()
        idle()
        // The contacts table is emptied, and the strip colour returns to 0.
        assertTrue(contacts.getAllContactsCall().isEmpty())
        assertEquals(0, IntentJumpUtils.getLightStripNormal())
        // Polled, since the reboot line need not be logged after a single idle.
        waitFor("reboot") { SettingsScreen.shellLog(mark).contains("su> reboot") }
    }
}
