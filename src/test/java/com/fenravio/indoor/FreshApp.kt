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
    }

    private fun staticField(owner: String, name: String, reset: Boolean = false): Any? {
        val f = Class.forName(owner).declaredFields.firstOrNull { it.name == name } ?: return null
        f.isAccessible = true
        val value = f.get(null)
        if (reset) f.set(null, null)
        return value
    }

    companion object {
        val SINGLETONS = listOf(
            "com.fenravio.indoor.util.db.AppDataBase" to "instance",
            "com.fenravio.indoor.mvp.model.AppDataBaseModel" to "instance",
            "com.fenravio.indoor.util.SharePreferences" to "instance",
            "com.fenravio.indoor.mvp.model.WebrtcManager" to "instance",
            "com.fenravio.indoor.ui.service.ServerManager" to "instance",
            "com.fenravio.indoor.util.linphone.LinphoneService" to "instance",
            "com.fenravio.indoor.util.WIFIConnectionManager" to "instance",
        )
    }
}
