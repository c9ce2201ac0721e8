/*
 * Drives the settings activity in Robolectric through the SettingsScreen helpers. The test opens
 * the screen, taps a tab by its view id, then checks one of two things: which fragment class is
 * the current page and that its view is shown, or which intent action was started. Started
 * activities are read from both the application's shadow and the activity's shadow, since a tab
 * may start from either context. The second test checks that the About device tab loses its
 * selected look once another tab is chosen.
 */
package com.fenravio.indoor.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.settings.SettingsScreen.idle
import com.fenravio.indoor.settings.SettingsScreen.page
import com.fenravio.indoor.settings.SettingsScreen.pageAs
import com.fenravio.indoor.ui.fragment.AboutdeviceFragment
import com.fenravio.indoor.ui.fragment.ApplicationsFragment
import com.fenravio.indoor.ui.fragment.ContactManageFragment
import com.fenravio.indoor.ui.fragment.DialAndCallFragment
import com.fenravio.indoor.ui.fragment.DisplayFragment
import com.fenravio.indoor.ui.fragment.FrontDeskFragment
import com.fenravio.indoor.ui.fragment.GeneralFragment
import com.fenravio.indoor.ui.fragment.SoundFragment
import com.fenravio.indoor.ui.fragment.StarControlFragment
import com.fenravio.indoor.util.IntentJumpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTabsTest {

    @get:Rule
    val app = FreshApp()

    /** Every tab of the settings screen opens its page (each layout inflates) or its system screen. */
    @Test
    fun eachTabOpensItsPageOrItsSystemScreen() {
        val context = RuntimeEnvironment.getApplication()
        // Front-desk mode is switched on before the screen opens; the test then expects tab 10 to
        // open FrontDeskFragment and to be visible at the end.
        IntentJumpUtils.setFrontDeskMode(true)
        val settings = SettingsScreen.open(context)
        assertTrue(page(settings) is GeneralFragment)
        // tab 11 opens the panel's file manager: without one installed it opens nothing
        SettingsScreen.tap(settings.window.decorView, R.id.tab_rtel11)
        // nextStartedActivity hands back the next recorded intent and removes it. A null from both
        // shadows means the tap started nothing, and no leftover intent is carried into the loops
        // below.
        assertNull(shadowOf(context).nextStartedActivity ?: shadowOf(settings).nextStartedActivity)
        // Registering a launcher activity for this package lets the package manager resolve the
        // intent; from here on, tab 11 is expected to start an ACTION_MAIN intent.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.rk")
        shadowOf(context.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.rk"; name = "com.android.rk.RockExplorer" }
        })

        // mapOf keeps insertion order, so tab 3 (GeneralFragment) is tapped last, after other
        // pages, rather than on the page the screen opened with.
        val pages = mapOf(
            R.id.tab_rtel4 to DisplayFragment::class.java,
            R.id.tab_rtel5 to DialAndCallFragment::class.java,
            R.id.tab_rtel6 to ApplicationsFragment::class.java,
            R.id.tab_rtel8 to SoundFragment::class.java,
            R.id.tab_rtel9 to ContactManageFragment::class.java,
            R.id.tab_rtel10 to FrontDeskFragment::class.java,
            R.id.tab_rtel13 to StarControlFragment::class.java,
            R.id.tab_rtel3 to GeneralFragment::class.java,
        )
        for ((tab, cls) in pages) {
            SettingsScreen.tap(settings.window.decorView, tab)
            assertEquals(cls, page(settings).javaClass)
            // isShown holds only when the view and all its ancestors are visible and attached to a
            // window, so this also proves the page's layout inflated.
            assertTrue(page(settings).requireView().isShown)
        }

        val system = mapOf(
            R.id.tab_rtel7 to Settings.ACTION_WIRELESS_SETTINGS,
            R.id.tab_rtel11 to Intent.ACTION_MAIN,
            R.id.tab_rtel12 to Settings.ACTION_SETTINGS,
        )
        for ((tab, action) in system) {
            SettingsScreen.tap(settings.window.decorView, tab)
            val started = shadowOf(context).nextStartedActivity ?: shadowOf(settings).nextStartedActivity
            assertEquals(action, started.action)
        }
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.tab_rtel10).visibility)
    }

    /** About device is a tab like the others: a tap opens its page, and choosing another tab lets it go. */
    @Test
    fun aboutDeviceTabOpensItsPageAndIsUnselectedAfterAnother() {
        val settings = SettingsScreen.open(RuntimeEnvironment.getApplication())
        SettingsScreen.tap(settings.window.decorView, R.id.tab_rtel1)
        pageAs<AboutdeviceFragment>(settings)
        SettingsScreen.tap(settings.window.decorView, R.id.tab_rtel4)
        // After tab 4 is chosen, tab 1's label must carry the grey text colour and its row a
        // transparent ColorDrawable; the cast fails if the background is another drawable type.
        assertEquals(Color.parseColor("#848484"), settings.findViewById<TextView>(R.id.tab_tevtel1).currentTextColor)
        assertEquals(Color.TRANSPARENT, (settings.findViewById<View>(R.id.tab_rtel1).background as ColorDrawable).color)
    }
}
