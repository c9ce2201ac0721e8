/*
 * Checks Settings > Display home shortcuts and Settings > Applications against packages installed
 * into Robolectric's package manager. The test installs two apps and binds the first home shortcut
 * to Camera through the Display page's popup. It then uses the Applications page to list, filter
 * and uninstall Camera. Uninstalling goes through a confirm dialog and a shell command recorded in
 * SettingsScreen.shellLog, and must also clear the stored shortcut and drop the row. The imported
 * SettingsScreen helpers do the tapping, finding and idling.
 */
package com.fenravio.indoor.settings

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.settings.SettingsScreen.dialog
import com.fenravio.indoor.settings.SettingsScreen.idle
import com.fenravio.indoor.settings.SettingsScreen.pageAs
import com.fenravio.indoor.settings.SettingsScreen.pick
import com.fenravio.indoor.settings.SettingsScreen.popup
import com.fenravio.indoor.settings.SettingsScreen.rows
import com.fenravio.indoor.settings.SettingsScreen.tap
import com.fenravio.indoor.settings.SettingsScreen.waitFor
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.indoor.ui.fragment.ApplicationsFragment
import com.fenravio.indoor.ui.fragment.DisplayFragment
import com.fenravio.indoor.ui.widget.HomeScreenAppPopupView
import com.fenravio.indoor.util.IntentJumpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings > Display home shortcuts and Settings > Applications. */
@RunWith(RobolectricTestRunner::class)
class ApplicationsSettingsTest {

    /**
     * JUnit runs this rule around the test.
     */
    @get:Rule
    val fresh = FreshApp()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * flags = 0 leaves the system flag unset, and versionName 2.1 is what the stored shortcut's
     * verName is compared against.
     */
    private fun install(pkg: String, label: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        versionName = "2.1"
        applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; flags = 0 }
    })

    @Test
    fun shortcutToAnAppIsClearedWhenItIsUninstalled() {
        install("com.example.alpha.notes", "Notes")
        install("com.example.camera", "Camera")
        val settings = SettingsScreen.open(app)

        tap(settings.window.decorView, R.id.tab_rtel4)
        val displayPage = pageAs<DisplayFragment>(settings)
        val display = displayPage.requireView()
        // The popup row for Camera is one more than its index in getSystemInstallApp's list, so
        // index 1 gives row 2.
        val camera = 1 + kotlinx.coroutines.runBlocking { Constane.getSystemInstallApp(app) }.indexOfFirst { it.packageName == "com.example.camera" }
        // the page reads the installed apps for its shortcut drawers after it shows
        waitFor("installed apps read") { org.robolectric.util.ReflectionHelpers.getField<Any?>(displayPage, "homeScreenDrawer1") != null }
        // The first shortcut frame opens a HomeScreenAppPopupView. Picking a row in its rec_app
        // list stores shortcut 1 as a JSON string with name, package, version and icon.
        tap(display, R.id.frame_shortcut_1)
        pick(popup<HomeScreenAppPopupView>(settings), camera, R.id.rec_app)
        val shortcut = JSON.parseObject(IntentJumpUtils.getAppShortCut1())
        assertEquals(listOf("Camera", "com.example.camera", "2.1"),
            listOf(shortcut.getString("appName"), shortcut.getString("packageName"), shortcut.getString("verName")))
        assertTrue(shortcut.getString("drawable").isNotEmpty())
        assertEquals("Camera", display.findViewById<TextView>(R.id.tv_shortcut_1).text.toString())

        // tab_rtel6 switches to the Applications page.
        tap(settings.window.decorView, R.id.tab_rtel6)
        val page = pageAs<ApplicationsFragment>(settings)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView_apps)
        fun names() = rows(list).map { it.findViewById<TextView>(R.id.tv_app_name).text.toString() }
        // The page must list only the two installed apps, Notes before Camera.
        waitFor("installed apps") { names() == listOf("Notes", "Camera") }

        // The filter runs when the search editor action is sent after the text is set. The query
        // "cam" must leave only Camera.
        page.requireView().findViewById<EditText>(R.id.edit_search).apply { setText("cam") }
            .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals(listOf("Camera"), names())

        // Marks the current log length so that only commands logged after the tap are searched.
        val mark = SettingsScreen.shellLog().size
        rows(list)[0].findViewById<android.view.View>(R.id.linear_uninstall).performClick()
        idle()
        val ask = dialog<CommonDialog<*>>(page.childFragmentManager)
        assertEquals(app.getString(R.string.uninstall_tip, "Camera"), ask.tvContent.text.toString())
        ask.confirm.performClick()
        idle()
        // Confirming runs pm uninstall through su. The stored first shortcut, which pointed at
        // Camera, becomes an empty string, and only Notes stays listed.
        assertTrue(SettingsScreen.shellLog(mark).contains("su> pm uninstall com.example.camera"))
        assertEquals("", IntentJumpUtils.getAppShortCut1())
        assertEquals(listOf("Notes"), names())
    }
}
