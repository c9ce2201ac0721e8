package com.fenravio.indoor.cloud

import android.app.Application
import android.os.Build
import android.view.View
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.fenravio.indoor.R
import com.fenravio.indoor.config.constant.Constant
import com.fenravio.indoor.hosts.StarControlCloud
import com.fenravio.indoor.settings.SettingsScreen
import com.fenravio.indoor.settings.SettingsScreen.dialog
import com.fenravio.indoor.settings.SettingsScreen.idle
import com.fenravio.indoor.settings.SettingsScreen.waitFor
import com.fenravio.indoor.ui.activity.NewStringActivity
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.indoor.ui.dialog.LoadingDialog
import com.fenravio.indoor.ui.fragment.StarControlFragment
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.LiveDataBus
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The panel the cloud tests run on, and the steps they share (settings tab 13, the IoT link). */
object Panel {
    const val SERIAL = "IDP4521873"
    const val PIN = "482915"
    const val USER = "installer@panel.example"
    const val PASSWORD = "Star-Pass-1"
    /** The board's build string; the app reads its firmware version [FIRMWARE] from it. */
    private const val DISPLAY = "rk3568_r-userdebug 11 RQ3A.211001.001 eng.build.20240115.101010 release-keys"
    const val FIRMWARE = "20240115101010"

    /** A folder for the panel's storage, with no '0' before the "/storage/emulated/0" of a panel. */
    val root: File = File(System.getProperty("java.io.tmpdir"), "indoor-cloud-panel").absoluteFile
    val storage = File(root, "storage/emulated/0")
    val romFile get() = File(Constant.romDir)

    /**
     * The panel as its start finds it: serial, firmware build, storage, the cloud it belongs to and an
     * IoT endpoint on this machine; it was linked before, so the licence check at start decides.
     */
    fun prepare(cloud: StarControlCloud) {
        require('0' !in root.path) { "the OTA path rule needs a folder without '0': $root" }
        root.deleteRecursively()
        storage.mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
        Constant.romDir = File(storage, "glory_update.zip").path
        ShadowBuild.setSerial(SERIAL)
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", DISPLAY)
        IntentJumpUtils.setBaseIP(cloud.baseUrl())
        IntentJumpUtils.setIotEndpoint("127.0.0.1")
        IntentJumpUtils.setCognitoPoolId("us-west-2:panel-pool")
        IntentJumpUtils.setConnectStarControl(true)
        IntentJumpUtils.setDeviceConnectAt("2024-01-15 10:10")
    }

    /** Home screen, then settings, once the licence answer of the start has been applied. */
    fun openSettings(app: Application): NewStringActivity {
        val settings = SettingsScreen.open(app)
        waitFor("licence answer") { !IntentJumpUtils.getConnectStarControl() }
        return settings
    }

    fun starControl(settings: NewStringActivity): StarControlFragment {
        SettingsScreen.tap(settings.window.decorView, R.id.tab_rtel13)
        return SettingsScreen.pageAs(settings)
    }

    /** Taps "register with PIN", types [pin] and confirms; the loading dialog once it has its answer. */
    fun registerByPin(page: StarControlFragment, pin: String): LoadingDialog {
        SettingsScreen.tap(page.requireView(), R.id.tv_register_pin)
        val ask = dialog<CommonDialog<*>>(page.childFragmentManager)
        ask.edtIpAddress.setText(pin)
        ask.confirm.performClick()
        idle()
        return answered(dialog(page.childFragmentManager))
    }

    /** Waits until the loading dialog leaves its first title (the answer came), and returns it. */
    fun answered(loading: LoadingDialog): LoadingDialog {
        val busy = loading.title
        waitFor("answer of ${loading.title}") { loading.tvTitle.text.toString() != busy }
        return loading
    }

    fun close(loading: LoadingDialog) {
        loading.tvCancel.performClick()
        idle()
    }

    /** Waits until the IoT link is up (the home screen then listens to its command topic). */
    fun awaitLink() {
        waitFor("IoT link") {
            LiveDataBus.get().with("AWSIotMqttClientStatus").value == AWSIotMqttClientStatus.Connected
        }
        idle()
    }

    /** Registers by PIN from the settings and waits for the IoT link. */
    fun link(settings: NewStringActivity) {
        val page = starControl(settings)
        close(registerByPin(page, PIN))
        awaitLink()
    }

    fun registeredPanelShown(page: StarControlFragment): Boolean =
        page.requireView().findViewById<View>(R.id.relative_registered).visibility == View.VISIBLE &&
            page.requireView().findViewById<View>(R.id.linear_register).visibility == View.GONE
}
