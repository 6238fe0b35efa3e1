/*
 * Bill history screen with three tabs, each a PayOrderFragment created with index 0, 1 or 2. The
 * fragments are shown in a ViewPager2 that cannot be swiped. initFragment fills the fragment list
 * and attaches the adapter before the tab labels are set. After that, the tab callback is the only
 * thing that moves the pager.
 */
package com.belvetra.mike.activity.busniess.user.pay

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.databinding.ActivityPayOrderBinding
import com.belvetra.mike.fragment.PayOrderFragment

class PayOrderActivity : BaseTitleActivity()
{
    lateinit var mBinding: ActivityPayOrderBinding

    private val mFragments: MutableList<Fragment> = ArrayList()
    private lateinit var diamondPayFg: PayOrderFragment
    private lateinit var goldPayFg: PayOrderFragment
    private lateinit var dmPayFg: PayOrderFragment

    override fun contentLayoutBinding(): ViewBinding
    {
        mBinding = ActivityPayOrderBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?)
    {
        super.initPageBusiness(savedInstanceState)
        setTitleText("我的账单")
        initFragment()

        // The labels follow the fragment order, so tab i selects fragment i.
        val list = ArrayList<String>()
        list.add("钻石")
        list.add("金币")
        list.add("主持券")

        mBinding.ctvTab.setTabs(list) {
            mBinding.vp.setCurrentItem(it, false)
        }

    }

    private fun initFragment()
    {
        diamondPayFg = PayOrderFragment(0)
        goldPayFg = PayOrderFragment(1)
        dmPayFg = PayOrderFragment(2)
        // This order fixes the pager positions: 0 for diamond, 1 for gold and 2 for 主持券.
        mFragments.addAll(listOf(diamondPayFg, goldPayFg,dmPayFg))

        val fgAdapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle)
        {
            override fun getItemCount() = mFragments.size

            override fun createFragment(position: Int):
                    Fragment {
                // Returns the prebuilt instance for the position instead of creating a fragment.
                return mFragments[position]
            }
        }
        mBinding.vp.isUserInputEnabled = false
        mBinding.vp.adapter = fgAdapter
        // The limit equals the fragment count, 3, so every page is kept created beside the current
        // one.
        mBinding.vp.offscreenPageLimit = mFragments.size
    }


}
