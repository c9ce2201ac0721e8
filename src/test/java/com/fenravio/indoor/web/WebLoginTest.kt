package com.fenravio.indoor.web

import android.os.Build
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.util.FileUtils
import com.fenravio.indoor.util.IntentJumpUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Job A (open the admin page, log in, manage the web credentials) and the login rules of LoginInterceptor. */
@RunWith(RobolectricTestRunner::class)
class WebLoginTest {

    @get:Rule
    val fresh = FreshApp()

    private val web = WebAdmin(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        web.start()
    }

    @After
    fun tearDown() {
        web.stop()
    }

    @Test
    fun loginRules() {
        // the admin page, under each of its routes, without a login
        for (path in listOf("/", "/login", "/home")) {
            val page = web.get(path).use { it.body()!!.string() }
            assertTrue("$path serves the admin page", page.contains("fetch('/user/login'"))
        }
        // a route that needs a login, asked without a token
        assertEquals("Login expired", web.ok(web.post("/user/VolumeView"), 400)["masg"].asString)

        assertEquals("User name error", web.login("root", "0000", code = 201)["masg"].asString)
        assertEquals("Password error", web.login("admin", "1234", code = 202)["masg"].asString)
        assertEquals("", web.token)
        web.login() // /user/login is exempt from its own check
        web.ok(web.post("/user/VolumeView"))

        // a token from a login four hours ago has expired (tokens last three hours)
        web.token = Constane.encrypt("0000-" + (System.currentTimeMillis() - 4 * 3600_000L))
        assertEquals("Login expired", web.ok(web.post("/user/VolumeView"), 400)["masg"].asString)

        // exempt and open routes answer without a token: a ringtone file, the voice zip, the upgrade progress
        web.token = ""
        File(FileUtils.filePath).mkdirs()
        File(FileUtils.filePath, "bell.mp3").writeBytes(byteArrayOf(1, 2, 3))
        web.get("/user/downloadFile", mapOf("fileName" to "bell.mp3")).use {
            assertEquals(200, it.code())
            assertArrayEquals(byteArrayOf(1, 2, 3), it.body()!!.bytes())
        }
        web.ok(web.get("/user/getUpgradesSchedule"))
    }

    @Test
    fun manageCredentials() {
        web.login()

        // user name: the PIN confirms the change
        web.ok(web.post("/user/setUserName", body = """{"username":"desk","password":"9999"}"""), 201)
        assertEquals("admin", IntentJumpUtils.getWebLoginUsernama())
        web.ok(web.post("/user/setUserName", body = """{"username":"desk","password":"0000"}"""))
        assertEquals("desk", IntentJumpUtils.getWebLoginUsernama())

        // password = the device's settings PIN; a new PIN ends the tokens made with the old one
        web.ok(web.post("/user/Changepassword", mapOf("OldPass" to "1111", "NewPass" to "2468")), 201)
        web.ok(web.post("/user/Changepassword", mapOf("OldPass" to "0000", "NewPass" to "2468")))
        assertEquals("2468", IntentJumpUtils.getSettingPin())
        web.ok(web.post("/user/VolumeView"), 400)
        web.login("admin", "2468", code = 201)
        web.login("desk", "2468")
        web.ok(web.post("/user/VolumeView"))

        // reset with the recovery code made from the device's serial number (open routes)
        web.token = ""
        val code = Constane.encrypt(Build.getSerial())
        web.ok(web.post("/user/Resetpassword", mapOf("password" to "1357", "pin" to Constane.encrypt("other"))), 201)
        web.ok(web.post("/user/Resetpassword", mapOf("password" to "1357", "pin" to code)))
        assertEquals("1357", IntentJumpUtils.getSettingPin())
        web.ok(web.upload("/door/resetpassword", "key.txt", Constane.encrypt("other").toByteArray()), 201)
        web.ok(web.upload("/door/resetpassword", "key.txt", code.toByteArray()))
        assertEquals("0000", IntentJumpUtils.getSettingPin())
        web.login("desk", "0000")
    }
}
