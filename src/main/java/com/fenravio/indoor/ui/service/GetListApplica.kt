/*
 * Finds an installed app by package name and saves it as a JSON shortcut in one of two slots. The
 * app's icon is converted to bitmap bytes and Base64-encoded, so the JSON carries appName,
 * drawable, packageName and verName.
 */
package com.fenravio.indoor.ui.service

import android.util.Base64
import com.fenravio.indoor.config.base.MyApplication
import com.fenravio.indoor.config.bean.AppInfos
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.util.ACache
import com.fenravio.indoor.util.IntentJumpUtils
import org.json.JSONObject
import java.util.Arrays
import java.util.function.Predicate

suspend fun getListApplica(name:String, id:Int) {
    val installedPkgs: List<AppInfos> =
        Constane.getSystemInstallApp(MyApplication.context!!)

    val appInfos = installedPkgs.toTypedArray<AppInfos>()
    // anyMatch stops at the first package whose name matches case-insensitively, so at most one
    // shortcut is written. If nothing matches, nothing is stored.
    Arrays.stream<AppInfos>(appInfos).anyMatch(
        Predicate { observed: AppInfos ->
                if (name.equals(observed.packageName, true)) {

                    val bytes = ACache.Utils.Bitmap2Bytes(ACache.Utils.drawable2Bitmap(observed.drawable))

                    //Base64编码
                    val encode =
                        Base64.encodeToString(bytes, Base64.DEFAULT)

                    var data = JSONObject()
                    data.put("appName", observed.appName)
                    data.put("drawable", encode)
                    data.put("packageName", observed.packageName)
                    data.put("verName", observed.verName)

                    // Only id 0 and id 1 select a slot. Any other id builds the JSON but stores
                    // nothing.
                    if (id == 0) {
                        IntentJumpUtils.setAppShortCut1(data.toString())
                    } else if (id == 1) {
                        IntentJumpUtils.setAppShortCut2(data.toString())
                    }
                    return@Predicate true
                }
                name.equals(observed.packageName, true)
            },
    )

}
