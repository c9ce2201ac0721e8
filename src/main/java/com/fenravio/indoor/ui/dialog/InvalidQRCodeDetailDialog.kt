/*
 * Shows the usage history of one QR code in a full-width dialog anchored to the bottom of the
 * screen. The header shows the code's name, create time, dead time and used/availability counts,
 * and a RecyclerView lists each usage row's door name and usage time. newInstance stores the
 * QRCodeData in the arguments. onCreate launches a coroutine that loads the usage rows on the IO
 * dispatcher and then passes them to the adapter that initView builds. onStart sizes the window,
 * and onDestroy cancels the coroutine scope.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.bean.QRCodeData
import com.fenravio.indoor.config.bean.QRCodeUsageData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.util.DimenUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * Description: 二维码的使用记录
 */
class InvalidQRCodeDetailDialog : BaseDialogFramene() {
    /**
     * Read lazily from the arguments; the cast throws if the "qrCodeData" entry is missing, so
     * instances must come from newInstance.
     */
    val qrCodeData: QRCodeData by lazy { (arguments?.getSerializable("qrCodeData") as QRCodeData) }
    private lateinit var linBack: LinearLayout
    private lateinit var tvName: TextView
    private lateinit var tvCreateTime: TextView
    private lateinit var tvDeadTime: TextView
    private lateinit var tvUsed: TextView
    private lateinit var tvStatus: TextView
    private lateinit var recyclerView: RecyclerView
    private val layoutId: Int = R.layout.dialog_invalid_qr_detail
    /**
     * Starts empty, so the adapter built in initView shows no rows until the database result
     * replaces them.
     */
    var qrCodeUsageList: List<QRCodeUsageData> = ArrayList()
    private lateinit var baseRecyclerAdapter: BaseRecyclerAdapter<QRCodeUsageData>

    /**
     * Scope owned by this dialog; the usage query runs in it and is cancelled in onDestroy.
     */
    private val mCoroutineScope = MainScope()
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Indoor_Black)

        mCoroutineScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // A null id is queried as 0, and the !! throws if the DAO returns null instead of
                // a list.
                qrCodeUsageList = AppDataBaseModel.getInstance().qrCodeUsageDao.getQRCodeUsageDataByQrId(qrCodeData.id ?: 0)!!
            }
            // Runs back on the main thread and needs baseRecyclerAdapter to have been assigned by
            // initView first, since it is lateinit.
            baseRecyclerAdapter.setNewData(qrCodeUsageList)
        }
    }

    protected override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The !! fails fast on a null view; after it, view is smart-cast to non-null for the later
        // lookups.
        linBack = view?.findViewById(R.id.linear_back)!!
        tvName = view.findViewById(R.id.tv_qr_name)
        tvCreateTime = view.findViewById(R.id.tv_create_time)
        tvDeadTime = view.findViewById(R.id.tv_dead_time)
        tvUsed = view.findViewById(R.id.tv_used)
        tvStatus = view.findViewById(R.id.tv_status)
        recyclerView = view.findViewById(R.id.recyclerView_qr_usage)

        tvName.text = qrCodeData.qrName
        tvCreateTime.text = qrCodeData.createTime
        tvDeadTime.text = qrCodeData.deadTime
        // Renders, for example, qrUsed 3 and qrAvailability 10 as "3 / 10".
        tvUsed.text = "${qrCodeData.qrUsed} / ${qrCodeData.qrAvailability}"

        linBack.setOnClickListener { dismiss() }

        //历史
        baseRecyclerAdapter = object : BaseRecyclerAdapter<QRCodeUsageData>(context, qrCodeUsageList, R.layout.item_qr_usage) {
            override fun convert(holder: BaseRecyclerHolder, data: QRCodeUsageData, position: Int, isScrolling: Boolean, selectedPosition: Int) {
                val tvName = holder.getView<TextView>(R.id.tv_name)
                val usageTime = holder.getView<TextView>(R.id.tv_usage_time)
                tvName.text = data.doorName
                usageTime.text = data.usageTime
            }
        }
        recyclerView.adapter = baseRecyclerAdapter
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && activity != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent) // 背景透明
            val lp = dialog.window!!.attributes
            lp.gravity = Gravity.BOTTOM
            lp.dimAmount = 0.0f
            lp.width = DimenUtil.getScreenWidth()
            // Takes 99% of the screen height, e.g. 2000 px becomes 1980.
            lp.height = (DimenUtil.getScreenHeight() * 0.99).toInt()
            dialog.window!!.attributes = lp
            // Back and outside taps do not close the dialog, so the linear_back click is the only
            // dismiss path shown.
            dialog.setCancelable(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending load from resuming and updating the adapter after the
        // dialog is destroyed.
        mCoroutineScope.cancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(qrCodeData: QRCodeData): InvalidQRCodeDetailDialog {
            val dialog = InvalidQRCodeDetailDialog()
            val bundle = Bundle()
            // This key must match the one read by the lazy qrCodeData property.
            bundle.putSerializable("qrCodeData", qrCodeData)
            dialog.arguments = bundle
            return dialog
        }
    }
}
