/*
 * Shows three MyScriptsFragment pages in a ViewPager2 that the user cannot swipe, and switches
 * between them only through a tab control. initFragment builds the three fragments once, keeps
 * them in mFragments and hands the same instances to the adapter. Picking a tab moves the pager to
 * that position and calls initOpView to rearrange the bottom operation views for that tab.
 * initOpView(0) runs once at start so the views match the first page. The title's right text opens
 * the gift record page.
 */
package com.belvetra.mike.activity.busniess.user

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.room.ScriptRoomCenterActivity
import com.belvetra.mike.activity.busniess.script.GiveFriendRecordActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.databinding.ActivityMyScriptsBinding
import com.belvetra.mike.fragment.MyScriptsFragment

class MyScriptsActivity : BaseTitleActivity() {
    /**
     * The three pages, created in initFragment with arguments 0, 3 and 2 in tab order.
     */
    private lateinit var fgUnPlay: MyScriptsFragment
    private lateinit var fgWantPlay: MyScriptsFragment
    private lateinit var fgplayed: MyScriptsFragment

    lateinit var mBinding: ActivityMyScriptsBinding
    /**
     * The list that backs the adapter, so its order must match the order of tabList.
     */
    private val mFragments = mutableListOf<Fragment>()



    override fun contentLayoutBinding(): ViewBinding  = run {
        mBinding = ActivityMyScriptsBinding.inflate(layoutInflater)
        mBinding
    }


    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        setTitleText("我的剧本")
        // Sets the pager adapter before the tab callback can call setCurrentItem on the pager.
        initFragment() //初始化fragment
        setTitleRightText("赠送记录", R.color.white, null) {
            pushPage( GiveFriendRecordActivity::class.java)
        }
        // Tab positions 0, 1 and 2 map to fgUnPlay, fgWantPlay and fgplayed, and also to the cases
        // in initOpView.
        var tabList = mutableListOf<String>(
            "未玩",
            "已拥有",
            "玩过",
        )
        // Applies the tab 0 layout up front so the operation views match the page shown first.
        initOpView(0)
        mBinding.ctvTab.setTabs(tabList){
            mBinding.vp.setCurrentItem(it,false)
            initOpView(it)
        }

    }


    /**
     * Each case sets only the views it names. Tab 1 leaves btnJoin and llScriptArchive as the
     * previous tab set them, but hides their container llOp. Any value outside 0 to 2 changes
     * nothing.
     */
    fun initOpView(tab : Int){
        when(tab){
            0 -> {
                mBinding.llOverUser.visibility = View.INVISIBLE
                mBinding.btnJoin.visibility = View.VISIBLE
                mBinding.llScriptArchive.visibility = View.GONE
                mBinding.llOp.visibility = View.VISIBLE


                // The click listener is set again each time tab 0 is chosen, replacing the
                // previous one.
                mBinding.btnJoin.setOnClickDelay {
                    pushPage(ScriptRoomCenterActivity::class.java)
                }

            }

            1 -> {
                mBinding.llOverUser.visibility = View.VISIBLE
                mBinding.llOp.visibility = View.GONE

            }
            2 -> {
                mBinding.llOverUser.visibility = View.VISIBLE
                mBinding.llOp.visibility = View.VISIBLE
                mBinding.llScriptArchive.visibility = View.VISIBLE
                mBinding.btnJoin.visibility = View.GONE

                mBinding.llScriptArchive.setOnClickDelay {
                    ToastUtils.show("暂未开发")
                }
            }
        }
    }

    private fun initFragment() {
        fgUnPlay =  MyScriptsFragment(0)
        fgWantPlay =  MyScriptsFragment(3)
        fgplayed =   MyScriptsFragment(2)
        mFragments.addAll(listOf(fgUnPlay, fgWantPlay, fgplayed))

        // createFragment returns the stored instance for each position and does not build a new
        // fragment.
        val adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = mFragments.size


            override fun createFragment(position: Int): Fragment = mFragments[position]
        }
        // With swiping off, the page changes only through the tab callback, so initOpView stays in
        // step with the visible page.
        mBinding.vp.isUserInputEnabled = false
        mBinding.vp.adapter = adapter
        // With three pages, a limit of 3 keeps every page attached once it has been created.
        mBinding.vp.offscreenPageLimit = mFragments.size
    }
}
