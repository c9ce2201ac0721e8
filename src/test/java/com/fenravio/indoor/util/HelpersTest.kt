package com.fenravio.indoor.util

import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.config.bean.UserBane
import com.fenravio.indoor.mvp.netty.NetUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.Inet4Address

/** The shared helpers' rules, as the jobs use them. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @get:Rule
    val fresh = FreshApp()

    @Test
    fun theUnitsIdentityIsMadeOnFirstUseAndKept() {
        // Unset, the stored profile reads as "" (not null), which is what makes a new one.
        val first = IntentJumpUtils.getUserInforData()
        val identity = JsonHelper.newfromJson(first, UserBane::class.java)
        assertEquals(2, identity.type)
        assertTrue(identity.accountNumber, identity.accountNumber.matches(Regex("[0-9a-f]{4}")))
        assertEquals(identity.accountName, identity.serialnumber)
        assertEquals(first, IntentJumpUtils.getUserInforData())
    }

    @Test
    fun theBindAddressSettingDecidesWhatTheUnitAnnouncesAndBinds() {
        val app = RuntimeEnvironment.getApplication()
        val setting = System.getProperty(NetworkUtils.BIND_ADDRESS_PROPERTY)
        try {
            System.setProperty(NetworkUtils.BIND_ADDRESS_PROPERTY, "127.0.0.3")
            assertEquals("127.0.0.3", NetworkUtils.getWifiIpAddress(app))
            assertEquals("127.0.0.3", NetUtils.getLocalIPAddress().hostAddress)

            // Unset, it is an interface's own site-local IPv4 address, or loopback when there is none.
            System.clearProperty(NetworkUtils.BIND_ADDRESS_PROPERTY)
            val own = NetworkUtils.getLocalInetAddress()
            assertTrue(own.toString(), own.isLoopbackAddress || (own is Inet4Address && own.isSiteLocalAddress))
        } finally {
            if (setting == null) System.clearProperty(NetworkUtils.BIND_ADDRESS_PROPERTY)
            else System.setProperty(NetworkUtils.BIND_ADDRESS_PROPERTY, setting)
        }
    }
}
