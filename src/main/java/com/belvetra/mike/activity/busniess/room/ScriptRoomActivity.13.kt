package com.belvetra.mike.activity.busniess.room

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserJoinModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.adapter.RoomMsgAdapter
import com.belvetra.mike.databinding.DialogScriptRoomInputBinding
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.service.ScriptRoomService
import com.belvetra.mike.util.BaseRoomMsgModel
import com.belvetra.mike.util.PropUtil
import com.belvetra.mike.util.UnReadMessageUtil
import com.belvetra.mike.widgets.PopRoomGift

// This file shows part 13 of the ScriptRoomActivity class: the room message input dialog,
// message and recommendation sending, exit and reserve handling, screen status receiving,
// and the car animation checks. Members declared in other parts that this part uses:
//   val binding: ActivityRoomBinding
//   fun loadRoomDetail(...) (called with its default argument)
//   fun unReady()
//   fun exitRoom(callback: () -> Unit)
//   fun backToMainPage(callback: () -> Unit)
//   fun sendTextMsg(...)
//   private fun playCarAnimation()
//   companion object (Companion)
//   class ScreenStatusReceiver
class ScriptRoomActivity : BaseActivity(), RoomCallback {

    /**
     * The service reference exists only while bound and is cleared on disconnect, so callers must
     * handle null.
     */
    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            mScriptRoomService = (service as? ScriptRoomService.ScriptRoomBinder)?.getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            mScriptRoomService = null
        }
    }
    private var mRoomId: Long? = null
    private var mRoomModel: RoomDetailModel? = null
    private var mIsReserveRoom = false
    private var mIsMeReserve = false

    private var mMsgAdapter: RoomMsgAdapter? = null
    private var mScriptRoomService: ScriptRoomService? = null

    lateinit var popRoomGift: PopRoomGift

    private val CUSTOM_MSG_TYPE_RECOMMEND_SCRIPT = 0

    /**
     * super is not called, so every back press goes through the exit dialog instead of closing
     * directly.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * 弹出退出房间的提示窗
     */
    private fun showExitDialog() {
        // A reserved role in a reserve room survives a temporary exit, so this dialog offers
        // returning to the lobby; dismissing it with the other choice calls unReady() instead.
        if (mIsReserveRoom && mIsMeReserve) {
            TipsDialog(this, "(暂离房间将保留您的预约角色)", "是否暂离房间，返回大厅", "返回大厅", "", true) { isOk ->
                if (isOk) {
                    backToMainPage { finish() }
                } else {
                    unReady()
                }
            }.showDialog()
        } else {
            // Without script info the title part is empty and the prompt reads without a script
            // name.
            val scriptName = if (mRoomModel?.scriptInfo != null) "《${mRoomModel?.scriptInfo?.name}》" else ""
            val content = String.format("确定要退出%s组队房间吗", scriptName)
            TipsDialog(this, content, "退出房间", cancelable = true) { isOk ->
                if (isOk) {
                    exitRoom { finish() }
                }
            }.showDialog()
        }
    }

    override fun onDestroy() {
        // The exit event is recorded before super.onDestroy() so the view time is still available.
        BuriedPointUtil.initClickAction(this, getViewTime(), javaClass.simpleName, "", BuriedPointAction.ACTION_ROOM_EXIT)
        super.onDestroy()
        popRoomGift.dismiss()
        mScriptRoomService = null
        unbindService(mConnection)
        unregisterReceiver(mScreenStatusReceiver)
        UnReadMessageUtil.releaseCheckUnReadCount()
    }

    private var mScreenStatusReceiver: ScreenStatusReceiver? = null

    private fun registSreenStatusReceiver() {
        // Every screen-on or screen-off broadcast reloads the room detail.
        mScreenStatusReceiver = ScreenStatusReceiver {
            loadRoomDetail()
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(mScreenStatusReceiver, filter)
    }

    fun showInputMsgDialog() { //输入框弹窗
        if (mRoomModel == null) return
        val dialog = Dialog(this, R.style.BottomDialog)
        val binding = DialogScriptRoomInputBinding.inflate(layoutInflater)
        // The button is enabled only for 1 to 40 characters of raw text, so the click handler
        // re-checks after trimming: "   " enables the button but sends nothing.
        binding.etContent.addTextChangedListener(afterTextChanged = { s ->
            binding.btnSend.isEnabled = !(s.isNullOrEmpty() || s.length > 40)
        })
        binding.btnSend.setOnClickDelay {
            val msg = binding.etContent.text.trim().toString()
            if (msg.isEmpty()) return@setOnClickDelay
            if (msg.length > 40) {
                Toast.makeText(this, "最多只能输入40个字", Toast.LENGTH_SHORT).show()
                return@setOnClickDelay
            }
            sendTextMsg(msg)
            binding.etContent.text.clear()
            binding.etContent.clearFocus()
            dialog.dismiss()
        }
        binding.etContent.showSoftInputOnFocus = true
        // Focus and the soft keyboard are requested 200 ms after posting, once the dialog has been
        // shown; flag 1 is InputMethodManager.SHOW_IMPLICIT.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etContent.requestFocus()
            val systemService = getSystemService(Context.INPUT_METHOD_SERVICE)
            val imm = systemService as (InputMethodManager)
            imm.showSoftInput(binding.etContent, 1)
        }, 200)

        dialog.setContentView(binding.root)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    private fun msgScrollToBottom() {
        // This targets the last index, so it runs after the new item has been added.
        binding.rvMsg.smoothScrollToPosition(mMsgAdapter!!.data.size-1)
    }

    internal fun addMsg(msg: BaseRoomMsgModel) {
        mMsgAdapter?.addData(msg)
        msgScrollToBottom()
    }

    fun recommendScriptToRoom(scriptInfo: ScriptInfo) {
        val map = HashMap<String, Any>()
        // The payload is {"custom_type":"custom_msg_room_chat","param":{"type":0,"params":"..."}},
        // and params holds the script as a JSON string, not as a nested object.
        map["custom_type"] = "custom_msg_room_chat"
        val param = HashMap<String, Any>()
        param["type"] = CUSTOM_MSG_TYPE_RECOMMEND_SCRIPT
        param["params"] = GsonUtils.toJson(scriptInfo)
        map["param"] = param
        // Send success and failure are both ignored, so the sender gets no feedback.
        TIMMsgUtil.sendCustomGroupMsg(GsonUtils.toJson(map), mRoomModel!!.imGroupId, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
    }

    private fun showGiftDialog() {
        popRoomGift.showDialog()
    }

    internal fun setHostCoin() {
        val map = mapOf<String, Any?>("room_id" to mRoomId!!,
                "host_coin" to mRoomModel!!.hostCoin)
        // Failures are ignored, so the host coin is updated without a retry.
        ApiManager.request(this.lifecycleScope, getRoomApi().updateRoom(map),
                failure = { })
    }

    internal fun checkReverseAndReadyButton(isShow: Boolean) {
        if (mRoomModel == null) return
        // In reserve rooms the reserve bar replaces the ready button, so the two are never visible
        // together.
        if (mIsReserveRoom) {
            binding.tvReady.setVisible(false)
            binding.llReserve.setVisible(isShow)
            if (isShow) {
                // reserve_time is multiplied by 1000 because TimeUtils is given milliseconds, e.g.
                // 1700000000 becomes 1700000000000; the label shows the day, two spaces, then the
                // hour and minute.
                binding.tvBtnReserveTime.text = "${TimeUtils.getDayString(mRoomModel!!.reserve_time * 1000)}  ${TimeUtils.getHhMm(mRoomModel!!.reserve_time * 1000)}开始"
            }
        } else {
            binding.tvReady.setVisible(isShow)
            binding.llReserve.setVisible(false)
        }
    }

    private fun checkCancelReverseAndReadyButton(isShow: Boolean) {
        if (mRoomModel == null) return
        if (mIsReserveRoom) {
            binding.layoutCancelReady.setVisible(false)
            binding.layoutCancelReserve.setVisible(isShow)
            if (isShow) {
                binding.tvBtnReserveCancelTime.text = "${TimeUtils.getDayString(mRoomModel!!.reserve_time * 1000)}  ${TimeUtils.getHhMm(mRoomModel!!.reserve_time * 1000)}开始"
            }
        } else {
            binding.layoutCancelReady.setVisible(isShow)
            binding.layoutCancelReserve.setVisible(false)
        }
    }

    //进房车动效初始化
    private val userCarLooper = mutableListOf<String>()

    /*
    * 判断是否播放动画
    * */
    private fun checkCarAnimation(user: ScriptRoomUserJoinModel?) {
        if (user == null) return
        val decorationList = user.waitUser.decorationList
        val carUrl = PropUtil.parseProp(decorationList).carUrl
        // An empty URL means the user has no car decoration, so nothing is queued.
        if (carUrl != "") {
            userCarLooper.add(carUrl)
            // The URL is always queued, but playback starts only when neither car view is
            // animating; otherwise the URL waits in userCarLooper.
            if (!binding.ivCarTopSvg.isAnimating && !binding.ivCarBottomSvg.isAnimating) {
                playCarAnimation()
            }
        }
    }
    private fun checkMyCarAnimation() {
        // Nothing is played until the user's info has been loaded.
        if (UserUtil.mUserInfo == null) return
        val carUrl = UserUtil.mUserInfo!!.dress_car
        if (carUrl != "") {
            userCarLooper.add(carUrl)
            if (!binding.ivCarTopSvg.isAnimating && !binding.ivCarBottomSvg.isAnimating) {
                playCarAnimation()
            }
        }
    }

}
