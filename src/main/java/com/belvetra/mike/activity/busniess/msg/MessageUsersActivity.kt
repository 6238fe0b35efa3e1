/*
 * Sets up a screen with a back button, a four-label tab strip and a ViewPager2 that holds four
 * message-list fragments. initPageBusiness builds the fragments and the adapter first, then wires
 * the tabs, whose callback switches the pager by index. Swiping is turned off, so the tab strip is
 * the only way to change pages.
 */
package com.belvetra.mike.activity.busniess.msg

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvetra.lib.base.BaseActivity
import com.belvetra.mike.databinding.ActivityMessageUsersBinding
import com.belvetra.mike.fragment.MessageFansFragment
import com.belvetra.mike.fragment.MessageFollowedFragment
import com.belvetra.mike.fragment.MessageFriendFragment
import com.belvetra.mike.fragment.MessageGroupsFragment

class MessageUsersActivity : BaseActivity() {

    lateinit var mBinding: ActivityMessageUsersBinding
    override fun initLayout(): ViewBinding {
        mBinding = ActivityMessageUsersBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)

    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        initFragment()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Tab positions map one-to-one to pager positions. The labels are added in the same order
        // as the fragments in initFragment, so any reordering must change both lists together.
        var tabList=ArrayList<String>()
        tabList.add("好友")
        tabList.add("关注")
        tabList.add("关注我")
        tabList.add("群组")
        // The callback gets the tapped index. With smoothScroll set to false, the pager jumps
        // straight there without animating through the pages in between, for example from 0 to 3.
        mBinding.ctvTab.setTabs(tabList){
            position ->
            mBinding.vp.setCurrentItem(position,false)
        }
    }

    private lateinit var mFrinedFragment: MessageFriendFragment
    private lateinit var mFollowFragment: MessageFollowedFragment
    private lateinit var mFansFragment: MessageFansFragment
    private lateinit var mGroupsFragment: MessageGroupsFragment
    /**
     * Holds the pages in display order. initFragment appends to it, so each call adds four more
     * entries.
     */
    private val mFragments = ArrayList<Fragment>()
    private fun initFragment() {
        mFrinedFragment = MessageFriendFragment()
        mFollowFragment = MessageFollowedFragment()
        mFansFragment = MessageFansFragment()
        mGroupsFragment = MessageGroupsFragment()
        val arr = arrayOf(
            mFrinedFragment,
            mFollowFragment,
            mFansFragment,
            mGroupsFragment
        )
        mFragments.addAll(arr)
        val messageAdapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int = mFragments.size
                // Returns the instances already built above rather than new ones.
                override fun createFragment(position: Int): Fragment =
                    mFragments[position]
            }
        // Disables swiping so the pager cannot drift out of step with the selected tab.
        mBinding.vp.isUserInputEnabled = false
        mBinding.vp.adapter = messageAdapter
        // A limit equal to the page count (4) keeps every loaded page attached, so switching tabs
        // does not recreate the fragments.
        mBinding.vp.offscreenPageLimit = mFragments.size
    }


}
