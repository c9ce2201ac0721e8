/*
 * Loads recent call records and all voice messages from the app database straight into the
 * activity's callList and voiceList fields, keeping at most the first ten of each.
 */
package com.fenravio.indoor.ui.activity

import com.fenravio.indoor.mvp.model.AppDataBaseModel

internal class CallAndVoiceLoader(
    private val activity: NewMainActivity
) {
    suspend fun load() {
        // The result lands in the activity rather than being returned, so callers read callList
        // and voiceList after load finishes.
        activity.callList = AppDataBaseModel.getInstance().recentdao.getgetRrcrntCallState(0)
        activity.voiceList = AppDataBaseModel.getInstance().voiceDao.getAllVoice()

        // Cap both lists at ten entries
        if (activity.callList.size >= 10) activity.callList = activity.callList.subList(0, 10)
        if (activity.voiceList.size >= 10) activity.voiceList = activity.voiceList.subList(0, 10)
    }
}
