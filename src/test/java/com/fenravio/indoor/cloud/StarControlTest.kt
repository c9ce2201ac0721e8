/*
 * Drives the Star Control page of the settings screen against one or two local clouds and checks
 * both the panel's state and what each cloud received. Each test runs Panel.prepare, opens
 * settings and reaches the page, then taps through dialogs, idling the main looper after each
 * confirm so the next dialog or answer appears. Successful registrations are followed by
 * Panel.awaitLink and checks on the connect flag and the registered view; refusals and
 * deregistration leave a null MQTT manager and a cleared flag. The cloud is closed after each
 * test.
 */
package com.fenravio.indoor.cloud

import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.device.DeviceLauncher
import com.fenravio.indoor.hosts.StarControlCloud
import com.fenravio.indoor.settings.SettingsScreen
import com.fenravio.indoor.settings.SettingsScreen.dialog
import com.fenravio.indoor.settings.SettingsScreen.idle
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.indoor.ui.dialog.LoadingDialog
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.IotManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings tab 13: registering the panel with the Star Control cloud, and the licence check at start. */
@RunWith(RobolectricTestRunner::class)
class StarControlTest {

    @get:Rule
    val fresh = FreshApp()

    private val app = RuntimeEnvironment.getApplication()
    private val cloud = StarControlCloud(Panel.PIN, Panel.USER, Panel.PASSWORD)

    @After
    fun stop() = cloud.close()

    @Test
    fun registerByPinStartsTheIotLinkThenTestAndDisconnect() {
        Panel.prepare(cloud)
        val settings = Panel.openSettings(app)
        val page = Panel.starControl(settings)

        // Panel.registerByPin returns the dialog holding the cloud's answer; its content text
        // tells success apart from the different failures.
        val loading = Panel.registerByPin(page, Panel.PIN)
        assertEquals(app.getString(R.string.star_register_success), loading.tvContent.text.toString())
        // single() also checks that the PIN request was sent exactly once, carrying the PIN and
        // the panel's serial number.
        val sent = cloud.requests("connectDeviceWithPin").single().params
        assertEquals(Panel.PIN, sent["pinContent"])
        assertEquals(Panel.SERIAL, sent["serialNumber"])
        Panel.close(loading)
        Panel.awaitLink()
        assertTrue(IntentJumpUtils.getConnectStarControl())
        assertTrue(Panel.registeredPanelShown(page))

        SettingsScreen.tap(page.requireView(), R.id.tv_test)
        // The test answer sits on the activity's fragment manager, while the delete confirm and
        // its answer sit on the page's child fragment manager.
        val test = Panel.answered(dialog<LoadingDialog>(settings.supportFragmentManager))
        assertEquals(app.getString(R.string.test_success), test.tvTitle.text.toString())
        Panel.close(test)

        SettingsScreen.tap(page.requireView(), R.id.tv_delete)
        // Deregistering needs a confirm; idle lets the request and its answer go through before
        // the result dialog is looked up.
        dialog<CommonDialog<*>>(page.childFragmentManager).confirm.performClick()
        idle()
        val bye = Panel.answered(dialog(page.childFragmentManager))
        assertEquals(app.getString(R.string.deregister_success), bye.tvTitle.text.toString())
        assertEquals(Panel.SERIAL, cloud.requests("disconnectDevice").single().params["serialNumber"])
        // The cloud no longer lists the serial, and the panel drops its MQTT manager, connect flag
        // and registered view.
        assertFalse(Panel.SERIAL in cloud.registered)
        assertNull(IotManager.mqttManager)
        assertFalse(IntentJumpUtils.getConnectStarControl())
        assertFalse(Panel.registeredPanelShown(page))
    }

    @Test
    fun registerWithACustomServerUsesTheHostTypedAtRunTime() {
        // A second cloud on its own address; only its URL is typed in, so any request it receives
        // shows that the host came from the dialog and not from the prepared cloud.
        val custom = StarControlCloud(Panel.PIN, Panel.USER, Panel.PASSWORD)
        try {
            Panel.prepare(cloud)
            val settings = Panel.openSettings(app)
            val page = Panel.starControl(settings)
            // Custom registration goes through three dialogs: a confirm, then the IoT settings,
            // then the server address and login.
            SettingsScreen.tap(page.requireView(), R.id.tv_register_custom)
            dialog<CommonDialog<*>>(page.childFragmentManager).confirm.performClick()
            idle()
            val iot = dialog<CommonDialog<*>>(settings.supportFragmentManager)
            // In this dialog the address field takes the IoT endpoint and the password field the
            // Cognito pool id, which is read back below.
            iot.edtIpAddress.setText("127.0.0.1")
            iot.edtPw.setText("us-west-2:custom-pool")
            iot.confirm.performClick()
            idle()
            val server = dialog<CommonDialog<*>>(settings.supportFragmentManager)
            // The second cloud's base URL, with the account both clouds accept.
            server.edtIpAddress.setText(custom.baseUrl())
            server.edtUserName.setText(Panel.USER)
            server.edtPw.setText(Panel.PASSWORD)
            server.confirm.performClick()
            idle()

            val loading = Panel.answered(dialog(page.childFragmentManager))
            assertEquals(app.getString(R.string.star_register_success), loading.tvContent.text.toString())
            val sent = custom.requests("connectDeviceWithAdmin").single().params
            assertEquals(listOf(Panel.USER, Panel.PASSWORD, Panel.SERIAL),
                listOf(sent["userName"], sent["password"], sent["serialNumber"]))
            // The prepared cloud received no admin registration.
            assertTrue(cloud.requests("connectDeviceWithAdmin").isEmpty())
            assertEquals("us-west-2:custom-pool", IntentJumpUtils.getCognitoPoolId())
            Panel.awaitLink()
            assertTrue(Panel.registeredPanelShown(page))
        } finally {
            // Closed here because the @After closes only the first cloud.
            custom.close()
        }
    }

    /** Each refusal of the cloud shows its own failure, and none starts the link. */
    @Test
    fun refusedRegistrationsShowTheirFailures() {
        Panel.prepare(cloud)
        val settings = Panel.openSettings(app)
        val page = Panel.starControl(settings)

        // A PIN other than Panel.PIN is refused with register_fail as title and star_register_fail
        // as content.
        val wrongPin = Panel.registerByPin(page, "111111")
        assertEquals(app.getString(R.string.register_fail), wrongPin.tvTitle.text.toString())
        assertEquals(app.getString(R.string.star_register_fail), wrongPin.tvContent.text.toString())
        Panel.close(wrongPin)

        // Marking the serial as already registered makes the right PIN fail with
        // star_register_fail2.
        cloud.registered += Panel.SERIAL
        val taken = Panel.registerByPin(page, Panel.PIN)
        assertEquals(app.getString(R.string.star_register_fail2), taken.tvContent.text.toString())
        Panel.close(taken)

        SettingsScreen.tap(page.requireView(), R.id.tv_register_login)
        // In the login dialog the address field takes the user name.
        val login = dialog<CommonDialog<*>>(page.childFragmentManager)
        login.edtIpAddress.setText(Panel.USER)
        // A wrong password is refused with star_register_fail3.
        login.edtPw.setText("wrong")
        login.confirm.performClick()
        idle()
        val refused = Panel.answered(dialog(page.childFragmentManager))
        assertEquals(app.getString(R.string.star_register_fail3), refused.tvContent.text.toString())
        // a refused login drops the cloud settings it was made with
        assertNotEquals(cloud.baseUrl(), IntentJumpUtils.getBaseIP())
        assertNotEquals("127.0.0.1", IntentJumpUtils.getIotEndpoint())

        // None of the three refusals leaves an MQTT manager, the connect flag or the registered
        // view behind.
        assertNull(IotManager.mqttManager)
        assertFalse(IntentJumpUtils.getConnectStarControl())
        assertFalse(Panel.registeredPanelShown(page))
    }

    /** The licence check at start always refuses here: a panel linked before comes up unlinked. */
    @Test
    fun licenceRefusalLeavesTheCloudLinkOff() {
        Panel.prepare(cloud)
        val settings = Panel.openSettings(app)
        // Opening settings has already asked the cloud once for this serial's licence status.
        assertEquals(Panel.SERIAL, cloud.requests("getDeviceLicenseStatus").single().params["serialNumber"])
        assertEquals("", IntentJumpUtils.getDeviceConnectAt())

        // Bringing the network up after the refusal still starts no MQTT link, and the page shows
        // no registered panel.
        DeviceLauncher.connectNetwork(app)
        idle()
        assertNull(IotManager.mqttManager)
        assertFalse(Panel.registeredPanelShown(Panel.starControl(settings)))
    }
}
