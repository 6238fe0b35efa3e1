/*
 * Drives the login screen. It lays out either a phone-number variant or a no-phone variant,
 * depending on whether getParam() yields a value. It wires the agreement checkbox, the QQ, WeChat
 * and one-key login buttons, and a hidden eight-tap switch for the server address. Each login path
 * first passes checkArgument(), then sends a token or third-party profile through loginService via
 * ApiManager.request. The reply goes to LoginAppealUtil.checkAppeal, which stores the login type
 * and user info and ends in jumpMain() or the bind-phone page. loadingDialog is created in
 * initPageBusiness, so the QQ and WeChat paths rely on that having run first.
 */
package com.belvetra.mike.activity.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.DeviceHelper
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.libthirdpartlogin.LoginSYUtil
import com.belvetra.libthirdpartlogin.LoginUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.login.guide.BeginnerGuideActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.databinding.ActivityLoginBinding
import com.belvetra.mike.dialog.EditInfoDialog
import com.belvetra.mike.dialog.SecretRemindDialog
import com.belvetra.mike.dialog.SheetDialog
import com.belvetra.mike.util.HttpInitUtil
import com.belvetra.mike.util.LoginAppealUtil
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity() {


    /**
     * Assigned in initLayout; every other method reads views through it, so none of them may run
     * before initLayout.
     */
    lateinit var mBinding: ActivityLoginBinding
    /**
     * Built from ApiManager on first use by a login request, then reused for the life of this
     * activity instance.
     */
    private val loginService: LoginService by lazy {
        ApiManager.initService(LoginService::class.java)
    }

    /**
     * Set in initPageBusiness; shown by qqLogin and dismissed by the login replies or when the
     * third-party profile comes back null.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Prefills the custom address dialog opened from the eight-tap menu; it starts as an empty
     * string.
     */
    var ip: String = ""
    /**
     * Counts taps on the logo; reaching 8 opens the environment menu and resets the count to 0, so
     * the ninth tap starts a new count.
     */
    var clickCount = 0

    override fun initLayout(): ViewBinding {
        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        // Starts address setup with the activity's lifecycle scope; the completion callback is
        // empty, so nothing below waits for it.
        HttpInitUtil().initIp(lifecycleScope,this) {

        }


        // Defaults to true when the key was never stored, so a fresh install sees the reminder.
        // The flag is cleared only when the user accepts, so declining closes all activities and
        // the dialog shows again on the next launch.
        DataStoreUtil.get(lifecycleScope, DataStoreKey.IS_FIRST_USE, true) {
            if (it) {
                SecretRemindDialog(this) { first->
                    if (!first) {
                        ActivityUtils.finishAllActivities()
                    } else {
                        DataStoreUtil.save(DataStoreKey.IS_FIRST_USE, false)
                    }
                }.showDialog()
            }
        }

        mBinding.ivLogo.setOnClickListener {
            clickCount += 1
            if (clickCount == 8) {
                clickCount = 0
                // The tapped index picks the action: 0 to 2 select the preset addresses in
                // ConfigInfo.IPENUM, and 3 opens a free-text dialog.
                val arrayListOf = arrayListOf("测试环境", "测预发布环境", "生产环境", "自定义")
                SheetDialog(this, arrayListOf, 3) {
                    when (it) {
                        0 -> {

                            // Each preset applies the address three ways: the in-memory
                            // ConfigInfo.ip, the request factory, and DataStore under
                            // DataStoreKey.IP for later launches. Then all activities are closed
                            // and a toast asks the user to restart.
                            ConfigInfo.ip = ConfigInfo.IPENUM.IP_DEV.value
                            ApiFactory.initRequestIp(ConfigInfo.IPENUM.IP_DEV.value)
                            DataStoreUtil.save(DataStoreKey.IP, ConfigInfo.IPENUM.IP_DEV.value)
                            ToastUtils.show("请自行重启app")
                            ActivityUtils.finishAllActivities()
                        }

                        1 -> {

                            ConfigInfo.ip = ConfigInfo.IPENUM.IP_STAG.value
                            ApiFactory.initRequestIp(ConfigInfo.IPENUM.IP_STAG.value)
                            DataStoreUtil.save(DataStoreKey.IP, ConfigInfo.IPENUM.IP_STAG.value)
                            ToastUtils.show("请自行重启app")
                            ActivityUtils.finishAllActivities()
                        }

                        2 -> {

                            ConfigInfo.ip = ConfigInfo.IPENUM.IP_DIS.value
                            ApiFactory.initRequestIp(ConfigInfo.IPENUM.IP_DIS.value)
                            DataStoreUtil.save(DataStoreKey.IP, ConfigInfo.IPENUM.IP_DIS.value)
                            ToastUtils.show("请自行重启app")
                            ActivityUtils.finishAllActivities()

                        }

                        3 -> {
                            // Accepts up to 100 characters; an empty entry is ignored, leaving the
                            // current address and the open activities untouched.
                            EditInfoDialog(this, maxLength = 100, defaultValue = ip, callBack = {
                                if(it.isNotEmpty()){
                                    ConfigInfo.ip = it
                                    ApiFactory.initRequestIp(it)
                                    DataStoreUtil.save(DataStoreKey.IP, it)
                                    ToastUtils.show("请自行重启app")
                                    ActivityUtils.finishAllActivities()
                                }
                            }).showDialog()
                        }
                    }
                }.showDialog()
            }
        }
        super.initPageUI(savedInstanceState)
        // A null getParam() shows the no-phone block with the white QQ icon; any other value is
        // put into tvPhone and the phone block is shown.
        if (getParam() == null) {
            mBinding.tvPhone.text = ""
            mBinding.llNoPhone.visibility = View.VISIBLE
            mBinding.llHasPhone.visibility = View.GONE
            mBinding.icQqLoginNophone.ivType.setImageResource(R.mipmap.ic_login_qq_white)
            mBinding.icQqLoginNophone.tvType.text = getString(R.string.login_qq)
            // Marks the last used method read from DataStore; here 'phone' flags the phone entry,
            // while the empty default or an unknown value shows no mark.
            DataStoreUtil.get(lifecycleScope, DataStoreKey.LOGIN_TYPE, "") {
                when (it) {
                    "qq" -> {
                        mBinding.icQqLoginNophone.tvLastLoginFlag.visibility = View.VISIBLE
                    }

                    "wechat" -> {
                        mBinding.icWxLoginNophone.tvLastLoginFlag.visibility = View.VISIBLE
                    }

                    "phone" -> {
                        mBinding.tvLoginPhoneFlag.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            mBinding.tvPhone.text = getParam()
            mBinding.llNoPhone.visibility = View.GONE
            mBinding.llHasPhone.visibility = View.VISIBLE
            mBinding.icQqLogin.ivType.setImageResource(R.mipmap.ic_login_qq_light)
            mBinding.icQqLogin.tvType.text = "QQ"
            // Same marking for the phone layout, where a saved 'oneKey' value flags
            // tvLastLoginFlag instead of a phone entry.
            DataStoreUtil.get(lifecycleScope, DataStoreKey.LOGIN_TYPE, "") {
                when (it) {
                    "qq" -> {
                        mBinding.icQqLogin.tvLastLoginFlag.visibility = View.VISIBLE
                    }

                    "wechat" -> {
                        mBinding.icWxLogin.tvLastLoginFlag.visibility = View.VISIBLE
                    }

                    "oneKey" -> {//一键登录
                        mBinding.tvLastLoginFlag.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)

        // Only records an agree or disagree analytics event; checkArgument() reads the checkbox
        // state itself later. Exceptions from tracking are caught here, so a tracking failure does
        // not leave the click handler.
        mBinding.icArgument.cbArgument.setOnClickDelay {
            try {
                if (mBinding.icArgument.cbArgument.isChecked){
                    BuriedPointUtil.initClickAction(
                        this,
                        viewTime,
                        "LoginActivity",
                        null,
                        action = BuriedPointAction.ACTION_LOGIN_AGREEMENT_AGREE
                    )
                }else{
                    BuriedPointUtil.initClickAction(
                        this,
                        viewTime,
                        "LoginActivity",
                        null,
                        action = BuriedPointAction.ACTION_LOGIN_AGREEMENT_DISAGREE
                    )
                }
            } catch (e: Exception) {

            }
        }

        // Must exist before any login button is tapped, because qqLogin shows it and the login
        // replies dismiss it.
        loadingDialog = LoadingDialog(this, getString(R.string.waiting_))
        //隐私协议
        mBinding.icArgument.tvScreatArgument.setOnClickListener {
            // Both agreement links open the same Flutter page named leaflet; only the id argument
            // differs.
            FlutterUtil.openFlutterView("leaflet", mapOf("id" to "6142f308e9f7d348f86a5db6"))
        }
        //用户协议
        mBinding.icArgument.tvUserArgument.setOnClickListener {
            FlutterUtil.openFlutterView("leaflet", mapOf("id" to "6142f31de9f7d348f86a5db7"))
        }
        // These listeners mirror the layout chosen in initPageUI. The phone branch wires the
        // one-key, QQ, WeChat and other-way buttons, with analytics on the first three. The
        // no-phone branch wires QQ, WeChat and the open-phone entry.
        if (getParam() != null) {
            mBinding.btnOtherLogin.setOnClickListener {
                if (!checkArgument()) return@setOnClickListener
                // Passes the displayed phone number on to the alternative login page.
                pushPage(LoginOtherWayActivity::class.java, mBinding.tvPhone.text.toString())
            }
            // The tracking argument is evaluated once, when the listener is set up, and handed to
            // setOnClickDelay; it is not re-evaluated per tap.
            mBinding.icQqLogin.root.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(
                this,
                viewTime,
                "LoginActivity",
                null,
                action = BuriedPointAction.ACTION_LOGIN_BY_QQ
            )) {
                qqLogin()
            }
            mBinding.icWxLogin.root.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(
                this,
                viewTime,
                "LoginActivity",
                null,
                action = BuriedPointAction.ACTION_LOGIN_BY_WECHAT
            )){
                wechatLogin()

            }

            mBinding.btnLogin.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(
                this,
                viewTime,
                "LoginActivity",
                null,
                action = BuriedPointAction.ACTION_LOGIN_BY_PHONE
            )) {
                if (!checkArgument()) return@setOnClickDelay
                // LoginSYUtil delivers a token, which is sent with the device id. The reply passes
                // checkAppeal before the 'oneKey' type and user info are saved and jumpMain()
                // runs.
                LoginSYUtil.login {
                    val hashMap = mutableMapOf<String, Any>(
                        "token" to it,
                        "device_id" to DeviceHelper.getDeviceId(this),
                    )
                    GlobalScope.launch {
                        // A null reply does nothing, so the user stays on this screen.
                        ApiManager.request(lifecycleScope, loginService.oneKeyLogin(hashMap), this@LoginActivity, true) { responese ->
                                responese?.let {
                                    LoginAppealUtil.checkAppeal(this@LoginActivity,responese){
                                        DataStoreUtil.save(DataStoreKey.LOGIN_TYPE, "oneKey")
                                        UserUtil.saveUserInfo(it)
                                        jumpMain()
                                    }
                                }
                        }
                    }

                }


            }


        } else {
            //无手机号登录页面
            mBinding.icWxLoginNophone.root.setOnClickListener {
                // In this layout the QQ and WeChat buttons use plain click listeners, with no
                // delay wrapper or analytics event.
                wechatLogin()
            }
            mBinding.icQqLoginNophone.root.setOnClickListener {
                qqLogin()
            }
            mBinding.flOpenPhoneNumber.setOnClickDelay {
                if (!checkArgument()) return@setOnClickDelay
                pushPage(LoginOtherWayActivity::class.java, mBinding.tvPhone.text.toString())
            }
        }

    }

    /**
     * Asks LoginUtil for the WeChat profile. A non-null map goes to wxLoginAction on a coroutine;
     * a null one only dismisses loadingDialog.
     */
    private  fun  wechatLogin(){
        if (!checkArgument()) return
        LoginUtil.getInstance().getUserInfo(this, SHARE_MEDIA.WEIXIN, object : LoginUtil.LoginCallBack {
            override fun onSuccess(data: Map<String, String>?) {
                if (data != null) {
                    GlobalScope.launch {
                        wxLoginAction(data)
                    }

                } else {
                    loadingDialog.dismiss()
                }

            }
        })
    }

    private  fun  qqLogin(){
        if (!checkArgument()) return
        // Shown before the profile request, so the wait covers both the QQ authorization and the
        // server call; qqLoginAction or the null branch dismisses it.
        loadingDialog.show()
        LoginUtil.getInstance().getUserInfo(
            this,
            SHARE_MEDIA.QQ,
            object : LoginUtil.LoginCallBack {
                override fun onSuccess(data: Map<String, String>?) {
                    if (data != null) {
                        GlobalScope.launch {
                            qqLoginAction(data)
                        }
                    } else {
                        loadingDialog.dismiss()
                    }

                }
            })
    }

    fun qqLoginAction(data: Map<String, String>) {
        // Maps the profile's gender text to a code: '男' gives 1, '女' gives 2, and any other or
        // missing value gives 0.
        val gender = if (data["gender"] == "男") {
            1
        } else {
            if (data["gender"] == "女") {
                2
            } else {
                0
            }
        }
        // openid, name and profile_image_url must be present, since each is cast to a non-null
        // String and a missing key makes the cast throw.
        val hashMap = mutableMapOf<String, Any>(
            "open_id" to data["openid"] as String,
            "nickname" to data["name"] as String,
            "gender" to gender,
            "avatar" to data["profile_image_url"] as String,
            "device_id" to DeviceHelper.getDeviceId(this)
        )
        // The dialog is dismissed on every reply, including null. Only a non-null reply that
        // clears checkAppeal stores the 'qq' type and the user info.
        ApiManager.request(lifecycleScope, loginService.qqLogin(hashMap)) { info ->
            loadingDialog.dismiss()
            info?.let {
                LoginAppealUtil.checkAppeal(this@LoginActivity,info){
                    DataStoreUtil.save(DataStoreKey.LOGIN_TYPE, "qq")
                    UserUtil.saveUserInfo(it)
                    // bind_phone equal to 0 sends the user to bind a phone, passing tvPhone's text
                    // along; any other value finishes login through jumpMain().
                    if (it.bind_phone == 0) {
                        pushPage(LoginBindPhoneActivity::class.java, mBinding.tvPhone.text.toString())
                    } else {
                        //首页
                        jumpMain()
                    }
                }

            }
        }
    }

    fun wxLoginAction(data: Map<String, String>) {
        // WeChat's gender arrives as numeric text: '1' gives 1 and '2' gives 2; any other or
        // missing value also gives 1.
        val gender = if (data["gender"] == "1") {
            1
        } else {
            if (data["gender"] == "2") {
                2
            } else {
                1
            }
        }
        val hashMap = mutableMapOf<String, Any>(
            "open_id" to data["openid"] as String,
            "nickname" to data["name"] as String,
            "gender" to gender,
            "avatar" to data["profile_image_url"] as String,
            "device_id" to DeviceHelper.getDeviceId(this)
        )
        // Handles the reply the same way as qqLoginAction, but saves the type 'wechat'.
        ApiManager.request(lifecycleScope, loginService.wxLogin(hashMap)) { info ->
            loadingDialog.dismiss()
            info?.let {
                LoginAppealUtil.checkAppeal(this@LoginActivity,info){
                    DataStoreUtil.save(DataStoreKey.LOGIN_TYPE, "wechat")
                    UserUtil.saveUserInfo(it)
                    if (it.bind_phone == 0) {
                        pushPage(LoginBindPhoneActivity::class.java, mBinding.tvPhone.text.toString())
                    } else {
                        //首页
                        jumpMain()
                    }
                }

            }
        }

    }

    /**
     * Gate for every login entry: if the agreement box is unchecked, it shows a toast and returns
     * false, and the caller returns early.
     */
    fun checkArgument(): Boolean {
        if (!mBinding.icArgument.cbArgument.isChecked) {
            ToastUtils.show(getString(R.string.check_argument))
            return false
        }
        return true
    }

    fun jumpMain(){
        // The factory's token is refreshed before any navigation below.
        ApiFactory.refreshToken()
        // need_update_info of 1 opens the profile setup page without closing other activities.
        // Otherwise a non-zero checkGuide() opens MainActivity and 0 opens the beginner guide,
        // each after finishing all activities.
        if (UserUtil.mUserInfo?.need_update_info == 1){
            pushPage(LoginSetUserInfoActivity::class.java)
        }else{
            //新手引导
            if (ActivityBuilder.checkGuide()!=0) {
                //首页
                ActivityUtils.finishAllActivities()
                pushPage(MainActivity::class.java)
            }else{
                ActivityUtils.finishAllActivities()
                pushPage(BeginnerGuideActivity::class.java)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to UMShareAPI so the share SDK receives the outcome of the QQ or
        // WeChat authorization screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
