/*
 * Shows the details of one enabled pass code in a full-width dialog anchored to the bottom of the
 * screen: its name, times, usage count, a QR image and a list of its usage records. The QRCodeData
 * arrives serialized in the arguments through newInstance and is read lazily. onCreate loads the
 * usage records on the IO dispatcher and passes them to the adapter that initView builds.
 * Terminating the code opens a child TerminateQRCodeDialog, which calls back terminateSuccess so
 * the parent fragment refreshes and this dialog closes.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.bean.QRCodeData
import com.fenravio.indoor.config.bean.QRCodeUsageData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.util.DimenUtil
import com.fenravio.indoor.util.NetworkUtils
import com.fenravio.indoor.util.QRCodeUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 已启用通行码详情
 */
class ValidQRCodeDetailDialog : BaseDialogFramene(), TerminateQRCodeDialog.TerminateSuccess {
    private lateinit var linBack: LinearLayout
    private lateinit var tvName: TextView
    private lateinit var tvCreateTime: TextView
    private lateinit var tvDeadTime: TextView
    private lateinit var tvUsed: TextView
    private lateinit var tvTerminate: TextView
    private lateinit var ivQrCode: ImageView
    private lateinit var recyclerView: RecyclerView

    /**
     * Starts empty so the adapter built in initView has a list before the database read finishes;
     * the coroutine replaces this reference rather than changing the list.
     */
    var qrCodeUsageList: List<QRCodeUsageData> = ArrayList()
    lateinit var baseRecyclerAdapter: BaseRecyclerAdapter<QRCodeUsageData>
    private lateinit var refresh: Refresh
    /**
     * Main-thread scope owned by this dialog; onDestroy cancels it, so a pending database load
     * ends with the dialog.
     */
    private val mCoroutineScope = MainScope()

    override fun getLayoutId(): Int {
        return R.layout.dialog_valid_qr_detail
    }

    companion object {
        @JvmStatic
        fun newInstance(qrCodeData: QRCodeData): ValidQRCodeDetailDialog {
            val dialog = ValidQRCodeDetailDialog()
            val bundle = Bundle()
            bundle.putSerializable("qrCodeData", qrCodeData)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Evaluated on first access only, and it needs the dialog to have been created through
     * newInstance, since the cast fails when no argument is present.
     */
    val qrCodeData: QRCodeData by lazy { arguments?.getSerializable("qrCodeData") as QRCodeData }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
        //从数据库读取使用记录
        mCoroutineScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // A null id is queried as 0, and the !! throws if the DAO returns null.
                qrCodeUsageList = AppDataBaseModel.getInstance().qrCodeUsageDao.getQRCodeUsageDataByQrId(qrCodeData.id?:0)!!
            }
            // Runs back on Main after withContext, so the adapter may touch views; this step needs
            // initView to have already assigned baseRecyclerAdapter.
            baseRecyclerAdapter.setNewData(qrCodeUsageList)
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        linBack = view?.findViewById(R.id.linear_back)!!
        tvName = view.findViewById(R.id.tv_qr_name)
        tvCreateTime = view.findViewById(R.id.tv_create_time)
        tvDeadTime = view.findViewById(R.id.tv_dead_time)
        tvUsed = view.findViewById(R.id.tv_used)
        tvTerminate = view.findViewById(R.id.qr_terminate)
        ivQrCode = view.findViewById(R.id.iv_qr)
        recyclerView = view.findViewById(R.id.recyclerView_qr_usage)
        // The parent fragment must implement Refresh or this cast throws; it is told to reload
        // after a termination.
        refresh = parentFragment as Refresh
        tvName.text = qrCodeData.qrName
        tvCreateTime.text = qrCodeData.createTime
        tvDeadTime.text = qrCodeData.deadTime
        // Shows used against allowed uses, so 3 used of 10 displays as "3 / 10".
        tvUsed.text = "" + qrCodeData.qrUsed + " / " + qrCodeData.qrAvailability
        //二维码内容：本机IP和通行码
        val obj = JSONObject()
        val localInetAddress = NetworkUtils.getLocalInetAddress()
        obj["ip"] = localInetAddress.hostAddress
        obj["qr"] = qrCodeData.qrCode
        // The JSON text with its ip and qr keys is encoded into a 700 by 700 pixel bitmap.
        ivQrCode.setImageBitmap(QRCodeUtil.encodeAsBitmap(obj.toJSONString(), 700, 700))
        linBack.setOnClickListener { dismiss() }
        tvTerminate.setOnClickListener {
            //跳转终止页面
            TerminateQRCodeDialog.newInstance(qrCodeData).show(childFragmentManager,"")
        }
        // Starts with the current list; the coroutine in onCreate later swaps in the database rows
        // through setNewData.
        baseRecyclerAdapter = object : BaseRecyclerAdapter<QRCodeUsageData>(context, qrCodeUsageList, R.layout.item_qr_usage) {
            // Each row shows one record's door name and usage time.
            override fun convert(holder: BaseRecyclerHolder, data: QRCodeUsageData, position: Int, isScrolling: Boolean, selectedPosition: Int) {
                val tvName = holder.getView<View>(R.id.tv_name) as TextView
                val usageTime = holder.getView<View>(R.id.tv_usage_time) as TextView
                tvName.text = data.doorName
                usageTime.text = data.usageTime
            }
        }
        recyclerView.adapter = baseRecyclerAdapter
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        // Window styling is skipped when no dialog exists or the fragment is detached from its
        // activity.
        if (dialog != null && activity != null) {
            val window = dialog.window!!
            //背景透明
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            // Nothing behind the dialog is dimmed.
            lp.dimAmount = 0f
            lp.width = DimenUtil.getScreenWidth()
            // A screen height of 2000 pixels gives a window 1980 pixels tall.
            lp.height = (DimenUtil.getScreenHeight() * 0.99).toInt()
            window.attributes = lp
            // Outside touches cannot close it. Only linear_back or a successful termination dismisses
            // it.
            dialog.setCancelable(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCoroutineScope.cancel()
    }

    /**
     * Called by the child TerminateQRCodeDialog; the parent is refreshed before this dialog
     * closes.
     */
    override fun terminateSuccess() {
        refresh.refreshData()
        dismiss()
    }

    /**
     * Implemented by the fragment that hosts this dialog.
     */
    public interface Refresh {
        fun refreshData()
    }
}
