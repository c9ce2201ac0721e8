package com.fenravio.indoor.ui.activity

import com.fenravio.indoor.config.base.RelayBean
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.dialog.DoorDrawerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RelayListLoader {
    /**
     * Gathers the relay entries of every stored outdoor record into one list on the IO dispatcher,
     * then passes that list to DoorDrawerDialog.setData.
     */
    suspend fun load() {
        val relayList: ArrayList<RelayBean> = ArrayList()
        withContext(Dispatchers.IO) {
            for (outdoorData in AppDataBaseModel.getInstance().outdoorDataDao.getAllOutdoorData()) {
                relayList.addAll(outdoorData.outdoorInfo.relaybean)
            }
        }
        // This runs back on the caller's dispatcher once withContext returns; with no outdoor
        // records, setData gets an empty list.
        DoorDrawerDialog.setData(relayList)
    }

}
