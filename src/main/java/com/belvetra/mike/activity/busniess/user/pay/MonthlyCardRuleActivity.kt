/*
 * Shows the monthly card rules page under a title and fills its header with the current user's
 * nickname and a circular avatar. The binding is created in contentLayoutBinding and is read later
 * in initPageBusiness.
 */
package com.belvetra.mike.activity.busniess.user.pay

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.load
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.databinding.ActivityMonthlyCardRuleBinding

class MonthlyCardRuleActivity : BaseTitleActivity() {

    private lateinit var mBinding: ActivityMonthlyCardRuleBinding
    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityMonthlyCardRuleBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        setTitleText("月卡规则说明")
        // A logged-in user is required: mUserInfo is force-unwrapped, so a null value throws here.
        mBinding.tvNickname.text = UserUtil.mUserInfo!!.nickname
        mBinding.ivAvatar.load(UserUtil.mUserInfo!!.avatar,isCircle = true)
    }
}
