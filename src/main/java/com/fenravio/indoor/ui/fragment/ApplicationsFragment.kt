/*
 * Lists the device's installed apps, with a rotating spinner shown while they load, and narrows
 * the list by a case-insensitive name search. It drops an entry once the uninstall dialog reports
 * success through deleteSuccess. appList holds the full set and searchAppList the latest search
 * result. shownAppList always points at whichever list the adapter last received, so a position
 * from the dialog maps to the entry the user actually saw.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.AppInfos
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.outdoor.config.base.BaseFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ApplicationsFragment : BaseFragment(), CommonDialog.DataTransfer {

    private lateinit var recyclerView: RecyclerView
    private lateinit var editSearch: EditText
    /**
     * Replaced by a new list when loading finishes, so the adapter first holds this empty initial
     * instance.
     */
    private var appList: MutableList<AppInfos> = ArrayList()
    /**
     * One instance is cleared and refilled on every search, so the adapter gets the same object
     * each time.
     */
    private var searchAppList: MutableList<AppInfos> = ArrayList()
    // the list on screen: deleteSuccess gets a row of it
    private var shownAppList: MutableList<AppInfos> = appList
    private lateinit var baseRecyclerAdapter: BaseRecyclerAdapter<AppInfos>
    private lateinit var loading: ImageView
    private lateinit var rotateAnimation: Animation   //旋转动画
    private lateinit var interpolator: LinearInterpolator


    override fun getLayoutId(): Int {
        return R.layout.fragment_applications
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        recyclerView = view?.findViewById(R.id.recyclerView_apps)!!
        editSearch = view.findViewById(R.id.edit_search)
        loading = view.findViewById(R.id.iv_loading)
        //加载动画
        rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_roate)
        interpolator = LinearInterpolator() //设置匀速旋转
        rotateAnimation.interpolator = interpolator
        // Dispatchers.Main queues this body instead of running it inline, so it starts after
        // initView returns. By then baseRecyclerAdapter has been assigned below and can be used.
        GlobalScope.launch(Dispatchers.Main) {
            loading.visibility = View.VISIBLE
            loading.startAnimation(rotateAnimation)
            appList = Constane.getSystemInstallApp(requireContext())
            loading.visibility = View.GONE
            loading.clearAnimation()
            baseRecyclerAdapter.setNewData(appList)
            // appList now refers to a new object, so the pointer must be refreshed or it would
            // still reference the empty initial list.
            shownAppList = appList
        }
        baseRecyclerAdapter = AppListAdapter(this, context, appList, R.layout.item_app)
        recyclerView.adapter = baseRecyclerAdapter
        editSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action filters, but true is returned for every action, so the
                // editor event is always consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val info = editSearch.text.toString()
                    // An empty query restores the full list instead of showing no rows.
                    if (!TextUtils.isEmpty(info)) {
                        searchAppList.clear()
                        var size = appList.size
                        for (i in 0 until  size) {
                            // Matching ignores case: "cam" keeps "Camera" and "WebCam" and skips
                            // "Clock".
                            if (!appList[i].appName.contains(info, true)) {
                                continue
                            }
                            searchAppList.add(appList[i])
                        }
                        baseRecyclerAdapter.setNewData(searchAppList)
                        shownAppList = searchAppList
                    } else {
                        baseRecyclerAdapter.setNewData(appList)
                        shownAppList = appList
                    }
                }
                return true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the spinner in case loading has not finished when the view goes away.
        loading.clearAnimation()
    }

    override fun deleteSuccess(position: Int) {
        // position is a row of the list on screen (the search result after a search); the full
        // list is shown afterwards.
        appList.remove(shownAppList[position])
        // remove(element) deletes the first entry equal to the tapped row's object, so it finds
        // the app whether the full list or a search result was on screen. searchAppList keeps its
        // own copy until the next search.
        baseRecyclerAdapter.setNewData(appList)
        shownAppList = appList
    }
}
