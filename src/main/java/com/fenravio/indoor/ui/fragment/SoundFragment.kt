/*
 * A settings screen that lets the user set media and call volume with two sliders and pick a
 * ringtone from rows kept in the app database. initView binds the views and then calls initData.
 * initData loads each stream's current and maximum volume into its slider and attaches listeners
 * that write slider positions straight back to AudioManager. It then shows the row flagged as
 * selected and opens a popup where choosing an entry re-flags rows and passes that row's file path
 * to EasyLinphone.setRing.
 */
package com.fenravio.indoor.ui.fragment

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BasePoup
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.util.db.RingtoneData
import com.fenravio.indoor.util.linphone.EasyLinphone
import com.fenravio.outdoor.config.base.BaseFragment
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.OnSelectListener

class SoundFragment : BaseFragment() {

    lateinit var volume_is: SeekBar
    lateinit var talkSeekBar: SeekBar
    lateinit var currentVolumeTextView: TextView
    lateinit var currentTalkVolumeTextView: TextView
    lateinit var frRingtone: FrameLayout
    lateinit var ringTone: TextView
    var maxSystemVolume: Int = 0
    var maxTalkVolume: Int = 0
    var currentSystemVolume: Int = 0
    var currentTalkVolume: Int = 0
    lateinit var audiomanage: AudioManager
    lateinit var ringList: List<RingtoneData>

    private val layoutId: Int = R.layout.fragment_sound

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded first in onCreate, which runs before initView; initData reloads it whenever the view is built.
        ringList = AppDataBaseModel.getInstance().ringtoneDao.getAllRintone()


    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The !! makes the rest of this method treat view as non-null, so a null view throws here
        // rather than on a later line.
        volume_is = view?.findViewById<SeekBar>(R.id.volume_is)!!
        talkSeekBar = view.findViewById(R.id.talk_seek) as SeekBar
        currentTalkVolumeTextView = view.findViewById(R.id.current_volume) as TextView
        currentVolumeTextView = view.findViewById(R.id.current_system_volume) as TextView
        frRingtone = view.findViewById(R.id.fr_ring_tone) as FrameLayout
        ringTone = view.findViewById(R.id.ring_tone) as TextView
        // Must run after every lateinit view above is assigned, since initData reads all of them.
        initData()

    }

    private fun initData() {
        // Needs the fragment to be attached, because the cast of a null context to AudioManager
        // fails.
        audiomanage =
            getContext()?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxSystemVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        currentSystemVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC)
        currentVolumeTextView.text = "$currentSystemVolume"
        // Max is set before progress so the slider's range is already in place; with a stream max
        // of 15 and current volume 10, the bar shows 10 of 15.
        volume_is.max = maxSystemVolume
        // No listener is attached yet, so this initial progress is not written back to
        // AudioManager.
        volume_is.progress = currentSystemVolume

        maxTalkVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
        currentTalkVolume = audiomanage.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        currentTalkVolumeTextView.text = "$currentTalkVolume"
        talkSeekBar.max = maxTalkVolume
        talkSeekBar.progress = currentTalkVolume

        volume_is.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Runs for drags and for programmatic changes alike, since fromUser is not checked;
            // flags 0 asks for no system volume UI.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //这里调节系统媒体音量
                audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                //更新当前拖动音量
                currentVolumeTextView.text = "$progress"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        talkSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Same pattern for the call stream, whose range came from its own
                // getStreamMaxVolume.
                audiomanage.setStreamVolume(AudioManager.STREAM_VOICE_CALL, progress, 0)
                currentTalkVolumeTextView.text = "$progress"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })


        ringList = AppDataBaseModel.getInstance().ringtoneDao.getAllRintone()
   // If several rows have teyp set, the last one wins; if none do, ringTone keeps its layout text.
   for ( i in ringList){
       if (i.teyp){
           ringTone.text = i.ringtoneName
       }
   }
        frRingtone.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {

                BasePoup.Builder(getContext())
                    .hasShadowBg(false)
                    .atView(v)
                    .popupPosition(PopupPosition.Top)
                    .asRingtoneView(ringList, object : OnSelectListener {
                        // position is used as an index into ringList, the list handed to the
                        // popup.
                        override fun onSelect(position: Int, text: String) {
                            ringTone.text = text
                           // Flags are reset through UpdataRingone(false) before the chosen row is
                           // marked.
                           AppDataBaseModel.getInstance().ringtoneDao.UpdataRingone(false)
                            // The row is re-read by id and updated through copy, which changes
                            // only teyp; a null id throws here.
                            var ringtone = AppDataBaseModel.getInstance().ringtoneDao.getRintoneID(ringList[position].id!!)
                            AppDataBaseModel.getInstance().ringtoneDao.update(   ringtone.copy(teyp = true))
                            EasyLinphone.setRing(ringList[position].pathname)


                        }
                    }).show()

            }

        })

    }
}
