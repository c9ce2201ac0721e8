package com.fenravio.indoor.calls

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.device.DeviceLauncher
import com.fenravio.indoor.hosts.OutdoorStation
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.outdoor.Lan
import com.fenravio.indoor.ui.activity.NewMainActivity
import com.fenravio.indoor.util.linphone.LinphoneService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/**
 * The calling side of the panel as the tests use it: the app started from its launcher with the services
 * it asks for (SocketService once per JVM through [Lan], the SIP service per test), and the peers it calls
 * and is called by: stand-in stations on their own loopback addresses and the SIP far end (FarEnd).
 */
class Calls(private val app: Application) {
    private var home: ActivityController<NewMainActivity>? = null
    private var sip: ServiceController<LinphoneService>? = null
    private val stations = ArrayList<OutdoorStation>()

    /** The launcher activity, opened as the home button does, with the LAN service running. */
    fun open(): NewMainActivity {
        Lan.startService(app)
        DeviceLauncher.prepare(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        home = Robolectric.buildActivity(NewMainActivity::class.java, launch).setup()
        waitUntil { true }
        return home!!.get()
    }

    /** Runs the SIP service the Application asked for, as the system does on startService. */
    fun startSip(): LinphoneService {
        val intent = shadowOf(app).allStartedServices.lastOrNull { it.component?.className == LinphoneService::class.java.name }
            ?: Intent(app, LinphoneService::class.java)
        sip = Robolectric.buildService(LinphoneService::class.java, intent).create().startCommand(0, 1)
        return sip!!.get()
    }

    /** The SIP service stops and starts again (the panel restarts). */
    fun restartSip(): LinphoneService {
        sip?.destroy()
        sip = Robolectric.buildService(LinphoneService::class.java, Intent(app, LinphoneService::class.java)).create().startCommand(0, 1)
        return sip!!.get()
    }

    /** A stand-in station (another unit on the LAN) on [address], started; closed with [close]. */
    fun station(address: String = PEER): OutdoorStation =
        OutdoorStation(address, Lan.UNIT, "1234").start().also { stations.add(it) }

    fun close() {
        sip?.destroy()
        waitUntil(100) { false }
        home?.pause()?.stop()?.destroy()
        stations.forEach { it.close() }
    }

    companion object {
        /** The addresses of the units the tests call and are called by. */
        const val PEER = "127.0.0.12"
        const val OTHER = "127.0.0.13"

        fun waitUntil(ms: Long = 5000, done: () -> Boolean) = Lan.waitUntil(ms, done)

        /** Saves a contact as the settings screens do; returns it with its id. */
        fun contact(
            name: String, ip: String? = null, sip1: String? = null, sip2: String? = null, method: Int = 0,
            type: Int = 0, sos: Boolean = false, blocked: Boolean = false, members: String? = null, interval: Int = 0,
        ): ContactsData {
            val dao = AppDataBaseModel.getInstance().contactsdatadao
            dao.insert(ContactsData(null, name, sip1, sip2, ip, "SN-$name", "", 0, if (blocked) 1 else 0, type, method, sos, members, interval))
            return dao.getAllContactsCall().last { it.contactsName == name }
        }

        /** The newest dialog of class [T] that shows its view in [fm], on screen. */
        inline fun <reified T : DialogFragment> awaitDialog(fm: FragmentManager, ms: Long = 5000): T {
            var found: T? = null
            assertTrue("${T::class.java.simpleName} shown", waitUntil(ms) {
                found = fm.fragments.filterIsInstance<T>().lastOrNull { it.view != null && it.dialog?.isShowing == true }
                found != null
            })
            onScreen(found!!)
            return found!!
        }

        /**
         * The window manager tells a dialog's window that it is visible, as a device's does (Robolectric does it
         * for activity windows only); views that run only while seen, such as the call and playing timers, start.
         */
        fun onScreen(dialog: DialogFragment) {
            val decor = dialog.dialog?.window?.decorView ?: return
            val root = View::class.java.getMethod("getViewRootImpl").invoke(decor) ?: return
            root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
            waitUntil { decor.windowVisibility == View.VISIBLE }
        }

        /** Waits for the station to get a signalling message of [type] (1 call, 2 answer, 3 candidate, 4 hang-up). */
        fun OutdoorStation.awaitSignal(type: Int, after: Int = 0, ms: Long = 5000): OutdoorStation.Received {
            var found: OutdoorStation.Received? = null
            waitUntil(ms) {
                found = received().filter { it.kind == OutdoorStation.SIGNAL && it.json()["Type"].asInt == type }.drop(after).firstOrNull()
                found != null
            }
            assertNotNull("signal type $type at ${address()}", found)
            return found!!
        }

        fun OutdoorStation.signals(type: Int) =
            received().count { it.kind == OutdoorStation.SIGNAL && it.json()["Type"].asInt == type }

        fun OutdoorStation.controls(type: Int) =
            received().count { it.kind == OutdoorStation.CONTROL && it.json()["Type"].asInt == type }

        /** The row view at [position], laying the list out first when it has not been yet. */
        fun row(list: RecyclerView, position: Int): View {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 800, 1200)
            }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
    }
}
