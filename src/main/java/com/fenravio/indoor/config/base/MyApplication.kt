/*
 * Starts the app's shared services and libraries once per process. attachBaseContext runs first,
 * installing multidex and setting up the update checker, and onCreate follows. onCreate stores the
 * application context in a static field, sets up networking, screen scaling and StrictMode, then
 * starts the socket service and, if needed, the Linphone service. The static context stays null
 * until onCreate assigns it, so code reading it earlier gets null.
 */
package com.fenravio.indoor.config.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.StrictMode
import androidx.multidex.MultiDex
import com.fenravio.indoor.mvp.netty.OKHttpUpdateHttpService
import com.fenravio.indoor.ui.service.SocketService
import com.fenravio.indoor.util.StatusNavigationBarUtil
import com.fenravio.indoor.util.linphone.EasyLinphone
import com.fenravio.indoor.util.linphone.LinphoneService
import com.fenravio.indoor.util.linphone.RegistrationCallback
import com.graffitiremovalinc.httprx.net.RxHttpManager
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import com.xuexiang.xutil.tip.ToastUtils
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.unit.Subunits

class MyApplication : Application() {
    companion object {

        /**
         * Holds the application context rather than an activity, so keeping it in a static field
         * does not pin any screen in memory.
         */
        @SuppressLint("StaticFieldLeak")
        var context: Context? = null


        var schedule: Double = 0.0
    }


    override fun onCreate() {
        super.onCreate()

        // This must come first: the bar-hiding call just below reads this static field, and would
        // get null if the assignment came later.
        context = applicationContext
        RxHttpManager.init(this)
        StatusNavigationBarUtil().hide(true, context)
        // Layouts are scaled against a 1280×800 design size using millimetre subunits, with dp
        // scaling turned off; both adapt hooks are empty.
        AutoSizeConfig.getInstance()
            .setLog(true)
            .setCustomFragment(true)
            .setOnAdaptListener(object : onAdaptListener {
                override fun onAdaptBefore(target: Any, activity: Activity) {
                }

                override fun onAdaptAfter(target: Any, activity: Activity) {
                }
            })
            .getUnitsManager().setSupportDP(false).setDesignSize(
                1280f, 800f
            ).supportSubunits = Subunits.MM
        // Installs a VM policy with no checks enabled, so no VM-level StrictMode violations are
        // reported.
        val b = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(b.build())

        // Starts the socket service on every process start, whether or not the Linphone setup
        // below runs.
        startService(Intent(this, SocketService::class.java))
        // Starting Linphone and adding the registration callback are skipped when the service
        // already reports ready.
        if (!LinphoneService.isReady()) {
            EasyLinphone.startService(this)
            // Progress, success and failure are printed to standard output; the none and cleared
            // states only defer to the base class.
            EasyLinphone.addCallback(object : RegistrationCallback() {
                override fun registrationNone() {
                    super.registrationNone()
                }

                override fun registrationProgress() {
                    super.registrationProgress()
                    println("============registrationProgress==============")
                }

                override fun registrationOk() {
                    super.registrationOk()
                    println("============registration Ok==============")
                }

                override fun registrationCleared() {
                    super.registrationCleared()
                }
                override fun registrationFailed() {
                    super.registrationFailed()
                    println("============registration failed==============")
                }
            }, null)
        }
    }

    /**
     * Android calls this before onCreate, so multidex is installed and the update framework is set
     * up before any onCreate code runs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
//         打开多dex支持
        MultiDex.install(this);

        initUpdate()
    }

    /**
     * 初始化版本更新框架
     */
    private fun initUpdate() {
        //调试模式开关，调试模式的行为和输入日志会比较详细
        XUpdate.get()
            .debug(true)
            .isWifiOnly(false)//设置不只在wifi下检查版本更新
            .isGet(true)//默认设置使用get请求检查版本
            .isAutoMode(false)//默认设置非自动模式，可根据具体使用配置
            .param("versionCode", UpdateUtils.getVersionCode(this))//设置默认公共请求参数
            .param("appKey", packageName)
            .setOnUpdateFailureListener { error ->
                error.printStackTrace()
                // 2004：没有新版本，不提示
                if (error.code != 2004) {
                    ToastUtils.toast(error.toString())
                }
            }
            //这个必须设置！实现网络请求功能。
            .setIUpdateHttpService(OKHttpUpdateHttpService())
            //这个必须初始化
            .init(this)
    }
}
