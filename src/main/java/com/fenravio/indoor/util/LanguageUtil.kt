/*
 * Switches the app's resource locale by an integer code through Resources.updateConfiguration.
 */
package com.fenravio.indoor.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import java.util.Locale

object LanguageUtil {
    fun changLang(context : Context?, Lan:Int){
        var mylocale:Locale?=null
        // Codes 0 to 3 give English (US), Chinese (China), Japanese (Japan) and French (France);
        // any other code leaves mylocale null, and that null goes to setLocale.
        when(Lan){
            0->{   mylocale = Locale("en", "US");}
            1->{   mylocale = Locale("zh", "CN");}
            2->{   mylocale = Locale("ja", "JP");}
            3->{   mylocale = Locale("fr", "FR");}
        }
        // A null context throws NullPointerException here.
        val resources: Resources = context!!.getResources()
        val dm: DisplayMetrics = resources.getDisplayMetrics()
        val conf: Configuration = resources.getConfiguration()
        conf.setLocale(mylocale)
        resources.updateConfiguration(conf, dm)
    }
}
