/*
 * Shows a dialog that, depending on flag, checks a server for a newer app build (0), downloads and
 * installs an update already chosen (1), or checks for newer device firmware (2). The two check
 * modes spin the loading image while a PublicGetTask GET runs. If the server version compares as
 * newer, the dialog closes and opens a CommonDialog offering that update bean. Otherwise it swaps
 * to a success icon with "no update" text. The download mode hands the file either to a root `pm
 * install -r` command or to OtaSdk, whose error callback may trigger a reboot.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.bean.FirmwareBean
import com.fenravio.indoor.config.bean.UpgradeBean
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.config.constant.Constant
import com.fenravio.indoor.mvp.presenter.PublicGetTask
import com.fenravio.indoor.ui.widget.CircleProgressView
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.Rootcommands
import com.fenravio.indoor.util.VersionInfoUtil
import com.fenravio.otasdk.OtaSdk
import com.fenravio.otasdk.interfaces.DownloadProgress
import com.graffitiremovalinc.httprx.observer.TaskCallback
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xutil.app.PathUtils
import java.io.File

/*
 *软件更新弹窗
 *
 */
class UpdateDialog<T>(val title: String,val content:String, val flag:Int, val data:T) : BaseDialogFramene() {
    /**
     * No-argument form for system re-creation; it carries empty texts, flag 0 and a null data cast
     * to T, which onCreate then dismisses.
     */
    constructor() : this("", "", 0, null as T)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (language change, restore) without its values: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun getLayoutId(): Int = R.layout.dialog_update

    /**
     * Request helper made in initView; setHaveCode(false) is applied before any request is sent.
     */
    var MesPresenter: PublicGetTask? = null
    /**
     * OTA client used only for firmware installs; its listener is registered in initView before
     * downloadAndInstall can call upgrade().
     */
    private var ota: OtaSdk? = null
    lateinit var tvTitle: TextView
    lateinit var tvContent: TextView
    lateinit var tvCancel: TextView
    lateinit var loading: ImageView
    lateinit var progressView: CircleProgressView
    /**
     * Only assigned in modes 0 and 2, the ones that show the spinning loading image.
     */
    lateinit var rotateAnimation: Animation
    lateinit var interpolator: LinearInterpolator

    companion object {
        /**
         * Factory with the same four values as the primary constructor: title, body text, mode
         * flag (0, 1 or 2 are handled) and the bean to install.
         */
        fun <T> newInstance(title: String,content:String,  flag:Int, data:T) = UpdateDialog(title,content, flag, data)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        tvTitle = view?.findViewById(R.id.tv_title)!!
        tvContent = view?.findViewById(R.id.tv_content)!!
        tvCancel = view?.findViewById(R.id.cancel)!!
        loading = view?.findViewById(R.id.iv_load)!!
        progressView = view?.findViewById(R.id.progress)!!

        // Built against the current context, so it must run after the view exists and before the
        // when(flag) block that issues requests.
        MesPresenter = PublicGetTask(context, false)
        MesPresenter?.setHaveCode(false)
        ota = OtaSdk(context)

        tvTitle.text = title
        tvContent.text = content
        // Screen saver is held off for the whole life of the dialog; onDestroyView passes true
        // again.
        mainmodel.setIsRunScreenSaver(false)

        tvCancel.setOnClickListener {
            dismiss()
        }

        // Only onError acts; progress and stage callbacks are intentionally empty, so the circle
        // view reflects download progress alone, not the upgrade stage.
        ota?.setDownloadListener(object : DownloadProgress {
            override fun onProgress(p0: Int) {

            }

            override fun onDownloadSuccess(p0: String?) {

            }

            override fun onPrepare() {

            }

            override fun onPreUpgrade() {
            }

            override fun onUpgrade() {
            }

            override fun onUpgradeProgress(p0: Int) {
            }

            override fun onError(p0: Int, p1: String?) {
                // the OTA SDK reports an applied update that needs a reboot as error code 0
                if (p0 == 0 && p1?.contains("reboot") == true && p1?.contains("applied") == true) {
                    ota!!.reboot()
                }
            }
        })


        // Mode 0 checks the app version, mode 1 downloads, mode 2 checks firmware; any other flag
        // leaves the title and content with no loading or progress setup.
        when (flag) {
            0 -> {
                loading.setVisibility(View.VISIBLE)
                progressView.setVisibility(View.GONE)
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_roate)
                interpolator = LinearInterpolator()
                rotateAnimation.setInterpolator(interpolator)
                loading.startAnimation(rotateAnimation)
                // The update JSON is fetched from a URL supplied by IntentJumpUtils and parsed
                // into UpgradeBean.
                MesPresenter?.netWorkRequestGet(IntentJumpUtils.getUpdateJsonUrl(), object : TaskCallback {
                    override fun onSuccess(data: String?) {
                        // Responses can arrive after the dialog is gone; without this guard
                        // getString and the view updates would run on a detached fragment.
                        if (!isAdded) return
                        val upgradeBean = JsonHelper.newfromJson(data, UpgradeBean::class.java)
                        val Version = Constant.compareVersion(upgradeBean.apkVersion, VersionInfoUtil.getVerName(context))
                        Log.e("AboutdeviceFragment", "--->" + upgradeBean.apkVersion + " -- " + VersionInfoUtil.getVerName(context) + " -- " + Version)
                        // Only a compareVersion result of 1 counts as a newer server build; any
                        // other value shows the up-to-date state.
                        when (Version) {
                            1 -> {
                                dismiss()
                                // The old dialog closes first, then a CommonDialog with mode 4
                                // receives the whole bean so it can act on apkVersion and apkUrl.
                                CommonDialog.newInstance(getString(R.string.new_available), String.format(getString(R.string.new_version),upgradeBean.apkVersion),4, upgradeBean)?.show(activity!!.supportFragmentManager, "")
                            }
                            else -> {
                                loading.clearAnimation()
                                loading.setImageResource(R.drawable.ic_success)
                                tvTitle.setText(getString(R.string.no_available))
                                tvContent.setText(getString(R.string.up_to_date))
                            }
                        }

                    }

                    override fun onFailure(e: Throwable?, code: Int, msg: String?, isNetWorkError: Boolean) {
                        if (!isAdded) return
                        loading.clearAnimation()
                        // Prefers the server message, then the exception text, and falls back to
                        // an empty string.
                        tvContent.text = msg ?: e?.message ?: ""


                    }

                })
            }
            1 -> {
                loading.setVisibility(View.GONE)
                progressView.setVisibility(View.VISIBLE)
                // Data type chooses the path: UpgradeBean means an APK (type 0), FirmwareBean
                // means firmware (type 1); any other type starts nothing.
                when(data){
                        is UpgradeBean->{downloadAndInstall(0)}
                        is FirmwareBean->{downloadAndInstall(1)}
                }
            }
            2 -> {
                loading.setVisibility(View.VISIBLE)
                progressView.setVisibility(View.GONE)
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_roate)
                interpolator = LinearInterpolator()
                rotateAnimation.setInterpolator(interpolator)
                loading.startAnimation(rotateAnimation)
                var serialnum: String
                // API 26 and later read the serial through Build.getSerial(); older releases use
                // the Build.SERIAL field.
                serialnum = if (Build.VERSION.SDK_INT >= 26) Build.getSerial() else Build.SERIAL
                serialnum = serialnum.trim()
                // Serial and phone version are substituted into the firmware URL template in that
                // order.
                val url = String.format(Constant.GET_UPDATE_FIRMWARE(), serialnum, Constane.getPhoneVersion())
               MesPresenter?.netWorkRequestGet(url, object : TaskCallback {
                    override fun onSuccess(data: String?) {
                        if (!isAdded) return
                        val upgradeBean = JsonHelper.newfromJson(data, FirmwareBean::class.java)
                        // Only a code of 200 is compared; any other code shows the same no-update
                        // message as an older server version.
                        if(upgradeBean.code == 200) {
                            val Version =
                                Constant.compareVersion(upgradeBean.content.version, VersionInfoUtil.getVerName(context))
                            Log.e("AboutdeviceFragment", "--->" + upgradeBean.content.version + " -- " + VersionInfoUtil.getVerName(context) + " -- " + Version)
                            when (Version) {
                                1 -> {
                                    dismiss()
                                    // Mode 18 hands the FirmwareBean to CommonDialog, which
                                    // receives content.version and starosPath.
                                    CommonDialog.newInstance(getString(R.string.new_available), String.format(getString(R.string.new_version),upgradeBean.content.version),18, upgradeBean)?.show(activity!!.supportFragmentManager, "")
                                }
                                else -> {
                                    loading.clearAnimation()
                                    loading.setImageResource(R.drawable.ic_success)
                                    tvTitle.setText(getString(R.string.no_available))
                                    tvContent.setText(getString(R.string.update_new))
                                }
                            }

                        }else{
                            loading.clearAnimation()
                            loading.setImageResource(R.drawable.ic_success)
                            tvTitle.setText(getString(R.string.no_available))
                            tvContent.setText(getString(R.string.update_new))
                        }
                    }

                    override fun onFailure(e: Throwable?, code: Int, msg: String?, isNetWorkError: Boolean) {
                        if (!isAdded) return
                        loading.clearAnimation()
                        tvContent.text = msg ?: e?.message ?: ""


                    }

                })
            }


        }


    }

    /**
     * Resolves the URL for the type, downloads it into the external downloads folder through
     * XUpdate, feeds progress to the circle view and installs on completion.
     */
    private fun downloadAndInstall(type:Int) {
        val url =  when(type){
            0->{
                val data = data as UpgradeBean
                data.apkUrl
            }
            1->{
                // Firmware path is appended directly to the base IP, with no separator added.
                IntentJumpUtils.getBaseIP() + (data as FirmwareBean).content.starosPath
            }
            else->{
                // Unreachable from the callers here, which pass only 0 or 1.
                null
            }
        }
        XUpdate.newBuild(requireContext())
            .apkCacheDir(PathUtils.getExtDownloadsPath())
            .build().download(url,
                object : OnFileDownloadListener{
                    override fun onStart() {

                    }
                    override fun onProgress(progress: Float, total: Long) {
                        // Progress is scaled by 100, so a fraction of 0.42 shows as 42.
                        progressView.setProgress(progress * 100)
                    }
                    override fun onCompleted(file: File?): Boolean {
                        when(type){
                            0->{
                                // APK is installed through a root shell command; -r replaces the
                                // existing installed app.
                                Rootcommands.installOrUninstallApk(file?.absolutePath, "pm install -r ")
                            }
                            1->{
                                ota?.setStoragePath(file?.absolutePath)
                                // Storage path must be set before upgrade() so the SDK reads the
                                // downloaded file.
                                ota?.upgrade()
                            }
                        }
                        dismiss()
                        // Returning false stops XUpdate from running its own install, since
                        // installation was already started above.
                        return false
                    }

                    override fun onError(throwable: Throwable?) {
                        // A failed download simply closes the dialog with no message.
                        dismiss()
                    }
                });
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && activity != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = dialog.window!!.attributes
            // Combined flags centre the dialog both ways.
            lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            // A dim of 1.0 blacks out everything behind the dialog.
            lp.dimAmount = 1.0f
            dialog.window!!.attributes = lp
            // Back press and outside taps are ignored, so only the cancel button or the update
            // flow can close it.
            dialog.setCancelable(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the spinner animation if one was started, then lets the screen saver run again.
        loading.clearAnimation()
        mainmodel.setIsRunScreenSaver(true)
    }


}
