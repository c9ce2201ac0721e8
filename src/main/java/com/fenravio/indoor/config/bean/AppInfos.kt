package com.fenravio.indoor.config.bean

import android.graphics.drawable.Drawable

/**
 * 应用信息Bean类
 */
data class AppInfos(val appName: String,
                    val drawable: Drawable,
                    val packageName: String,
                    val verName: String?)
