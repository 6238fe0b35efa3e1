/*
 * Hosts RoomMsgFragment as the single page of a ViewPager2 under a title bar.
 */
package com.belvetra.mike.activity.busniess.msg

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvetra.lib.base.BaseActivity
import com.belvetra.mike.databinding.ActivityMessageRoomChatBinding
import com.belvetra.mike.fragment.RoomMsgFragment

class MessageRoomChatActivity : BaseActivity() {
    private lateinit var frgMsg: RoomMsgFragment
    lateinit var mBinding: ActivityMessageRoomChatBinding
    private val mFragments = mutableListOf<Fragment>()

    override fun initLayout(): ViewBinding {
        mBinding = ActivityMessageRoomChatBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
        initTitleBar("主页")
        initFragments()
    }

    private fun initFragments() {
        frgMsg = RoomMsgFragment()
        mFragments.clear()
        mFragments.addAll(listOf(frgMsg))
        // createFragment hands back the instance built in initFragments rather than a new one.
        // mFragments holds exactly one entry, so the pager has one page.
        val adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount() = mFragments.size
            override fun createFragment(position: Int): Fragment = mFragments[position]
        }
        mBinding.vp.adapter = adapter
    }
}
