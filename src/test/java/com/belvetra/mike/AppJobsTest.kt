/*
 * Tests the update download, the offline-push routes that open screens from the splash screen, the
 * Flutter page's method channels and the in-app share, each starting from a launched, logged-in
 * app against AppServer. publish puts a release record in AppServer's state, and after launch the
 * app shows its update dialog for it. update then starts the recorded download service by hand,
 * because Robolectric only records services that are started. The push test relaunches the app
 * with an ext extra for each route and follows activities until the expected one is on top. The
 * Flutter and share tests drive the app from the other side of its bridges: they invoke channel
 * methods and read the IM history.
 */
package com.belvetra.mike

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import appserver.AppServer
import com.belvetra.mike.Screen.text
import com.belvetra.mike.Screen.toast
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.busniess.script.ScriptDetailActivity
import com.belvetra.mike.activity.busniess.script.GiveFriendActivity
import com.belvetra.mike.activity.busniess.script.ScriptLibraryActivity
import com.belvetra.mike.activity.busniess.script.SharedFriendActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.dialog.ShareConfirmDialog
import com.belvetra.mike.dialog.ShareDialog
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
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
import com.belvetra.mike.util.update.UpdateManager
import com.belvetra.mike.util.update.UpdateService
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.tools.ConfigInfo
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

    /**
     * The release stays in AppServer's shared state until something clears it, which the update
     * test does in its finally block.
     */
    private fun publish(url: String) {
        AppServer.state.release = mapOf("app_version" to "99.0.0", "app_download_url" to url, "status" to 0, "description" to "修复若干问题")
    }

    /** Launches phone's user with a release published; taps the update dialog's start and runs the service it starts. */
    private fun update(phone: String): DownloadProgressDialog {
        // A new process works out the apk's path for its own storage; Robolectric keeps the singleton from earlier tests.
        val path = UpdateManager::class.java.getDeclaredField("apkPath\$delegate").apply { isAccessible = true }
        // Copies the apkPath lazy delegate from a newly constructed UpdateManager into the
        // singleton, so the path is worked out again for this test. Both the constructor and the
        // field are reached by reflection with isAccessible.
        path.set(UpdateManager.getInstance(), path.get(UpdateManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()))
        LoggedIn.launch(phone)
        // The update dialog opens on its own after launch, and its version label must show the
        // published 99.0.0.
        AppRun.idle(AppRun.WAIT) { ShadowDialog.getLatestDialog() is DownloadProgressDialog }
        val dialog = ShadowDialog.getLatestDialog() as DownloadProgressDialog
        assertEquals("99.0.0", dialog.mBinding.tvVersion.text.toString())
        AppRun.tap(dialog.mBinding.tvStart)
        // Under Robolectric the tap only records the service start. Building the service from that
        // intent and calling startCommand(0, 1) is what runs the download.
        val start = shadowOf(app).nextStartedService
        assertEquals(UpdateService::class.java.name, start.component!!.className)
        Robolectric.buildService(UpdateService::class.java, start).create().startCommand(0, 1)
        return dialog
    }

    @Test
    fun aPublishedUpdateDownloadsFromLoopbackAndInstallsAFailedOneIsReported() {
        try {
            // Binds a free port and closes it at once, so the URL points at a port nothing listens
            // on and the download must fail.
            val dead = ServerSocket(0).use { it.localPort }
            publish("http://127.0.0.1:$dead/download/mike_99.0.0.apk")
            update("13800019007")
            AppRun.idle(AppRun.WAIT) { toast == "下载失败" }
            assertEquals("下载失败", toast)
            // After the failure, every open activity is finishing.
            assertTrue(ActivityUtils.getActivityList().all { it.isFinishing })

            // AppServer.start() returns a base URL that the relative apk path is appended to.
            publish(AppServer.start() + "download/mike_99.0.0.apk")
            val dialog = update("13800019007")
            AppRun.idle(AppRun.WAIT) { toast == "下载成功" }
            // The finished download shows 100% on the same dialog object that update returned.
            assertEquals("100%", dialog.mBinding.tvProgress.text.toString())
            val install = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            assertTrue(install.data.toString().endsWith("vspn_99.0.0.apk") || install.data.toString().contains(".apk"))
        } finally {
            // Cleared in finally, so a failed assertion does not leave the release in place for
            // later tests that share AppServer's state.
            AppServer.state.release = null
        }
    }

    @Test
    fun eachPushRouteOpensItsScreenFromTheSplashScreen() {
        LoggedIn.launch("13800019008")
        // For each push, every activity is closed, then the launcher intent is started again with
        // a JSON ext holding jump_path and jump_params, so the route reaches the splash screen as
        // the app's first intent.
        fun push(path: String, params: String = """{"id":"s1001","complaint_type":"1"}""", screen: Any): Any {
            ActivityUtils.finishAllActivities()
            AppRun.idle()
            val ext = JSONObject().put("jump_path", path).put("jump_params", params).toString()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // Flutter routes all open the same activity class, so they are told apart by its url
            // extra. Any other screen is identified by its class.
            fun shown(a: Activity): Any = if (a is FlutterCustomActivity) a.intent.getStringExtra("url")!! else a.javaClass
            // the home tab opens the pushed screen after its own requests: followed until it is on top
            return shown(AppRun.followUntil(launcher.putExtra("ext", ext).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) { shown(it) == screen })
        }
        // Keys are the jump_path values sent. Values are what must end up on top: either a Flutter
        // route name or an activity class.
        val routes = mapOf(
            "leaflet" to "leaflet", "userAppeal" to "userAppeal", "dressUp" to "dressUp", "userSetting" to "userSetting",
            "rankList" to "rankList", "knapsack" to "knapsack", "bingPhone" to BindAccountChangePhoneActivity::class.java,
            "bingHome" to BindAccountActivity::class.java, "payPage" to PayActivity::class.java,
            "scriptHall" to ScriptLibraryActivity::class.java, "scriptDetail" to ScriptDetailActivity::class.java,
            "hostCenter" to HostCenterActivity::class.java, "backHome" to MainActivity::class.java)
        // The path is used as the assertion message, so a failure names the route.
        for ((path, screen) in routes) assertEquals(path, screen, push(path, screen = screen))
        // These routes carry their target in the id parameter: a user id for the user page, and a
        // page address for webURL.
        assertEquals(UserDetailActivity::class.java, push("/page/userInfo", """{"id":"10001"}""", UserDetailActivity::class.java))
        assertEquals(CustomWebActivity::class.java, push("webURL", """{"id":"https://app.example/notice"}""", CustomWebActivity::class.java))
        // The web screen must have loaded the address from id, which Robolectric's WebView shadow
        // records as lastLoadedUrl.
        val web = AppRun.top!!.findViewById<WebView>(R.id.dw_web)
        assertEquals("https://app.example/notice", shadowOf(web).lastLoadedUrl)
        // Each room route joins its pushed room; the user leaves it (back, confirm) before the next push.
        for (path in listOf("scriptRoom", "scriptOrder")) {
            var room = 0L
            // A fresh room is created for each route through ScriptRoomActivity's room API, and
            // its id is pushed as the parameter.
            ApiManager.request(null, ScriptRoomActivity.roomApi.createRoom(mapOf("script_id" to "s1001", "name" to "", "password" to "", "player_num" to 4))) { room = it!!.roomId }
            // 0 means no answer has come yet; the callback sets the created room's id.
            AppRun.idle(AppRun.WAIT) { room != 0L }
            assertEquals(path, ScriptRoomActivity::class.java, push(path, """{"id":"$room"}""", ScriptRoomActivity::class.java))
            (AppRun.top as ScriptRoomActivity).also { r -> AppRun.idle(AppRun.WAIT) { r.mRoomModel != null } }.onBackPressed()
            // Back is pressed only after the room screen holds its model, and the confirm dialog
            // is then tapped to leave.
            AppRun.idle(); AppRun.tap(ShadowDialog.getLatestDialog().window!!.decorView.findViewById(R.id.tv_sure))
            // The loop goes on only after the server no longer lists the room, so the two room
            // routes do not overlap.
            AppRun.idle(AppRun.WAIT) { room !in AppServer.state.rooms }
        }
    }

    @Test
    fun aFlutterPageOpensForItsRouteAndItsChannelsAnswer() {
        // The Flutter page is reached from the exchange entry in settings, and its url extra names
        // the route exchangeCode.
        val main = LoggedIn.launch("13800019006")
        AppRun.tap(main.findViewById(R.id.layout_tab_me))
        AppRun.tap(Screen.seen(main.findViewById(R.id.layout_setting)))
        val setting = AppRun.followTo<SettingActivity>() as SettingActivity
        AppRun.tap(Screen.seen(setting.binding.llExchange))
        val page = AppRun.followTo<FlutterCustomActivity>() as FlutterCustomActivity
        assertEquals("exchangeCode", page.intent.getStringExtra("url"))

        // The Dart side's calls, each on its channel: ask sends one, call waits for its answer.
        fun ask(method: String, args: Any? = null): () -> JSONObject? {
            // ask invokes method on a channel of the same name from the Dart executor, idles once,
            // and returns a reader. The reader gives null until a result or error message has
            // arrived, and otherwise gives the answer parsed as JSON; notImplemented leaves it
            // null.
            var answer: Any? = null
            MethodChannel(page.flutterEngine!!.dartExecutor, method).invokeMethod(method, args, object : MethodChannel.Result {
                override fun success(result: Any?) { answer = result }
                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { answer = errorMessage }
                override fun notImplemented() {}
            })
            AppRun.idle()
            return { answer?.let { JSONObject(it.toString()) } }
        }
        // call waits until the reader gives a non-null answer or AppRun.WAIT runs out, then
        // returns the answer. ask alone suits methods that answer later.
        fun call(method: String, args: Any? = null) = ask(method, args).also { a -> AppRun.idle(AppRun.WAIT) { a() != null } }()
        // The answer's data field is itself JSON text, so it is parsed again to read the nickname.
        assertEquals("小侦探", JSONObject(call("apiGetUserInfo")!!.getString("data")).getString("nickname"))
        call("apiSaveStorage", mapOf("key" to "draft", "value" to "你好"))
        // the store writes in the background
        AppRun.until { assertEquals("你好", call("apiGetStorage", mapOf("key" to "draft", "defaultvalue" to ""))!!.getString("data")) }
        call("apiRemoveStorage", mapOf("key" to "draft"))
        AppRun.until { assertEquals("", call("apiGetStorage", mapOf("key" to "draft", "defaultvalue" to ""))!!.getString("data")) }
        // apiHttpRequest takes a relative API path, and its data field carries the server's user
        // info as JSON text.
        val info = call("apiHttpRequest", mapOf("url" to "api/user/info", "params" to mutableMapOf<String, Any>(), "isPost" to false, "isShowLoading" to false))!!
        assertEquals("小侦探", JSONObject(info.getString("data")).getString("nickname"))
        call("apiToast", mapOf("text" to "来自Flutter"))
        assertEquals("来自Flutter", toast)

        // Each page-opening call is checked by the activity it starts. That activity is then
        // finished so the Flutter page is back on top.
        call("apiOpenPay", mapOf("type" to 2))
        assertTrue(AppRun.followTo<PayActivity>() is PayActivity)
        AppRun.top!!.finish()
        AppRun.follow()
        call("apiOpenUserCenter", mapOf("uid" to "10001"))
        assertTrue(AppRun.followTo<UserDetailActivity>() is UserDetailActivity)
        AppRun.top!!.finish()
        AppRun.follow()
        ask("apiOpenMallSend", mapOf("merchandise_id" to "m1", "price_pos" to 0, "prop_pic_url" to "", "prop_title" to "玫瑰", "prop_desc" to "一朵")) // answered only once the gift is sent
        assertTrue(AppRun.followTo<GiveFriendActivity>() is GiveFriendActivity)
        AppRun.top!!.finish()
        AppRun.follow()

        // Recording: started, then stopped with its file and length.
        val started = ask("apiRecording", mapOf("type" to 1))
        // The start call's answer is left unread while 1.2 s pass. The stop call then returns the
        // file path and a duration of at least 1.
        AppRun.idle(1200)
        val record = JSONObject(call("apiRecording", mapOf("type" to 2))!!.getString("data"))
        assertTrue(record.getString("path").endsWith(".m4a") && record.getInt("duration") >= 1)
        // The start call's answer, read only now, must name the same file as the stop call.
        assertEquals(record.getString("path"), JSONObject(started()!!.getString("data")).getString("path"))
        java.io.File(record.getString("path")).writeBytes(ByteArray(64)) // what a device's recorder writes (Robolectric's writes nothing)
        val upload = call("apiUploadRecording", mapOf("path" to record.getString("path")))!!
        // A code of 1 and the "上传成功" message mark the upload as answered successfully.
        assertEquals(listOf(1, "上传成功"), listOf(upload.getInt("code"), upload.getString("msg")))
        assertTrue(java.io.File(java.net.URI(upload.getString("data"))).isFile) // the COS stand-in's stored copy

        // The tips and edit dialogs answer only after a button is tapped, so they use ask and wait
        // afterwards.
        val tips = ask("apiOpenTipsDialog", mapOf("isShowCancel" to true, "title" to "提示", "tips" to "确定吗"))
        assertTrue(ShadowDialog.getLatestDialog() is TipsDialog)
        AppRun.tap(Screen.dialog.findViewById(R.id.tv_sure))
        AppRun.idle(AppRun.WAIT) { tips() != null }
        // Confirming the tips dialog answers with code 1.
        assertEquals(1, tips()!!.getInt("code"))
        val edit = ask("apiOpenEditDialog", mapOf("title" to "签名", "maxLength" to 20, "defaultValue" to ""))
        Screen.dialog.findViewById<android.widget.EditText>(R.id.et_content).setText("新的签名")
        AppRun.tap(Screen.dialog.findViewById(R.id.btn_sure))
        AppRun.idle(AppRun.WAIT) { edit() != null }
        // The edit dialog answers with the typed text in data.
        assertEquals("新的签名", edit()!!.getString("data"))
    }

    @Test
    fun theShareSheetsChannelsAnswerAndAFriendGetsTheScriptCard() {
        val phone = "13800019009"
        AppRun.idle(AppRun.WAIT) { ConfigInfo.ip.isNotEmpty() }
        LoggedIn.login(phone)
        val me = AppServer.state.users.values.single { it.phone == phone }
        // Following each other puts user 10002 in this user's share list.
        me.follows += 10002
        AppServer.state.users[10002]!!.follows += me.id
        val main = LoggedIn.launch(phone)
        AppRun.tap(main.findViewById(R.id.layout_tab_dynamic))
        // Waits for the script title to appear on the tab, then taps it to open the script detail.
        AppRun.idle(AppRun.WAIT) { runCatching { text(main, "雾港疑云") }.isSuccess }
        AppRun.tap(text(main, "雾港疑云"))
        val detail = AppRun.followTo<ScriptDetailActivity>() as ScriptDetailActivity
        // Sharing starts only after the detail model has loaded.
        AppRun.idle(AppRun.WAIT) { detail.mScriptDetailModel != null }

        // QQ is not installed here; WeChat's stand-in answers with an error, the sheet closes.
        AppRun.tap(detail.findViewById(R.id.layout_share))
        val sheet = ShadowDialog.getLatestDialog() as ShareDialog
        AppRun.tap(sheet.window!!.decorView.findViewById(R.id.ll_qq))
        assertEquals("应用未安装", toast)
        AppRun.tap(sheet.window!!.decorView.findViewById(R.id.ll_wx))
        // Once the WeChat tap has been answered, the sheet is no longer showing.
        assertTrue(!sheet.isShowing)

        // To a friend in the app: nobody chosen is refused; the chosen friend gets the script's card.
        Thread.sleep(700)
        AppRun.tap(detail.findViewById(R.id.layout_share))
        AppRun.tap(Screen.dialog.findViewById(R.id.ll_sys))
        val share = AppRun.followTo<SharedFriendActivity>() as SharedFriendActivity
        AppRun.idle(AppRun.WAIT) { runCatching { text(share, "小北") }.isSuccess }
        AppRun.tap(text(share, "多选"))
        Thread.sleep(700)
        // With nobody selected, the button reads "发送(0)" and the send is refused with a toast.
        AppRun.tap(text(share, "发送(0)"))
        assertEquals("请选择要分享的好友或群组", toast)
        // Ticking the listed friend's row changes the button's count to 1.
        AppRun.tap(Screen.seen(Screen.row(text(share, "小北")).findViewById(R.id.group_icon)))
        Thread.sleep(700)
        AppRun.tap(text(share, "发送(1)"))
        assertTrue(ShadowDialog.getLatestDialog() is ShareConfirmDialog)
        AppRun.idle()
        AppRun.tap(Screen.dialog.findViewById(R.id.btn_sure))
        AppRun.idle(AppRun.WAIT) { toast == "发送成功" }
        var sent: List<V2TIMMessage>? = null
        // Reads back the conversation with user 10002 through the IM SDK, and the callback fills
        // sent.
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { userID = "10002"; count = 10 },
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) { sent = t }
                override fun onError(code: Int, desc: String?) {}
            })
        AppRun.idle(AppRun.WAIT) { sent != null }
        // The script card is a custom message whose data bytes include the script id s1001.
        assertTrue(sent!!.any { it.customElem != null && String(it.customElem.data).contains("s1001") })
    }
}
