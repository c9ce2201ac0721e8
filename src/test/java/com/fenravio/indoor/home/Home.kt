package com.fenravio.indoor.home

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.device.DeviceLauncher
import com.fenravio.indoor.ui.activity.NewMainActivity
import com.fenravio.indoor.util.IntentJumpUtils
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** What the home tests share: the start as the device makes it, and the taps a user makes. */
object Home {

    /** The launcher opens and the wired network comes up, as on the panel. The cloud is on loopback. */
    fun start(app: Application): NewMainActivity {
        IntentJumpUtils.setBaseIP("http://127.0.0.1")
        val home = DeviceLauncher.openLauncher(app) as NewMainActivity
        DeviceLauncher.connectNetwork(app)
        idle()
        return home
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Moves the device clock on, as for a panel that has been up a while (tap windows count from uptime). */
    fun upFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Idles the main looper until [done] holds (the clock ticks and database reads come back through it). */
    fun waitFor(what: String, done: () -> Boolean) = com.fenravio.indoor.settings.SettingsScreen.waitFor(what, done)

    fun tap(root: FragmentActivity, id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    /** The dialog of class [T] showing on the activity. */
    inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T {
        waitFor("dialog ${T::class.simpleName}") { showing<T>(activity) != null }
        return showing<T>(activity)!!
    }

    inline fun <reified T : DialogFragment> showing(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.lastOrNull { it is T && it.dialog?.isShowing == true } as T?

    /** The rows of [list] laid out as on screen. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** Lines the shell stand-in logged after [from] (a length taken with [shellLogSize]). */
    fun shellLines(from: Long): List<String> {
        val log = File(System.getenv("STUB_SHELL_LOG"))
        if (!log.exists()) return emptyList()
        return log.readBytes().drop(from.toInt()).toByteArray().toString(Charsets.UTF_8).lines()
    }

    fun shellLogSize(): Long = File(System.getenv("STUB_SHELL_LOG")).let { if (it.exists()) it.length() else 0 }
}
