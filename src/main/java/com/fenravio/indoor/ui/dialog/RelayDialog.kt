/*
 * Shows a list of relays, supplied as a ready-made adapter, in a dialog pinned to the bottom of
 * the screen whose size depends on the fragment tag. The adapter arrives through the constructor,
 * not through arguments, so only an instance built with an adapter has one. initView attaches the
 * adapter to the RecyclerView and wires the back text to dismiss. onStart then sizes the window to
 * full screen width and a height chosen by the tag.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.RelayBean
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.util.DimenUtil

class RelayDialog(relayAdapter: BaseRecyclerAdapter<RelayBean>?) : BaseDialogFramene() {
    /**
     * The no-argument constructor yields a null adapter; it lets the system re-create the
     * fragment, which onCreate then dismisses.
     */
    constructor() : this(null)

    private val layoutId = R.layout.dialog_relay
    val relayAdapter = relayAdapter

    lateinit var rec_relay: androidx.recyclerview.widget.RecyclerView
    lateinit var tvTitle: TextView
    lateinit var tvBack: TextView


    companion object {
        fun newInstance(adapter: BaseRecyclerAdapter<RelayBean>): RelayDialog {
            val alarmDialog = RelayDialog(adapter)
            return alarmDialog
        }

    }


    override fun getLayoutId(): Int  = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (language change, restore) without its values: it closes.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NO_TITLE, R.style.Theme_Indoor_Black);

    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        rec_relay = view?.findViewById(R.id.rec_relay)!!
        // A null adapter leaves the list empty.
        rec_relay!!.adapter = relayAdapter
        tvTitle = view.findViewById(R.id.tv_relay_title)
        tvBack = view.findViewById(R.id.tv_back)
        tvBack.setOnClickListener {
            dismiss()
        }
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && activity != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val params = dialog.window!!.attributes
            params.gravity = Gravity.BOTTOM
            // No dimming, so the screen behind stays fully visible.
            params.dimAmount = 0.0f
            params.width = DimenUtil.getScreenWidth()

            // Tag "normal" hides the title and takes 90% of screen height (2000 px gives 1800);
            // "admin" shows it and takes 99% (1980). Any other tag keeps the layout's height and
            // title visibility. tvTitle must already have been set by initView.
            if (tag== "normal"){
                tvTitle.visibility=View.GONE
                params.height = (DimenUtil.getScreenHeight() * 0.90).toInt()
            }else if (tag == "admin"){
                tvTitle.visibility=View.VISIBLE
                params.height = (DimenUtil.getScreenHeight() * 0.99).toInt()
            }


            dialog.window!!.attributes = params
            // Back presses and outside touches are ignored, so only the back text closes the
            // dialog.
            dialog.setCancelable(false)
        }
    }
}
