/*
 * ViewModel that supplies a home screen with clock strings refreshed once a second, a tick
 * counter, screen-saver and hang-up flags, and paged lists of recent calls and voice messages read
 * from the database. The constructor creates every LiveData first, then fills the lists and flags,
 * then starts the Timer, and that order is required because the fields are lateinit. Pages hold 8
 * entries each, page counters start at 1, or at 0 when a list is empty, and the next and previous
 * methods keep them within range. onCleared stops the Timer.
 */
package com.fenravio.indoor.ui.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.TimeUtil
import com.fenravio.indoor.util.db.RecentCall
import com.fenravio.indoor.util.db.VoiceDate

import java.util.Timer
import java.util.TimerTask
import kotlin.math.ceil

class MainModel : ViewModel() {
    /**
     * All LiveData fields are lateinit, so reading any of them before Variableinitialization has
     * run throws.
     */
    lateinit var TimedText: MutableLiveData<String>
    lateinit var homeDateTime: MutableLiveData<String>
    lateinit var dialogDateTime: MutableLiveData<String>
    lateinit var number: MutableLiveData<Int>
    lateinit var isRunScreenSaver: MutableLiveData<Boolean>
    lateinit var allNumber: MutableLiveData<Int>
    lateinit var allCallRecent: MutableLiveData<List<RecentCall>>
    lateinit var voiceMessageRecent: MutableLiveData<List<VoiceDate>>
    lateinit var voiceMessageNumber: MutableLiveData<Int>
    lateinit var isHangUp: MutableLiveData<Boolean>

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

     /**
      * Page counts use ceil(size / 8.0), so 17 entries give 3 pages and 0 entries give 0 pages.
      */
     var allDataSize: Int = 0
     var voiceDataSize: Int = 0

    init {
        // initialization writes to the LiveData objects created here, and the timer task posts to
        // them, so this order cannot change.
        Variableinitialization()
        initialization()
        setTimedText()
    }

    fun Variableinitialization() {
        TimedText = MutableLiveData()
        homeDateTime = MutableLiveData()
        dialogDateTime = MutableLiveData()
        number = MutableLiveData()
        isRunScreenSaver = MutableLiveData()
        allNumber = MutableLiveData()
        allCallRecent = MutableLiveData()
        voiceMessageRecent = MutableLiveData()
        voiceMessageNumber = MutableLiveData()
        isHangUp = MutableLiveData()
    }

    fun initialization() {
        // Tick counter: the timer raises it by one each second, and setNumber sets it back to 0.
        number.value = 0
        isRunScreenSaver.setValue(true)
        isHangUp.setValue(false)
        // initialization uses setValue, so the ViewModel must be built on the main thread.
        allCallRecent.setValue(AppDataBaseModel.getInstance().getRecentdao().getAllRecentCall())
        // Page count, 8 entries per page
        allDataSize = ceil(allCallRecent.value!!.size / 8.0).toInt()
        // Current page number: 0 when there is nothing to show, otherwise the first page.
        if (allDataSize == 0) {
            allNumber.setValue(0)
        } else {
            allNumber.setValue(1)
        }
        voiceMessageRecent.setValue(AppDataBaseModel.getInstance().voiceDao.getAllVoice())
        voiceDataSize = ceil(voiceMessageRecent.value!!.size / 8.0).toInt()
        if (voiceDataSize == 0) {
            voiceMessageNumber.setValue(0)
        } else {
            voiceMessageNumber.setValue(1)
        }
    }

    fun setTimedText() {
        // Any earlier timer and task are cancelled first, so calling this again never leaves two
        // tasks posting at once.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (timerTask != null) {
            timerTask!!.cancel()
            timerTask = null
        }
        timer = Timer()
        timerTask = object : TimerTask() {
            // This runs on the Timer's background thread, so every update goes through postValue
            // or the main looper rather than a direct setValue.
            override fun run() {
                // The 24-hour setting is read again on every tick, so a change to it shows within
                // a second.
                if ((IntentJumpUtils.getDataAndTime24H())) {
                    TimedText.postValue(
                        TimeUtil.textDate + "  " + TimeUtil.getCurrentTimefour
                    )
                } else {
                    TimedText.postValue(
                        TimeUtil.textDate + "  " + TimeUtil.getCurrentTime + " " + TimeUtil.getScreenCurrentTime
                    )
                }

                if ((IntentJumpUtils.getDataAndTime24H())) {
                    homeDateTime.postValue(
                        TimeUtil.homeDate + "-" + TimeUtil.getCurrentTimefour
                    )
                } else {
                    homeDateTime.postValue(
                        TimeUtil.homeDate + "-" + TimeUtil.getCurrentTime + "-" + TimeUtil.getScreenCurrentTime
                    )
                }
                if ((IntentJumpUtils.getDataAndTime24H())) {
                    dialogDateTime.postValue(TimeUtil.getCurrentTimefour + "  " + TimeUtil.dialogDate)
                } else {
                    dialogDateTime.postValue(TimeUtil.getCurrentTime + " " + TimeUtil.getScreenCurrentTime + "  " + TimeUtil.dialogDate)
                }
                // The increment runs on the main looper because setValue and this
                // read-modify-write of the counter must happen on the main thread.
                Handler(Looper.getMainLooper()).post { number.value = number.value!! + 1 }

            }
        }
        // The first run is immediate and later runs come every 1000 ms.
        timer!!.schedule(timerTask, 0, 1000)
    }

    fun setNumber() {
        number.setValue(0)
    }

    fun setIsRunScreenSaver(isRun: Boolean) {
        isRunScreenSaver.setValue(isRun)
    }

    fun setAllCallRecent() {
        val recentList = AppDataBaseModel.getInstance().getRecentdao().getAllRecentCall()
        // postValue lets this run off the main thread. allCallRecent.value may still hold the old
        // list until the main thread delivers the post, but allDataSize is computed from the new
        // list straight away.
        allCallRecent.postValue(recentList)
        allDataSize = ceil(recentList.size / 8.0).toInt()
    }

    fun setVoiceMessageRecent() {
        val voiceList = AppDataBaseModel.getInstance().voiceDao.getAllVoice()
        voiceMessageRecent.postValue(voiceList)
        voiceDataSize = ceil(voiceList.size / 8.0).toInt()
    }

    fun setNumberAllCallLogNext() {
        // The page count is recomputed from the current list, so with 17 entries the counter stops
        // at 3.
        val pageCount: Int = ceil(allCallRecent.value!!.size / 8.0).toInt()
        if (allNumber.value!! < pageCount) {
            allNumber.value = allNumber.value!!.plus(1)
        }
    }

    fun setNumberAllCallLogPrev() {
        // The page number never goes below 1, and an empty list's 0 is left as it is.
        if (allNumber.value!! > 1) allNumber.value = allNumber.value!!.minus(1)
    }

    fun setVoiceNumberNext() {
        val pageCount: Int = ceil(voiceMessageRecent.value!!.size / 8.0).toInt()
        if (voiceMessageNumber.value!! < pageCount) {
            voiceMessageNumber.value = voiceMessageNumber.value!!.plus(1)
        }
    }

    fun setVoiceNumberPrev() {
        if (voiceMessageNumber.value!! > 1) {
            voiceMessageNumber.value = voiceMessageNumber.value!!.minus(1)
        }
    }

    fun setisHangUp(hungUp: Boolean) {
        // postValue makes this callable from any thread.
        isHangUp.postValue(hungUp)
    }

    override fun onCleared() {
        // Both the task and the timer are cancelled so that no ticks post to this ViewModel after
        // it is cleared.
        timerTask?.cancel()
        timer?.cancel()
        super.onCleared()
    }


}
