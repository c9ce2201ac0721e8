/*
 * Shows the device's installed apps in a bottom-anchored, near-full-screen dialog and launches
 * whichever one is tapped. initView wires the views, starts a coroutine that loads the app list
 * behind a spinning loading icon, and builds the grid adapter. A search box filters the loaded
 * list by name. onStart sizes and positions the window, and onDestroyView stops the spinner.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.bean.AppInfos
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.ui.widget.GridItemDecoration
import com.fenravio.indoor.util.DimenUtil
import com.fenravio.indoor.util.StatusNavigationBarUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ApplicationDialog : BaseDialogFramene() {

    /**
     * Full list of apps; it starts empty and is replaced once loading finishes, and every search
     * filters from it.
     */
    private var appList: MutableList<AppInfos> = arrayListOf()
    /**
     * Reused for every search: it is cleared and refilled rather than reallocated.
     */
    private var searchAppList:ArrayList<AppInfos> = arrayListOf()
    private lateinit var recyclerView: RecyclerView
    private lateinit var editSearch:EditText
    private lateinit var loading:ImageView
    private lateinit var linearBack: LinearLayout

    private lateinit var baseRecyclerAdapter:BaseRecyclerAdapter<AppInfos>

    companion object {
        fun newInstance() = ApplicationDialog()
    }

    private lateinit var rotateAnimation:Animation
    private lateinit var interpolator: LinearInterpolator

    override fun getLayoutId(): Int {
       return R.layout.dialog_applications

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the black no-title theme
        // to take effect.
        setStyle(STYLE_NO_TITLE,R.style.Theme_Indoor_Black)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The view must be non-null here or this throws; after this line Kotlin smart-casts view,
        // so the next lines need no null checks.
        recyclerView = view?.findViewById(R.id.recyclerView_apps)!!
        editSearch = view.findViewById(R.id.edit_search)
        loading = view.findViewById(R.id.iv_loading)
        linearBack = view.findViewById(R.id.linear_back)
        linearBack.setOnClickListener { dismiss() }

        rotateAnimation = AnimationUtils.loadAnimation(activity,R.anim.loading_roate)
        interpolator = LinearInterpolator()

        rotateAnimation.interpolator = interpolator

        // Dispatchers.Main posts this block rather than running it at once, so baseRecyclerAdapter
        // is already assigned below when the block reaches setNewData.
        GlobalScope.launch (Dispatchers.Main){
            loading.visibility = View.VISIBLE
            loading.startAnimation(rotateAnimation)

            // The spinner stays visible and rotating while this call fills appList, and is hidden
            // as soon as it returns.
            appList = Constane.getSystemInstallApp(requireContext())

            loading.visibility = View.GONE
            loading.clearAnimation()

            baseRecyclerAdapter.setNewData(appList)
        }

        // The adapter starts with the still-empty appList; the loading coroutine later swaps in
        // the real data.
        baseRecyclerAdapter = object :BaseRecyclerAdapter<AppInfos>(context, appList,R.layout.dialog_item_app){
            override fun convert(holder: BaseRecyclerHolder?,data: AppInfos?, position: Int, isScrolling: Boolean, selectedPosition: Int) {
                val appIcon = holder?.getView<ImageView>(R.id.iv_icon)
                val appName = holder?.getView<TextView>(R.id.tv_app_name)
                appName?.text = data?.appName
                appIcon?.setImageDrawable(data?.drawable)
            }
        }

        recyclerView?.addItemDecoration(GridItemDecoration(requireContext()))
        recyclerView?.adapter = baseRecyclerAdapter
        baseRecyclerAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<AppInfos>{
            override fun onItemClick(holder: BaseRecyclerHolder?,data: AppInfos?, position: Int) {
                StatusNavigationBarUtil().hide(false,context)
                // The app is found by its package name and launched, then the dialog closes.
                val appIntent = context?.packageManager?.getLaunchIntentForPackage(data!!.packageName)
                startActivity(appIntent)
                dismiss()
            }
        })

        editSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action filters; the listener returns true for every
                // action, so all of them are consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    //隐藏键盘
                    hideKeyboard(editSearch)
                    //清除editText的焦点
                    editSearch.clearFocus()

                    val info = editSearch.text.toString()
                    // An empty query restores the full list; otherwise only names containing the
                    // query are kept.
                    if (!TextUtils.isEmpty(info)){

                        searchAppList.clear()
                        for (i in 0 until appList.size){
                            // The match ignores case, so the query "cam" keeps an app named
                            // "Camera".
                            if (appList[i].appName.contains(info,true)){
                                searchAppList.add(appList[i])
                            }
                        }
                        baseRecyclerAdapter.setNewData(searchAppList)
                    }else{
                        baseRecyclerAdapter.setNewData(appList)
                    }
                }

                return true
            }
        })
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog

        // The window can only be adjusted once the dialog exists and the fragment is attached to
        // an activity.
        if (dialog != null && activity != null){
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val windowParams: WindowManager.LayoutParams = dialog.window!!.attributes
            windowParams.gravity = Gravity.BOTTOM
            windowParams.dimAmount = 0.0f
            windowParams.width  = DimenUtil.getScreenWidth()
            // The height is 99% of the screen, truncated; for example, 2000 px gives 1980 px.
            windowParams.height = (DimenUtil.getScreenHeight() * 0.99).toInt()
            dialog.window!!.attributes = windowParams
            // Back and outside touches do not close the dialog, so only the back row or launching
            // an app dismisses it.
            dialog.setCancelable(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the rotation so the animation does not outlive the view.
        loading.clearAnimation()
    }

}
