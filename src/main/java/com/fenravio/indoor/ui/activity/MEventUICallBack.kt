/*
 * Turns WebRTC events into NewMainActivity state and dialogs. callin screens an incoming call,
 * records it and shows the call dialog; showMedia hands the media stream to that dialog;
 * receiveHungup and diss close the dialogs and refresh the lists. The class reads and writes the
 * activity's public fields directly, including isIdle, callname, recentCallId, callType,
 * callerType, callDialog and dialDialog. Most dialog and state work is posted to the main thread
 * with runOnUiThread.
 */
package com.fenravio.indoor.ui.activity

import android.util.Log
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.UserBaneNuber
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.mvp.model.WebrtcManager
import com.fenravio.indoor.ui.dialog.CallDialog
import com.fenravio.indoor.ui.dialog.DoorDrawerDialog
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.TimeUtil
import com.fenravio.indoor.config.base.ToastUtil
import com.fenravio.indoor.util.db.ContactsdataDao
import com.fenravio.indoor.util.db.RecentCall
import org.webrtc.AudioTrack
import org.webrtc.MediaStream
import org.webrtc.VideoTrack
import java.net.InetAddress

/**
 * Keeps NewMainActivity call state in step with WebRTC events. isIdle is true with no call: a hang-up
 * or disconnect sets it back to true, and an accepted incoming call sets it to false.
 */
class MEventUICallBack(private val mainActivity: NewMainActivity) : WebrtcManager.EventUICallBack {
    /**
     * Checks run in order: busy, do-not-disturb, the daily window, then a blocked sender; any one
     * of them ends the method before anything is recorded or shown. A caller that passes all
     * checks gets a recent-call row, a reply message, the green light strip and the call dialog.
     */
    override fun callin(senderIp: String?, info: String?) {
        if (!mainActivity.isIdle) {
            return
        }

        //免打扰
        if (IntentJumpUtils.getPhoneMode()) {
            return
        }

        //日常免打扰
        if (IntentJumpUtils.getDailySchedule() && TimeUtil.dateToStamp(IntentJumpUtils.getStartTime())
            < System.currentTimeMillis()
        ) {
            // Together with the outer test, the call is dropped only while now lies strictly
            // between the stamps of the stored start and end times.
            if (System.currentTimeMillis() < TimeUtil.dateToStamp(IntentJumpUtils.getEndTime())) {
                return
            }
        }
        // A null senderIp throws here, before any activity state has been changed.
        val contactsdatadao: ContactsdataDao = AppDataBaseModel.getInstance().contactsdatadao
        val contactsData: ContactsData? =
            contactsdatadao.getBlockContactBySipName(senderIp!!)
        if (contactsData != null) {
            return
        }
        // If info lacks userBane or accountName, the chain yields null and toString makes callname
        // the text "null", which is not empty, so record writes still happen.
        mainActivity.userbanenuber = JsonHelper.newfromJson(info, UserBaneNuber::class.java)
        mainActivity.callname = mainActivity.userbanenuber?.userBane?.accountName.toString()
        // The id that insert returns is kept in recentCallId. The end-of-call handlers in
        // NewMainActivity write under this id and then set it back to -1.
        mainActivity.recentCallId = AppDataBaseModel.getInstance().recentdao.insert(
            RecentCall(
                mainActivity.callname, senderIp, 0, Constane.getDate(), Constane.getDate(), 1, 0
            )
        )
        // Replies to the caller with message 7, carrying the stored redirect action.
        var json: String? =
            Constane.getMessChat(7, IntentJumpUtils.getRedirectAction().toString())
        // getByName parses an IP literal without a lookup; a host name would be resolved on this
        // thread.
        Constane.sendMessageAsync(
            json!!,
            InetAddress.getByName(senderIp)
        )
        Constane.lightStripForCallState(
            mainActivity.resources.getColor(R.color.green), true, 20
        )
        // This block runs later on the main thread. isIdle is cleared below without waiting for
        // it, so another callin arriving meanwhile is already rejected.
        mainActivity.runOnUiThread(
            Runnable {
                mainActivity.monitorDialog?.dismiss()
                mainActivity.raley = false
                if (senderIp != null) {
                    mainActivity.ip = senderIp
                }
                mainActivity.callType = mainActivity.getString(R.string.call_from)
                mainActivity.volume = false
                mainActivity.mainmodel.setIsRunScreenSaver(false)
                // An IllegalStateException from dismiss is swallowed so the rest of the block
                // still runs.
                try {
                    if (mainActivity.customfulls != null) {
                        mainActivity.customfulls?.dismiss()
                    }
                } catch (e: IllegalStateException) {
                }
                // Falls back to 0, the value used when no call is active, if the info JSON lacks
                // userBane or its type.
                mainActivity.callerType = mainActivity.userbanenuber?.userBane?.type ?: 0
                // A type 1 caller must carry relaybean. A null relaybean throws here, outside the
                // try below.
                if (mainActivity.userbanenuber != null && mainActivity.userbanenuber?.userBane != null
                    && (mainActivity.userbanenuber?.userBane?.type == 1)
                ) {
                    DoorDrawerDialog.setData(mainActivity.userbanenuber?.relaybean!!)
                }
                try {
                    // Last argument 0, where showMedia uses 1. Any exception is swallowed, which
                    // can leave callDialog assigned but not shown.
                    mainActivity.callDialog = CallDialog.newInstance(
                        mainActivity.callType, 0, mainActivity.callname,
                        mainActivity.callerType, "", 0
                    )
                    mainActivity.callDialog?.show(mainActivity.supportFragmentManager, senderIp)
                } catch (e: Exception) {
                }
            })
        mainActivity.isIdle = false
    }

    /**
     * Only sets the label; the dialog that shows it is created later by showMedia or makeSession.
     */
    override fun callOut() {
        mainActivity.callType = mainActivity.getString(R.string.call_to)
    }

    override fun showVideo(videoTrack: VideoTrack?) {

    }

    /**
     * Runs for both directions. It marks the activity busy, stops the screen saver and replaces
     * the dial dialog with the call dialog.
     */
    override fun showMedia(mediaStream: MediaStream?) {
        mainActivity.runOnUiThread(Runnable {
            Constane.isRun = false
            mainActivity.mainmodel.setIsRunScreenSaver(false)
            mainActivity.isActivity = true
            mainActivity.isIdle = false
            if (mainActivity.dialDialog != null) {
                mainActivity.dialDialog?.dismiss()
                mainActivity.dialDialog = null
            }
            // If callin already made a dialog, only the stream is handed over. Otherwise a new one
            // is created and shown under callToIp rather than ip.
            if (mainActivity.callDialog == null) {
                Log.e("mEventUICallBack", "callDialog is null")
                mainActivity.callDialog = CallDialog.newInstance(
                    mainActivity.callType, 0, mainActivity.callname,
                    mainActivity.callerType, "", 1
                )
                // Not shown yet, so its views are not bound: the dialog attaches the stream in initView.
                CallDialog.media = mediaStream!!
                mainActivity.callDialog?.show(
                    mainActivity.supportFragmentManager,
                    mainActivity.callToIp
                )
            } else {
                Log.e("LOG_TAG", "callDialog is not null")
                mainActivity.callDialog?.setMediaStream(mediaStream!!)
            }
            if (mediaStream != null) {
                val audioTracks: MutableList<AudioTrack>? = mediaStream.audioTracks
                if (audioTracks != null && audioTracks.size > 0) {
                    val audioTrack: AudioTrack = audioTracks.get(0)
                }
            }
        })
    }

    /**
     * Resets the activity to idle: call labels are cleared, the screen saver is allowed again and
     * both lists reload.
     */
    override fun receiveHungup(isAction: Boolean) {
        mainActivity.runOnUiThread(Runnable {
            Constane.isRun = false
            // With isAction true the dial dialog stays open; the call dialog is closed in either
            // case.
            if (!isAction && mainActivity.dialDialog != null) {
                mainActivity.dialDialog?.dismiss()
                mainActivity.dialDialog = null
            }
            if (mainActivity.callDialog != null) {
                mainActivity.callDialog?.dismiss()
                mainActivity.callDialog = null
            }
            mainActivity.isIdle = true
            mainActivity.callType = ""
            mainActivity.callerType = 0
            mainActivity.mainmodel.setNumber()
            mainActivity.mainmodel.setIsRunScreenSaver(true)
            mainActivity.refreshCallAndVoiceData()
        })
    }

    /**
     * Same reset as receiveHungup plus a toast, but the dial dialog is always closed and callType
     * and callerType keep their values.
     */
    override fun diss() {
        mainActivity.runOnUiThread(Runnable {
            ToastUtil.showMsg(
                mainActivity.resources.getString(R.string.Network_Disconnection)
            )
            if (mainActivity.dialDialog != null) {
                mainActivity.dialDialog?.dismiss()
                mainActivity.dialDialog = null
            }
            if (mainActivity.callDialog != null) {
                mainActivity.callDialog?.dismiss()
                mainActivity.callDialog = null
            }
            mainActivity.isIdle = true
            mainActivity.mainmodel.setNumber()
            mainActivity.mainmodel.setIsRunScreenSaver(true)
            mainActivity.refreshCallAndVoiceData()
        })
    }
}
