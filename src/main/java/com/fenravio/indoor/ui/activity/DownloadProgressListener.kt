/*
 * Relays OtaSdk download callbacks for a firmware update that NewMainActivity starts. Progress is
 * published through IotManager as the activity's tmpInfoJson. A finished download is installed
 * only when its checksum matches cloud_md5. Some error codes trigger a reboot or a fresh download.
 */
package com.fenravio.indoor.ui.activity

import android.util.Log
import com.alibaba.fastjson.JSON
import com.fenravio.indoor.config.constant.Constant
import com.fenravio.indoor.util.FileUtils
import com.fenravio.indoor.util.IotManager
import com.fenravio.otasdk.interfaces.DownloadProgress
import java.io.File

class DownloadProgressListener(private val mainActivity: NewMainActivity) : DownloadProgress {
    override fun onPrepare() {}
    override fun onProgress(i: Int) {
        // Writes into the activity's shared tmpInfoJson, so every report changes the object
        // processMessage stored there; actionProgress becomes "0".
        mainActivity.tmpInfoJson.put("percent", i)
        mainActivity.tmpInfoJson.put("userId", mainActivity.tmpUserId)
        mainActivity.tmpInfoJson.put("actionProgress", "0")
        IotManager.getInstance(mainActivity.application).publishActionProgress(
            JSON.toJSONString(
                mainActivity.tmpInfoJson
            )
        )
        Log.i("MainActivity", "download percent---->$i%")
    }

    override fun onDownloadSuccess(s: String?) {
        mainActivity.runOnUiThread(Runnable {
            // The comparison ignores case, so "AB12" matches "ab12". A null cloud_md5 or a
            // mismatch deletes the rom directory instead of upgrading.
            if (null != mainActivity.cloud_md5 && mainActivity.cloud_md5.equals(
                    s,
                    ignoreCase = true
                )
            ) {
                mainActivity.tmpUserId = 0
                mainActivity.ota.upgrade()
            } else {
                mainActivity.tmpUserId = 0
                FileUtils.deleteFile(File(Constant.romDir))
            }
        })
    }

    override fun onPreUpgrade() {}
    override fun onUpgrade() {}
    override fun onUpgradeProgress(i: Int) {}
    override fun onError(i: Int, s: String) {
        Log.i("MainActivity", "code:$i,msg:$s")
        // Code 0 counts as the applied notice only when the message holds both "reboot" and
        // "applied".
        if (i == 0 && s.contains("reboot") && s.contains("applied")) {
            mainActivity.ota.reboot()
        }
        // For 416, the file at storagePath is removed before downloadFirmware is called again.
        if (i == 416) {
            val romFile = File(mainActivity.ota.storagePath)
            if (romFile.exists()) {
                romFile.delete()
            }
            mainActivity.ota.downloadFirmware()
        }
    }
}
