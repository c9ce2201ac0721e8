/*
 * Shows the device's display settings and writes the user's changes back. It reads brightness from
 * system settings, and reads time zone, 12/24-hour clock, screensaver, light strip and two
 * home-screen shortcut choices through IntentJumpUtils, then shows each one. onCreate starts a
 * main-thread coroutine that fills appList and builds the two shortcut drawers, which are assigned
 * only once that coroutine has run. initView binds the views, fills in the stored values and
 * attaches one listener per setting, and each listener saves the chosen index or value as soon as
 * it is picked. onDestroy cancels the coroutine scope.
 */
package com.fenravio.indoor.ui.fragment

import android.app.AlarmManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BasePoup
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.bean.AppInfos
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.ui.dialog.DatePickerViewDialog
import com.fenravio.indoor.ui.dialog.TimePickerViewDialog
import com.fenravio.indoor.ui.widget.HomeScreenAppPopupView
import com.fenravio.indoor.util.ACache
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.lightstrip.LightSdk
import com.fenravio.outdoor.config.base.BaseFragment
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.OnSelectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Settings page with one row per display option; each row opens a popup or dialog, and the chosen
 * value is saved and shown in the row's text.
 */
class DisplayFragment : BaseFragment() {
    lateinit var brightness_iv: SeekBar
    lateinit var currentBrightness: TextView
    lateinit var fr_timezone: FrameLayout
    lateinit var tv_timedate: TextView
    lateinit var frDate: FrameLayout
    lateinit var frTime: FrameLayout
    lateinit var tvDate: TextView
    lateinit var tvTime: TextView
    lateinit var sw_24: Switch
    lateinit var frIdle: FrameLayout
    lateinit var tvIdle: TextView
    lateinit var frMode: FrameLayout
    lateinit var tvMode: TextView
    lateinit var linearMediaTip: LinearLayout
    lateinit var frLightNormal: FrameLayout
    lateinit var tvLightNormal: TextView
    lateinit var frameShortCut1: FrameLayout
    lateinit var frameShortCut2: FrameLayout
    private lateinit var tvShortCut1: TextView
    private lateinit var tvShortCut2: TextView
    /**
     * Index 0 holds the "none" placeholder and the installed apps follow. Both drawers share this
     * list, so a drawer's selected position indexes straight into it.
     */
    private var appList: MutableList<AppInfos> = ArrayList()

    /**
     * Main-thread scope owned by this fragment; onCreate launches into it and onDestroy cancels
     * it.
     */
    private val mCoroutineScope = MainScope()
    /**
     * Both drawers are assigned inside the onCreate coroutine, not in initView.
     */
    private lateinit var homeScreenDrawer1: HomeScreenAppPopupView
    private lateinit var homeScreenDrawer2: HomeScreenAppPopupView

    override fun getLayoutId(): Int {
        return R.layout.fragment_display
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launched block is dispatched, so it runs on the main thread after onCreate returns,
        // and the installed-app lookup runs on the main thread too.
        mCoroutineScope.launch(Dispatchers.Main) {
            val noneName = getString(R.string.select_none)
            val noneDrawable = resources.getDrawable(R.drawable.ic_add)
            // The placeholder has an empty package and version name, and the select listeners
            // treat position 0 as "clear this shortcut".
            appList.add(AppInfos(noneName, noneDrawable, "", ""))

            appList.addAll(Constane.getSystemInstallApp(requireContext()))
            homeScreenDrawer1 = HomeScreenAppPopupView(requireActivity())
            homeScreenDrawer1.setData(appList)
            homeScreenDrawer2 = HomeScreenAppPopupView(requireActivity())
            homeScreenDrawer2.setData(appList)
            homeScreenDrawer1.setOnSelectListener(object : OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    // An empty string is stored for "none"; initView checks for it with
                    // TextUtils.isEmpty and shows the none label.
                    if (position == 0) {
                        IntentJumpUtils.setAppShortCut1("")
                        tvShortCut1.text = getString(R.string.select_none)
                    } else {
                        // The icon goes drawable to bitmap to bytes to Base64 text, so the stored
                        // JSON string holds name, icon, package and version name; initView reads
                        // back only appName.
                        val data = appList.get(position)
                        val jsonObject = JSONObject()
                        jsonObject.put("appName", data.appName)
                        jsonObject.put(
                            "drawable", Base64.encodeToString(
                                ACache.Utils.Bitmap2Bytes(
                                    ACache.Utils.drawable2Bitmap(
                                        data.drawable
                                    )
                                ), Base64.DEFAULT
                            )
                        )
                        jsonObject.put("packageName", data.packageName)
                        jsonObject.put("verName", data.verName)
                        IntentJumpUtils.setAppShortCut1(
                            JSON.toJSONString(

                                jsonObject
                            )
                        )

                        tvShortCut1.text = data.appName
                    }
                    // Dismissed after either branch, so any pick closes the drawer.
                    homeScreenDrawer1.dismiss()
                }
            }
            )

            // Same steps as the first drawer, but saved through the second shortcut slot and shown
            // in tvShortCut2.
            homeScreenDrawer2.setOnSelectListener(object : OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    if (position == 0) {
                        IntentJumpUtils.setAppShortCut2("")
                        tvShortCut2.text = getString(R.string.select_none)
                    } else {
                        val data = appList.get(position)
                        val jsonObject = JSONObject()
                        jsonObject.put("appName", data.appName)
                        jsonObject.put(
                            "drawable", Base64.encodeToString(
                                ACache.Utils.Bitmap2Bytes(
                                    ACache.Utils.drawable2Bitmap(
                                        data.drawable
                                    )
                                ), Base64.DEFAULT
                            )
                        )
                        jsonObject.put("packageName", data.packageName)
                        jsonObject.put("verName", data.verName)
                        IntentJumpUtils.setAppShortCut2(
                            JSON.toJSONString(
                                jsonObject
                            )
                        )
                        tvShortCut2.text = data.appName
                    }
                    homeScreenDrawer2.dismiss()
                }
            })
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The !! throws if no view is passed, and after view!! the later lookups use view as
        // non-null without further checks.
        brightness_iv = view?.findViewById<SeekBar>(R.id.brightness_iv)!!


        //屏幕亮度
        currentBrightness = view?.findViewById(R.id.current_brightness)!!

        tv_timedate = view?.findViewById(R.id.tv_timedate)!!

        fr_timezone = view?.findViewById(R.id.fr_timezone)!!

        frDate = view?.findViewById(R.id.fr_date)!!
        frTime = view?.findViewById(R.id.fr_time)!!

        tvDate = view?.findViewById(R.id.tv_date)!!
        tvTime = view?.findViewById(R.id.tv_time)!!
        sw_24 = view?.findViewById(R.id.sw_24)!!

        frIdle = view!!.findViewById(R.id.fr_idle_time)
        tvIdle = view.findViewById(R.id.tv_idle_time)
        frMode = view.findViewById(R.id.fr_mode)
        tvMode = view.findViewById(R.id.tv_mode)
        frLightNormal = view.findViewById(R.id.fr_normal)
        tvLightNormal = view.findViewById(R.id.tv_normal)

        frameShortCut1 = view.findViewById(R.id.frame_shortcut_1)
        frameShortCut2 = view.findViewById(R.id.frame_shortcut_2)
        tvShortCut1 = view.findViewById(R.id.tv_shortcut_1)
        tvShortCut2 = view.findViewById(R.id.tv_shortcut_2)
        linearMediaTip = view.findViewById(R.id.linear_media_tip)

        // System brightness runs 0..255 and the bar runs 0..100. For example, a stored 128 gives
        // 128/255*100 = 50.2, which rounds to 50.
        brightness_iv.max = 100
        val current = Math.round(getBrightness().toDouble() / 255 * 100)
        // Progress is set before the change listener is attached, so showing the starting value
        // does not write brightness back.
        brightness_iv.progress = current.toInt()

        currentBrightness.text = current.toString()

        // Each stored index is used directly as an array position, so it must fall inside its
        // string array; the popups below store positions from these same arrays.
        tv_timedate.text =
            resources.getStringArray(R.array.time_zones)[IntentJumpUtils.getTimeZone(29)]
        sw_24.isChecked = IntentJumpUtils.getDataAndTime24H()
        tvIdle.text =
            resources.getStringArray(R.array.idle_option)[IntentJumpUtils.getScreensaverIdleTime()]
        tvMode.text =
            resources.getStringArray(R.array.mode_option)[IntentJumpUtils.getScreensaverMode()]
        tvLightNormal.text =
            resources.getStringArray(R.array.light_option)[IntentJumpUtils.getLightStripNormal()]
        // Shows the none label when nothing is saved, or else parses the saved JSON and shows its
        // appName.
        tvShortCut1.text =
            if (TextUtils.isEmpty(IntentJumpUtils.getAppShortCut1())) getString(R.string.select_none) else JSON.parseObject(
                IntentJumpUtils.getAppShortCut1()
            ).get("appName").toString()
        tvShortCut2.text =
            if (TextUtils.isEmpty(IntentJumpUtils.getAppShortCut2())) getString(R.string.select_none) else JSON.parseObject(
                IntentJumpUtils.getAppShortCut2()
            ).get("appName").toString()

        // onProgressChanged ignores fromUser, so every progress change writes brightness. For
        // example, 50 becomes 50/100*255 = 127.5, which rounds to 128.
        brightness_iv.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setScreenLight(Math.round(progress.toFloat() / 100 * 255))
                currentBrightness.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The chosen position is saved for the label shown on next open, and the chosen text
        // itself is passed to setTimeZone as the zone ID.
        fr_timezone.setOnClickListener { v ->
            BasePoup.Builder(context)
                .hasShadowBg(false)
                .atView(v)
                .popupPosition(PopupPosition.Bottom)
                .asTimeZonesPopView(
                    resources.getStringArray(R.array.time_zones),
                    object : OnSelectListener {
                        override fun onSelect(position: Int, text: String?) {
                            tv_timedate.setText(text)
                            IntentJumpUtils.setTimeZone(position)
                            setTimeZone(text)
                        }
                    }
                )
                .show()
        }

        // The date and time dialogs are shown with an empty tag; this fragment reads no result
        // from them, and the shown date and time come from the TimedText observer below.
        frDate.setOnClickListener {
            val dialog = DatePickerViewDialog.newInstance()
            dialog.show(requireActivity().supportFragmentManager, "")
        }

        frTime.setOnClickListener {
            val dialog = TimePickerViewDialog.newInstance()
            dialog.show(requireActivity().supportFragmentManager, "")
        }

        // The observed text is split on two spaces; the part before them goes to the date view and
        // the part after goes to the time view.
        mainmodel.TimedText?.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(it: String?) {
                tvDate.text = it.toString().split("  ")[0]
                tvTime.text = it.toString().split("  ")[1]
            }

        })

        // Each toggle saves the flag in the app's own storage and writes "24" or "12" to the
        // system time_12_24 setting. Writing Settings.System needs the app to hold the
        // write-settings permission.
        sw_24.setOnCheckedChangeListener { compoundButton, ischeck ->
            if (ischeck) {
                IntentJumpUtils.setDataAndTime24H(true)
                Settings.System.putString(context?.contentResolver, "time_12_24", "24")
            } else {
                IntentJumpUtils.setDataAndTime24H(false)
                Settings.System.putString(context?.contentResolver, "time_12_24", "12")
            }
        }

        // Only the chosen position is saved; the idle-time label comes from the same array on the
        // next initView.
        frIdle.setOnClickListener { v ->
            BasePoup.Builder(context)
                .hasShadowBg(false)
                .atView(v)
                .popupPosition(PopupPosition.Bottom)
                .asAttachListView(
                    resources.getStringArray(R.array.idle_option),
                    R.layout.timezones_popview,
                    object : OnSelectListener {
                        override fun onSelect(position: Int, text: String?) {
                            tvIdle.setText(text)
                            IntentJumpUtils.setScreensaverIdleTime(position)
                        }
                    }
                )
                .show()
        }

        // The media tip shows only for mode position 2. It is changed only when a mode is picked
        // here, not when initView loads the stored mode.
        frMode.setOnClickListener { v ->
            BasePoup.Builder(context)
                .hasShadowBg(false)
                .atView(v)
                .popupPosition(PopupPosition.Bottom)
                .asAttachListView(
                    resources.getStringArray(R.array.mode_option),
                    R.layout.timezones_popview,
                    object : OnSelectListener {
                        override fun onSelect(position: Int, text: String?) {
                            tvMode.setText(text)
                            IntentJumpUtils.setScreensaverMode(position)
                            if (position == 2) {
                                linearMediaTip.visibility = View.VISIBLE
                            } else {
                                linearMediaTip.visibility = View.GONE
                            }
                        }
                    }
                )
                .show()
        }

        // The strip is opened before the color is set. Positions 0 to 3 pick white, blue, pink and
        // purple, while position 4 opens the strip and then closes it straight away, leaving it
        // off.
        frLightNormal.setOnClickListener { v ->
            BasePoup.Builder(context)
                .hasShadowBg(false)
                .atView(v)
                .popupPosition(PopupPosition.Top)
                .asAttachListView(
                    resources.getStringArray(R.array.light_option),
                    R.layout.timezones_popview,
                    object : OnSelectListener {
                        override fun onSelect(position: Int, text: String?) {
                            LightSdk.getInstance().openLight()
                            tvLightNormal.setText(text)
                            IntentJumpUtils.setLightStripNormal(position)
                            when (position) {
                                0 -> LightSdk.getInstance()
                                    .setLightColor(resources.getColor(R.color.white))
                                1 -> LightSdk.getInstance()
                                    .setLightColor(resources.getColor(R.color.blue))
                                2 -> LightSdk.getInstance()
                                    .setLightColor(resources.getColor(R.color.pink))
                                3 -> LightSdk.getInstance()
                                    .setLightColor(resources.getColor(R.color.purple))
                                4 -> LightSdk.getInstance().closeLight()
                            }
                        }
                    }
                )
                .show()
        }

        // Shows the drawer instance built in onCreate, reusing the same object on every click.
        frameShortCut1.setOnClickListener {
            BasePoup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .asCustom(homeScreenDrawer1)
                .show()
        }
        frameShortCut2.setOnClickListener {
            BasePoup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .asCustom(homeScreenDrawer2)
                .show()
        }
    }

    /**
     * Expects a value in the system's 0..255 range, writes it to SCREEN_BRIGHTNESS and then
     * notifies observers of that setting's URI. The resolver is null when the fragment has no
     * activity.
     */
    fun setScreenLight(brightness: Int) {
        val uri: Uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS)
        val contentResolver = this.activity?.contentResolver
        Settings.System.putInt(
            contentResolver,
            Settings.System.SCREEN_BRIGHTNESS, brightness
        )
        contentResolver?.notifyChange(uri, null)
    }

    /**
     * Returns the raw 0..255 system value, or 0 when the setting is not found.
     */
    private fun getBrightness(): Int {
        var brightness = 0
        val resolver = this.activity?.getContentResolver()
        try {
            brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        return brightness
    }

    /**
     * Needs an attached activity for the AlarmManager cast. Any exception from setTimeZone is
     * swallowed, and the event is posted whether or not the zone changed.
     */
    fun setTimeZone(timeZone: String?) {
        val tz = this.activity?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        try {
            tz.setTimeZone(timeZone);
        } catch (e: Exception) {

        }

        // Posted to the default EventBus after every time zone pick, with empty string fields.
        EventBus.getDefault().post(MyUserEvent(4785, "", ""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the app-list coroutine if it has not yet run, so it cannot build
        // drawers for a destroyed fragment.
        mCoroutineScope.cancel()
    }
}
