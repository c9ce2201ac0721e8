/*
 * Downloads an update package with resumable range requests, like DownloadFileService, but reports
 * through a listener copied from OtaSdk.downloadListener in onCreate and dropped in onDestroy.
 * onHandleIntent reads the URL and path extras. startDownload runs doDownload and only prints
 * exceptions that escape it. doDownload returns early when the local file already has the full
 * remote length. Otherwise it appends the remaining bytes and reports percent progress, HTTP
 * status errors, or 1001/1002 for connection and other failures. It has no stop flag and computes
 * no MD5, and completion shows only as progress 100.
 */
package com.fenravio.otasdk.services;

import app.ota.DownloadHelper;

import android.app.IntentService;
import android.content.Intent;

import com.fenravio.otasdk.OtaSdk;
import com.fenravio.otasdk.interfaces.DownloadProgress;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ConnectException;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadService extends IntentService {
    public String downloadUrl, storagePath;
    /**
     * Copy of OtaSdk.downloadListener taken at creation, so a change to the shared listener does
     * not reach a download that is already running.
     */
    public DownloadProgress progressListener;
    public File file;  //下载的文件

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Only this action starts a download; other intents are ignored.
        if (intent != null && intent.getAction().equals("fenravio.intent.action.DOWNLOAD_PACKAGE")) {
            downloadUrl = intent.getStringExtra("downloadUrl");
            storagePath = intent.getStringExtra("storagePath");
            startDownload(downloadUrl, storagePath);
        }
    }

    /**
     * Exceptions escaping doDownload, e.g. from the content-length lookup, are only printed and
     * never reach the listener.
     */
    public final void startDownload(String downloadUrl, String storagePath) {
        try {
            doDownload(downloadUrl, storagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void doDownload(String downloadUrl, String storagePath) {
        long fileSize = 0;     //表示已经下载的文件的长度
        long totalSize = 0;      //下载的文件的总长度
        RandomAccessFile saveFile = null;  //创建支持在文件任意位置下载的类
        InputStream is = null;      // 定义下载的输入流
        file = new File(storagePath);
        int mProgress = 0;
        if (file.exists()) {
            fileSize = file.length();
        }
        totalSize = DownloadHelper.getInstance().getContentLength(downloadUrl);  //获取文件大小

        // Completion is signalled only by progress 100; a total of 0 is treated as unknown, so the
        // download runs again.
        if (totalSize == fileSize && totalSize != 0) {  //说明已经下载完成了
            if (progressListener != null) {
                progressListener.onProgress(100);
            }
            return;
        }
        // The Range header requests bytes from the local length onward, e.g. bytes=400- when 400
        // bytes exist.
        Request.Builder request_Builder = new Request.Builder()
                .header("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.90 Safari/537.36 2345Explorer/9.3.2.17331")
                .addHeader("RANGE", "bytes=" + fileSize + "-")
                .url(downloadUrl);

        Request request = request_Builder.build();
        try {
            Response response = DownloadHelper.getInstance().client.newCall(request).execute();   //得到服务器返回数据
            int progress = 0;
            if (response.isSuccessful()) {
                is = response.body().byteStream();        //创建下载的输入流
                saveFile = new RandomAccessFile(file, "rw");
                // Writing starts at the local length whatever the response status, and the copy
                // runs until the stream ends.
                saveFile.seek(fileSize);  //跳过已经下载的字节数
                byte[] b = new byte[1024 * 2];
                int len, total = 0;
                while ((len = is.read(b)) != -1) {
                    total += len;
                    saveFile.write(b, 0, len);   //写入文件
                    // Worked example: totalSize 1000, fileSize 400 and total 100 give
                    // (500*100)/1000 = 50 percent.
                    mProgress = (int) ((total + fileSize) * 100 / totalSize);
                    // Only a rise of at least one percent is reported, so each value is sent once.
                    if (progress <= mProgress - 1) {
                        progress = mProgress;
                        if (progressListener != null) {
                            progressListener.onProgress(progress);
                        }
                    }
                }
            } else {
                if (progressListener != null) {
                    // A non-success response passes its HTTP status code and message through as
                    // the error.
                    progressListener.onError(response.code(), response.message());
                }
            }
            response.body().close();
        } catch (ConnectException e) {
            if (progressListener != null) {
                // Connection failures use code 1001; any other exception during the request or the
                // copy uses 1002.
                progressListener.onError(1001, e.getMessage());
            }
        } catch (Exception e) {
            if (progressListener != null) {
                progressListener.onError(1002, e.getMessage());
            }
        } finally {
            // Closes the stream and the file whether the copy finished or failed.
            try {
                if (is != null) {
                    is.close();
                }
                if (saveFile != null) {
                    saveFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener is captured before any intent is handled, and onPrepare fires once per
        // service creation.
        progressListener = OtaSdk.downloadListener;
        progressListener.onPrepare();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so no further callbacks go out after the service ends.
        progressListener = null;
    }

}
