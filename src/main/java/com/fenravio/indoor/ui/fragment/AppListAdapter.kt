/*
 * Binds each installed-app entry to a row that shows its name and icon. Tapping the row's
 * uninstall area opens a confirmation dialog on the owning fragment. That fragment implements the
 * dialog's DataTransfer callback, whose deleteSuccess receives a row position.
 */
package com.fenravio.indoor.ui.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.AppInfos
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.ui.dialog.CommonDialog

class AppListAdapter(
    private val fragment: ApplicationsFragment,
    context: Context?,
    list: List<AppInfos>,
    layoutId: Int
) : BaseRecyclerAdapter<AppInfos>(
    context,
    list,
    layoutId
) {
    override fun convert(
        holder: BaseRecyclerHolder?,
        data: AppInfos?,
        position: Int,
        isScrolling: Boolean,
        selectedPosition: Int
    ) {
        // A null holder or a missing view leaves the row partly unbound without throwing, since
        // every lookup and assignment is null-safe.
        val appIcon: ImageView? = holder?.getView(R.id.iv_icon)
        val appName: TextView? = holder?.getView(R.id.tv_app_name)
        val uninstall: LinearLayout? = holder?.getView(R.id.linear_uninstall)
        appName?.text = data?.appName
        appIcon?.setImageDrawable(data?.drawable)

        // Each bind installs a fresh listener on the recycled view, replacing the old one, so a
        // click always uses this bind's data and position.
        uninstall?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val title = fragment.getString(R.string.uninstall_app)
                val message = String.format(
                    fragment.getString(R.string.uninstall_tip),
                    data?.appName
                )
                // The row position becomes the dialog's fragment tag, and the package name is
                // passed along with the formatted title and message.
                CommonDialog.newInstance(title, message, 6, data?.packageName)
                    .show(fragment.childFragmentManager, position.toString())
            }
        })
    }
}
