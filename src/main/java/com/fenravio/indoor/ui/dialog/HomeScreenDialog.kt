/*
 * Shows a centered slider dialog that changes either screen brightness or music-stream volume,
 * chosen by the integer "flag" that newInstance stores in the arguments. initView uses the flag to
 * set the title, the slider range and the starting position. On every slider change the same flag
 * decides whether the value goes to Constane.setScreenLight or to AudioManager, and each change is
 * also posted as a MyUserEvent on the default EventBus.
 */
package com.fenravio.indoor.ui.dialog

import android.app.Dialog
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.constant.Constane
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

class HomeScreenDialog : BaseDialogFramene() {

    /**
     * Read once, on first access. Bundle.getInt gives 0 when the key is absent, so a bundle
     * without "flag" opens in brightness mode, while missing arguments give null and neither mode
     * is set up.
     */
    private val flag by lazy { arguments?.getInt("flag") }
    override fun getLayoutId(): Int = R.layout.dialog_home_screen
    private lateinit var audiomanage: AudioManager
    private var maxVolume = 0
    private var currentVolume = 0

    private lateinit var tvTitle: TextView
    private lateinit var tvValue: TextView
    private lateinit var seekBar: SeekBar
    private lateinit var ivClose: ImageView

    companion object {
        /**
         * Only 0 (brightness) and 1 (volume) are handled; any other value leaves the title and
         * slider at their layout defaults.
         */
        fun newInstance(flag: Int): HomeScreenDialog{
            val dialog = HomeScreenDialog()
            val bundle = Bundle()
            bundle.putInt("flag",flag)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched here so it is set before initView and the slider listener read it; the cast
        // throws if the fragment has no context.
        audiomanage = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        tvTitle = view?.findViewById<TextView>(R.id.tv_title)!!
        tvValue = view.findViewById(R.id.current_value)
        seekBar = view.findViewById(R.id.seek_bar)
        ivClose = view.findViewById(R.id.iv_close)

        if (flag == 0){
            tvTitle.text = getString(R.string.Screen)
            seekBar.max = 100
            // Converts the stored 0–255 brightness to a percent, e.g. 128 / 255 * 100 = 50.2,
            // rounded to 50.
            val current = (Constane.brightness/255.0 * 100).roundToInt()
            seekBar.progress = current
            tvValue.text = current.toString()
        }else if (flag == 1){
            tvTitle.text = getString(R.string.Volume)
            maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC)
            tvValue.text = currentVolume.toString()
            // The slider uses the stream's own index range, so progress is passed to
            // setStreamVolume without scaling.
            seekBar.max = maxVolume
            seekBar.progress = currentVolume
        }

        ivClose.setOnClickListener {
            dismiss()
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 4859: screen light changed, 4860: volume changed
                if (flag == 0){
                    // Scales the percent back to 0–255, e.g. progress 50 gives 127.5, which
                    // roundToInt makes 128.
                    Constane.setScreenLight(((progress.toFloat() / 100) * 255).roundToInt())
                    tvValue.text = progress.toString()
                    EventBus.getDefault().post(MyUserEvent(4859,progress.toString(),""))
                }else if (flag == 1){
                    // Flags 0 asks the system for no volume panel and no sound.
                    audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC,progress,0)
                    tvValue.text = progress.toString()
                    EventBus.getDefault().post(MyUserEvent(4860,progress.toString(),""))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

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
            // Back presses and outside touches no longer close the dialog, so only the close icon
            // dismisses it.
            dialog.setCancelable(false)
        }
    }

}
