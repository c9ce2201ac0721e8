/*
 * Builds the list of apps to show from the installed packages, putting each package's label, icon,
 * package name and version name into an AppInfos. Non-system apps are kept except two named
 * packages. Among system apps, only the one browser package is kept.
 */
package com.fenravio.indoor.config.constant

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.fenravio.indoor.config.bean.AppInfos

// 获取已经安装的应用程序
@SuppressLint("QueryPermissionsNeeded")
fun getSystemInstallApp(context: Context):List<AppInfos>{
    var mAppInfos:MutableList<AppInfos> = mutableListOf()
    val packageManager = context.packageManager
    val packageInfos:List< PackageInfo> = packageManager.getInstalledPackages(0)
    for(packageInfo in packageInfos){
        val appName = packageInfo.applicationInfo.loadLabel(context.packageManager).toString()            // app名字
        val iconDrawable = packageInfo.applicationInfo.loadIcon(context.packageManager)                    //app图标
        val packageName = packageInfo.packageName                                                     // app包名
        val versionName = packageInfo.versionName
        val appInfos = AppInfos(appName = appName, drawable = iconDrawable, packageName = packageName, verName = versionName)
        // A clear FLAG_SYSTEM bit marks a non-system app, which is kept unless its package is one
        // of the two listed here.
        if ((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
            if (appInfos .packageName != "com.glorystartech.staros" && appInfos.packageName != "com.fenravio.indoor"){
                mAppInfos.add(appInfos)
            }
        }else{
           if (appInfos .packageName == "acr.browser.barebones"){
               mAppInfos.add(appInfos)
           }
        }
    }
    return mAppInfos
}
