/*
 * Recharge screen with two tabs, diamond at index 0 and gold at index 1, each a PayFragment shown
 * in a ViewPager2 that cannot be swiped. It shows the user's gold and diamond balances from
 * UserUtil.mUserInfo, opens the gold tab when the page parameter is "2", and links to the bill
 * page and the monthly card rules page. Two LiveDataBus keys drive later changes: one moves back
 * to the diamond tab, the other reloads the balances from mUserInfo.
 */
package com.belvetra.mike.activity.busniess.user.pay

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.databinding.ActivityPayBinding
import com.belvetra.mike.fragment.PayFragment

class PayActivity:BaseTitleActivity()
{
    lateinit var mBinding: ActivityPayBinding

    /**
     * Holds the fragments in tab order. The adapter returns these same instances rather than
     * building new ones.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()
    private lateinit var diamondPayFg: PayFragment
    private lateinit var goldPayFg: PayFragment

    override fun contentLayoutBinding(): ViewBinding
    {
        mBinding = ActivityPayBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?)
    {
        super.initPageBusiness(savedInstanceState)
        initFragment()

        setTitleText("充值")
        setTitleRightText("我的账单", R.color.T2_E4E6EC, null) { pushPage(PayOrderActivity::class.java) }
        mBinding.tvMyGold.text = UserUtil.mUserInfo!!.gold.toString()
        mBinding.tvMyDiamond.text = UserUtil.mUserInfo!!.diamond.toString()
        val list = ArrayList<String>()
        list.add("钻石")
        list.add("金币")

        mBinding.ctvTab.enableBlod()
        mBinding.ctvTab.setTabs(list) {
            mBinding.vp.setCurrentItem(it, false)
        }

        // With no parameter the value is "1" and the page stays on tab 0. A value of "2" selects
        // the gold tab.
        var type = getParam() ?: "1"

        // Param 2 opens the gold tab
        if(type.toInt() == 2)
        {
            // Runs 100 ms after setup. Both the tab bar and the pager are moved, so the
            // highlighted tab matches page 1.
            Handler().postDelayed({
                mBinding.ctvTab.switchTab(1)
                mBinding.vp.setCurrentItem(1, false)
            }, 100)
        }

        mBinding.ivMonthlyCardRule.setOnClickDelay {
            pushPage(MonthlyCardRuleActivity::class.java)
        }
        initLiveDataBus()

    }


    private fun initFragment()
    {
        // Only the diamond fragment gets a callback. Non-blank text shows the tips row and sets
        // the text selected; blank text leaves the row unchanged.
        diamondPayFg = PayFragment(0) {
            if(!it.isBlank()){
                mBinding.llRechargeTips.setVisible(true)
                mBinding.tvRechargeTips.text = it
                mBinding.tvRechargeTips.isSelected = true
            }
        }
        goldPayFg = PayFragment(1)

        mFragments.addAll(listOf(diamondPayFg, goldPayFg))

        val fgAdapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle)
        {
            override fun getItemCount() = mFragments.size

            override fun createFragment(position: Int):
                    Fragment {
                return mFragments[position]
            }
        }
        // With swiping off, pages change only through the tab callback, the delayed switch or the
        // recharge event.
        mBinding.vp.isUserInputEnabled = false
        mBinding.vp.adapter = fgAdapter
        // The limit equals the fragment count, 2, so both pages are kept created beside the
        // current one.
        mBinding.vp.offscreenPageLimit = mFragments.size
    }
    private fun initLiveDataBus()
    {
        // A true value returns both the tab bar and the pager to the diamond tab. A false value is
        // ignored.
        LiveDataBus.with("key_to_recharge", Boolean::class.java)
            .observe(this, Observer {
                if(it)
                {
                    mBinding.ctvTab.switchTab(0)
                    mBinding.vp.setCurrentItem(0, false)
                }
            })

        // On true, the balances are reread from mUserInfo. The update is skipped when it is null,
        // unlike the force-unwrap at startup.
        LiveDataBus.with("key_update_recharge_number", Boolean::class.java)
            .observe(this, Observer {
                if (it) {
                    UserUtil.mUserInfo?.let {
                        mBinding.tvMyGold.text = it.gold.toString()
                        mBinding.tvMyDiamond.text = it.diamond.toString()
                    }
                }
            })

    }

}
