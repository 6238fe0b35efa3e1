/*
 * Binds a phone number to the current account in one of two ways: a one-tap flow whose token comes
 * from LoginSYUtil, or a typed number confirmed by an SMS code. The layout switches between the
 * llSelfPhone and llOtherPhone panels, and inside the manual flow between the number panel
 * (llGetCode) and the code panel (llLoginCode); backOption and onKeyDown step back through these
 * panels in the same order. countDownTime is shared by getMsgCode, its Timer and the get-code
 * click handler, and it equals maxTimes whenever no countdown is running. A successful bind, or a
 * skip, leads either to the user-info setup page or to toMainActivity.
 */
package com.belvetra.mike.activity.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.libthirdpartlogin.LoginSYUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.login.guide.BeginnerGuideActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.databinding.ActivityBindPhoneBinding
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginBindPhoneActivity : BaseActivity() {

    lateinit var mBinding: ActivityBindPhoneBinding
    private lateinit var loginService: LoginService
    /**
     * Seconds left before another SMS may be sent to the same number; the value maxTimes means
     * idle. The Timer in getMsgCode decrements it on the main thread.
     */
    var countDownTime = 0
    /**
     * Length of the phone field before the latest edit. beforeTextChanged captures it so
     * initEtPhoneNumber can tell typing apart from deleting.
     */
    private var mPhoneLength = 0
    var maxTimes = 30
    var timer: Timer = Timer()

    override fun initLayout(): ViewBinding {
        mBinding = ActivityBindPhoneBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(bundle: Bundle?) {
        super.initPageUI(bundle)
        countDownTime = maxTimes
        // When no number was passed in, the self-phone panel is hidden and manual entry is shown
        // instead.
        mBinding.tvSelfPhone.text = getParam() as CharSequence?
        mBinding.etPhont.requestFocus()
        if (mBinding.tvSelfPhone.text == "" || mBinding.tvSelfPhone.text == "null") {
            mBinding.llSelfPhone.visibility = View.GONE
            mBinding.llOtherPhone.visibility = View.VISIBLE
        }
    }

    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        ApiFactory.refreshToken()
        loginService = ApiManager.initService(LoginService::class.java)
        //设置手机号码输入
        mBinding.etPhont.addTextChangedListener(object : TextWatcher {//添加监听
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mPhoneLength = mBinding.etPhont.text.length
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // initEtPhoneNumber may replace the text, which runs this watcher again. The
                // nested pass sees a length other than 3 or 8, so it stops after one round.
                initEtPhoneNumber()
                // 13 = 11 位号码加 2 个分隔空格
                mBinding.btnGetCode.isEnabled =
                    mBinding.etPhont.text.length == 13
            }
        })
        mBinding.llGetCodeBtn.setOnClickListener {
            // The field is reset and the user is sent back to the number panel only when no
            // countdown is running. During a countdown the click does nothing.
            if (countDownTime == maxTimes) {
                mBinding.llGetCode.visibility = View.VISIBLE
                mBinding.llLoginCode.visibility = View.GONE
                mBinding.etSMSCode.text = Editable.Factory.getInstance().newEditable("")
                mBinding.btnLogin.isEnabled = false
            }
        }
        // When the listener reports 4, the login button is enabled and binding starts at once,
        // with no tap needed.
        mBinding.etSMSCode.setOnTextFinishListener { _, i ->
            mBinding.btnLogin.isEnabled = (i == 4)
            //自动登录
            if (i == 4) {
                GlobalScope.launch { codeBind() }
            }
        }
        //切换输入 手机号
        mBinding.btnOtherPhone.setOnClickListener {
            mBinding.llSelfPhone.visibility = View.GONE
            mBinding.llOtherPhone.visibility = View.VISIBLE
        }
        //点击获取验证码
        mBinding.btnGetCode.setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                getMsgCode()
            }
        }
        //点击登陆
        mBinding.btnLogin.setOnClickListener {
            GlobalScope.launch {
                codeBind()
            }
        }
        mBinding.btnSelfBind.setOnClickListener {
            oneKeyBind()
        }
        mBinding.ivBack.setOnClickListener {
            backOption()
        }
        // Skipping leads to the same pages as a successful bind, and the click is logged as a
        // buried-point action.
        mBinding.tvJump.let {
            it.setOnClickDelay(
                //跳过
                BuriedPointUtil.initClickActionNoUpdate(
                    this,
                    viewTime,
                    "LoginOtherWayActivity",
                    null,
                    BuriedPointAction.ACTION_USER_BIND_JUMP
                )
            ) {
                if (UserUtil.mUserInfo?.need_update_info == 1) {
                    pushPage(LoginSetUserInfoActivity::class.java)
                } else {
                    toMainActivity()
                }
            }
        }
    }

    /**
     * Does the same thing as the BACK branch of onKeyDown, but for the on-screen back icon.
     */
    fun backOption() {
        if (mBinding.llOtherPhone.visibility == View.VISIBLE) {
            if (mBinding.llGetCode.visibility == View.VISIBLE) {
                // A null param means there is no self-phone panel to return to, so the page closes
                // instead.
                if (getParam() == null) {
                    finish()
                } else {
                    mBinding.llSelfPhone.visibility = View.VISIBLE
                    mBinding.llOtherPhone.visibility = View.GONE
                }
            } else {
                mBinding.llGetCode.visibility = View.VISIBLE
                mBinding.llLoginCode.visibility = View.GONE
            }
        } else {
            finish()
        }
    }

    /**
     * 发送短信
     */
    fun getMsgCode() {
        // A countdown is running. The same number as the last send is refused; a different number
        // cancels the countdown and sends at once.
        if (countDownTime != 0 && countDownTime != maxTimes) {
            if (mBinding.tvPhone.text.toString() == mBinding.etPhont.text.toString()) {
                ToastUtils.show(R.string.sms_frequently)
                return
            }
            timer.cancel()
            timer = Timer()
            countDownTime = maxTimes
        }
        //下一步 发送短信
        val params = LinkedHashMap<String, Any>()
        // Spaces added by initEtPhoneNumber are stripped, so "138 0013 8000" is sent as
        // "13800138000".
        params["mobile"] = Regex("\\s").replace(mBinding.etPhont.text.toString(), "")
        params["ip"] = ""
        ApiManager.request(
            scope = lifecycleScope,
            deferred = loginService.sendSms(params),
            context = this,
            true
        ) {
            if (it != null) {
                ToastUtils.show(getString(R.string.sms_send_success))
                //获取焦点
                mBinding.llGetCode.visibility = View.GONE
                mBinding.llLoginCode.visibility = View.VISIBLE
                mBinding.etSMSCode.requestFocus()
                mBinding.tvPhone.text = mBinding.etPhont.text
                openKeyBorad()
                timer.cancel()
                // A cancelled java.util.Timer cannot schedule again, so a fresh Timer is made
                // before each countdown.
                timer = Timer()
                // The task runs with no delay and then every 1000 ms. The first tick shows "30s"
                // and drops the count to 29. The thirtieth tick shows "1s" and reaches 0, which
                // resets the count to maxTimes and shows the re-send label.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so the view updates are posted
                        // to the main dispatcher.
                        GlobalScope.launch(Dispatchers.Main) {
                            mBinding.tvRegetCode.visibility = View.VISIBLE
                            mBinding.tvTime.text = countDownTime.toString() + "s"
                            countDownTime--
                            if (countDownTime == 0) {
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
        }
    }

    /**
     * 登陆
     */
    fun codeBind() {
        val params = LinkedHashMap<String, Any>()
        val phone = Regex("\\s").replace(mBinding.etPhont.text.toString(), "")
        // After spaces are removed, the number must be exactly 11 digits before any request is
        // made; otherwise only a toast is shown.
        if (OtherUtil.isNumber(phone) && phone.length == 11) {
            params["mobile"] = phone
            params["code"] = mBinding.etSMSCode.text.toString()
            ApiManager.request(
                scope = lifecycleScope,
                deferred = loginService.userBindPhone(params),
                context = this,
                true
            ) {
                if (it != null) {
                    if (UserUtil.mUserInfo?.need_update_info == 1) {
                        pushPage(LoginSetUserInfoActivity::class.java)
                    } else {
                        toMainActivity()
                    }
                }
            }
        } else {
            ToastUtils.show("请输入正确的手机号")
        }
    }

    /**
     * 获取本机号码
     */
    private fun oneKeyBind() {
        // The callback gives a token, which is sent to the server with client_type so it can bind
        // the number.
        LoginSYUtil.login {
            val params = LinkedHashMap<String, Any>()
            params["token"] = it
            params["client_type"] = "android"
            ApiManager.request(
                scope = lifecycleScope,
                deferred = loginService.oneKeyBind(params),
            ) {
                if (it != null) {
                    if (UserUtil.mUserInfo?.need_update_info == 1) {
                        pushPage(LoginSetUserInfoActivity::class.java)
                    } else {
                        toMainActivity()
                    }
                } else {
                    ToastUtils.show(getString(R.string.error_bind_phone))
                }
            }
        }
    }

    fun toMainActivity() {
        //判断是否需要进入新手引导
        if (ActivityBuilder.checkGuide() != 0) {
            ActivityUtils.finishAllActivities()
            pushPage(MainActivity::class.java)
        } else {
            ActivityUtils.finishAllActivities()
            pushPage(BeginnerGuideActivity::class.java)
        }
    }

    fun initEtPhoneNumber() {
        // Lengths 3 and 8 are where separators go, giving the shape "138 0013 8000". Typing the
        // third digit of "13" gives "138", and a space is appended to make "138 ". Pressing
        // backspace on "138 " gives "138", which is shorter than the saved length of 4, so the
        // last digit is also removed, leaving "13".
        if (mBinding.etPhont.text.length == 3 || mBinding.etPhont.text.length == 8) {
            if (mPhoneLength < mBinding.etPhont.text.length) {
                mBinding.etPhont.text = Editable.Factory.getInstance()
                    .newEditable(mBinding.etPhont.text.toString() + " ")
                mBinding.etPhont.setSelection(mBinding.etPhont.text.length)
            } else {
                if (mBinding.etPhont.text.length == 8 || mBinding.etPhont.text.length == 3) {
                    mBinding.etPhont.text = Editable.Factory.getInstance()
                        .newEditable(mBinding.etPhont.text.toString().subSequence(0, mBinding.etPhont.text.length - 1))
                    mBinding.etPhont.setSelection(mBinding.etPhont.text.length)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Delete key presses are not handled here, which leaves them to the focused view.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            return false
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event)
        }
        // Back first returns from the code panel to the number panel, then from manual entry to
        // the self-phone panel. It closes the page only when there is no panel left to return to.
        if (mBinding.llOtherPhone.visibility == View.VISIBLE) {
            if (mBinding.llGetCode.visibility == View.VISIBLE) {
                if (getParam() == null) {
                    return super.onKeyDown(keyCode, event)
                } else {
                    mBinding.llSelfPhone.visibility = View.VISIBLE
                    mBinding.llOtherPhone.visibility = View.GONE
                }
            } else {
                mBinding.llGetCode.visibility = View.VISIBLE
                mBinding.llLoginCode.visibility = View.GONE
            }
            // super is not called here, so the Activity's default back handling does not run for
            // this press and the page stays open.
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        // The timer is cancelled so no further ticks post view updates after the activity is
        // destroyed.
        timer.cancel()
        super.onDestroy()
    }

}
