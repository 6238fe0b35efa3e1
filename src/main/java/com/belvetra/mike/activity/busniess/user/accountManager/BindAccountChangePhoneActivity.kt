/*
 * Runs a two-step phone screen: the user types a number, requests an SMS code, then enters a
 * four-digit code to bind a first phone or change the current one. The value from getParam sets
 * the mode. A non-empty value is shown as the current phone and later sends codeBind to
 * phoneChange. Otherwise the self-phone panel is hidden and codeBindAction is used. A text watcher
 * formats the number as 3-4-4 and enables the code button at 13 characters, while countDownTime,
 * shared by the timer and the click handlers, equals maxTimes when no countdown runs.
 */
package com.belvetra.mike.activity.busniess.user.accountManager

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.databinding.ActivityBindAccountChangePhoneBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

class BindAccountChangePhoneActivity : BaseActivity() {

    lateinit var mBinding: ActivityBindAccountChangePhoneBinding
    //手机号码输入框的长度
    private var mPhoneLength = 0
    //验证码倒计时秒数
    private var maxTimes = 30
    /**
     * Equals maxTimes when idle and drops by one each second during a countdown; getMsgCode and
     * llGetCodeBtn compare it with maxTimes to tell the two states apart.
     */
    private var countDownTime = 0
    /**
     * Replaced with a new Timer before each countdown, because a cancelled Timer cannot schedule
     * again; onDestroy cancels the current one.
     */
    var timer = Timer()
    /**
     * Upper bound on characters in etPhont, checked in afterTextChanged; far above the 13
     * characters a formatted number needs.
     */
    var wordLimitNum = 100

    private lateinit var loginService: LoginService
    override fun initLayout(): ViewBinding {
        //加载布局
        mBinding = ActivityBindAccountChangePhoneBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
        // Starting at maxTimes puts the first getMsgCode call in the idle state and lets
        // llGetCodeBtn act.
        countDownTime = maxTimes
        //有首次绑定手机号码回显本机号码
        mBinding.tvSelfPhone.text = getParam() as CharSequence?
        if(mBinding.tvSelfPhone.text != "" && mBinding.tvSelfPhone.text != "null"){
            closeKeyBorad(mBinding.etPhont)
            closeKeyBorad(mBinding.etSMSCode)
        }else{
            //初次绑定需要输入其他账号绑定
            mBinding.llSelfPhone.visibility = View.GONE
            mBinding.llOtherPhone.visibility = View.VISIBLE
        }
    }

    /**
     * 输入框非法字符过滤
     */
    fun isSpecial(s: String): Boolean {
        // Matches any string containing at least one listed ASCII or full-width punctuation mark,
        // anywhere, since find is used; spaces, digits and letters are not listed, so the
        // separators from initEtPhoneNumber pass.
        val regEx =
            ".*[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\\\\\\\]+.*"
        val p = Pattern.compile(regEx)
        val m = p.matcher(s)
        return m.find()
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        ApiFactory.refreshToken()
        // loginService is lateinit, so it must be set here before any click can reach getMsgCode
        // or the bind methods.
        loginService = ApiManager.initService(LoginService::class.java)
        mBinding.etPhont.requestFocus()
        mBinding.etPhont.addTextChangedListener(object : TextWatcher {
            //字符
            private var enterWords: CharSequence = ""
            //开始位置
            private var selectionStart = 0
            //结束位置
            private var selectionEnd = 0
            //还可以输入的字数
            private var enteredWords = 0

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Records the length before the edit so initEtPhoneNumber can tell typing (length
                // grew) from deleting (length shrank).
                mPhoneLength = mBinding.etPhont.text.length
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //控制字数输入
                enterWords = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                // On a listed character the final character is dropped, which is the typed one
                // only when the cursor is at the end; setText re-runs this watcher on the shorter
                // text.
                val isTrue: Boolean = isSpecial(s.toString())
                if (isTrue) {
                    if (mBinding.etPhont.text.toString().contains("-")) {
                        mBinding.etPhont.setText(
                            mBinding.etPhont.text.toString().substring(
                                0,
                                mBinding.etPhont.text.length - 1
                            )
                        )
                    } else {
                        mBinding.etPhont.setText(
                            mBinding.etPhont.text.toString().substring(
                                0,
                                mBinding.etPhont.text.length - 1
                            )
                        )
                    }
                } else {
                    //手机号码按 3-4-4 分隔
                    initEtPhoneNumber()
                    //防止输入字符过多
                    enteredWords = wordLimitNum - s!!.length
                    //获取当前光标位置
                    selectionStart = mBinding.etPhont.selectionStart
                    selectionEnd = mBinding.etPhont.selectionEnd
                    // enterWords holds the text from onTextChanged; above wordLimitNum, the
                    // character before the cursor is deleted and the cursor put back.
                    if (enterWords.length > wordLimitNum) {
                        //删除新增内容
                        s.delete(selectionStart - 1, selectionEnd)
                        val tempSelection: Int = selectionEnd
                        mBinding.etPhont.setText(s)
                        mBinding.etPhont.setSelection(tempSelection)
                    }
                    // 13 is 11 digits plus the two separators, e.g. "138 1234 5678".
                    mBinding.btnGetCode.isEnabled = mBinding.etPhont.text.length == 13
                }
            }
        })

        //返回获取验证码页面
        mBinding.llGetCodeBtn.setOnClickListener {
            // Only acts when no countdown runs; it returns to the number panel, clears the code
            // and disables login until four digits are entered again.
            if (countDownTime == maxTimes) {
                mBinding.llGetCode.visibility = View.VISIBLE
                mBinding.llLoginCode.visibility = View.GONE
                mBinding.etSMSCode.setText(Editable.Factory.getInstance().newEditable(""))
                mBinding.btnLogin.isEnabled = false
            }
        }

        //验证码输入完成
        mBinding.etSMSCode.setOnTextFinishListener { content, length ->
            mBinding.btnLogin.isEnabled = length == 4
            // Fires with the entered length; exactly 4 starts binding at once, so this and
            // btnLogin both lead to codeBind.
            if (length == 4) {
                //绑定手机号码
                GlobalScope.launch {
                   codeBind()
                }
            }
        }

        //获取验证码
        mBinding.btnGetCode.setOnClickListener {
            //获取短信验证码
            getMsgCode()
        }

        mBinding.btnLogin.setOnClickListener {
            //绑定手机号码
            GlobalScope.launch {
                codeBind()
            }
        }

        //返回键
        mBinding.ivBack.setOnClickListener {
            backOption()
        }

        //其他人绑定
        mBinding.btnSelfBind.setOnClickListener {
            // Switches from the shown current phone to typing another number, focusing the field
            // before opening the keyboard.
            mBinding.etPhont.requestFocus()
            mBinding.llSelfPhone.visibility = View.GONE
            mBinding.llOtherPhone.visibility = View.VISIBLE
            //打开键盘
            openKeyBorad()
        }

    }

    /**
     * 返回键
     */
    fun backOption(){
        // Steps back one panel: code entry returns to number entry; number entry returns to the
        // self-phone panel when a parameter was given, else the screen closes; from the self-phone
        // panel it closes.
        if (mBinding.llOtherPhone.visibility == View.VISIBLE) {
            if(mBinding.llGetCode.visibility == View.VISIBLE){
                if(getParam() == null){
                    finish()
                }else{
                    mBinding.llSelfPhone.visibility = View.VISIBLE
                    mBinding.llOtherPhone.visibility = View.GONE
                }
            }else{
                mBinding.llGetCode.visibility = View.VISIBLE
                mBinding.llLoginCode.visibility = View.GONE
            }
        } else {
            finish()
        }
    }

    /**
     * 获取短信验证码
     */
    private fun getMsgCode() {
        // 倒计时进行中
        if (countDownTime != 0 && countDownTime != maxTimes) {
            //如果手机号码一致
            if (mBinding.tvPhone.text.toString() == mBinding.etPhont.text.toString()) {
                // During a countdown the same number is refused with a toast, while a different
                // number cancels the timer and resets the count so a new countdown can start.
                ToastUtils.show(R.string.sms_frequently)
                return
            }
            timer.cancel()
            timer = Timer()
            countDownTime = maxTimes
        }
        val map: MutableMap<String, Any> = LinkedHashMap()
        // Separators are stripped so the request carries only the digits.
        map["mobile"] = mBinding.etPhont.text.toString().replace("\\s".toRegex(),"")
        map["ip"] = ""
        ApiManager.request(lifecycleScope, loginService.sendSms(map),
            this@BindAccountChangePhoneActivity, true, suc = { codeValue ->
                if (codeValue != null) {
                    // A null result is treated as a refused send and shows the too-frequent
                    // message.
                    ToastUtils.show(getString(R.string.sms_send_success))
                    //进入验证码界面
                    mBinding.llGetCode.visibility = View.GONE
                    mBinding.llLoginCode.visibility = View.VISIBLE
                    mBinding.etSMSCode.requestFocus()
                    // Keeps the number the code was sent to; getMsgCode compares it with the field
                    // to spot repeat requests.
                    mBinding.tvPhone.text = mBinding.etPhont.text
                    //打开键盘
                    openKeyBorad()
                    timer.cancel()
                    timer = Timer()
                    // Ticks immediately and then every 1000 ms on the timer thread, posting to the
                    // main thread for view access. From 30 it shows "30s", "29s" … "1s"; at 0 it
                    // hides the reget label, resets to 30, shows the reget text and cancels.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            GlobalScope.launch(Dispatchers.Main) {
                                mBinding.tvRegetCode.visibility = View.VISIBLE
                                mBinding.tvTime.text = "${countDownTime}s"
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
                }else{
                    ToastUtils.show(getString(R.string.sms_frequently))
                }
            })
    }

    /**
     * 绑定手机号码
     */
    fun codeBind() {
        //如果为变更手机号码
        if(mBinding.tvSelfPhone.text != "" && mBinding.tvSelfPhone.text != "null"){
            // Uses the same test as initPageUI, so a shown current phone means a change and an
            // empty one a first binding.
            phoneChange()
        }else{
            //完成手机号码绑定
            codeBindAction()
        }
    }

    /**
     * 完成手机号码绑定
     */
    fun codeBindAction() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["mobile"] = mBinding.etPhont.text.toString().replace("\\s".toRegex(),"")
        map["code"] = mBinding.etSMSCode.text.toString()
        GlobalScope.launch {
            ApiManager.request(
                lifecycleScope,
                loginService.userBindPhone(map),
                this@BindAccountChangePhoneActivity,
                true, suc = { data ->
                    if (data != null) {
                        // On success returns result code 100 to the caller and closes; a null
                        // result leaves the screen open.
                        setResult(100)
                        finish()
                    }
                }
            )
        }
    }

    /**
     * 变更手机号码
     */
    fun phoneChange() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["mobile"] = mBinding.etPhont.text.toString().replace("\\s".toRegex(),"")
        map["code"] = mBinding.etSMSCode.text.toString()
        GlobalScope.launch {
            ApiManager.request(
                lifecycleScope,
                loginService.changePhone(map),
                this@BindAccountChangePhoneActivity,
                true, suc = { data ->
                    if (data != null) {
                        // Same result handling as codeBindAction: code 100 and finish only on
                        // non-null data.
                        setResult(100)
                        finish()
                    }
                }
            )
        }
    }

    /**
     * 手机号码按 3-4-4 插入或删除分隔空格
     */
    fun initEtPhoneNumber() {
        // Lengths 3 and 8 are where a separator belongs. Typing "138" appends a space to give "138
        // ". Deleting the space of "138 " gives "138", which shrank to 3, so one more character
        // goes, leaving "13". Each setText re-runs the watcher at a length that is not 3 or 8, so
        // it does not loop.
        if (mBinding.etPhont.text.length == 3 || mBinding.etPhont.text.length == 8) {
            if (mPhoneLength < mBinding.etPhont.text.length){
                mBinding.etPhont.text = Editable.Factory.getInstance()
                    .newEditable(mBinding.etPhont.text.toString() + " ")
                mBinding.etPhont.setSelection(mBinding.etPhont.text.length)
            } else if (mBinding.etPhont.text.length == 8 || mBinding.etPhont.text.length == 3) {
                //删除一位
                mBinding.etPhont.text = Editable.Factory.getInstance()
                    .newEditable(
                        mBinding.etPhont.text.toString().subSequence(
                            0,
                            mBinding.etPhont.text.length - 1
                        )
                    )
                mBinding.etPhont.setSelection(mBinding.etPhont.text.length)
            }
        }
    }

    /**
     * 重写键盘监听事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //如果为删除按键
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // The delete key returns false here and never reaches the base handling.
            return false
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event)
        }
        // Mirrors backOption, but returns false after switching panels so the key is not passed
        // on; closing uses the default back handling through super.
        if (mBinding.llOtherPhone.visibility == View.VISIBLE) {
            if(mBinding.llGetCode.visibility == View.VISIBLE){
                if(getParam() == null){
                    return super.onKeyDown(keyCode, event)
                }else{
                    mBinding.llSelfPhone.visibility = View.VISIBLE
                    mBinding.llOtherPhone.visibility = View.GONE
                }
            }else{
                mBinding.llGetCode.visibility = View.VISIBLE
                mBinding.llLoginCode.visibility = View.GONE
            }
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from updating views after the screen is destroyed.
        timer.cancel()
        super.onDestroy()
    }
}
