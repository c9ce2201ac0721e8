/*
 * A full-screen, bottom-anchored dialog collects a name, a usage count and an expiry amount, then
 * checks all three fields and highlights the ones that are invalid. When every field passes, it
 * builds a QRCodeData record with a random UUID and a computed expiry time, and inserts it on the
 * IO dispatcher. It then notifies the parent fragment through AddSuccess and closes itself. The
 * expiry unit comes from a popup list of the two labels loaded in onCreate. The coroutine scope
 * lives as long as the dialog and is cancelled in onDestroy.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.bean.QRCodeData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.util.TimeUtil
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddQRCodeDialog : BaseDialogFramene() {

    private lateinit var tvTitle: TextView
    private lateinit var tvTitle2: TextView
    private lateinit var tvTitle3: TextView
    private lateinit var tvInvalid: TextView
    private lateinit var tvCreate: TextView
    private lateinit var tvCancel: TextView
    private lateinit var frameType: FrameLayout
    private lateinit var edtName: EditText
    private lateinit var edtAvailability: EditText
    private lateinit var edtExpiredTime: EditText
    private lateinit var tvTimeType: TextView
    /**
     * Holds the minute label and then the hour label. The create handler treats any tvTimeType
     * text other than the minute label as hours.
     */
    private val moreOptionList = mutableListOf<String>()


    private lateinit var addSuccess: AddSuccess
    /**
     * Runs on the main thread. Cancelling it in onDestroy stops a pending insert's continuation,
     * so success() and dismiss() are skipped.
     */
    val mCoroutineScope = MainScope()

    override fun getLayoutId(): Int = R.layout.dialog_add_qr_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.Theme_Indoor_Black
        )
        moreOptionList.add(getString(R.string.qr_minute))
        moreOptionList.add(getString(R.string.qr_hour))

    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        tvTitle = view?.findViewById(R.id.tv1)!!
        tvTitle2 = view.findViewById(R.id.tv2)
        tvTitle3 = view.findViewById(R.id.tv3)
        tvInvalid = view.findViewById(R.id.tv_invalid_input)
        tvCreate = view.findViewById(R.id.tv_create)
        tvCancel = view.findViewById(R.id.tv_cancel)
        edtName = view.findViewById(R.id.edt_name)
        edtAvailability = view.findViewById(R.id.edt_availability)
        edtExpiredTime = view.findViewById(R.id.edt_time)
        frameType = view.findViewById(R.id.frame_time)
        tvTimeType = view.findViewById(R.id.tv_time_type)
        // The parent fragment must implement AddSuccess; otherwise this cast throws a
        // ClassCastException when the view is set up.
        addSuccess = parentFragment as AddSuccess


        tvCancel.setOnClickListener {
            dismiss()
        }
        tvCreate.setOnClickListener {
            val title = edtName.text.toString()
            val number = edtAvailability.text.toString()
            val time = edtExpiredTime.text.toString()
            // Each of the three fields is checked on its own, so every invalid field is
            // highlighted at once instead of stopping at the first.
            if (title.isEmpty()) {
                tvTitle.setTextColor(resources.getColor(R.color.factory))
                edtName.setBackgroundResource(R.drawable.edit_error_bg)
                tvInvalid.visibility = View.VISIBLE
            } else {
                tvTitle.setTextColor(resources.getColor(R.color.qr_grey))
                edtName.setBackgroundResource(R.drawable.edit_bg)
            }
            // toIntOrNull returns null for empty, non-numeric or out-of-range text, and that null
            // becomes 0. For example, "abc" becomes null, then 0, and is marked invalid.
            if ((number.toIntOrNull() ?: 0) == 0) {
                tvTitle2.setTextColor(resources.getColor(R.color.factory))
                edtAvailability.setBackgroundResource(R.drawable.edit_error_bg)
                tvInvalid.visibility = View.VISIBLE
            } else {
                tvTitle2.setTextColor(resources.getColor(R.color.qr_grey))
                edtAvailability.setBackgroundResource(R.drawable.edit_bg)
            }
            if ((time.toIntOrNull() ?: 0) == 0) {
                tvTitle3.setTextColor(resources.getColor(R.color.factory))
                edtExpiredTime.setBackgroundResource(R.drawable.edit_error_bg)
                tvInvalid.visibility = View.VISIBLE
            } else {
                tvTitle3.setTextColor(resources.getColor(R.color.qr_grey))
                edtExpiredTime.setBackgroundResource(R.drawable.edit_bg)
            }
            // A record is created only when the name is non-empty and both numbers parse to values
            // above zero.
            if (title.isNotEmpty() && number.isNotEmpty() && time.isNotEmpty() && ((number.toIntOrNull() ?: 0) > 0) && ((time.toIntOrNull() ?: 0) > 0)) {
                val type = tvTimeType.text.toString()
                // For a time of "5", minutes add 5 × 60 × 1000 = 300000 ms and hours add 18000000
                // ms. The final Long literal makes the product a Long before it is added to the
                // current millis.
                val deadTime = if (type == getString(R.string.qr_minute)) {
                    TimeUtil.stampToDate(System.currentTimeMillis() + time.toInt() * 60 * 1000L)
                } else {
                    TimeUtil.stampToDate(
                        System.currentTimeMillis() + time.toInt() * 60 * 60 * 1000L
                    )
                }
                // The creation time comes from stampToDate() with no argument. The UUID gives
                // every record a fresh random value.
                val qrCodeData = QRCodeData(
                    null,
                    title,
                    UUID.randomUUID().toString(),
                    TimeUtil.stampToDate(),
                    deadTime,
                    number.toInt(),
                    0
                )
                //insert to db
                mCoroutineScope.launch(Dispatchers.Main) {
                    // withContext suspends the main-thread coroutine, so the callback and dismiss
                    // run only after the insert returns.
                    withContext(Dispatchers.IO) {
                        AppDataBaseModel.getInstance()
                            .qrCodeDao.insert(qrCodeData)

                    }
                    // The parent is notified before the dialog closes.
                    addSuccess.success()
                    dismiss()

                }
            }


        }

        frameType.setOnClickListener {
            timeTypeOptionPopup(it)
        }

    }

    /**
     * onStart runs after the dialog's window exists, so the attribute changes below take effect.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && activity != null) {
            val window = dialog.window!!
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            //通过系统的api 控制dialog的背景。修改成全透明
            lp.dimAmount = 0f
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = lp
            // Back presses and outside touches no longer close the dialog. Only the cancel button
            // or a successful create dismisses it.
            dialog.setCancelable(false)
        }
    }

    /**
     * The popup matches the frame's width and drops below it, offset right by one sixteenth of
     * that width and down by 20 px. Its focusable flag lets an outside touch close it.
     */
    private fun timeTypeOptionPopup(view: View) {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.more_options, null)
        val popupWindow =
            PopupWindow(v, view.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        popupWindow.showAsDropDown(view, view.width / 16, 20)
        val optionRecyclerView = v.findViewById<RecyclerView>(R.id.recyclerview_option)
        val optionListAdapter: BaseRecyclerAdapter<String> = object : BaseRecyclerAdapter<String>(
            context, moreOptionList as List<String>?, R.layout.call_option_simple_item
        ) {
            override fun convert(
                holder: BaseRecyclerHolder?, data: String?, position: Int, isScrolling: Boolean, selectedPosition: Int
            ) {
                if (holder != null) {
                    holder.setText(R.id.text_tv, data)
                }
            }
        }
        optionRecyclerView?.adapter = optionListAdapter
        // Choosing an option writes its label into tvTimeType, which the create handler later
        // compares with the minute label.
        optionListAdapter.setOnItemClickListener { holder, data, position ->
            tvTimeType.text = data
            popupWindow.dismiss()
        }


    }

    /**
     * Implemented by the host parent fragment and called once per successful insert.
     */
    interface AddSuccess {
        fun success()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled after super.onDestroy so no launched insert can touch the dialog's views
        // afterwards.
        mCoroutineScope.cancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AddQRCodeDialog {
            return AddQRCodeDialog()
        }
    }
}
