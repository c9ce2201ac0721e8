package com.fenravio.indoor.camqr

import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.MonitorData
import com.fenravio.indoor.config.constant.Constant
import com.fenravio.indoor.device.DeviceLauncher
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.dialog.AddMonitorDialog
import com.fenravio.indoor.ui.dialog.MonitorDialog
import com.fenravio.indoor.ui.fragment.MonitorFragment
import com.fenravio.indoor.ui.fragment.PlayFragment
import com.fenravio.indoor.util.IntentJumpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket

@RunWith(RobolectricTestRunner::class)
class MonitorTest {

    @get:Rule
    val app = FreshApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    /** Opens the home screen and taps its monitor button, as a user does. */
    private fun openMonitorDialog(): Pair<FragmentActivity, MonitorDialog> {
        IntentJumpUtils.setMonitor(true)
        val activity = DeviceLauncher.openLauncher(RuntimeEnvironment.getApplication()) as FragmentActivity
        val button = activity.findViewById<View>(R.id.iv_monitor)!!
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MonitorDialog>().single()
        return activity to dialog
    }

    private fun page(dialog: MonitorDialog, index: Int): MonitorFragment {
        val pager = dialog.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
        pager.setCurrentItem(index, false)
        idle()
        return dialog.fragments[index]
    }

    private fun cells(page: MonitorFragment): List<ViewGroup> {
        val grid = page.requireView().findViewById<ViewGroup>(R.id.fragment_contain_grid)!!
        return (0 until grid.childCount).map { grid.getChildAt(it) as ViewGroup }
    }

    @Test
    fun addsPlaysEnlargesAndRemovesACamera() {
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { camera ->
            val (_, dialog) = openMonitorDialog()
            val pager = dialog.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
            assertEquals(8, pager.adapter!!.itemCount)
            val first = page(dialog, 0)
            assertEquals(listOf(1, 2, 3, 4), cells(first).map { it.id })

            // Add: a missing field shows the hint; a full entry stores the camera in the tapped cell.
            first.requireView().findViewById<View>(R.id.linear_add2)!!.performClick()
            idle()
            val add = first.childFragmentManager.fragments.filterIsInstance<AddMonitorDialog>().single()
            val form = add.requireView()
            fun field(id: Int, text: String) = form.findViewById<EditText>(id)!!.setText(text)
            field(R.id.edt_name, "Gate cam")
            field(R.id.edt_ip_address, "127.0.0.1")
            field(R.id.edt_port, camera.localPort.toString())
            field(R.id.edt_login_name, "admin")
            form.findViewById<View>(R.id.confirm)!!.performClick()
            idle()
            assertEquals(View.VISIBLE, form.findViewById<View>(R.id.invalid_input)!!.visibility)
            assertNull(AppDataBaseModel.getInstance().monitorDao.getMonitorDataById(2))
            field(R.id.edt_password, "secret")
            form.findViewById<View>(R.id.confirm)!!.performClick()
            idle()
            assertEquals(
                MonitorData(2, "Gate cam", "127.0.0.1", camera.localPort.toString(), "admin", "secret"),
                AppDataBaseModel.getInstance().monitorDao.getMonitorDataById(2)
            )

            // Play: the tile connects to the camera at the URL built from the fields.
            val play = first.childFragmentManager.fragments.filterIsInstance<PlayFragment>().single()
            assertEquals("rtsp://admin:secret@127.0.0.1:${camera.localPort}", play.requireArguments().getString("url"))
            camera.soTimeout = 5000
            val stream: Socket = camera.accept()
            val tile = play.requireView()
            waitFor("playing") { tile.findViewById<View>(R.id.progress)!!.visibility == View.GONE }
            assertEquals(View.GONE, tile.findViewById<View>(R.id.tv_loading)!!.visibility)
            assertEquals("Gate cam", tile.findViewById<TextView>(R.id.tv_monitor_name)!!.text.toString())
            assertSame(cells(first)[1], tile.parent)

            // Full view hides the other cells; the dialog's back brings them back.
            tile.findViewById<View>(R.id.iv_full)!!.performClick()
            idle()
            assertSame(play, MonitorDialog.restoreMonitor)
            assertEquals(1, Constant.SCALE_TYPE)
            assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE), cells(first).map { it.visibility })
            dialog.requireView().findViewById<View>(R.id.linear_back)!!.performClick()
            idle()
            assertEquals(0, Constant.SCALE_TYPE)
            assertTrue(cells(first).all { it.visibility == View.VISIBLE })
            assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.iv_clear)!!.visibility)

            // Remove: the stored camera goes, the tile closes and the stream is dropped.
            val texture = tile.findViewById<TextureView>(R.id.texture_view)!!
            tile.findViewById<View>(R.id.iv_clear)!!.performClick()
            idle()
            assertNull(AppDataBaseModel.getInstance().monitorDao.getMonitorDataById(2))
            assertTrue(first.childFragmentManager.fragments.none { it is PlayFragment })
            stream.soTimeout = 5000
            assertEquals(-1, stream.getInputStream().read())
            // The view system tells the listener that the closed tile's surface is gone.
            assertTrue(texture.surfaceTextureListener!!.onSurfaceTextureDestroyed(SurfaceTexture(0)))
            texture.surfaceTextureListener!!.onSurfaceTextureUpdated(SurfaceTexture(0))
            stream.close()

            // Back on the grid view the dialog's back closes it.
            dialog.requireView().findViewById<View>(R.id.linear_back)!!.performClick()
            idle()
            assertTrue(dialog.isRemoving || !dialog.isAdded)
        }
    }

    @Test
    fun eachPageOwnsFourCellIdsAndPlaysItsStoredCameras() {
        // A camera that does not answer: its port was free a moment ago.
        val port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        AppDataBaseModel.getInstance().monitorDao.insert(MonitorData(6, "Lobby", "127.0.0.1", "$port", "u", "p"))
        val (_, dialog) = openMonitorDialog()
        assertTrue(dialog.fragments[0].childFragmentManager.fragments.none { it is PlayFragment })
        val second = page(dialog, 1)
        val cells = cells(second)
        assertEquals(listOf(5, 6, 7, 8), cells.map { it.id })
        assertEquals(
            listOf("Screen 5", "Screen 6", "Screen 7", "Screen 8"),
            listOf(R.id.tv_name_1, R.id.tv_name_2, R.id.tv_name_3, R.id.tv_name_4)
                .map { second.requireView().findViewById<TextView>(it)!!.text.toString() }
        )
        val play = second.childFragmentManager.fragments.filterIsInstance<PlayFragment>().single()
        assertSame(cells[1], play.requireView().parent)
        assertEquals("rtsp://u:p@127.0.0.1:$port", play.requireArguments().getString("url"))
        val loading = play.requireView().findViewById<TextView>(R.id.tv_loading)!!
        waitFor("the error") { loading.text.toString() == play.getString(R.string.error_tip) }
        assertEquals(View.GONE, play.requireView().findViewById<View>(R.id.progress)!!.visibility)
        // Leaving the page and coming back keeps one player in the cell.
        page(dialog, 0)
        page(dialog, 1)
        assertEquals(1, second.childFragmentManager.fragments.filterIsInstance<PlayFragment>().size)
    }
}
