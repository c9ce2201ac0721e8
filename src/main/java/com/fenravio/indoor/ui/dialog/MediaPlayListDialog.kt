/*
 * Shows every entry of the local media list full screen, one after another, and loops back to the
 * first entry after the last. onStart loads the list from AppDataBaseModel and plays the first
 * entry. playContentBaseType picks a video or an image by the path's extension. After a video
 * finishes, or after the image interval passes, the next entry goes back through
 * playContentBaseType. The video listener and the image timer both advance the same shared
 * iterator and reset it at the end of the list. Tapping the root posts an event, clears pending
 * timers and closes the dialog.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.util.FullScreenVideoViewUtil
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.db.MediaListData

import java.io.File

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

/**
 * 全屏播放媒体文件DIALOG
 */
class MediaPlayListDialog : BaseDialogFramene() {
    private lateinit var root: FrameLayout
    private lateinit var mPlayImage: ImageView
    private lateinit var mPlayVideo: FullScreenVideoViewUtil
    /**
     * Holds the delayed image-advance callbacks; it is cleared on tap and at each start so an old
     * timer cannot advance playback afterwards.
     */
    private val mHandler: Handler = Handler()
    private var mMediaInfoPlayContents: List<MediaListData> = mutableListOf()
    /**
     * The video completion listener and the image timers share this iterator, so each advance by
     * one of them moves the position for both.
     */
    private lateinit var mMediaInfoPlayContentIterator: Iterator<MediaListData>
    /**
     * Compared exactly against the text after the path's last dot, so case must match.
     */
    private val mSupportMediaTypes = object : ArrayList<String>() {
        init {
            add("mp4")
            add("mpeg")
            add("mpg")
            add("mov")
            add("mkv")
            add("rmvb")
        }
    }
    private val mSupportImageTypes = object : ArrayList<String>() {
        init {
            add("jpg")
            add("png")
            add("jpeg")
            add("bmp")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_media_play
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        root = view?.findViewById(R.id.root)!!
        mPlayVideo = FullScreenVideoViewUtil(context)
        mPlayImage = ImageView(context)
        // The root fills the whole screen, so a tap anywhere ends playback.
        root.setOnClickListener {
            //1.关闭媒体播放源 广播
            EventBus.getDefault().post(MyUserEvent(7083, "", ""))
            mHandler.removeCallbacksAndMessages(null)
            //2.关闭弹窗
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null && activity != null) {
            dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = dialog?.window!!.attributes
            /*
            * 范围是[0, 1]
            * 0表示背后的view不变暗
            * 1表示背后的view完全变暗
            */
            lp.dimAmount = 1f
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window!!.attributes = lp
            dialog?.setCancelable(false)
        }
        // Drops timers left from an earlier start before the list is reloaded, so two advance
        // chains never run at once.
        mHandler.removeCallbacksAndMessages(null)
        getPlayContent()
    }


    /**
     * Re-reads all rows on every start; with an empty list nothing is added to the root, and it
     * stays blank.
     */
    private fun getPlayContent() {
        mMediaInfoPlayContents = AppDataBaseModel.getInstance().mediaListDao.getAllData()
        if (mMediaInfoPlayContents.size > 0) {
            mMediaInfoPlayContentIterator = mMediaInfoPlayContents.iterator()
            if (mMediaInfoPlayContentIterator.hasNext()) {
                playContentBaseType(mMediaInfoPlayContentIterator.next())
            }
        }
    }

    /**
     * 判断播放源类型
     */
    private fun playContentBaseType(info: MediaListData) {
        val mediaPath: String = info.mediaPath
        // For "a/b/clip.mp4" the last dot is at 8, so i is 9 and mType is "mp4"; a path without a
        // dot gives i = 0, and the whole path becomes the type.
        val i: Int = info.mediaPath.lastIndexOf(".") + 1
        val mType: String = mediaPath.substring(i)
        if (mSupportMediaTypes.contains(mType)) {
            playVideo(info)
        } else if (mSupportImageTypes.contains(mType)) {
            playImage(info)
        }
    }

    /**
     * 播放视频类型
     */
    private fun playVideo(info: MediaListData) {
        // The root only ever holds the one view for the current entry.
        root.removeAllViews()
        root.addView(mPlayVideo)
        mPlayVideo.setVideoPath(info?.mediaPath)
        mPlayVideo.requestFocus()
        mPlayVideo.start()
        // Registered again for each video. When the list is used up, it takes a fresh iterator, so
        // playback restarts at the first entry.
        mPlayVideo.setOnCompletionListener {
            if (mMediaInfoPlayContentIterator.hasNext()) {
                val playContent: MediaListData = mMediaInfoPlayContentIterator.next()
                playContentBaseType(playContent)
            } else {
                mMediaInfoPlayContentIterator = mMediaInfoPlayContents.iterator()
                playContentBaseType(mMediaInfoPlayContentIterator.next())
            }
        }
    }

    /**
     * 播放图片类型
     */
    private fun playImage(info: MediaListData) {
        Glide.with(this).load(File(info.mediaPath)).into(mPlayImage)
        root.removeAllViews()
        root.addView(mPlayImage)
        // The interval is in seconds, so a value of 5 gives a 5000 ms delay.
        val duration = IntentJumpUtils.getPlayinterval() * 1000
        // hasNext is checked when the timer is scheduled, not when it fires; at the last entry the
        // delayed task starts again from the first entry.
        if (mMediaInfoPlayContentIterator.hasNext()) {
            mHandler.postDelayed({
                val playContent: MediaListData = mMediaInfoPlayContentIterator.next()
                playContentBaseType(playContent)
            }, duration.toLong())
        } else {
            mHandler.postDelayed({
                mMediaInfoPlayContentIterator = mMediaInfoPlayContents.iterator()
                playContentBaseType(mMediaInfoPlayContentIterator.next())
            }, duration.toLong())
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(): MediaPlayListDialog {
            return MediaPlayListDialog()
        }
    }
}
