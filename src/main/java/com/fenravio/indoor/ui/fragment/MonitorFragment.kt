/*
 * Shows one page of four video cells, numbered from the page argument: page 2 gives cell ids and
 * labels 5 to 8. Tapping a cell's add button records that cell's id in resId and opens
 * AddMonitorDialog. The dialog's info callback saves a MonitorData under that id and puts a
 * PlayFragment into the cell. onResume reloads saved records for each cell id and adds players to
 * cells that lack one. change, called by a PlayFragment, switches between showing only its cell
 * and showing all cells.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.MonitorData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.dialog.AddMonitorDialog

/**
 * newInstance writes the page number under this key and onCreate reads it back.
 */
private const val ARG_PARAM1 = "param1"

class MonitorFragment : Fragment(), PlayFragment.ViewChange, AddMonitorDialog.RegisterInfo {
    /**
     * 1-based page number; left at 0 the cells get ids -3 to 0.
     */
    private var param1 = 0
    private lateinit var grid: GridLayout// 显示view的父GridLayout

    private lateinit var add1: LinearLayout// 添加监控的btn的LinearLayout
    private lateinit var add2: LinearLayout// 添加监控的btn的LinearLayout
    private lateinit var add3: LinearLayout// 添加监控的btn的LinearLayout
    private lateinit var add4: LinearLayout// 添加监控的btn的LinearLayout

    private lateinit var name1: TextView// 每一块布局占位的显示名称
    private lateinit var name2: TextView// 每一块布局占位的显示名称
    private lateinit var name3: TextView// 每一块布局占位的显示名称
    private lateinit var name4: TextView// 每一块布局占位的显示名称
    /**
     * Id of the cell whose add button was tapped last; info reads it, so the dialog's result lands
     * in the cell that opened it.
     */
    private var resId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val view: View = inflater.inflate(R.layout.fragment_monitor, container, false)
        // The grid's first four children are the cells, and their ids double as fragment container
        // ids and database keys.
        grid = view.findViewById(R.id.fragment_contain_grid)
        // Restored child fragments look up their containers when the view is created.
        for (j in 0..3) grid.getChildAt(j).id = ((param1 - 1) * 4) + j + 1
        add1 = view.findViewById(R.id.linear_add1)
        add2 = view.findViewById(R.id.linear_add2)
        add3 = view.findViewById(R.id.linear_add3)
        add4 = view.findViewById(R.id.linear_add4)
        name1 = view.findViewById(R.id.tv_name_1)
        name2 = view.findViewById(R.id.tv_name_2)
        name3 = view.findViewById(R.id.tv_name_3)
        name4 = view.findViewById(R.id.tv_name_4)
        // Labels follow the same formula as the cell ids, so each label names the id its cell
        // stores under.
        name1.text = "Screen ${(param1 - 1) * 4 + 1}"
        name2.text = "Screen ${(param1 - 1) * 4 + 2}"
        name3.text = "Screen ${(param1 - 1) * 4 + 3}"
        name4.text = "Screen ${(param1 - 1) * 4 + 4}"

        add1.setOnClickListener {
            // The id is taken from the button's parent because info gets no cell from the dialog
            // and relies on resId.
            resId = (add1.parent as ViewGroup).id
            AddMonitorDialog.newInstance().show(
                childFragmentManager,
                ""
            )
        }
        add2.setOnClickListener {
            resId = (add2.parent as ViewGroup).id
            AddMonitorDialog.newInstance().show(
                childFragmentManager,
                ""
            )
        }
        add3.setOnClickListener {
            resId = (add3.parent as ViewGroup).id
            AddMonitorDialog.newInstance().show(
                childFragmentManager,
                ""
            )
        }
        add4.setOnClickListener {
            resId = (add4.parent as ViewGroup).id
            AddMonitorDialog.newInstance().show(
                childFragmentManager,
                ""
            )
        }


        return view
    }

    /**
     * 给PlayFragment传递数据
     */
    private fun addVideoToHolder(url: String, holder: Int, name: String) {
        // The holder id is also the id of the cell view that the fragment is placed in below.
        val f = PlayFragment.newInstance(url, name, holder)
        val manager: FragmentManager = childFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        // commit schedules the transaction; the player attaches to the cell view whose id equals
        // holder.
        transaction.add(holder, f).commit()
    }


    override fun onResume() {
        super.onResume()
        for (j in 0..3) {
            // The same ids as onCreateView are set again before they are used as lookup keys.
            grid.getChildAt(j).id = ((param1 - 1) * 4) + j + 1
            // A null result means nothing was saved for this cell, and the cell keeps its add
            // button.
            val monitorData =
                AppDataBaseModel.getInstance().monitorDao.getMonitorDataById(grid.getChildAt(j).id)
            // onResume runs again each time the page comes back into view: a cell that already
            // holds its player keeps it instead of getting a second one.
            if (monitorData != null && childFragmentManager.findFragmentById(monitorData.id) == null) {
                // Built the same way as the address info builds from fresh dialog input.
                val s = "rtsp://${monitorData.account}:${monitorData.password}@${monitorData.rtspAddress}:${monitorData.port}"
                addVideoToHolder(s, monitorData.id, monitorData.name)
            }
        }
    }

    /**
     * 切换视图
     */
    override fun change(playFragment: PlayFragment) {
        // 切换试图
        for (i in 0 until grid.childCount) {
            val view = grid.getChildAt(i)
            // Fragment.getId returns the container id the player was added into, which is its
            // cell's id.
            if (view.id == playFragment.getId()) {
                view.visibility = View.VISIBLE
            } else {
                // Each other cell flips: if visible it is hidden and scale type 0 is set,
                // otherwise it is shown again with scale type 1. So calling change twice goes from
                // one cell back to the full grid.
                if (view.visibility == View.VISIBLE) {
                    view.visibility = View.GONE
                    playFragment.setScaleType(0)
                } else {
                    view.visibility = View.VISIBLE
                    playFragment.setScaleType(1)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: Int) =
            MonitorFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                }
            }
    }

    override fun info(url: String, name: String, loginName: String, password: String, port: String) {
        // The record is keyed by the tapped cell's id, the key onResume later queries.
        val monitorData = MonitorData(resId, name, url, port, loginName, password)
        AppDataBaseModel.getInstance().monitorDao.insert(monitorData)
        val s = "rtsp://${loginName}:${password}@${url}:${port}"
        // The player is added right away, so the cell plays without waiting for the next onResume.
        addVideoToHolder(s, resId, name)

    }


}
