/*
 * Shows the outdoor units stored in the app database as a list, and lets the user register or
 * remove them. initView wires up the register button, the list adapter and an item click that
 * opens a delete confirmation. It also starts a database load on a main-thread coroutine scope.
 * The CommonDialog callback deleteSuccess sends an unregister notice on the IO dispatcher and
 * drops the entry from the list if that succeeds. The LoadingDialog callback addSuccess reloads
 * the whole list.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.OutdoorData
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.indoor.ui.dialog.LoadingDialog
import com.fenravio.indoor.ui.dialog.VerifyFrontDeskDialog
import com.fenravio.outdoor.config.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FrontDeskFragment : BaseFragment(), CommonDialog.DataTransfer, LoadingDialog.AddOutdoorSuccess {
    private lateinit var registerOutdoor: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var baseRecyclerAdapter: BaseRecyclerAdapter<OutdoorData>
    /**
     * Replaced by each database load, so the adapter is re-fed through setNewData rather than
     * relying on the list it was built with.
     */
    private var outdoorList: MutableList<OutdoorData> = ArrayList()
    /**
     * Cancelled in onDestroy, so a pending load or delete stops instead of updating views after
     * the fragment is gone.
     */
    private val mCoroutineScope = MainScope()
    override fun getLayoutId(): Int = R.layout.fragment_front_desk

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        registerOutdoor = view?.findViewById<TextView>(R.id.tv_register)!!
        recyclerView = view.findViewById(R.id.recyclerView_register_outdoor)
        registerOutdoor.setOnClickListener {
            val verifyFrontDeskDialog = VerifyFrontDeskDialog.newInstance()
            verifyFrontDeskDialog.show(requireActivity().supportFragmentManager, "")
        }
        // Registers this fragment with LoadingDialog, so a finished add triggers addSuccess and a
        // reload.
        LoadingDialog.setOnAddSuccess(this)
        // Runs before the adapter is assigned, but the adapter is only touched after the IO step
        // resumes, by which time initView has set it.
        getOutdoorList()
        baseRecyclerAdapter = object : BaseRecyclerAdapter<OutdoorData>(
            context,
            outdoorList,
            R.layout.front_desk_outdoor_item
        ) {
            override fun convert(
                holder: BaseRecyclerHolder?,
                data: OutdoorData?,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int
            ) {
                val tvIp = holder?.getView<TextView>(R.id.tv_ip_address)
                val tvContactName = holder?.getView<TextView>(R.id.tv_contact_name)
                tvIp?.text = data?.outdoorIp
                tvContactName?.text = data?.outdoorInfo?.userBane?.accountName
            }
        }
        recyclerView.adapter = baseRecyclerAdapter
        baseRecyclerAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<OutdoorData?>{
            override fun onItemClick(viewHolder: BaseRecyclerHolder?, data: OutdoorData?, position: Int) {
                val title = getString(R.string.delete_outdoor)
                val content = getString(R.string.delete_outdoor_detail)
                // Passes the row's database id and code 10; the row position becomes the dialog
                // tag.
                val deleteDialog = CommonDialog.newInstance(title, content, 10, data?.id)
                deleteDialog?.show(childFragmentManager, position.toString())
            }

        })
    }

    private fun getOutdoorList(){
        mCoroutineScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                outdoorList = AppDataBaseModel.getInstance().outdoorDataDao.getAllOutdoorData()
            }
            baseRecyclerAdapter.setNewData(outdoorList)
        }
    }

    override fun deleteSuccess(position: Int) {
        mCoroutineScope.launch(Dispatchers.Main){
            val result = withContext(Dispatchers.IO){
                // The position is used directly as an index into outdoorList, read here on the IO
                // thread.
                val index = outdoorList[position].outdoorIp
                // Build.getSerial is available only from API 26 (O), so older devices use the
                // Build.SERIAL field.
                val serial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Build.getSerial()
                } else {
                    Build.SERIAL
                }
                Constane.notifyOutdoorUnregister(index, serial)
            }
            // A null or unsuccessful response leaves the list unchanged.
            if (result!=null && result.isSuccessful){
                // Removes the first element equal to the entry at that position, then pushes the
                // updated list to the adapter.
                outdoorList.remove(outdoorList[position])
                baseRecyclerAdapter.setNewData(outdoorList)
            }
        }
    }

    override fun addSuccess() {
        getOutdoorList()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCoroutineScope.cancel()
    }
}
