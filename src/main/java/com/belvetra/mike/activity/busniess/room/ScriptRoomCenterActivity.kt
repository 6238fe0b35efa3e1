/*
 * Hosts a three-tab room screen: a tab strip drives a ViewPager holding three
 * ScriptRoomListFragment pages, created with types 1, 2 and 3. Each page reports through its
 * listener whether it has data, and the activity picks which bottom buttons to show for that type.
 * Selecting the third tab can show a guide overlay once, while guideHost is still 0. Room creation
 * goes through CreateRoomDialog and, on success, logs a click action and joins the new room.
 */
package com.belvetra.mike.activity.busniess.room

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.other.guidechild.HomeGuideBottomView4
import com.belvetra.mike.databinding.ActivityRoomCenterBinding
import com.belvetra.mike.dialog.CreateRoomDialog
import com.belvetra.mike.dialog.OpenWechatDialog
import com.belvetra.mike.fragment.ScriptRoomListFragment
import com.belvetra.mike.widgets.guideview.GuideBuilder

class ScriptRoomCenterActivity : BaseActivity() {
    lateinit var binding: ActivityRoomCenterBinding

    private var mHostFragment: ScriptRoomListFragment? = null //主持人
    private var mReserveRoomFragment: ScriptRoomListFragment? = null //预约区
    private var mWaitRoomFragment: ScriptRoomListFragment? = null //待开区
    /**
     * List order sets page order: index 0 is type 1, index 1 is type 2 and index 2 is type 3. This
     * matches the tab labels and the position == 2 check in initFragments.
     */
    private var mFragments = mutableListOf<ScriptRoomListFragment>()


    companion object {
        const val ACTION_GAME_ORDER = 1
    }

    override fun initLayout(): ViewBinding {
        // binding is lateinit, so it must be assigned here before initPageUI reads any of its
        // views.
        binding = ActivityRoomCenterBinding.inflate(layoutInflater)
        return binding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.layoutSearch.setOnClickDelay {
            pushPage(ScriptRoomSearchActivity::class.java)
        }
        binding.layoutFastJoin.setOnClickDelay(
            BuriedPointUtil.initClickActionNoUpdate(
                this,
                viewTime,
                javaClass.simpleName,
                "ScriptInfoActivity",
                BuriedPointAction.ACTION_FAST_JOIN_ROOM
            )
        ) {
            // Fast join passes no coroutine scope and room id 0L, unlike the create path, which
            // calls the shorter overload with the roomId and pwd returned by the dialog.
            ScriptRoomActivity.joinRoom(this, null, 0L, "", false, true, "")
        }
        binding.layoutOpenWechat.setOnClickDelay {
            OpenWechatDialog(this).showDialog()
        }
        binding.layoutCreateRoom.setOnClickDelay {
            showCreateRoomDialog()
        }
        binding.layoutCreateRoomResverse.setOnClickDelay {
            showCreateRoomDialog()
        }
        binding.layoutBack.setOnClickDelay {
            onBackPressed()
        }
        initFragments()
    }

    private fun initFragments() {
        binding.ctv.setTabs(listOf<String>("待开区", "预约区", "主持人")) { position ->
            binding.vp.currentItem = position
        }
        // Only position 2 can trigger the guide, and only when mGuideInfo is non-null with
        // guideHost == 0. A null mGuideInfo skips it silently, and showGuideView flips guideHost
        // so later selections skip it.
        binding.ctv.bindVp(binding.vp) { position ->
            if (position == 2) { //主持人
                UserUtil.mGuideInfo?.let {
                    if (it.guideHost == 0) {
                        Handler().postDelayed({
                            showGuideView(binding.ctv.getTabView(position))
                        }, 100)
                    }
                }
            }
        }
        // The start page comes from the "param_position" extra and defaults to 0. It is set 100 ms
        // later without animation; initPageBusiness posts the same index again with the default
        // smooth scroll.
        Handler().postDelayed({
            binding.vp.setCurrentItem(intent.getIntExtra("param_position", 0), false)
        }, 100)

        mWaitRoomFragment = ScriptRoomListFragment.newInstance(1)
        mReserveRoomFragment = ScriptRoomListFragment.newInstance(2)
        mHostFragment = ScriptRoomListFragment.newInstance(3)

        // Clearing first keeps exactly three entries, one per tab, even if initFragments runs
        // again.
        mFragments.clear()
        mFragments.add(mWaitRoomFragment!!)
        mFragments.add(mReserveRoomFragment!!)
        mFragments.add(mHostFragment!!)

        for (fragment in mFragments) {
            fragment.setOnFuncListener(object : ScriptRoomListFragment.OnFuncListener {
                // The type values match the newInstance arguments. For example, type 1 with noData
                // = true hides the whole bottom panel but still sets fast join and create visible
                // inside it. Type 3 hides the panel whatever noData is, and any other type changes
                // nothing.
                override fun onNoData(noData: Boolean, type: Int) {
                    when (type) {
                        1 -> { //待开区
                            binding.layoutBottomPannel.setVisible(!noData)
                            binding.layoutFastJoin.setVisible(true)
                            binding.layoutOpenWechat.setVisible(false)
                            binding.layoutCreateRoomResverse.setVisible(false)
                            binding.layoutCreateRoom.setVisible(true)
                        }
                        2 -> { //预约区
                            binding.layoutBottomPannel.setVisible(!noData)
                            binding.layoutFastJoin.setVisible(false)
                            binding.layoutOpenWechat.setVisible(false)
                            binding.layoutCreateRoomResverse.setVisible(true)
                            binding.layoutCreateRoom.setVisible(false)
                        }
                        3 -> { //主持人
                            binding.layoutBottomPannel.setVisible(false)
                        }
                    }

                }

                override fun onCreateRoom() {
                    showCreateRoomDialog()
                }

            })
        }

        binding.vp.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return mFragments[position]
                }

                override fun getCount(): Int {
                    return mFragments.size
                }
            }
        // A limit equal to the page count (3) keeps every page attached, so swiping never destroys
        // a list.
        binding.vp.offscreenPageLimit = mFragments.size
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        Handler().postDelayed({
            binding.vp.setCurrentItem(intent.getIntExtra("param_position", 0))
        }, 100)

    }


    /**
     * The guide is marked as seen before it is displayed, so it counts as shown even if the
     * overlay never finishes. With auto-dismiss off, the overlay closes only when guideView's
     * play-end callback passes true.
     */
    private fun showGuideView(v: TextView) {
        if (UserUtil.mGuideInfo != null) {
            UserUtil.mGuideInfo!!.guideHost = 1
            UserUtil.updateUserGuide(UserUtil.mGuideInfo!!.guideState)
        }

        val guideView = HomeGuideBottomView4()

        val builder = GuideBuilder()
        builder.setTargetView(v)
            .setAlpha(200)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
            .setAutoDismiss(false)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
                guideView.playVideoAndAnimation(this@ScriptRoomCenterActivity)
            }

            override fun onDismiss() {
            }
        })
        builder.addComponent(guideView)
        val guide = builder.createGuide()

        guideView.setPlayEndCallback {
            if (it) {
                guide.dismiss()
            }
        }
        guide.show(this)
    }

    private fun showCreateRoomDialog() {
        // The boolean after 0 is true whenever the current page is not the first (index 0), that
        // is, on the second and third tabs.
        val dialog = CreateRoomDialog(this,
            lifecycleScope, null, 0,binding.vp.currentItem!=0, false,
            object : CreateRoomDialog.OnCreateResultListener {
                override fun onCreate(
                    suc: Boolean,
                    roomId: Long,
                    pwd: String
                ) {
                    // A failed creation does nothing: no event is logged and no room is joined.
                    if (suc) {
                        BuriedPointUtil.initClickAction(
                            this@ScriptRoomCenterActivity, viewTime, this@ScriptRoomCenterActivity.javaClass.simpleName,
                            "ScriptInfoActivity",
                            BuriedPointAction.ACTION_CREATE_ROOM
                        )
                        ScriptRoomActivity.joinRoom(
                            this@ScriptRoomCenterActivity, lifecycleScope, roomId, pwd
                        )
                    }
                }

            })
        dialog.showDialog()
    }



    override fun onPause() {
        // Stops the shared AudioPlayer instance before the activity pauses, so any playback
        // started on this screen does not continue after it is left.
        AudioPlayer.getInstance().stopPlay()
        super.onPause()

    }
}
