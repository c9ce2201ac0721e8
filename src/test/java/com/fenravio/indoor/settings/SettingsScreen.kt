package com.fenravio.indoor.settings

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.device.DeviceLauncher
import com.fenravio.indoor.ui.activity.NewStringActivity
import com.lxj.xpopup.core.BasePopupView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the settings tests share: the way in from the home screen and the taps a user makes. */
object SettingsScreen {

    /** Home screen (the manifest's launcher), then its settings button, as a user opens settings. */
    fun open(app: Application): NewStringActivity {
        val home = DeviceLauncher.openLauncher(app)
        home.findViewById<View>(R.id.iv_setting).performClick()
        val started = shadowOf(home).nextStartedActivity
        val settings = Robolectric.buildActivity(NewStringActivity::class.java, started).setup().get()
        idle()
        return settings
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (work on IO threads comes back through it). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The page the navigation host shows now. */
    fun page(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.fragments.last { it.isVisible }

    inline fun <reified T : Fragment> pageAs(activity: FragmentActivity): T {
        waitFor("page ${T::class.simpleName}") { runCatching { page(activity) is T }.getOrDefault(false) }
        return page(activity) as T
    }

    fun tap(root: View, id: Int) {
        val v = root.findViewById<View>(id) ?: error("no view ${root.resources.getResourceEntryName(id)}")
        v.performClick()
        idle()
    }

    /** The dialog fragment of class [T] that is showing in [fm]. */
    inline fun <reified T : DialogFragment> dialog(fm: FragmentManager): T {
        waitFor("dialog ${T::class.simpleName}") { fm.fragments.any { it is T && it.dialog?.isShowing == true } }
        return fm.fragments.last { it is T } as T
    }

    /** Taps row [position] of [list], laid out as on screen. */
    fun tapRow(list: RecyclerView, position: Int) {
        waitFor("row $position") {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            list.findViewHolderForAdapterPosition(position) != null
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Rows of [list] as laid out, for reading what they show. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** The popup of class [T] shown over [activity] (the XPopup views are drawn in its content). */
    inline fun <reified T : BasePopupView> popup(activity: Activity): T {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.last { it is T } as T
    }

    /** Picks row [position] of the list a popup shows. */
    fun pick(popup: BasePopupView, position: Int, listId: Int = R.id.recyclerView) {
        tapRow(popup.findViewById(listId), position)
    }

    /** Lines the shell stand-ins logged since [from] lines (surefire sets STUB_SHELL_LOG). */
    fun shellLog(from: Int = 0): List<String> {
        val f = File(System.getenv("STUB_SHELL_LOG") ?: error("STUB_SHELL_LOG not set"))
        return if (f.exists()) f.readLines().drop(from) else emptyList()
    }
}
