package com.fenravio.indoor

import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource

/**
 * Robolectric keeps one class loader for all tests, so the app's singletons would carry one test's
 * database, preferences and listeners into the next. This rule drops them before each test, as a fresh
 * process on the device would start without them.
 */
class FreshApp : ExternalResource() {

    override fun before() {
        (staticField("com.fenravio.indoor.util.db.AppDataBase", "instance") as? androidx.room.RoomDatabase)?.close()
        for ((owner, field) in SINGLETONS) staticField(owner, field, reset = true)
        staticField(EventBus::class.java.name, "defaultInstance", reset = true)
        // the monitor dialog's full-view flag (0 = grid) starts at 0 in a fresh process
        com.fenravio.indoor.config.constant.Constant.SCALE_TYPE = 0
        // a call-state light loop an earlier call left running (it runs while isRun) stops, as with a new process
        com.fenravio.indoor.config.constant.Constane.isRun = false
        // a SIP login an earlier test left waiting for the SIP service would run when the next one starts
        org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("com.fenravio.indoor.util.linphone.EasyLinphone"), "loginPending", false)
        // the LiveDataBus channels keep their last value and the observers of closed screens
        (com.fenravio.indoor.util.LiveDataBus.get().let { bus ->
            bus.javaClass.getDeclaredField("bus").apply { isAccessible = true }.get(bus) } as MutableMap<*, *>).clear()
        // the panel's storage (/storage/emulated/0) is one folder for the run, as Kotlin objects keep paths
        // under it (FileUtils, ZipUtils); each test finds it empty
        STORAGE.deleteRecursively()
        STORAGE.mkdirs()
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath())
    }

    /**
     * The screens of a test stay in the JVM after it. A process that ends stops their clocks too: each home or
     * settings screen's Timer would go on posting to the main thread, into the next test's start.
     */
    override fun after() {
        val screens = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        for (stage in androidx.test.runner.lifecycle.Stage.values()) for (screen in screens.getActivitiesInStage(stage)) {
            val model = runCatching { (screen as? com.fenravio.indoor.config.base.BaseMvpActivity)?.mainmodel }.getOrNull() ?: continue
            org.robolectric.util.ReflectionHelpers.getField<java.util.Timer?>(model, "timer")?.cancel()
        }
    }

    private fun staticField(owner: String, name: String, reset: Boolean = false): Any? {
        val f = Class.forName(owner).declaredFields.firstOrNull { it.name == name } ?: return null
        f.isAccessible = true
        val value = f.get(null)
        if (reset) f.set(null, null)
        return value
    }

    companion object {
        /** No '0' before the "/0" of a panel's storage path (the OTA library's path rule needs that). */
        val STORAGE = java.io.File(System.getProperty("java.io.tmpdir"),
            "indoor-panel-" + (1..8).map { ('a'..'z').random() }.joinToString("") + "/storage/emulated/0").absoluteFile

        val SINGLETONS = listOf(
            "com.fenravio.indoor.util.db.AppDataBase" to "instance",
            "com.fenravio.indoor.mvp.model.AppDataBaseModel" to "instance",
            "com.fenravio.indoor.util.SharePreferences" to "instance",
            "com.fenravio.indoor.mvp.model.WebrtcManager" to "instance",
            "com.fenravio.indoor.ui.service.ServerManager" to "instance",
            "com.fenravio.indoor.util.linphone.LinphoneService" to "instance",
            "com.fenravio.indoor.util.WIFIConnectionManager" to "instance",
            "com.fenravio.indoor.ui.dialog.MonitorDialog" to "restoreMonitor",
            "com.fenravio.indoor.ui.widget.CustomFullScreenPopup" to "instanc",
            "com.fenravio.indoor.util.IotManager" to "instance",
            "com.fenravio.indoor.util.IotManager" to "mqttManager",
        )
    }
}
