/*
 * Application class that initializes app-wide services only in the main process. In that process
 * it first sets up the database, router, crash handler and connectivity receiver synchronously.
 * Flutter, the HTTP cache, maps, pay, login SDKs and IM are set up only inside
 * HttpInitUtil.initIp's completion callback, so they are not ready until that callback runs. Push
 * starts only after IM init succeeds.
 */
package com.belvetra.mike

import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import android.net.http.HttpResponseCache
import android.os.Process
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.tencent.qcloud.tim.uikit.im.TIMLoginUtil
import com.tencent.qcloud.tim.uikit.im.util.TIMCallBack
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.db.AppDatabase
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.ExceptionCatch
import com.belvetra.lib.tools.LocationUtil
import com.belvetra.libpay.PayUtil
import com.belvetra.libpush.PushManager
import com.belvetra.libthirdpartlogin.LoginUtil
import com.belvetra.mike.util.HttpInitUtil
import com.belvetra.mike.util.NetWorkReceiver
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import java.io.File

open class VSPNApp : BaseApplication() {
    private var isMainProcess = false
    override fun onCreate() {
        super.onCreate()
        //检查当前进程是否是主进程
        isMainProcess = applicationContext.packageName == currentProcessName
        // Each process of the app creates its own Application and runs onCreate. Comparing the
        // process name with the package name keeps all of this setup out of secondary processes.
        if (isMainProcess) {
            AppDatabase.init(this)
            ARouter.init(this)
            // Exceptions thrown before this line, such as during database or router init, still go
            // to the previous handler.
            Thread.setDefaultUncaughtExceptionHandler(ExceptionCatch(applicationContext))
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            //绑定Receiver
            val receiver = NetWorkReceiver()
            // Registered on the application itself, so the receiver stays active for as long as
            // the process lives.
            registerReceiver(receiver, intentFilter)

            //初始化域名
            HttpInitUtil().initIp(null,this) {//初始化成功
                FlutterUtil.initFlutter(this)
                //初始化WEBCACHE
                HttpResponseCache.install(File(applicationContext.cacheDir, "http"), 1024L * 1024 * 128)
                val instance = LocationUtil.getInstance()
                instance.initMap(applicationContext, ConfigInfo.mapKey)
                //初始化提现
                PayUtil.getInstance().initPay( )

                //初始化登录
                LoginUtil.getInstance()
                    .initPreUMLogin(this, ConfigInfo.umAppId, ChannelUtil.getChannelName(this))
                // Called after initPreUMLogin, with the same app id and channel name.
                LoginUtil.getInstance()
                    .initUMLogin(this, ConfigInfo.umAppId, ChannelUtil.getChannelName(this))
                LoginUtil.getInstance()
                    .setWechat(ConfigInfo.wechatAppId, ConfigInfo.wechatScreat, "")
                LoginUtil.getInstance().setQQ(ConfigInfo.qqAppId, ConfigInfo.qqScreat, "")
                TIMLoginUtil.initTIM(this, ConfigInfo.timAppId, object : TIMCallBack {
                    override fun onSuccess() {
                        // Push depends on IM. If IM init fails, onError only logs the error and
                        // push is never started.
                        PushManager.init(applicationContext, true)
                    }

                    override fun onError(code: Int, errmsg: String) {
                        LogUtils.e("IM初始化", code, errmsg)
                    }
                })
            }
        }
    }
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * Returns the name of the running process whose pid equals this process's pid. If no entry
     * matches, it returns "", which makes isMainProcess false and skips all setup in onCreate.
     */
    private val currentProcessName: String
        private get() {
            val mainActivityManager: ActivityManager?
            var processName = ""
            var mainProcessId = -1
            mainProcessId = Process.myPid()
            mainActivityManager =
                applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // The loop does not stop at a match. Since pids are unique, at most one entry sets
            // processName.
            for (activityManager in mainActivityManager.runningAppProcesses) {
                if (activityManager.pid == mainProcessId) {
                    processName = activityManager.processName
                }
            }
            return processName
        }


    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated process environments, never on production
        // devices, so the router is not reliably destroyed there.
        ARouter.getInstance().destroy()
    }
}
