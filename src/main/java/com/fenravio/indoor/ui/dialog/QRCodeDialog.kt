/*
 * Shows a full-screen dialog that lists stored QR codes in two lists, still-valid ones and expired
 * ones, each backed by its own recycler adapter. getData reads both lists from the QR code DAO on
 * the IO dispatcher, then hands them to the adapters on the main thread. getData first runs from
 * onCreate. It runs again whenever a child dialog for adding or viewing a code reports back
 * through success or refreshData. Each valid code is drawn as a QR image whose payload is JSON
 * holding the device's local address and the stored code. The coroutine scope lives until
 * onDestroy cancels it.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.bean.QRCodeData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.util.NetworkUtils
import com.fenravio.indoor.util.QRCodeUtil
import com.fenravio.indoor.util.TimeUtil
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the add-success and refresh callbacks so that AddQRCodeDialog and
 * ValidQRCodeDetailDialog can ask this dialog to reload both lists.
 */
class QRCodeDialog : BaseDialogFramene(), AddQRCodeDialog.AddSuccess, ValidQRCodeDetailDialog.Refresh {

    companion object {
        @JvmStatic
        fun newInstance() = QRCodeDialog()
    }

    override fun getLayoutId(): Int = R.layout.dialog_qr_code

    private lateinit var linearHome: LinearLayout
    private lateinit var linearCreateQR: LinearLayout
    private lateinit var recyclerViewExistQR: RecyclerView
    private lateinit var recyclerViewExpiredQR: RecyclerView
    private lateinit var tvTime: TextView
    private lateinit var ivNetwork: ImageView
    private lateinit var validRecyclerAdapter: BaseRecyclerAdapter<QRCodeData>
    private lateinit var inValidRecyclerAdapter: BaseRecyclerAdapter<QRCodeData>

    /**
     * Both lists start empty and are passed to the adapters at creation; getData replaces them
     * with query results and also pushes them through setNewData.
     */
    var validCodeList: List<QRCodeData> = ArrayList()
    var inValidCodeList: List<QRCodeData> = ArrayList()

    /**
     * Runs on the main dispatcher, so adapter updates after the IO switch happen on the UI thread.
     */
    private val mCoroutineScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a title-less black theme for the dialog window, then starts the first data load.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
        getData()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The view is asserted non-null once here; the later findViewById calls rely on that smart
        // cast.
        linearHome = view?.findViewById<LinearLayout>(R.id.linear_home)!!
        linearCreateQR = view.findViewById(R.id.linear_create)
        recyclerViewExistQR = view.findViewById(R.id.recyclerView_qr)
        recyclerViewExpiredQR = view.findViewById(R.id.recyclerView_expired)
        tvTime = view.findViewById(R.id.tv_time)
        ivNetwork = view.findViewById(R.id.iv_network)

        linearHome.setOnClickListener {
            dismiss()
        }

        linearCreateQR.setOnClickListener {
            // The add dialog is shown with this dialog's child fragment manager, not the
            // activity's.
            AddQRCodeDialog.newInstance().show(childFragmentManager, "")
        }

        validRecyclerAdapter = object :
            BaseRecyclerAdapter<QRCodeData>(
                context,
                validCodeList,
                R.layout.item_exist_qr) {
            override fun convert(
                holder: BaseRecyclerHolder,
                data: QRCodeData,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int
            ) {
                val qrName = holder.getView<TextView>(R.id.tv_name)
                val deadTime = holder.getView<TextView>(R.id.tv_time)
                val used = holder.getView<TextView>(R.id.tv_used_available)
                val qrCode = holder.getView<ImageView>(R.id.iv_qr)
                val progress = holder.getView<ProgressBar>(R.id.progress_used)
                val content = JSONObject()
                // Builds the QR payload from the current local address and the stored code string,
                // so the image changes if the device address changes.
                content["ip"] = NetworkUtils.getLocalInetAddress().hostAddress
                content["qr"] = data.qrCode
                qrName.text = data.qrName
                deadTime.text = data.deadTime
                // Encodes the JSON text into a 400 by 400 bitmap each time a row is bound.
                qrCode.setImageBitmap(QRCodeUtil.encodeAsBitmap(content.toJSONString(), 400, 400))
                used.text = "${data.qrUsed} / ${data.qrAvailability}"
                // The ratio of used to available uses becomes a whole percent for the bar; for
                // example, 3 used of 4 gives 0.75, rounded to 75.
                val scale = data.qrUsed.toFloat() / data.qrAvailability
                val i : Int = (scale * 100).roundToInt()
                progress.progress = i
            }
        }

        inValidRecyclerAdapter = object : BaseRecyclerAdapter<QRCodeData>(
            context,
            inValidCodeList,
            R.layout.item_expired_qr
        ) {
            override fun convert(
                holder: BaseRecyclerHolder,
                data: QRCodeData,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int
            ) {
                val qrName = holder.getView<TextView>(R.id.qr_name)
                val createTime = holder.getView<TextView>(R.id.create_time)
                val deadTime = holder.getView<TextView>(R.id.dead_time)
                val used = holder.getView<TextView>(R.id.tv_used)
                val available = holder.getView<TextView>(R.id.tv_available)
                qrName.text = data.qrName
                createTime.text = data.createTime
                deadTime.text = data.deadTime
                used.text = "${data.qrUsed}"
                available.text = "${data.qrAvailability}"
            }
        }

        recyclerViewExistQR.adapter = validRecyclerAdapter
        recyclerViewExpiredQR.adapter = inValidRecyclerAdapter

        validRecyclerAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<QRCodeData> {
            override fun onItemClick(viewHolder: BaseRecyclerHolder, data: QRCodeData, position: Int) {
                // Valid-code details open as a child dialog of this dialog.
                ValidQRCodeDetailDialog.newInstance(data).show(childFragmentManager,"")
            }
        })

        inValidRecyclerAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<QRCodeData> {
            override fun onItemClick(viewHolder: BaseRecyclerHolder, data: QRCodeData, position: Int) {
                // Expired-code details open on the activity's fragment manager instead, and this
                // dialog registers no refresh callback for them.
                InvalidQRCodeDetailDialog.newInstance(data).show(requireActivity().supportFragmentManager,"")
            }
        })

        // Observes the shared date-time text with this fragment as lifecycle owner and copies each
        // new value into the clock label.
        mainmodel?.dialogDateTime?.observe(this, Observer<String> {
            tvTime.text = it
        })
    }

    override fun onStart() {
        super.onStart()
        val dlg = dialog
        if (dlg != null && activity != null) {
            // The window gets a transparent background, no dimming, bottom gravity and full width
            // and height, so the layout draws the whole screen itself.
            dlg.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = dlg.window!!.attributes
            lp.gravity = Gravity.BOTTOM
            lp.dimAmount = 0.0f
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dlg.window!!.attributes = lp
            // Back and outside touches do not close the dialog; only the home area calls dismiss.
            dlg.setCancelable(false)
        }
    }

    /**
     * Both queries receive the current time from TimeUtil.stampToDate, and the DAO uses it to
     * split valid codes from expired ones. The adapters are updated only after both reads finish.
     */
    fun getData() {
        mCoroutineScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                validCodeList = AppDataBaseModel.getInstance().qrCodeDao.getValidQRCodeData(TimeUtil.stampToDate())
                inValidCodeList = AppDataBaseModel.getInstance().qrCodeDao.getInValidQRCodeData(TimeUtil.stampToDate())
            }
            validRecyclerAdapter.setNewData(validCodeList)
            inValidRecyclerAdapter.setNewData(inValidCodeList)
        }
    }

    /**
     * Status 1 shows the LAN icon and 2 shows the Wi-Fi icon. Status 3 hides the icon but keeps
     * its space. Any other value leaves the icon visible with its previous image.
     */
    override fun changeNetworkStatus(data: Int) {
        ivNetwork.visibility = View.VISIBLE
        when(data) {
            1 -> {
                ivNetwork.setImageResource(R.drawable.ic_lan)
            }

            2 -> {
                ivNetwork.setImageResource(R.drawable.ic_wifi)
            }

            3 -> {
                ivNetwork.visibility = View.INVISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops any load still running, so it cannot update adapters after
        // the dialog is gone.
        mCoroutineScope.cancel()
    }

    /**
     * Called after a code is added, reloading both lists so the new code appears.
     */
    override fun success() {
        getData()
    }

    /**
     * Called by the valid-code detail dialog, and reloads both lists in the same way.
     */
    override fun refreshData() {
        getData()
    }
}
