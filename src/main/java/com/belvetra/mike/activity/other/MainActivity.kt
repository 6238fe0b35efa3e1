/*
 * Hosts the app's main screen: five tab fragments in a ViewPager2 that cannot be swiped, switched
 * by the bottom bar, with the selected tab's label and animation highlighted. In a background
 * coroutine it installs global hooks in the HTTP layer for forced logout and token checks, loads
 * the encrypted app config, sets up COS and logs in to IM. Two lock flags and a queue of waiting
 * callbacks keep user-token and IM-signature refreshes from running twice at once. A token refresh
 * that fails ends in a dialog that clears the user and returns to the login page.
 */
package com.belvetra.mike.activity.other

import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMLoginUtil
import com.tencent.qcloud.tim.uikit.im.util.TIMCallBack
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.request.HttpCallBack
import com.belvetra.lib.http.request.HttpRequest
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.AppCosConfigModel
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.CosUtil
import com.belvetra.lib.tools.DESUtil
import com.belvetra.lib.tools.DeviceHelper
import com.belvetra.lib.tools.PointParseUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.tools.getResColor
import com.belvetra.libpush.PushManager
import com.belvetra.libthirdpartlogin.LoginSYUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.login.LoginActivity
import com.belvetra.mike.api.bean.login.LoginAppConfigModel
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.databinding.ActivityMainBinding
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.fragment.TabFunFragment
import com.belvetra.mike.fragment.TabHomeFragment
import com.belvetra.mike.fragment.TabMeFragment
import com.belvetra.mike.fragment.TabMsgFragment
import com.belvetra.mike.fragment.TabScriptFragment
import com.belvetra.mike.util.UnReadMessageUtil
import io.flutter.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class MainActivity : BaseActivity() {
    private var isBackground: Boolean = false
    /**
     * Index into mFragments. Only onPageSelected writes it; setTabView and onResume read it.
     */
    private var mCurrentTabPosition = 0
    /**
     * Fixed order: home, script, fun, msg, me, so positions 0 to 4 are the pager pages and
     * pushtoHome relies on home being 0.
     */
    private val mFragments: MutableList<Fragment> = mutableListOf()
    /**
     * The five tab fields are set only in initFragments, which must run before the pre-draw
     * listener, setTabView or initMsgFragment touch them.
     */
    private lateinit var frgHome: TabHomeFragment
    private lateinit var frgScript: TabScriptFragment
    private lateinit var frgFun: TabFunFragment
    private lateinit var frgMsg: TabMsgFragment
    private lateinit var frgMe: TabMeFragment
    //刷新IMToken的锁，防止重复请求
    private var mIsRefreshingIMToken: Boolean = false
    //刷新Token的锁，防止重复请求
    private var mIsRefreshingUserToken: Boolean = false
    //刷新Token期间等待的回调
    private val mPendingUserTokenCalls: MutableList<() -> Unit> = mutableListOf()

    lateinit var mBinding: ActivityMainBinding
    /**
     * Keeps the binding in mBinding for later use and hands the same object back to the base
     * class.
     */
    override fun initLayout(): ViewBinding {
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
        initTitleBar("主页")
        initFragments()
        initClick()

        // Waits until the app bar has a measured height and position, then removes itself so it
        // runs once. It passes the bar's bottom edge to the home fragment, e.g. height 150 and y
        // 48 give 198, and returns true so the frame still draws.
        mBinding.abl.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                mBinding.abl.viewTreeObserver.removeOnPreDrawListener(this)
                frgHome.bottomBarY(mBinding.abl.height + mBinding.abl.y.toInt())
                return true
            }
        })
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        // Runs on the IO dispatcher in GlobalScope, so it is not tied to this activity's
        // lifecycle; onDestroy clears the two global hooks set here.
        GlobalScope.launch(Dispatchers.IO) {
            //如果查询接口登录过期，则直接退出登录
            ApiManager.loginOutAction = {
                TIMLoginUtil.loginOut(object : IUIKitCallBack {
                    // Clears the stored user and starts one-click login, and only in its callback
                    // finishes every activity and opens LoginActivity with the result.
                    override fun onSuccess(data: Any?) {
                        UserUtil.clearUserInfo()
                        LoginSYUtil.initShanY(this@MainActivity, ConfigInfo.syAppId) {
                            ActivityUtils.finishAllActivities()
                            pushPage(LoginActivity::class.java, it)
                        }
                    }

                    // Logout continues even when IM logout fails, by running the success path.
                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        onSuccess(null)
                    }
                })
            }

            //初始化查接口校验token的回调
            ApiFactory.initTokenErrorCallBack {
                // Both times are in seconds. If refresh_token_time has passed, the failed request
                // is replayed only after a silent login; otherwise it is replayed at once. Either
                // way the IM signature is refreshed early once half its lifetime is gone.
                call ->
                if (UserUtil.mUserInfo!!.refresh_token_time < System.currentTimeMillis() / 1000) { //token过期，需要重新登录
                    // The logged value is seconds left, so it is negative here.
                    Log.d("VSPN_LOG", "查接口时 -- token过期，过期时间 = ${UserUtil.mUserInfo!!.refresh_token_time - System.currentTimeMillis()/1000}")
                    refreshUserToken {
                        //token刷新后手动检查IM签名是否需要刷新
                        call()
                        // Half-life check, e.g. setTime 1000 and expire_second 600 give a limit of
                        // 1300, so at now 1301 the signature is refreshed. expire_second of 0 or
                        // less skips the check.
                        if (TIMLoginUtil.setTime + TIMLoginUtil.expire_second/2 < System.currentTimeMillis() / 1000
                            && TIMLoginUtil.expire_second > 0) {
                            Log.d("VSPN_LOG", "查接口时 -- TIM过期，过期时间 = ${TIMLoginUtil.setTime + TIMLoginUtil.expire_second/2 - System.currentTimeMillis()/1000}")
                            refreshIMSign {

                            }
                        }
                    }
                } else {
                    // Token still valid: replay the call first, then run the same IM half-life
                    // check as above.
                    call()
                    if (TIMLoginUtil.setTime + TIMLoginUtil.expire_second/2 < System.currentTimeMillis() / 1000
                        && TIMLoginUtil.expire_second > 0) {
                        Log.d("VSPN_LOG", "查接口时 -- TIM过期，过期时间 = ${TIMLoginUtil.setTime + TIMLoginUtil.expire_second/2 - System.currentTimeMillis()/1000}")
                        refreshIMSign {

                        }
                    }
                }
            }
            getAppConfig()
            // The COS helper hands over a continuation; refreshCos runs it only after a new COS
            // config arrives.
            CosUtil.getInstance().initChackToken {
                refreshCos(it)
            }
            registTIMSignListener()
        }
    }

    private fun initClick() {
        // The fun tab's click only shows a toast and never changes the page.
        mBinding.layoutTabHome.setOnClickDelay {
            changeVpByClick(frgHome)
        }
        mBinding.layoutTabDynamic.setOnClickDelay {
            changeVpByClick(frgScript)
        }
        mBinding.layoutTabFun.setOnClickDelay {
            ToastUtils.show("功能开发中")
        }
        mBinding.layoutTabMsg.setOnClickDelay {
            changeVpByClick(frgMsg)
        }
        mBinding.layoutTabMe.setOnClickDelay {
            changeVpByClick(frgMe)
        }
    }

    /**
     * indexOf matches by equality, which for AndroidX Fragment is identity. Passing false jumps to
     * the page without a scroll animation.
     */
    private fun changeVpByClick(fragment: Fragment) {
        val position = mFragments.indexOf(fragment)
        mBinding.vp.setCurrentItem(position,false)
    }
    private fun initFragments() {
        frgHome = TabHomeFragment()
        frgScript = TabScriptFragment()
        frgFun = TabFunFragment()
        frgMsg = TabMsgFragment()
        frgMe = TabMeFragment()

        // Clearing first keeps the list at exactly five entries if this runs again.
        mFragments.clear()
        mFragments.addAll(mutableListOf(frgHome, frgScript, frgFun, frgMsg, frgMe))
        // createFragment returns the instances built above rather than new ones, so the tab fields
        // and the pages stay the same objects.
        val adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }
        }

        // Each page change stores the position and repaints the whole bottom bar.
        mBinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mCurrentTabPosition = position
                setTabView()
            }
        })

        //设置viewPage2不可滑动
        mBinding.vp.isUserInputEnabled = false
        mBinding.vp.adapter = adapter
        // A limit equal to the page count keeps all five pages attached once created.
        mBinding.vp.offscreenPageLimit = mFragments.size
    }

    /**
     * 设置tab样式
     */
    private fun setTabView() {
        // Every tab is first reset to unselected, stopped at frame 0, so only the tab matched
        // below ends up highlighted.
        mBinding.lavTabHome.progress = 0f
        mBinding.lavTabHome.cancelAnimation()
        mBinding.tvTabHome.setTextColor(getResColor(R.color.color_tab_unselect))

        mBinding.lavTabScript.progress = 0f
        mBinding.lavTabScript.cancelAnimation()
        mBinding.tvTabScript.setTextColor(getResColor(R.color.color_tab_unselect))

        mBinding.lavTabFun.progress = 0f
        mBinding.lavTabFun.cancelAnimation()
        mBinding.tvTabFun.setTextColor(getResColor(R.color.color_tab_unselect))

        mBinding.lavTabMsg.progress = 0f
        mBinding.lavTabMsg.cancelAnimation()
        mBinding.tvTabMsg.setTextColor(getResColor(R.color.color_tab_unselect))

        mBinding.lavTabMe.progress = 0f
        mBinding.lavTabMe.cancelAnimation()
        mBinding.tvTabMe.setTextColor(getResColor(R.color.color_tab_unselect))

        // Compares the fragment at the current position against each tab field. The fun tab gets
        // no tracking event; the other four each send their own action.
        val fragment = mFragments[mCurrentTabPosition]
        if (fragment == frgHome) {
            mBinding.tvTabHome.setTextColor(getResColor(R.color.color_tab_select))
            mBinding.lavTabHome.playAnimation()
            BuriedPointUtil.initClickAction(this, null, "MainActivity", "",
                BuriedPointAction.ACTION_MAIN_HOME)
        } else if (fragment == frgScript) {
            mBinding.tvTabScript.setTextColor(getResColor(R.color.color_tab_select))
            mBinding.lavTabScript.playAnimation()
            BuriedPointUtil.initClickAction(this, null, "MainActivity", "",
                BuriedPointAction.ACTION_MAIN_SCRIPT)
        } else if (fragment == frgFun) {
            mBinding.tvTabFun.setTextColor(getResColor(R.color.color_tab_select))
            mBinding.lavTabFun.playAnimation()
        } else if (fragment == frgMsg) {
            mBinding.tvTabMsg.setTextColor(getResColor(R.color.color_tab_select))
            mBinding.lavTabMsg.playAnimation()
            BuriedPointUtil.initClickAction(this, null, "MainActivity", "",
                BuriedPointAction.ACTION_MAIN_MSG)
        } else if (fragment == frgMe) {
            mBinding.tvTabMe.setTextColor(getResColor(R.color.color_tab_select))
            mBinding.lavTabMe.playAnimation()
            BuriedPointUtil.initClickAction(this, null, "MainActivity", "",
                BuriedPointAction.ACTION_MAIN_ME)
        }
    }

    /**
     * 刷新Cos
     */
    fun refreshCos(call: () -> Unit) {
        // Fail is a no-op and a null body is skipped, so call only runs after a COS config was
        // received and applied.
        loginService = ApiManager.initService(LoginService::class.java)
        ApiManager.request(lifecycleScope, loginService.getAppCos(), fail = {}) {
            if (it != null) {
                CosUtil.getInstance().initCos(this@MainActivity, it)
                call()
            }
        }
    }

    /**
     * 刷新User的token时的回调
     */
    fun refreshUserToken(call: () -> Unit) {
        // One request at a time: while a silent login is in flight, later callers are queued in
        // mPendingUserTokenCalls instead of starting another.
        Log.d("VSPN_LOG", "mIsRefreshingUserToken = $mIsRefreshingUserToken")
        if (mIsRefreshingUserToken) {
            mPendingUserTokenCalls.add(call)
            return
        }
        mIsRefreshingUserToken = true
        val map = mutableMapOf<String,Any>()
        map["device_id"] = DeviceHelper.getDeviceId(this)
        Log.d("token 静默登录", "静默登录")
        HttpRequest().httpRequest(this@MainActivity, true, false,
            ConfigInfo.ip + "api/login/silent",
            map,
            object : HttpCallBack {
                override fun onFail(err: String, t: JSONObject) {
                    // On failure the queued callbacks are dropped unrun and the user is sent
                    // toward the login page through the exit dialog.
                    mIsRefreshingUserToken = false
                    mPendingUserTokenCalls.clear()
                    //刷新token失败，则主动退出登录，退出到登录页
                    showExitDialog("登录信息已经过期，请重新登录")
                }

                override fun onSuccess(t: JSONObject) {
                    //刷新token成功，开始接受新的token，用于查接口和连接IM
                    Log.d("VSPN_LOG", "静默登录成功")
                    // The lock is released before the user info update finishes. getString and
                    // getInt throw if token, expire or refresh_expire is missing.
                    mIsRefreshingUserToken = false
                    val token = t.getString("token")
                    UserUtil.mUserInfo!!.token = token
                    UserUtil.mUserInfo!!.expire = t.getInt("expire")
                    UserUtil.mUserInfo!!.refresh_expire = t.getInt("refresh_expire")
                    // Runs after the new token and expiry values are written into the user info.
                    ApiFactory.refreshToken()
                    UserUtil.updataTokenRefreshTime()
                    // Once the user info update finishes, the caller's callback runs first, then
                    // every queued one in arrival order. Copying the queue before clearing it lets
                    // a callback add to the list without disturbing the loop.
                    UserUtil.updataUserInfo(){
                        call()
                        val pending = mPendingUserTokenCalls.toList()
                        mPendingUserTokenCalls.clear()
                        pending.forEach { it() }
                    }
                }
            })
    }

    /**
     * 刷新IMToken时的回调
     */
    fun refreshIMSign(call: () -> Unit) {
        // Unlike the user-token lock, a call made while a refresh is running is dropped and its
        // callback never runs.
        Log.d("VSPN_LOG", "mIsRefreshingIMToken = $mIsRefreshingIMToken")
        if (mIsRefreshingIMToken) {
            return
        }
        mIsRefreshingIMToken = true
        HttpRequest().httpRequest(this@MainActivity, false, false,
            ConfigInfo.ip + "api/common/im/sign", mutableMapOf(),
            object : HttpCallBack {
                override fun onFail(err: String, t: JSONObject) {
                    Log.d("VSPN_LOG", "TIM过期，查IMSign时 -- token过期")
                    // Any failure is treated as an expired user token. After 100 ms the lock is
                    // released, the user token is refreshed, and refreshIMSign retries with the
                    // same callback. This repeats until it succeeds or the token refresh fails
                    // into the exit dialog.
                    val handler = Handler()
                    handler.postDelayed({
                        mIsRefreshingIMToken = false
                        refreshUserToken {
                            Log.d("VSPN_LOG", "token获取成功 -- TIM过期，继续查IMSign")
                            refreshIMSign(call)
                        }
                    }, 100)
                }

                override fun onSuccess(t: JSONObject) {
                    mIsRefreshingIMToken = false
                    // Stored so the half-life check in the token callback uses the new lifetime.
                    TIMLoginUtil.expire_second = t.getInt("expire_second")
                    // A missing user_id becomes an empty string. IM login errors are ignored.
                    TIMLoginUtil.login(UserUtil.mUserInfo?.user_id ?: "", t.getString("im_sign"),
                        object : TIMCallBack {
                            override fun onSuccess() {
                                Log.d("VSPN_LOG", "查IMSign成功")
                                initMsgFragment()
                                PushManager.uploadPushCertificate(this@MainActivity)
                            }

                            override fun onError(errCode: Int, errMsg: String) {}
                        })
                    // Runs as soon as the signature arrives, without waiting for the IM login
                    // result.
                    call()
                }

            })
    }

    /**
     * 注册IMToken失效时的回调
     */
    fun registTIMSignListener() {
        // When the IM SDK reports an expired signature, a refresh starts with an empty callback;
        // the second handler does nothing.
        TIMLoginUtil.onUserSigExpired(
            {
                Log.d("VSPN_LOG", "TIM过期监听 -- TIM过期")
                refreshIMSign {

                }
            }, {})
    }

    /**
     * 展示退出登录的弹框
     */
    fun showExitDialog(showStr: String) {
        // Uses the topmost activity, not this one, so the dialog appears over whatever screen is
        // showing; with none, nothing happens.
        if (ActivityUtils.getTopActivity() == null) {
            return
        }
        TipsDialog(ActivityUtils.getTopActivity(), showStr, "", cancelText = "", callBack = {
            if (it) {
                UserUtil.clearUserInfo()
                LoginSYUtil.initShanY(
                    ActivityUtils.getTopActivity(),
                    ConfigInfo.syAppId
                ) { sign ->
                    ActivityUtils.finishAllActivities()
                    pushPage(LoginActivity::class.java, sign)
                }
            }
        }).showDialog()
    }

    /**
     * Called after every successful IM login, from both getAppConfig and refreshIMSign, so it can
     * run more than once.
     */
    fun initMsgFragment() {
        frgMsg.initChat()
        UnReadMessageUtil.startCheckUnReadCount(mBinding.tvUnreadNum)
    }

    /**
     * Time in milliseconds of the last press that showed the exit toast. Starting at 0 means the
     * first press always shows the toast.
     */
    private var firstClickBack:Long=0
    /**
     * Back is consumed and routed to onAppExit. Other keys return false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onAppExit()
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        // Drops the global hooks so the HTTP layer no longer calls back into this destroyed
        // activity.
        ApiFactory.tokenCheckCallBack = null
        ApiManager.loginOutAction = null
        super.onDestroy()
    }

    override fun onResume() {
        // Re-sends the home tracking event on each resume while home is showing; other tabs send
        // theirs only when selected.
        if(mFragments[mCurrentTabPosition]==frgHome){
            BuriedPointUtil.initClickAction(this, null, "MainActivity", "",
                BuriedPointAction.ACTION_MAIN_HOME)
        }
        isBackground = false
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Neither override calls super, so no instance state is written.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {

    }

    fun onAppExit() {
        // Two presses within 1500 ms exit. With a first press at 10000, a second at 11200 (gap
        // 1200) exits; one at 11600 (gap 1600) shows the toast again and becomes the new first
        // press.
        if (System.currentTimeMillis() - firstClickBack > 1500) {
            firstClickBack = System.currentTimeMillis()
            ToastUtils.show("再按一次退出")
        } else {
            mianbackpress=true
            PointParseUtils.lanuchApp(this,"stop")

            ActivityUtils.finishAllActivities()
        }
    }

    /**
     * Assigned in getAppConfig and refreshCos right before each use.
     */
    private lateinit var loginService: LoginService
    fun getAppConfig() {
        loginService = ApiManager.initService(LoginService::class.java)
        // No fail handler is passed here, and a null body does nothing.
        ApiManager.request(lifecycleScope, loginService.getAppConfig()) {
            if (it != null) {
                var cipher_text = DESUtil.decrypt(it.cipher_text)
                // An empty decrypt result skips the environment label, COS setup and IM login.
                if (cipher_text != "") {
                    val sett = JSONObject(cipher_text)
                    if (sett.has("app_mode")) {
                        // Only the four known modes change the label; any other value leaves it as
                        // it was.
                        when (sett.getString("app_mode")) {
                            "pro" -> {
                                mBinding.tvServiceType.text = ""
                            }
                            "pre" -> {
                                mBinding.tvServiceType.text = "预发布环境"
                            }
                            "test" -> {
                                mBinding.tvServiceType.text = "测试环境"
                            }
                            "dev" -> {
                                mBinding.tvServiceType.text = "开发环境"
                            }
                        }
                    }
//                        cos公共
                    CosUtil.getInstance().initCos(this@MainActivity, Gson().fromJson(sett.getJSONObject("cos").toString(), AppCosConfigModel::class.java))
                    // Releases the IM-refresh lock before logging in with the signature from the
                    // config, so a later refreshIMSign is not blocked.
                    this.mIsRefreshingIMToken = false
                    TIMLoginUtil.expire_second = sett.getInt("expire_second")
                    TIMLoginUtil.login(UserUtil.mUserInfo?.user_id ?: "", sett.getString("im_sign"),
                        object : TIMCallBack {
                            override fun onSuccess() {
                                initMsgFragment()
                                PushManager.uploadPushCertificate(this@MainActivity)
                            }

                            override fun onError(errCode: Int, errMsg: String) {}
                        })
                }
            }
        }
    }

    fun toTabMeFragment() {
        // Goes through indexOf like a tab click; the page callback then updates the highlight.
        val position = mFragments.indexOf(frgMe)
        mBinding.vp.setCurrentItem(position, false)
    }

    fun pushtoHome(){
        // Position 0 is frgHome by the order set in initFragments.
        mBinding.vp.setCurrentItem(0,false)
    }
}
