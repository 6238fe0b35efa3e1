/*
 * Deletes the signed-in user's account after the user confirms in a TipsDialog. A confirmed delete
 * calls loginService.clearAccount through ApiManager.request on lifecycleScope with a loading
 * dialog shown. A non-null response starts the logout chain, which ends by handing control to
 * LoginSYUtil.initShanY with ConfigInfo.syAppId. Its callback clears the activity stack and opens
 * LoginActivity.
 */
package com.belvetra.mike.activity.busniess.user.accountManager

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMLoginUtil
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.UserUtil
import com.belvetra.libthirdpartlogin.LoginSYUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.login.LoginActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.databinding.ActivityBindAccountDeleteUserBinding
import com.belvetra.mike.dialog.TipsDialog

/**
 *注销用户界面
 */
class BindAccountDeleteUserActivity : BaseTitleActivity(){
    private val loginService : LoginService by lazy { ApiManager.initService(LoginService::class.java) }
    lateinit var mBinding : ActivityBindAccountDeleteUserBinding
    override fun contentLayoutBinding(): ViewBinding {
        // mBinding is lateinit, so it must be set here before initPageBusiness reads btnDelete
        // from it.
        mBinding = ActivityBindAccountDeleteUserBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        mBinding.btnDelete.setOnClickListener {
            val dialog = TipsDialog(
                this,tipStr = getString(R.string.dialog_delete_account), titleStr = getString(R.string.dialog_delete_title),
                callBack = {
                    if (it){
                        // This runs only when the dialog callback reports true (confirmed). Any
                        // other value leaves the account untouched.
                        ApiManager.request(scope = lifecycleScope, deferred = loginService.clearAccount(), context = this
                            , isShowDialog = true, suc = {it1 ->
                                if (it1 != null) {
                                    // Steps are chained: server account cleared, then IM logout,
                                    // then local user info cleared. Local data is removed once
                                    // the IM logout returns, whether it succeeds or fails.
                                    TIMLoginUtil.loginOut(object :IUIKitCallBack{
                                        override fun onSuccess(data: Any?) {
                                            UserUtil.clearUserInfo()
                                            // The value the initShanY callback hands back as it2
                                            // is forwarded unchanged to LoginActivity.
                                            LoginSYUtil.initShanY(this@BindAccountDeleteUserActivity,ConfigInfo.syAppId,{it2 ->
                                                ActivityUtils.finishAllActivities()
                                                pushPage(LoginActivity::class.java,it2)
                                            })
                                        }

                                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                                            onSuccess(null)
                                        }

                                    })

                                }
                            })
                    }
                }
            )
            dialog.showDialog()
        }
    }
}
