package com.fenravio.indoor.outdoor

import android.app.Application
import android.os.Looper
import com.fenravio.indoor.ui.service.SocketService
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's LAN side for tests: the SocketService that MyApplication starts, and waiting for work
 * done on other threads. The service's listeners hold their ports for the whole JVM (the service
 * never closes them, as on the device), so it is created once and serves every test after; it
 * reaches the current test's app through the static EventBus, database and preferences.
 */
object Lan {
    const val UNIT = "127.0.0.1"
    const val STATION = "127.0.0.2"

    private var service: SocketService? = null

    /** Creates the SocketService the Application asked to start (created once per JVM). */
    fun startService(app: Application): SocketService {
        val intent = shadowOf(app).allStartedServices.firstOrNull { it.component?.className == SocketService::class.java.name }
        assertNotNull("the app starts SocketService", intent)
        return service ?: Robolectric.buildService(SocketService::class.java, intent).create().get().also {
            service = it
            Thread.sleep(300) // the listeners bind on their own threads
        }
    }

    /** Idles the main looper and sleeps a little until [done] holds or [ms] pass; returns [done]. */
    fun waitUntil(ms: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }
}
