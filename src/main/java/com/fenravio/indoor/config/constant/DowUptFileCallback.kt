/*
 * Handles update download events by storing progress in MyApplication.schedule and installing the
 * finished file with a root pm install -r command. Start and error events do nothing.
 */
package com.fenravio.indoor.config.constant

import android.util.Log
import com.fenravio.indoor.config.base.MyApplication
import com.fenravio.indoor.util.Rootcommands
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File

class DowUptFileCallback:IUpdateHttpService.DownloadCallback {
    override fun onStart() {

    }

    override fun onProgress(progress: Float, total: Long) {
        println(progress)
        MyApplication.schedule = progress.toDouble()
    }

    override fun onSuccess(file: File?) {

        // The -r flag reinstalls over the existing app and keeps its data.
        val systme = Rootcommands.installOrUninstallApk(file?.absolutePath, "pm install -r ")
        Log.e("setUpdate", "response===>${file?.absolutePath} ---> $systme")

    }

    override fun onError(throwable: Throwable?) {

    }
}
