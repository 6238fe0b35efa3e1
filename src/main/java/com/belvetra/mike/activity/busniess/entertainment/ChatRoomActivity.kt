/*
 * Shows the chat room home page and opens a draggable floating window from the floating icon. The
 * icon click goes through the permission dispatcher's showFloatingWindowWithPermissionCheck. That
 * extension either shows the window at once or sends the user to the overlay settings screen. The
 * answer comes back through onActivityResult, which routes to showFloatingWindow or
 * refusePermission.
 */
package com.belvetra.mike.activity.busniess.entertainment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setOnClickDelay
import com.belvetra.mike.R
import com.belvetra.mike.databinding.ActivityChatRoomBinding
import com.belvetra.mike.widgets.floatingwindow.XToast
import com.belvetra.mike.widgets.floatingwindow.draggable.SpringDraggable

/**
 * 描述:　　聊天室首页
 */
class ChatRoomActivity : BaseActivity() {
    /**
     * Assigned in initLayout; initPageUI and initPageBusiness read it, so initLayout has to run
     * before them or the lateinit access throws.
     */
    private lateinit var mBinding: ActivityChatRoomBinding
    override fun initLayout(): ViewBinding {
        mBinding = ActivityChatRoomBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        // Adds a top margin equal to the status bar height so rlRoom is not drawn underneath the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.rlRoom)
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        // The click calls the permission-checking extension rather than showFloatingWindow itself,
        // so the overlay is only attempted once drawing over other apps is allowed.
        mBinding.ivFloating.setOnClickDelay { showFloatingWindowWithPermissionCheck() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the overlay settings screen: the dispatcher checks the grant again.
        onActivityResult(requestCode)
    }

    fun showFloatingWindow(){
        // A new XToast is created on each call and no reference is kept after show, so the
        // iv_close listener is the only way this code closes it.
        val mXToast = XToast(application).apply {
            setContentView(R.layout.layout_chat_room_floating_window)
            // 设置显示在屏幕的位置
            setGravity(Gravity.END or Gravity.BOTTOM)
            // 设置 Y 轴偏移量
            setYOffset(200)
            // 设置拖动效果
            setDraggable(SpringDraggable())
            setOnClickListener(R.id.iv_close){ toast: XToast<*>, _: View? ->
                if (toast.isShowing) {
                    // The isShowing check means cancel only runs on a window that is still
                    // visible.
                    toast.cancel()
                }
            }
        }
        mXToast.show()
    }

    fun refusePermission(){
    }
}
