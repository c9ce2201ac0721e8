package com.fenravio.indoor.ui.service

import android.content.Context
import com.yanzhenjie.andserver.framework.config.Multipart
import com.yanzhenjie.andserver.framework.config.WebConfig
import com.yanzhenjie.andserver.framework.website.AssetsWebsite
import java.io.File

/**
 * web服务配置: 管理页面 + 上传设置
 */
class AppCg : WebConfig {

    override fun onConfig(context: Context, delegate: WebConfig.Delegate) {
        // assets/web/index.html is served as /index.html, where PageController forwards /, /login and /home
        delegate.addWebsite(AssetsWebsite(context, "/web"))

        // uploads (firmware, apps, ringtones, videos) go to a temp folder in the cache dir first
        delegate.setMultipart(
            Multipart.newBuilder()
                .allFileMaxSize(1024L * 1024 * 1024) // 1 GB per request
                .fileMaxSize(1024L * 1024 * 1024) // 1 GB per file
                .maxInMemorySize(1024 * 10) // parts above 10 KB are written to disk
                .uploadTempDir(File(context.cacheDir, "_server_upload_cache_"))
                .build()
        )
    }
}
