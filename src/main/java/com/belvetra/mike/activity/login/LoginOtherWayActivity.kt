/*
 * Runs the login screen: phone plus SMS code, with WeChat and QQ as other ways to sign in. The
 * phone field's TextWatcher formats input as "xxx xxxx xxxx", and initEtPhoneNumber inserts or
 * drops the spaces. getMsgCode sends the code, then swaps the llGetCode panel for the llLoginCode
 * panel and starts a per-second countdown in countDownTime. codeLogin, qqLoginAction and
 * wxLoginAction each post to LoginService and, after LoginAppealUtil.checkAppeal, save the user
 * and go to jumpMain. QQ and WeChat logins open the phone-binding page instead when bind_phone is
 * 0.
 */
package com.belvetra.mike.activity.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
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
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.DeviceHelper
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.libthirdpartlogin.LoginUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.login.guide.BeginnerGuideActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.databinding.ActivityOtherLoginBinding
import com.belvetra.mike.util.LoginAppealUtil
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginOtherWayActivity : BaseActivity() {
    /**
     * Inflated in initLayout; every other method reads views through it, so nothing may touch it
     * before initLayout runs.
     */
    lateinit var mBinding: ActivityOtherLoginBinding
    /**
     * Field length captured in beforeTextChanged, before the edit. initEtPhoneNumber compares it
     * with the new length to tell typing from deleting.
     */
    private var mPhoneLength = 0
    /**
     * Full formatted length: 11 digits plus the two spaces that initEtPhoneNumber inserts.
     */
    var wordLimitNum = 13
    /**
     * A cancelled java.util.Timer cannot schedule again, so every restart of the countdown cancels
     * this one and assigns a new Timer.
     */
    var timer = Timer()
    val loginService by lazy { ApiManager.initService(LoginService::class.java) }
    /**
     * Equal to maxTimes means no countdown is running. Any other non-zero value means one is in
     * progress, and getMsgCode and llGetCodeBtn branch on that.
     */
    var countDownTime = 0
    var maxTimes = 30

    /**
     * Created at the end of initPageBusiness. qqLogin shows it, and the login callbacks or a null
     * third-party result dismiss it.
     */
    private lateinit var loadingDialog: LoadingDialog

    override fun initLayout(): ViewBinding {
        mBinding = ActivityOtherLoginBinding.inflate(layoutInflater)
        return mBinding
    }


    /**
     * Cancelling the timer stops the TimerTask, so it no longer posts text updates to views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        timer.purge()
    }


    override fun initPageUI(bundle: Bundle?) {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        countDownTime = maxTimes
        mBinding.icArgumentRemind.cbArgument.visibility = View.GONE
        mBinding.icArgumentRemind.tvArguTitle.text = getString(R.string.title_argumnet)
        // With no param the one-key link is hidden; when visible, tapping it only finishes this
        // activity.
        if (getParam() == null) {
            mBinding.tvOpenOneKey.visibility = View.INVISIBLE
        }
        mBinding.icQq.ivType.setImageResource(R.mipmap.ic_login_qq_light)
        mBinding.icQq.tvType.text = "QQ"
        mBinding.tvOpenOneKey.setOnClickListener {
            finish()
        }
        // Back arrow goes one step back: from the code panel to the phone panel, otherwise it
        // closes the screen.
        mBinding.ivBack.setOnClickListener {
            if (mBinding.llGetCode.visibility == View.VISIBLE)
                finish()
            else {
                mBinding.llGetCode.visibility = View.VISIBLE
                mBinding.llLoginCode.visibility = View.GONE
            }
        }
        // Read asynchronously on lifecycleScope. Only "wechat" or "qq" shows a last-login flag;
        // any other stored value leaves both hidden.
        DataStoreUtil.get(lifecycleScope, DataStoreKey.LOGIN_TYPE, "") {
            if (it == "wechat") {
                mBinding.icWechat.tvLastLoginFlag.visibility = View.VISIBLE
            } else if (it == "qq") {
                mBinding.icQq.tvLastLoginFlag.visibility = View.VISIBLE
            }
        }

    }


    @SuppressLint("SetTextI18n")
    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)

        mBinding.etPhont.requestFocus()

        mBinding.etPhont.addTextChangedListener(object : TextWatcher {
            private var enteredWords = 0
            private var selectionEnd = 0
            private var selectionStart = 0
            private var enterWords: CharSequence? = ""

            // Runs before every edit, including edits made by setText inside this watcher, so
            // mPhoneLength always reflects the previous text.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mPhoneLength = mBinding.etPhont.text.length
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Removes the last character via setText, which re-enters this watcher with the
                // shorter text. The return skips formatting for this pass.
                if (isSpecial(s.toString())) {
                    if (mBinding.etPhont.text.toString().contains("-")) {
                        mBinding.etPhont.setText(
                            mBinding.etPhont.text.toString()
                                .substring(0, mBinding.etPhont.text.length - 1)
                        )
                    } else
                        mBinding.etPhont.setText(
                            mBinding.etPhont.text.toString()
                                .substring(0, mBinding.etPhont.text.length - 1)
                        )
                    return
                }
                // Formatting runs before the length checks below, so they see the text with spaces
                // already added or removed.
                initEtPhoneNumber()
                enteredWords = wordLimitNum - s!!.length
                selectionStart = mBinding.etPhont.selectionStart
                selectionEnd = mBinding.etPhont.selectionEnd

                if (enterWords?.length!! > wordLimitNum) {
                    s.delete(selectionStart - 1, selectionEnd)
                    val end = selectionEnd
                    mBinding.etPhont.text = s
                    mBinding.etPhont.setSelection(end)
                }

                // Only a full "xxx xxxx xxxx" string of 13 characters enables the button; "123
                // 4567 890" (12) keeps it disabled.
                mBinding.btnGetCode.isEnabled = mBinding.etPhont.text.length == 13

            }
        })

        // Reaching 4 characters enables btnLogin and also starts codeLogin at once, so the user
        // need not press the button.
        mBinding.etSMSCode.setOnTextFinishListener { s, len ->
            mBinding.btnLogin.isEnabled = len == 4
            if (len == 4) {
                GlobalScope.launch {
                    codeLogin()
                }
            }
        }

        // Returns to the phone panel only when no countdown is running, i.e. countDownTime still
        // equals maxTimes.
        mBinding.llGetCodeBtn.setOnClickListener {
            if (countDownTime == maxTimes) {
                mBinding.llGetCode.visibility = View.VISIBLE
                mBinding.llLoginCode.visibility = View.GONE
            }
        }
        // The click handler carries a tracking action built by BuriedPointUtil. It runs getMsgCode
        // on the main dispatcher because that method reads and changes views.
        mBinding.btnGetCode.setOnClickDelay(
            BuriedPointUtil.initloginAction(
                this,
                BuriedPointAction.ACTION_LOGIN_GET_SMS_CODE,
                "启动"
            )
        ) {
            GlobalScope.launch(Dispatchers.Main) {
                getMsgCode()
            }
        }
        mBinding.btnLogin.setOnClickDelay(
            BuriedPointUtil.initloginAction(
                this,
                BuriedPointAction.ACTION_LOGIN_BY_PHONE_SMS_CODE,
                "启动"
            )
        ) {
            GlobalScope.launch {
                codeLogin()
            }
        }
        mBinding.icWechat.root.setOnClickListener {
            wechatLogin()
        }
        mBinding.icQq.root.setOnClickListener {
            qqLogin()
        }
        // Built last, after all listeners are set; qqLogin and the login callbacks rely on it
        // being initialised.
        loadingDialog = LoadingDialog(this, getString(R.string.waiting_))

    }


    //  判断是否有特殊字符
    fun isSpecial(s: String): Boolean {
        // find() returns true if any listed ASCII or full-width punctuation character appears
        // anywhere. Digits, letters, spaces and '-' are not in the class, so the spaces that
        // formatting inserts pass.
        val regEx = ".*[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\\\\\\\]+.*"
        val p = Pattern.compile(regEx)
        val m = p.matcher(s)
        return m.find()
    }


    //  输入时在第3位和第8位插入空格，删除时去掉该空格
    fun initEtPhoneNumber() {
        // Typing a third digit turns "12" into "123", and the longer text gets a space appended to
        // make "123 ". Deleting the space in "123 " leaves "123"; the length shrank, so the last
        // digit is dropped too, giving "12". Length 8 works the same for the second gap.
        if (mBinding.etPhont.text.length == 3 || mBinding.etPhont.text.length == 8) {

            if (mPhoneLength < mBinding.etPhont.text.length) {

                mBinding.etPhont.text =
                    Editable.Factory.getInstance().newEditable(mBinding.etPhont.text.toString() + " ")
                mBinding.etPhont.setSelection(mBinding.etPhont.text.length)
            } else {
                if (mBinding.etPhont.text.length == 8 || mBinding.etPhont.text.length == 3) {
                    mBinding.etPhont.text = Editable.Factory.getInstance()
                        .newEditable(
                            mBinding.etPhont.text.toString()
                                .subSequence(0, mBinding.etPhont.text.length - 1)
                        )
                    mBinding.etPhont.setSelection(mBinding.etPhont.text.length)
                }
            }

        }

    }


    /**
     * A countdown is running. Asking again for the number already shown in tvPhone is refused. A
     * different number stops the countdown, resets it and lets the request proceed.
     */
    fun getMsgCode() {
        if (countDownTime != 0 && countDownTime != maxTimes) {
            if (mBinding.tvPhone.text.toString() == mBinding.etPhont.text.toString()) {
                ToastUtils.show(R.string.sms_frequently)
                return
            }
            timer.cancel()
            timer = Timer()
            countDownTime = maxTimes
        }

        val body = LinkedHashMap<String, Any>()
        // Whitespace is stripped before validation, so "123 4567 8901" becomes "12345678901" and
        // passes the 11-digit check.
        val phone = mBinding.etPhont.text
            .toString()
            .replace("\\s".toRegex(), "")
        if (OtherUtil.isNumber(phone) && phone.length == 11) {
            body["mobile"] = phone
            body["ip"] = ""
            // The fail callback shows the server's errMsg. The suc callback treats a null body as
            // a rate limit and shows the "too frequent" message.
            ApiManager.request(lifecycleScope, loginService.sendSms(body), this, true,
                fail = { data: HttpErrorModel? ->
                    if (data != null) {
                        ToastUtils.show(data.errMsg)
                    }
                },
                suc = { data: EmptyModel? ->
                    if (data != null) {
                        ToastUtils.show(getString(R.string.sms_send_success))
                        mBinding.llGetCode.visibility = View.GONE
                        mBinding.llLoginCode.visibility = View.VISIBLE
                        mBinding.etSMSCode.requestFocus()
                        // Stores the formatted number so the repeat-request check at the top of
                        // this method compares like with like.
                        mBinding.tvPhone.text = mBinding.etPhont.text
                        openKeyBorad()
                        timer.cancel()
                        timer = Timer()
                        // Ticks start immediately and then fire every 1000 ms on the timer thread,
                        // and each posts to Main. With maxTimes 30 the first tick shows "30s" and
                        // the thirtieth shows "1s" and drops the value to 0. That resets
                        // countDownTime to 30, restores the reget text and cancels the timer.
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                GlobalScope.launch(Dispatchers.Main) {
                                    mBinding.tvRegetCode.visibility = View.VISIBLE
                                    mBinding.tvTime.text = "${countDownTime}s"
                                    countDownTime--
                                    if (0 == countDownTime) {
                                        mBinding.tvRegetCode.visibility = View.GONE
                                        countDownTime = maxTimes
                                        mBinding.tvTime.text = getString(R.string.sms_reget)
                                        timer.cancel()
                                    }
                                }
                            }
                        }, 0, 1000)
                    } else {
                        ToastUtils.show(getString(R.string.sms_frequently))
                    }
                })

        } else {
            ToastUtils.show("请输入正确的手机号")
        }

    }


    /**
     * Reads the number from etPhont, stripped of spaces, together with the typed code and the
     * device id. Unlike the QQ and WeChat paths it always ends in jumpMain once the appeal check
     * passes.
     */
    fun codeLogin() {
        val body = LinkedHashMap<String, Any>()
        val phoneNum = mBinding.etPhont.text
            .toString()
            .replace("\\s".toRegex(), "")
        body["mobile"] = phoneNum
        body["device_id"] = DeviceHelper.getDeviceId(this)
        body["code"] = mBinding.etSMSCode.text.toString()

        ApiManager.request(
            lifecycleScope, loginService.codeLogin(body), this, true
        ) {
            if (it != null) {
                LoginAppealUtil.checkAppeal(this, it) {
                    UserUtil.saveUserInfo(it)
                    jumpMain()
                }
            }
        }
    }

    /**
     * Does not show loadingDialog first, but a null result from LoginUtil still dismisses it.
     */
    private fun wechatLogin() {
        LoginUtil.getInstance()
            .getUserInfo(this, SHARE_MEDIA.WEIXIN, object : LoginUtil.LoginCallBack {
                override fun onSuccess(data: MutableMap<String, String>?) {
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

    private fun qqLogin() {
        loadingDialog.show()
        LoginUtil.getInstance()
            .getUserInfo(this, SHARE_MEDIA.QQ, object : LoginUtil.LoginCallBack {
                override fun onSuccess(data: MutableMap<String, String>?) {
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
        // Maps the SDK's "男" to 1 and "女" to 2; any other value, or none, gives 0.
        val gender = if (data["gender"] == "男") 1 else if (data["gender"] == "女") 2 else 0
        val body = LinkedHashMap<String, Any>()
        // Casting with "as String" throws if openid, name or profile_image_url is missing from the
        // map.
        body["open_id"] = data["openid"] as String
        body["nickname"] = data["name"] as String
        body["gender"] = gender
        body["avatar"] = data["profile_image_url"] as String
        body["device_id"] = DeviceHelper.getDeviceId(this)

        // Only a success callback is given; the dialog is dismissed inside it.
        // getParam().toString() yields the string "null" when there is no param.
        ApiManager.request(lifecycleScope, loginService.qqLogin(body)) {
            loadingDialog.dismiss()
            if (it != null) {
                LoginAppealUtil.checkAppeal(this, it) {
                    UserUtil.saveUserInfo(it)
                    if (it.bind_phone == 0) {
                        pushPage(
                            LoginBindPhoneActivity::class.java,
                            getParam().toString()
                        )
                    } else {
                        jumpMain()
                    }
                }
            }
        }
    }

    fun wxLoginAction(data: Map<String, String>) {
        // Defaults to 1, so only "2" gives 2; a missing or unknown gender counts as 1.
        var gender = 1
        if (data["gender"] == "1") gender = 1
        else if (data["gender"] == "2") gender = 2

        val body = LinkedHashMap<String, Any>()
        body["open_id"] = data["openid"] as String
        body["nickname"] = data["name"] as String
        body["gender"] = gender
        body["avatar"] = data["profile_image_url"] as String
        body["device_id"] = DeviceHelper.getDeviceId(this)

        ApiManager.request(lifecycleScope, loginService.wxLogin(body)) {
            loadingDialog.dismiss()
            if (it != null) {
                LoginAppealUtil.checkAppeal(this, it) {
                    UserUtil.saveUserInfo(it)
                    if (it.bind_phone == 0) {
                        pushPage(
                            LoginBindPhoneActivity::class.java,
                            getParam().toString()
                        )
                    } else {
                        jumpMain()
                    }
                }
            }
        }

    }

    /**
     * The token is refreshed before routing. A user who must fill in profile info goes to
     * LoginSetUserInfoActivity with the stack kept. Otherwise every activity is finished, and
     * checkGuide() picks MainActivity when non-zero and BeginnerGuideActivity when zero.
     */
    fun jumpMain() {
        ApiFactory.refreshToken()
        val info = UserUtil.mUserInfo
        if (info != null && info.need_update_info == 1) {
            pushPage(LoginSetUserInfoActivity::class.java)
        } else if (ActivityBuilder.checkGuide() != 0) {
            ActivityUtils.finishAllActivities()
            pushPage(MainActivity::class.java)
        } else {
            ActivityUtils.finishAllActivities()
            pushPage(BeginnerGuideActivity::class.java)
        }
    }

    /**
     * Forwards the result to UMShareAPI so the WeChat and QQ authorisation started by LoginUtil
     * can deliver its callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The delete key is reported as unhandled. Back while the code panel is showing returns to the
     * phone panel and does not pass the key to super; every other case goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) return false
        if (keyCode != KeyEvent.KEYCODE_BACK || mBinding.llGetCode.visibility == View.VISIBLE) {
            return super.onKeyDown(keyCode, event)
        }
        mBinding.llGetCode.visibility = View.VISIBLE
        mBinding.llLoginCode.visibility = View.GONE
        return false
    }
}
