/*
 * Shows a full-screen, bottom-anchored dialog for one QRCodeData taken from its arguments.
 * Confirming copies that record with the current time in the fifth constructor slot and saves it
 * on the IO dispatcher. After the save it notifies the parent fragment through TerminateSuccess
 * and dismisses. Cancelling just dismisses.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.bean.QRCodeData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.util.TimeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TerminateQRCodeDialog:BaseDialogFramene() {
    /**
     * Assigned in initView by casting parentFragment, so the dialog must be shown as a child of a
     * fragment implementing TerminateSuccess or the cast throws.
     */
    private lateinit var terminate:TerminateSuccess
    private lateinit var tvTerminate:TextView
    private lateinit var tvCancel:TextView
    private val layoutId= R.layout.dialog_terminate_qr_code
    /**
     * Cancelled in onDestroy, so a save still pending at that point does not go on to the callback
     * or dismiss.
     */
    val mCoroutineScope= MainScope()
    /**
     * Read on first use from the "qrCodeData" argument that newInstance stores; a dialog created
     * without it has null arguments and the cast fails.
     */
    private val qrCodeData:QRCodeData by lazy {
        arguments?.getSerializable("qrCodeData") as QRCodeData
    }
    companion object{
        /**
         * 实例化弹窗，传入二维码数据
         */
        @JvmStatic
        fun newInstance(qrCodeData: QRCodeData): TerminateQRCodeDialog {
            val dialog = TerminateQRCodeDialog()
            /**
             * 实例化时将要传入的参数封装进Bundle
             */
            val bundle=Bundle()
            bundle.putSerializable("qrCodeData", qrCodeData)
            /**
             * 将封装好的Bundle数据填入Arguments
             */
            dialog.setArguments(bundle)
            return dialog
        }
    }
    override fun getLayoutId(): Int {
        return layoutId
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.Theme_Indoor_Black
        )
    }
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        tvTerminate=view!!.findViewById<TextView>(R.id.tv_terminate)!!
        tvCancel=view.findViewById(R.id.tv_cancel)
        this.terminate=parentFragment as TerminateSuccess
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvTerminate.setOnClickListener {
            // A new record is built instead of editing the old one: every field is carried over
            // except the fifth, which gets the current time formatted by TimeUtil.stampToDate.
            val updatedQrCodeData=QRCodeData(
                qrCodeData.id,
                qrCodeData.qrName,
                qrCodeData.qrCode,
                qrCodeData.createTime,
                TimeUtil.stampToDate(System.currentTimeMillis()),
                qrCodeData.qrAvailability,
                qrCodeData.qrUsed
            )
            // The DAO update runs on the IO dispatcher while this main-thread coroutine waits, so
            // the parent is told only after the write returns.
            mCoroutineScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO){
                    AppDataBaseModel.getInstance().qrCodeDao.updateQRCodeData(updatedQrCodeData)
                }
                terminate.terminateSuccess()
                dismiss()
            }
        }
    }
    override fun onStart() {
        super.onStart()
        val dialog=dialog
        if(dialog!=null&&activity!=null){
            // Transparent background, bottom gravity, zero dim and MATCH_PARENT in both directions
            // let the layout itself cover the whole screen.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val lp=dialog.window!!.attributes
            lp.gravity=Gravity.BOTTOM
            lp.dimAmount=0f
            lp.width=WindowManager.LayoutParams.MATCH_PARENT
            lp.height =WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes=lp
            dialog.setCancelable(false) //点击外部不消失
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        mCoroutineScope.cancel()
    }
    interface TerminateSuccess{
        fun terminateSuccess()
    }
}
