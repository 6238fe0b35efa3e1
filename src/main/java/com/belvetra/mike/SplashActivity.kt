/*
 * Runs the launch screen: it sets up the network address, waits one second, asks for phone-state
 * and foreground-service permissions, then starts the app. It loads a cached user if one exists
 * and then routes to the login, teenager, profile-setup, beginner-guide or main screen. The userId
 * field is the shared switch: empty sends jump() to the login path, and non-empty sends it through
 * checkToken() first. Share links and offline push data are only saved to DataStoreUtil here, not
 * acted on.
 */
package com.belvetra.mike

import android.Manifest.permission
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.DESUtil
import com.belvetra.lib.tools.DeviceHelper
import com.belvetra.lib.tools.PointParseUtils
import com.belvetra.lib.tools.TimeRecordUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.libpush.OfflineMessageDispatcher
import com.belvetra.libthirdpartlogin.LoginSYUtil
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.user.TeenagerActivity
import com.belvetra.mike.activity.login.LoginActivity
import com.belvetra.mike.activity.login.LoginSetUserInfoActivity
import com.belvetra.mike.activity.login.guide.BeginnerGuideActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.api.bean.pointconfig.PointConfigModel
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.databinding.ActivitySplashBinding
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.HttpInitUtil
import io.flutter.Log
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class SplashActivity : BaseActivity() {

    /**
     * Lazily inflated so initLayout() and the rest of the class share one binding instance.
     */
    val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    /**
     * Empty means no usable logged-in user; initFun() sets it from the cache and clears it again
     * when no cached user info is found.
     */
    var userId = ""
    var syId = ""// 闪验sign
    /**
     * Counts retries in jump(); a retry only happens while the count is below 4.
     */
    var shanyanCount = 0 //闪验sdk初始化重试次数

    override fun initLayout(): ViewBinding {
        return binding
    }

    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        // Permission checking only starts inside this callback, one second after address setup
        // finishes; the timer cancels itself after its single run.
        HttpInitUtil().initIp(null, this@SplashActivity) {//初始化ip地址
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    // Generated by the @RuntimePermissions processor: it calls initFun() directly
                    // when both permissions are granted, or requests them first.
                    initFunWithPermissionCheck()//初始化验证
                }
            }, 1000)
        }
    }

    /**
     * 初始化页面跳转
     */
    private fun initPageTurn() {
        // Offline chat data takes priority; the push action string is saved only when there is no
        // chat message.
        val offlineBean = OfflineMessageDispatcher.parseOfflineMessage(this, intent)
        val model = OfflineMessageDispatcher.parseOfflineAction(this, intent)
        if (offlineBean != null) {
            // 离线聊天信息
            DataStoreUtil.save(DataStoreKey.PUSH_CHAT, GsonUtils.toJson(offlineBean))
        } else if (!TextUtils.isEmpty(model)) {
            // 离线推送动作
            DataStoreUtil.save(DataStoreKey.PUSH_MODEL, model ?: "")
        }
        jump()
    }


    override fun initPageUI(bundle: Bundle?) {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        initTitleBar("测试")
        // Share links are handled independently of the startup flow.
        MobclickLink.handleUMLinkURI(this, intent.data, object : UMLinkListener {
            override fun onLink(link: String?, params: HashMap<String, String>?) {
                // If other screens are already open, the stack is cleared and a fresh splash is
                // started.
                if (ActivityUtils.getActivityList().size > 1) {
                    ActivityUtils.finishAllActivities()
                    pushPage(SplashActivity::class.java)
                }
                /**处理分享连接**/
                if (params != null && params["type"] == "script") {//脚本
                    // The type values script, room and user_hoster each store to their own key; a
                    // missing id is stored as an empty string.
                    DataStoreUtil.save(DataStoreKey.SHARE_SCRIPT_ID, params["id"] ?: "")
                }
                if (params != null && params["type"] == "room") {//房间
                    DataStoreUtil.save(DataStoreKey.SHARE_ROOM_ID, params["id"] ?: "")
                }
                if (params != null && params["type"] == "user_hoster") {//主播
                    DataStoreUtil.save(DataStoreKey.HOST_SIGN_STATUS, "2")
                }
            }

            override fun onError(p0: String?) {
            }

            override fun onInstall(p0: HashMap<String, String>?, p1: Uri?) {
            }
        })
    }


    @OnNeverAskAgain(permission.READ_PHONE_STATE, permission.FOREGROUND_SERVICE)
    fun refuseAudioPermission() {//权限被拒绝后仍继续初始化
        // With the permissions permanently denied, startup continues exactly as if they had been
        // granted.
        initFun()
    }

    @NeedsPermission(permission.READ_PHONE_STATE, permission.FOREGROUND_SERVICE)
    fun initFun() {
        // Fires the config request without waiting for it; routing below does not depend on its
        // result.
        getAppConfig()
        DataStoreUtil.get(lifecycleScope, DataStoreKey.USER_ID, "") { cacheUserId ->
            if (cacheUserId.isNotEmpty()) {
                userId = cacheUserId
                UserUtil.getUserGuideCache(userId)
                // Places a bare bean holding only the id until the cached info loads.
                UserUtil.mUserInfo = UserInfoBean(userId)
                UserUtil.getCacheUserInfo { userInfoBean ->
                    if (userInfoBean == null) {
                        // With no cached info the user is treated as logged out, so jump() takes
                        // the login path.
                        userId = ""
                    } else {
                        UserUtil.mUserInfo = userInfoBean
                        ApiFactory.refreshToken()
                    }
                    initPageTurn()
                }
            } else {
                // With no cached id, offline push data is not saved and routing starts at once.
                jump()
            }
        }
    }

    fun getAppConfig() {
        val service = ApiManager.initService(LoginService::class.java)
        ApiManager.request(
            null,
            service.getDataReportKey(),
            fail = { ToastUtils.show("获取配置信息失败!") },
            suc = {
                it?.run {
                    this.cipher_text.run {
                        // An empty decrypted string is the only failure case checked here; a
                        // non-empty string without data_report is silently ignored.
                        val jsonStr = DESUtil.decrypt(this)
                        if (jsonStr != "") {
                            val json = JSONObject(jsonStr)
                            if (json.has("data_report")) {
                                val model = GsonUtils.fromJson(
                                    json.getString("data_report"),
                                    PointConfigModel::class.java
                                )

                                // Recording starts only after the point config is parsed, and the
                                // "start" launch event is reported with it.
                                TimeRecordUtil.startRecord()
                                PointParseUtils.initSign(model)
                                PointParseUtils.lanuchApp(this@SplashActivity, "start")
                            }
                        } else {
                            ToastUtils.show("获取配置信息失败!")
                        }
                    }
                }

            }
        )
    }


    fun jump() {
        if (userId.isEmpty()) {
            //闪验取号授权
            LoginSYUtil.initShanY(this, ConfigInfo.syAppId) { backSign ->
                syId = backSign
                // The sign provider is re-initialised on an empty sign. For example, after four
                // empty results the count reaches 4, and a fifth empty sign opens LoginActivity
                // with "".
                if (syId == "" && shanyanCount < 4) {
                    shanyanCount++
                    jump()
                } else {
                    pushPage(LoginActivity::class.java, syId)
                }
            }
        } else {
            // Token freshness is ensured before any logged-in screen is chosen.
            checkToken {
                DataStoreUtil.get(
                    lifecycleScope,
                    DataStoreKey.TEENAGER_PASS, ""
                ) { passCode ->
                    if (passCode.isNotEmpty()) {//青少年模式
                        pushPage(TeenagerActivity::class.java, "splash")
                    } else {
                        // Relies on mUserInfo having been set in initFun(). The profile screen
                        // replaces the splash without clearing older activities.
                        if (UserUtil.mUserInfo!!.need_update_info == 1) {
                            pushPage(LoginSetUserInfoActivity::class.java)
                            finish()
                        } else {
                            ActivityUtils.finishAllActivities()
                            // A zero from checkGuide() sends the user to the beginner guide
                            // instead of the main screen.
                            if (ActivityBuilder.checkGuide() != 0) {
                                pushPage(MainActivity::class.java)
                            } else {
                                pushPage(BeginnerGuideActivity::class.java)
                            }
                        }
                    }
                }
            }
        }
    }

    fun checkToken(call: () -> (Unit)) {
        // refresh_token_time is compared in seconds. For example, a value of 1000 against a clock
        // of 1,000,500,000 ms (1,000,500 s) is earlier, so a refresh runs.
        if (UserUtil.mUserInfo!!.refresh_token_time < System.currentTimeMillis() / 1000) {
            val param = mutableMapOf<String, Any>()
            // smartLogin is sent only the device id to obtain new tokens.
            param["device_id"] = DeviceHelper.getDeviceId(this)
            ApiManager.request(lifecycleScope,
                ApiManager.initService(LoginService::class.java).smartLogin(param),
                fail = { showExitDialog("登录信息已经过期，请重新登录") },
                suc = {
                    it?.run {
                        Log.d("token splash 过期时间", UserUtil.mUserInfo!!.refresh_token_time.toString())
                        // Only token, expire and refresh_expire are copied from the response.
                        UserUtil.mUserInfo!!.token = this.token
                        UserUtil.mUserInfo!!.expire = this.expire
                        UserUtil.mUserInfo!!.refresh_expire = this.refresh_expire
                        // The refresh time and stored user info are updated before the caller
                        // continues.
                        ApiFactory.refreshToken()
                        UserUtil.updataTokenRefreshTime()
                        // The callback runs only after the updated user info has been saved.
                        UserUtil.updataUserInfo {
                            call.invoke()
                        }
                    }


                })
        } else {
            // When the token is not due for refresh, the caller continues at once.
            call.invoke()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Pairs with the "start" launch event reported in getAppConfig().
        PointParseUtils.lanuchApp(this, "stop")
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    fun showExitDialog(showStr: String) {
        // The dialog is attached to whatever activity is on top, and nothing is shown when there
        // is none.
        if (ActivityUtils.getTopActivity() == null) {
            return
        }
        //退出对话框
        TipsDialog(ActivityUtils.getTopActivity(), showStr, "", cancelText = "", callBack = {
            if (it) {
                UserUtil.clearUserInfo()

                // After clearing the user, the sign provider is re-run and its sign is passed to
                // the login screen.
                LoginSYUtil.initShanY(ActivityUtils.getTopActivity(), ConfigInfo.syAppId) { sign: String ->
                    ActivityUtils.finishAllActivities()
                    pushPage(LoginActivity::class.java, sign)
                }
            }
        }).showDialog()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the generated permission dispatcher, which calls initFun() or
        // refuseAudioPermission().
        onRequestPermissionsResult(requestCode, grantResults)

    }


}
