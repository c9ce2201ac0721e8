/*
 * Plays one voice recording in a full-width dialog pinned to the bottom of the screen, using
 * MediaPlayer for the audio and a Chronometer for the elapsed time. initView fills in the name,
 * date and duration, then starts playback and the chronometer together. The play button pauses or
 * resumes both and keeps the elapsed time in currentRecord. A tick listener ends playback once the
 * recorded duration has passed. onDestroyView releases the player.
 */
package com.fenravio.indoor.ui.dialog

import android.media.MediaPlayer
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.util.DimenUtil
import com.fenravio.indoor.util.TimeUtil
import com.fenravio.indoor.util.db.VoiceDate

class VoicePlayDialog(val voice:VoiceDate) : BaseDialogFramene() {
    /**
     * This no-argument constructor builds an empty record so the system can recreate the fragment,
     * and onCreate then dismisses any such recreated instance.
     */
    constructor() : this(VoiceDate(null, "", "", "", "", "", "", ""))

    private val layoutId = R.layout.dialog_voice_play

    private lateinit var linearBack: LinearLayout
    private lateinit var contactName: TextView
    private lateinit var tvDate:TextView
    private lateinit var tvDuration:TextView
    private lateinit var playTime:Chronometer
    private lateinit var ivPlay:ImageView

    private var mediaPlayer: MediaPlayer? = null;
    /**
     * Holds the milliseconds played before the last pause; 0 means the next press starts from the
     * beginning.
     */
    private var currentRecord:Long = 0


    companion object {
        fun newInstance(voice: VoiceDate):VoicePlayDialog {
            return VoicePlayDialog(voice)
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (language change, restore) without its values: it closes.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Each lookup throws NullPointerException if view is null or the id is missing from the
        // layout.
        linearBack = view?.findViewById<LinearLayout>(R.id.linear_back)!!
        contactName = view?.findViewById(R.id.tv_contact_name)!!
        tvDate = view?.findViewById(R.id.tv_date)!!
        tvDuration = view?.findViewById(R.id.tv_duration)!!
        playTime = view?.findViewById(R.id.chronometer)!!
        ivPlay = view?.findViewById(R.id.iv_play)!!

        contactName.text = voice.contactsName
        tvDate.text = voice.datetime
        tvDuration.text = "/"+voice.duration

        linearBack.setOnClickListener {
            dismiss()
        }

        mediaPlayer = MediaPlayer()
        mediaPlayer?.setDataSource(voice.pathname);
        // prepare() blocks until the file is ready, and it throws if pathname cannot be read.
        mediaPlayer?.prepare();
        mediaPlayer?.start();
        playTime.base = SystemClock.elapsedRealtime();
        playTime.start();

        ivPlay.setOnClickListener{
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                ivPlay.setImageResource(R.drawable.ic_play)
                mediaPlayer?.pause()
                playTime.stop()
                // For example, pausing 4000 ms after base stores 4000.
                currentRecord = SystemClock.elapsedRealtime()-playTime.base
            } else {
                ivPlay.setImageResource(R.drawable.ic_pause)
                // A non-zero value means playback was paused, so start resumes in place. Zero
                // means the player was reset after finishing, so it needs its source set and
                // prepare called again.
                if (currentRecord != 0L){
                    mediaPlayer?.start()
                } else {
                    mediaPlayer?.reset()
                    mediaPlayer?.setDataSource(voice.pathname);
                    mediaPlayer?.prepare();
                    mediaPlayer?.start();
                }
                // Moving base back by currentRecord makes the chronometer continue from, say, 4000
                // ms instead of 0.
                playTime.base = SystemClock.elapsedRealtime()-currentRecord
                playTime.start()


            }
        }

        // Stop and reset once the recorded duration has elapsed
        playTime.setOnChronometerTickListener {
            // The duration2TimeStamp result is compared as seconds, so a value of 12 stops
            // playback after 12000 ms.
            if (SystemClock.elapsedRealtime()-playTime.base>=TimeUtil.duration2TimeStamp(voice.duration)*1000){
                ivPlay.setImageResource(R.drawable.ic_play)
                playTime.stop()
                currentRecord = 0
                mediaPlayer?.reset()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && activity !== null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = dialog.window!!.attributes
            lp.gravity = Gravity.BOTTOM
            lp.dimAmount = 0.0f
            lp.width = DimenUtil.getScreenWidth()
            // The height is 99% of the screen height, with no dim behind the dialog.
            lp.height = (DimenUtil.getScreenHeight()*0.99).toInt()
            dialog.window!!.attributes = lp
            // Back presses and outside touches do not close the dialog; linearBack dismisses it.
            dialog.setCancelable(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released but not set to null, so nothing may use it after this.
        mediaPlayer?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }

    }

}
