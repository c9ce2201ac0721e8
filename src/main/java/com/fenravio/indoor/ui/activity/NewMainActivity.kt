package com.fenravio.indoor.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fenravio.indoor.config.base.RelayBean
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.dialog.DoorDrawerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewMainActivity : AppCompatActivity() {



    fun getMyEvent(){
        // Runs on the main dispatcher; only the database read moves to IO, so setData is called on
        // the main thread.
        lifecycleScope.launch {
            val relaybeans = ArrayList<RelayBean>()
            withContext(Dispatchers.IO){
                val alloutdoordatas =
                    AppDataBaseModel.getInstance().outdoorDataDao.getAllOutdoorData()
                // Relays from all outdoor records are joined in query order; with no records the
                // dialog gets an empty list.
                for(outData in alloutdoordatas){
                    val outRelaybeans: List<RelayBean> = outData.getOutdoorInfo().relaybean
                    relaybeans.addAll(outRelaybeans)
                }
            }
            DoorDrawerDialog.setData(relaybeans)
        }

    }

}
