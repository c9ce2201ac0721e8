package com.fenravio.otasdk.interfaces;

public interface DownloadProgress {
    void onDownloadSuccess(String md5);

    void onPrepare();     //开始下载

    void onProgress(int progress);        //当前下载进度

    /**
     * @param errorCode //错误码
     *                  1001 链接错误
     *                  1002 其他下载异常
     *                  其余为服务器返回的状态码
     */
    void onError(int errorCode, String errorMsg);

    /**
     * 升级之前
     */
    void onPreUpgrade();

    /**
     * 升级进度
     */
    void onUpgradeProgress(int progress);

    /**
     * 升级完成
     */
    void onUpgrade();
}
