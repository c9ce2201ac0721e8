package com.fenravio.indoor.camqr

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.QRCodeData
import com.fenravio.indoor.config.bean.QRCodeUsageData
import com.fenravio.indoor.device.DeviceLauncher
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.dialog.AddQRCodeDialog
import com.fenravio.indoor.ui.dialog.InvalidQRCodeDetailDialog
import com.fenravio.indoor.ui.dialog.QRCodeDialog
import com.fenravio.indoor.ui.dialog.TerminateQRCodeDialog
import com.fenravio.indoor.ui.dialog.ValidQRCodeDetailDialog
import com.fenravio.indoor.ui.service.CoreService
import com.fenravio.indoor.ui.service.TestController
import com.fenravio.indoor.util.TimeUtil
import com.fenravio.indoor.web.WebAdmin
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class QRCodeTest {

    @get:Rule
    val fresh = FreshApp()

    private val app: Application = RuntimeEnvironment.getApplication()
    private val qrDao get() = AppDataBaseModel.getInstance().qrCodeDao
    private val usageDao get() = AppDataBaseModel.getInstance().qrCodeUsageDao

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, check: () -> Boolean) {
        assertTrue("timed out waiting for $what", WebAdmin.waitUntil(5000, check))
    }

    private fun time(offsetMs: Long) = TimeUtil.stampToDate(System.currentTimeMillis() + offsetMs)

    private inline fun <reified T : Fragment> shown(fm: androidx.fragment.app.FragmentManager): T =
        fm.fragments.filterIsInstance<T>().single()

    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1280, measuredHeight)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun decode(image: ImageView): String {
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    private fun openQRScreen(activity: FragmentActivity): QRCodeDialog {
        activity.findViewById<View>(R.id.iv_qr)!!.performClick()
        idle()
        return shown(activity.supportFragmentManager)
    }

    @Test
    fun createsOpensUsesAndTerminatesAVisitorCode() {
        qrDao.insert(QRCodeData(null, "Plumber", "old-code", time(-7_200_000), time(-3_600_000), 5, 2))

        // Open the QR screen from the home screen, with the network up so the web server runs.
        val activity = DeviceLauncher.openLauncher(app) as FragmentActivity
        DeviceLauncher.connectNetwork(app)
        idle()
        val serverIntent = shadowOf(app).allStartedServices.first { it.component?.className == CoreService::class.java.name }
        val server = Robolectric.buildService(CoreService::class.java, serverIntent).create().startCommand(0, 1)
        try {
            assertTrue(WebAdmin.waitUntil(10_000) { WebAdmin.portOpen() })
            var qr = openQRScreen(activity)
            var valid = qr.requireView().findViewById<RecyclerView>(R.id.recyclerView_qr)!!
            var expired = qr.requireView().findViewById<RecyclerView>(R.id.recyclerView_expired)!!
            waitFor("the lists") { expired.adapter!!.itemCount == 1 }
            assertEquals(0, valid.adapter!!.itemCount)
            assertEquals("Plumber", expired.rows().single().text(R.id.qr_name))

            // Create: empty fields and zero uses show the hint; a full form adds a code for 90 minutes.
            qr.requireView().findViewById<View>(R.id.linear_create)!!.performClick()
            idle()
            val add = shown<AddQRCodeDialog>(qr.childFragmentManager)
            val form = add.requireView()
            form.findViewById<View>(R.id.tv_create)!!.performClick()
            assertEquals(View.VISIBLE, form.findViewById<View>(R.id.tv_invalid_input)!!.visibility)
            form.findViewById<EditText>(R.id.edt_name)!!.setText("Guest")
            form.findViewById<EditText>(R.id.edt_availability)!!.setText("0")
            form.findViewById<EditText>(R.id.edt_time)!!.setText("90")
            form.findViewById<View>(R.id.tv_create)!!.performClick()
            idle()
            assertTrue(qrDao.getAllQRCodeData().none { it.qrName == "Guest" })
            form.findViewById<EditText>(R.id.edt_availability)!!.setText("99999999999")
            form.findViewById<View>(R.id.tv_create)!!.performClick()
            idle()
            assertTrue("uses past the int range are refused", qrDao.getAllQRCodeData().none { it.qrName == "Guest" })
            form.findViewById<EditText>(R.id.edt_availability)!!.setText("2")
            form.findViewById<View>(R.id.frame_time)!!.performClick()
            idle()
            val options = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerview_option)!!
            options.rows().first { it.text(R.id.text_tv) == "Minute" }.performClick()
            assertEquals("Minute", form.text(R.id.tv_time_type))
            val before = System.currentTimeMillis()
            form.findViewById<View>(R.id.tv_create)!!.performClick()
            waitFor("the new code in the list") { valid.adapter!!.itemCount == 1 }
            val created = qrDao.getAllQRCodeData().single { it.qrName == "Guest" }
            assertEquals(2, created.qrAvailability)
            assertEquals(0, created.qrUsed)
            val minutes = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(created.deadTime)!!.time
            assertTrue(created.deadTime, minutes in (before + 90 * 60_000 - 60_000)..(System.currentTimeMillis() + 90 * 60_000))
            assertEquals("0 / 2", valid.rows().single().text(R.id.tv_used_available))

            // An outdoor station scans the code and checks it with the indoor unit's web route.
            val web = WebAdmin(app)
            val answer = web.ok(web.post("/user/getQRCodeID", mapOf("qr" to created.qrCode, "name" to "Front gate")))
            assertEquals(created.qrCode, answer["masg"].asJsonObject["qrCode"].asString)

            // Back home and in again: the list shows the use.
            qr.requireView().findViewById<View>(R.id.linear_home)!!.performClick()
            idle()
            qr = openQRScreen(activity)
            valid = qr.requireView().findViewById<RecyclerView>(R.id.recyclerView_qr)!!
            expired = qr.requireView().findViewById<RecyclerView>(R.id.recyclerView_expired)!!
            waitFor("the lists again") { valid.adapter!!.itemCount == 1 }
            val row = valid.rows().single()
            assertEquals("1 / 2", row.text(R.id.tv_used_available))
            assertEquals(50, row.findViewById<ProgressBar>(R.id.progress_used)!!.progress)

            // Open the code: its image carries this unit's address and the code; the use is logged.
            row.performClick()
            idle()
            val detail = shown<ValidQRCodeDetailDialog>(qr.childFragmentManager)
            val content = JsonParser.parseString(decode(detail.requireView().findViewById(R.id.iv_qr)!!)).asJsonObject
            assertEquals("127.0.0.1", content["ip"].asString)
            assertEquals(created.qrCode, content["qr"].asString)
            assertEquals("1 / 2", detail.requireView().text(R.id.tv_used))
            val usage = detail.requireView().findViewById<RecyclerView>(R.id.recyclerView_qr_usage)!!
            waitFor("the usage log") { usage.adapter!!.itemCount == 1 }
            assertEquals("Front gate", usage.rows().single().text(R.id.tv_name))

            // Terminate: the code ends now and moves to the expired list.
            detail.requireView().findViewById<View>(R.id.qr_terminate)!!.performClick()
            idle()
            val terminate = shown<TerminateQRCodeDialog>(detail.childFragmentManager)
            val now = TimeUtil.stampToDate()
            terminate.requireView().findViewById<View>(R.id.tv_terminate)!!.performClick()
            waitFor("the lists after terminate") { expired.adapter!!.itemCount == 2 && valid.adapter!!.itemCount == 0 }
            assertTrue(detail.isRemoving || !detail.isAdded)
            val ended = qrDao.getQRCodeDataById(created.id!!)!!
            assertTrue(ended.deadTime, ended.deadTime == now || ended.deadTime == TimeUtil.stampToDate())
            assertEquals(1, ended.qrUsed)
            assertEquals(201, web.json(web.post("/user/getQRCodeID", mapOf("qr" to created.qrCode, "name" to "Front gate")))["code"].asInt)

            // Open the expired code: its details and usage log.
            expired.rows().first { it.text(R.id.qr_name) == "Guest" }.performClick()
            idle()
            val old = shown<InvalidQRCodeDetailDialog>(activity.supportFragmentManager)
            assertEquals("Guest", old.requireView().text(R.id.tv_qr_name))
            assertEquals("1 / 2", old.requireView().text(R.id.tv_used))
            val oldUsage = old.requireView().findViewById<RecyclerView>(R.id.recyclerView_qr_usage)!!
            waitFor("the expired code's usage log") { oldUsage.adapter!!.itemCount == 1 }
            assertEquals("Front gate", oldUsage.rows().single().text(R.id.tv_name))
        } finally {
            server.destroy()
            WebAdmin.waitUntil(10_000) { !WebAdmin.portOpen() }
        }
    }

    @Test
    fun aCodeIsValidUntilItsDeadTimeAndWhileUsesAreLeft() {
        val now = TimeUtil.stampToDate()
        qrDao.insert(QRCodeData(1, "fresh", "a", now, time(600_000), 2, 1))
        qrDao.insert(QRCodeData(2, "used up", "b", now, time(600_000), 2, 2))
        qrDao.insert(QRCodeData(3, "ended", "c", now, now, 2, 0))
        assertEquals(listOf("fresh"), qrDao.getValidQRCodeData(now).map { it.qrName })
        assertEquals(listOf("used up", "ended"), qrDao.getInValidQRCodeData(now).map { it.qrName })
        assertNotNull(qrDao.getValidRQCodeDataByCode(now, "a"))
        assertNull(qrDao.getValidRQCodeDataByCode(now, "b"))
        assertNull(qrDao.getValidRQCodeDataByCode(now, "c"))

        // The station's check spends the last use, then refuses; refused checks log nothing.
        val station = TestController()
        assertEquals(200, JsonParser.parseString(station.getQRCodeID("a", "Gate")).asJsonObject["code"].asInt)
        assertEquals(201, JsonParser.parseString(station.getQRCodeID("a", "Gate")).asJsonObject["code"].asInt)
        assertEquals(201, JsonParser.parseString(station.getQRCodeID("c", "Gate")).asJsonObject["code"].asInt)
        assertEquals(2, qrDao.getQRCodeDataById(1)!!.qrUsed)
        assertEquals(listOf("Gate"), usageDao.getAllQRCodeUsageData().map(QRCodeUsageData::doorName))
        assertEquals(listOf("fresh", "used up", "ended"), qrDao.getInValidQRCodeData(now).map { it.qrName })
    }
}
