package com.belvetra.mike

import android.content.Intent
import android.webkit.WebView
import appserver.AppServer
import com.belvetra.mike.Screen.text
import com.belvetra.mike.Screen.toast
import com.belvetra.mike.activity.busniess.script.ScriptDetailActivity
import com.belvetra.mike.activity.busniess.script.ScriptLibraryActivity
import com.belvetra.mike.activity.busniess.user.SettingActivity
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.activity.busniess.user.accountManager.BindAccountActivity
import com.belvetra.mike.activity.busniess.user.accountManager.BindAccountChangePhoneActivity
import com.belvetra.mike.activity.busniess.user.host.HostCenterActivity
import com.belvetra.mike.activity.busniess.user.pay.PayActivity
import com.belvetra.mike.activity.other.CustomWebActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.dialog.DownloadProgressDialog
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.platformUtil.flutter.FlutterCustomActivity
import com.belvetra.mike.util.update.UpdateService
import com.blankj.utilcode.util.ActivityUtils
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket

/** Update, offline push and the Flutter bridge, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun publish(url: String) {
        AppServer.state.release = mapOf("app_version" to "99.0.0", "app_download_url" to url, "status" to 0, "description" to "修复若干问题")
    }

    /** Launches phone's user with a release published; taps the update dialog's start and runs the service it starts. */
    private fun update(phone: String): DownloadProgressDialog {
        LoggedIn.launch(phone)
        AppRun.idle(5000) { ShadowDialog.getLatestDialog() is DownloadProgressDialog }
        val dialog = ShadowDialog.getLatestDialog() as DownloadProgressDialog
        assertEquals("99.0.0", dialog.mBinding.tvVersion.text.toString())
        AppRun.tap(dialog.mBinding.tvStart)
        val start = shadowOf(app).nextStartedService
        assertEquals(UpdateService::class.java.name, start.component!!.className)
        Robolectric.buildService(UpdateService::class.java, start).create().startCommand(0, 1)
        return dialog
    }

    @Test
    fun aPublishedUpdateDownloadsFromLoopbackAndInstallsAFailedOneIsReported() {
        try {
            val dead = ServerSocket(0).use { it.localPort }
            publish("http://127.0.0.1:$dead/download/mike_99.0.0.apk")
            update("13800019007")
            AppRun.idle(10_000) { toast == "下载失败" }
            assertEquals("下载失败", toast)
            assertTrue(ActivityUtils.getActivityList().all { it.isFinishing })

            publish(AppServer.start() + "download/mike_99.0.0.apk")
            val dialog = update("13800019007")
            AppRun.idle(10_000) { toast == "下载成功" }
            assertEquals("100%", dialog.mBinding.tvProgress.text.toString())
            val install = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            assertTrue(install.data.toString().endsWith("vspn_99.0.0.apk") || install.data.toString().contains(".apk"))
        } finally {
            AppServer.state.release = null
        }
    }

    @Test
    fun eachPushRouteOpensItsScreenFromTheSplashScreen() {
        LoggedIn.launch("13800019008")
        fun push(path: String, params: String = """{"id":"s1001","complaint_type":"1"}"""): Any {
            ActivityUtils.finishAllActivities()
            AppRun.idle()
            val ext = JSONObject().put("jump_path", path).put("jump_params", params).toString()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val top = AppRun.follow(launcher.putExtra("ext", ext).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return if (top is FlutterCustomActivity) top.intent.getStringExtra("url")!! else top.javaClass
        }
        val routes = mapOf(
            "leaflet" to "leaflet", "userAppeal" to "userAppeal", "dressUp" to "dressUp", "userSetting" to "userSetting",
            "rankList" to "rankList", "knapsack" to "knapsack", "bingPhone" to BindAccountChangePhoneActivity::class.java,
            "bingHome" to BindAccountActivity::class.java, "payPage" to PayActivity::class.java,
            "scriptHall" to ScriptLibraryActivity::class.java, "scriptDetail" to ScriptDetailActivity::class.java,
            "hostCenter" to HostCenterActivity::class.java, "backHome" to MainActivity::class.java)
        for ((path, screen) in routes) assertEquals(path, screen, push(path))
        assertEquals(UserDetailActivity::class.java, push("/page/userInfo", """{"id":"10001"}"""))
        assertEquals(CustomWebActivity::class.java, push("webURL", """{"id":"https://app.example/notice"}"""))
        val web = AppRun.top!!.findViewById<WebView>(R.id.dw_web)
        assertEquals("https://app.example/notice", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aFlutterPageOpensForItsRouteAndItsChannelsAnswer() {
        val main = LoggedIn.launch("13800019006")
        AppRun.tap(main.findViewById(R.id.layout_tab_me))
        AppRun.tap(main.findViewById(R.id.layout_setting))
        val setting = AppRun.follow() as SettingActivity
        AppRun.tap(text(setting, "兑换码"))
        val page = AppRun.follow() as FlutterCustomActivity
        assertEquals("exchangeCode", page.intent.getStringExtra("url"))

        // The Dart side's calls, each on its channel.
        fun call(method: String, args: Any? = null): JSONObject? {
            var answer: Any? = null
            MethodChannel(page.flutterEngine!!.dartExecutor, method).invokeMethod(method, args, object : MethodChannel.Result {
                override fun success(result: Any?) { answer = result }
                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { answer = errorMessage }
                override fun notImplemented() {}
            })
            AppRun.idle(5000) { answer != null }
            return answer?.let { JSONObject(it.toString()) }
        }
        assertEquals("小侦探", JSONObject(call("apiGetUserInfo")!!.getString("data")).getString("nickname"))
        call("apiSaveStorage", mapOf("key" to "draft", "value" to "你好"))
        assertEquals("你好", call("apiGetStorage", mapOf("key" to "draft", "defaultvalue" to ""))!!.getString("data"))
        val info = call("apiHttpRequest", mapOf("url" to "api/user/info", "params" to mutableMapOf<String, Any>(), "isPost" to false, "isShowLoading" to false))!!
        assertEquals("小侦探", JSONObject(info.getString("data")).getString("nickname"))
        call("apiToast", mapOf("text" to "来自Flutter"))
        assertEquals("来自Flutter", toast)

        call("apiOpenPay", mapOf("type" to 2))
        assertTrue(AppRun.follow() is PayActivity)
        AppRun.top!!.finish()
        AppRun.follow()
        call("apiOpenUserCenter", mapOf("uid" to "10001"))
        assertTrue(AppRun.follow() is UserDetailActivity)
        AppRun.top!!.finish()
        AppRun.follow()
        var tips: JSONObject? = null
        MethodChannel(page.flutterEngine!!.dartExecutor, "apiOpenTipsDialog").invokeMethod("apiOpenTipsDialog",
            mapOf("isShowCancel" to true, "title" to "提示", "tips" to "确定吗"), object : MethodChannel.Result {
                override fun success(result: Any?) { tips = JSONObject(result.toString()) }
                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
                override fun notImplemented() {}
            })
        AppRun.idle()
        assertTrue(ShadowDialog.getLatestDialog() is TipsDialog)
        AppRun.tap(Screen.dialog.findViewById(R.id.tv_sure))
        AppRun.idle(2000) { tips != null }
        assertEquals(1, tips!!.getInt("code"))
    }
}
