/*
 * Starts a firmware download by sending DownloadFileService an intent that carries the URL and the
 * save path, and later hands the saved file to OtaUpgrader to install. Progress and errors go to a
 * static listener shared by every instance. Call setDownloadListener before downloadFirmware or
 * upgrade, because their error branches call the listener directly. Call setDownloadUrl and any
 * setStoragePath before downloadFirmware, because the intent copies the values at that moment.
 */
package com.fenravio.otasdk;

import app.ota.OtaUpgrader;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.fenravio.otasdk.interfaces.DownloadProgress;
import com.fenravio.otasdk.services.DownloadFileService;

import java.io.File;

/**
 * @scope Download the firmware package.
 */
public class OtaSdk {

    private Context mContext = null;
    private String downloadUrl = null;
    /**
     * Defaults to a file at the root of external storage. Download and upgrade both use this path,
     * so they agree unless it changes between the two calls.
     */
    private String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fenravio.zip";
    public static DownloadProgress downloadListener = null;

    public OtaSdk(Context context) {
        this.mContext = context;
    }
    /**
    * @scope The callback that returns the download progress and status.
    */
    public void setDownloadListener(DownloadProgress listener) {
        OtaSdk.downloadListener = listener;
    }

    /**
    * @scope Enter the download path.
    */
    public void setDownloadUrl(String url) {
        this.downloadUrl = url;
    }

    /**
    * @scope User defined firmware local save path.
    */
    public void setStoragePath(String path) {
        this.storagePath = path;
    }

    public String getStoragePath() {
        return this.storagePath;
    }

    /**
     * @scope Start downloading the firmware package.
     */
    public void downloadFirmware() {
        if(mContext != null) {
            Intent intent = new Intent(mContext, DownloadFileService.class);
            intent.setAction("fenravio.intent.action.DOWNLOAD_PACKAGE");
            intent.putExtra("downloadUrl", this.downloadUrl);
            intent.putExtra("storagePath", this.storagePath);
            mContext.startService(intent);
        } else {
            // Without a context no service can start, so the failure is reported with code -1.
            downloadListener.onError(-1, "Help contact support@company.example");
        }
    }

    /**
     * @scope The firmware package is upgraded, the detection file exists and is upgraded.
     */
    public void upgrade() {
        File globalFile = new File(storagePath);
        if(globalFile.exists()) {
            String mLuroot = globalFile.getAbsolutePath();
            String mLurootPath = null;
            // A path containing "/0/" is cut to the part after "/0", so
            // "/storage/emulated/0/fenravio.zip" becomes "/fenravio.zip". Any other path passes
            // through unchanged.
            if (mLuroot.contains("/0/")) {
                mLurootPath = mLuroot.substring(mLuroot.indexOf("/0/") + 2);
            } else {
                mLurootPath =mLuroot;
            }
            if(mLurootPath != null) {
                OtaUpgrader.startUpgrade(mLurootPath, downloadListener);
            }
        } else {
            // Code 1000 reports that no firmware file exists at the storage path.
            downloadListener.onError(1000, "No file exists");
        }
    }

    /**
     * @scope Cancel the download.
     */
    public void cancelDownload() {
        if(mContext != null) {
            mContext.stopService(new Intent(mContext, DownloadFileService.class));
        }
    }

    /**
     * Runs "reboot" as root through OtaUpgrader, and any failure is rethrown unchecked.
     */
    public void reboot() {
        try {
            OtaUpgrader.runRootCommand("reboot");
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
