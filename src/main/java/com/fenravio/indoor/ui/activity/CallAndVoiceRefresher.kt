package com.fenravio.indoor.ui.activity

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CallAndVoiceRefresher(
    private val activity: NewMainActivity
) {
    /**
     * Refreshes the call and voice lists on the main screen. It shows and spins both loading
     * icons, runs CallAndVoiceLoader on the IO dispatcher, then hides the icons and toggles the
     * empty-state views. Finally it hands the lists to their adapters.
     */
    suspend fun refresh() {
        activity.apply {
            ivCallLoading.visibility = View.VISIBLE
            ivVoiceLoading.visibility = View.VISIBLE
            ivCallLoading.startAnimation(rotateAnimation)
            ivVoiceLoading.startAnimation(rotateAnimation)
        }
        // withContext resumes on the caller's dispatcher afterwards, so the view changes before
        // and after the database reads stay there.
        withContext(Dispatchers.IO) {
            CallAndVoiceLoader(activity).load()
        }
        activity.apply {
            ivCallLoading.visibility = View.GONE
            ivCallLoading.clearAnimation()
            ivVoiceLoading.visibility = View.GONE
            ivVoiceLoading.clearAnimation()
        }

        // Each empty list shows its own placeholder. For example, zero call rows with three voice
        // rows makes noRecords visible and hides noMessages.
        if (activity.callList.size > 0) {
            activity.noRecords.visibility = View.GONE
        } else {
            activity.noRecords.visibility = View.VISIBLE
        }
        if (activity.voiceList.size > 0) {
            activity.noMessages.visibility = View.GONE
        } else {
            activity.noMessages.visibility = View.VISIBLE
        }
        activity.callsAdapter.setNewData(activity.callList)
        activity.voiceMessageAdapter.setNewData(activity.voiceList)
    }
}
