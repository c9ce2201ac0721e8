/*
 * Shows a centered dialog for one saved recording, passed in as a serializable VoiceDate, with its
 * datetime and contactsName. Tapping the play row plays the file at its pathname. One MediaPlayer
 * is created per view and serves every tap, and it is stopped and released in onDestroyView, so
 * playback ends when the view goes away.
 */
package com.fenravio.indoor.ui.dialog

import android.app.Dialog
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.util.db.VoiceDate

class HomeVoiceDialog : BaseDialogFramene() {

    override fun getLayoutId(): Int = R.layout.dialog_home_voice
    private lateinit var ivClose: ImageView
    private lateinit var linearPlay: LinearLayout
    private lateinit var tvTime: TextView
    private lateinit var tvNumber: TextView

    private lateinit var voiceDate: VoiceDate
    private lateinit var mediaPlayer: MediaPlayer

    companion object {
        fun newInstance(data: VoiceDate): HomeVoiceDialog {
            val dialog = HomeVoiceDialog()
            val bundle = Bundle()
            bundle.putSerializable("voiceData", data)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        arguments?.let {
            // The dialog must be created through newInstance, because without arguments voiceDate
            // is never set and reading it below throws.
            voiceDate = it.getSerializable("voiceData") as VoiceDate
        }
        // A new player is made each time the view is built, because the previous one was released
        // in onDestroyView.
        mediaPlayer = MediaPlayer()
        tvTime = view?.findViewById<TextView>(R.id.tv_call_time)!!
        tvNumber = view?.findViewById(R.id.tv_call_number)!!
        ivClose = view?.findViewById(R.id.iv_close)!!
        linearPlay = view?.findViewById(R.id.linear_play)!!

        tvTime.text = voiceDate.datetime
        tvNumber.text = voiceDate.contactsName

        ivClose.setOnClickListener {
            dismiss()
        }

        linearPlay.setOnClickListener {
            // back to idle so the recording can be played again
            mediaPlayer.reset()
            mediaPlayer.setDataSource(voiceDate.pathname)
            // prepare is synchronous, so the click handler waits until the file is loaded; start
            // then plays it from the beginning.
            mediaPlayer.prepare()
            mediaPlayer.start()
        }

    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null && null != activity) {
            val dialogWindow: Window = dialog.window!!
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.CENTER
            lp.dimAmount = 1.0f
            dialogWindow.attributes = lp
            // Not cancelable, so only the close icon dismisses it.
            dialog.setCancelable(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any recording that is playing; after release this player cannot be used again.
        mediaPlayer.stop()
        mediaPlayer.release()
    }
}
