/*
 * Settings screen that shows the app version with its channel, the cache size, the verification
 * status and whether teenager mode is on, and sends each row's tap to another page. The
 * verification and teenager labels are fetched again in onResume, so changes made on those pages
 * show on return. Logout asks for confirmation first, then sends the server logout, then logs out
 * of IM, clears the stored user, sets up the one-tap login helper again, closes every activity and
 * opens the login page. Clearing the cache deletes the cache folders and sets the size label to
 * zero.
 */
package com.belvetra.mike.activity.busniess.user

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMLoginUtil
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.DeviceHelper
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.libthirdpartlogin.LoginSYUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.msg.MessageBlanksActivity
import com.belvetra.mike.activity.busniess.user.accountManager.BindAccountActivity
import com.belvetra.mike.activity.login.LoginActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivitySettingBinding
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil

class SettingActivity : BaseTitleActivity() {

    /**
     * Set only in contentLayoutBinding. Reading it before that call throws
     * UninitializedPropertyAccessException, so every later use depends on the base class calling
     * that method first.
     */
    lateinit var binding: ActivitySettingBinding

    /**
     * Both services are built on first use, so a service is not created until a request needs it.
     */
    private val userService: UserService by lazy { ApiManager.initService(UserService::class.java) }
    private val loginService: LoginService by lazy { ApiManager.initService(LoginService::class.java) }

    override fun contentLayoutBinding(): ViewBinding {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        return binding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        loadCache()
        // Example: version name 2.3.1 and channel abc give "当前版本：v2.3.1_abc".
        binding.tvVersion.text =
            "当前版本：v" + DeviceHelper.getVersionName(this) + "_" + ChannelUtil.getChannelName(this)

        binding.layoutLogout.setOnClickDelay {
            loginOutAction()
        }

        binding.layoutClearCache.setOnClickDelay {
            cleanCache()
        }

        binding.llExchange.setOnClickDelay {
            FlutterUtil.openFlutterView("exchangeCode", mapOf())
        }

        binding.llAccount.setOnClickDelay {
            pushPage(BindAccountActivity::class.java)
        }
        binding.llBlank.setOnClickDelay {
            pushPage(MessageBlanksActivity::class.java)
        }
        binding.llTeenager.setOnClickListener {
            pushPage(TeenagerActivity::class.java)
        }
        binding.liSettingPrivacy.setOnClickListener {
            pushPage(NotifyAttentionActivity::class.java)
        }
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)

        binding.llAuth.setOnClickListener {
            FlutterUtil.openFlutterView("userAuth", mapOf())
        }
    }

    override fun onResume() {
        super.onResume()
        // A null result leaves the label unchanged. So does any status other than 0, 1 or 2, which
        // keeps whatever text it had before.
        ApiManager.request(lifecycleScope, userService.getAuthStatus()) {
            it?.let {
                when (it.certification_status) {
                    0 -> {
                        binding.tvAuth.text = getString(R.string.auth_no)//未认证
                    }
                    1 -> {
                        binding.tvAuth.text = getString(R.string.auth_fail)//认证失败
                    }
                    2 -> {
                        binding.tvAuth.text = getString(R.string.auth_pass)//已认证
                    }
                }
            }
        }

        // The default "" is returned when no pass is stored. So any stored non-empty pass means
        // teenager mode is on.
        DataStoreUtil.get(lifecycleScope, DataStoreKey.TEENAGER_PASS, "") {

            if (it.isNotEmpty()) {
                binding.tvTeenager.text = getString(R.string.is_open)//已开启
            } else {
                binding.tvTeenager.text = getString(R.string.is_no_open)//未开启
            }
        }
    }

    fun loginOutAction() {
        val dialog = TipsDialog(
            this@SettingActivity,
            getString(R.string.dialog_loginout),
            getString(R.string.dialog_loginout_title)
        ) {
            // Nothing happens unless the dialog reports true.
            if (it) {
                // Runs whether the logout request succeeds or fails
                val finishCall: () -> Unit = {
                    TIMLoginUtil.loginOut(object : IUIKitCallBack {
                        // User data is cleared before the login helper is set up again. The login
                        // page opens only from that helper's callback, and the callback's value is
                        // passed to the page.
                        override fun onSuccess(data: Any?) {
                            //清除用户数据
                            UserUtil.clearUserInfo()
                            LoginSYUtil.initShanY(this@SettingActivity, ConfigInfo.syAppId) {
                                // Every open activity, this one included, is finished before the
                                // login page is pushed. This leaves the login page as the only
                                // screen.
                                ActivityUtils.finishAllActivities()
                                System.gc()
                                pushPage(LoginActivity::class.java, it)
                            }
                        }

                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            // An IM logout error takes the same path as success. Local data is
                            // then cleared and the login page opens even when IM logout fails.
                            onSuccess(null)
                        }

                    })
                }
                // The success and failure handlers both call finishCall. So the user is signed out
                // locally even if the server logout fails.
                ApiManager.request(
                    lifecycleScope,
                    loginService.loginOut(mapOf()),
                    this@SettingActivity,
                    true,
                    fail = {
                        finishCall()
                    },
                    suc = {
                        finishCall()
                    })
            }
        }
        // The dialog is only shown here. All logout work waits for the callback above.
        dialog.showDialog()
    }

    /**
     * 加载缓存
     */
    private fun loadCache() {
        // Glide's photo cache lies inside cacheDir, so it is counted there.
        binding.tvCacheSize.text = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(cacheDir) + FileUtils.getLength(externalCacheDir))
    }

    /**
     * The internal and external caches are cleared first. Then cacheDir and the Glide photo folder
     * are each passed to cleanCustomDir.
     */
    private fun cleanCache() {
        CleanUtils.cleanInternalCache()
        CleanUtils.cleanExternalCache()
        CleanUtils.cleanCustomDir(cacheDir.absolutePath)
        CleanUtils.cleanCustomDir(Glide.getPhotoCacheDir(this)?.absolutePath)
        ToastUtils.show(R.string.clear_cache_suc)
        // The label is set to zero directly instead of calling loadCache. Files written after the
        // clear are not counted until the screen opens again.
        binding.tvCacheSize.text = getString(R.string._0_kb)
    }
}
