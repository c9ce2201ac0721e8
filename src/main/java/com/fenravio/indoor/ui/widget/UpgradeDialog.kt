/*
 * Shows a centered dialog that downloads an update APK with XUpdate, shows its progress and then
 * installs it. setStringData must come before the popup is shown, because initPopupContent reads
 * `data` for the message text and then starts the download through setProgrss. Download callbacks
 * post the percentage as a what=3 Message to `handle`, and `handle` updates the progress bar. On
 * completion the file goes to AppUtils.installApp; on error the failure is logged and toasted. The
 * dialog dismisses itself in both cases.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.UpgradeBean
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xutil.app.PathUtils
import java.io.File

class UpgradeDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.upgrade_dialog
    }

    override fun getMaxWidth(): Int {
        // This caps the dialog width at 95% of the window, so a 1080 px window gives a maximum of
        // 1026 px.
        return (XPopupUtils.getWindowWidth(context) * .95).toInt()
    }

    lateinit var handle: Handler
    lateinit var myprogressbar: ProgressBar
    lateinit var message_tv: TextView
    var data: UpgradeBean? = null

    override fun initPopupContent() {
        super.initPopupContent()

        this.myprogressbar = findViewById(R.id.myprogressbar)
        this.message_tv = findViewById(R.id.message_tv)
        // The no-argument Handler binds to the looper of the thread that builds the content, which
        // is the UI thread, so progress updates touch the view from that thread.
        handle = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    3 -> {
                        // msg.obj holds the Int from Math.round, so it converts back through its
                        // string form.
                        this@UpgradeDialog.myprogressbar.setProgress(msg.obj.toString().toInt())
                    }
                }
            }
        }

        val messtv = context?.resources?.getString(R.string.downloading_Version) + " " + data?.apkVersion +
                " " + context?.resources?.getString(R.string.downloading_update)
        message_tv.text = messtv

        // The download starts as soon as the content is built, with no user action.
        setProgrss()

    }

    fun setStringData(data: UpgradeBean): UpgradeDialog {
        this.data = data
        return this
    }

    fun setProgrss() {
        data?.apkUrl?.let { Log.e("constructor", it) }
        // Downloaded files are cached in the external Downloads directory.
        val mUpdateManager = XUpdate.newBuild(context)
                .apkCacheDir(PathUtils.getExtDownloadsPath())
                .build()

        mUpdateManager.download(data?.apkUrl, object : OnFileDownloadListener {
            override fun onStart() {
            }

            override fun onProgress(progress: Float, total: Long) {
                val message = Message()
                message.what = 3
                // Progress is scaled as a fraction to a whole percent, so 0.427 becomes 43.
                message.obj = Math.round(progress * 100);
                handle.sendMessage(message)
            }

            override fun onCompleted(file: File?): Boolean {
                // The downloaded file goes straight to the system installer, and the dialog then
                // closes.
                AppUtils.installApp(file)
                this@UpgradeDialog.dismiss()
                return false
            }

            override fun onError(throwable: Throwable?) {
                Log.e("UpgradeDialog", "download failed", throwable)
                ToastUtils.showShort(throwable?.message ?: throwable.toString())
                this@UpgradeDialog.dismiss()
            }

        })

    }

}
