package com.belvetra.mike.activity.busniess.room

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseScriptRoomMsgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgKickOutModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgRequestSwitchModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.toast
import com.belvetra.mike.R
import com.belvetra.mike.databinding.DialogSwitchRoleBinding
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.util.RoomMsgSetting
import com.belvetra.mike.util.RoomMsgUserJoinOrLeaveModel
import com.belvetra.mike.widgets.RoomUserView
import io.agora.rtc.IRtcEngineEventHandler

/**
 * This file is one excerpt of the activity class. It covers handling a user being kicked out,
 * script upgrades and room config changes, highlighting the speakers on screen, and the dialog
 * and requests for swapping roles.
 *
 * Members used here and declared in other parts:
 *   val binding: ActivityRoomBinding
 *   val mIsMute: Boolean
 *   val mCurrentUserId: String
 *   fun loadRoomDetail(flag: Int) (with a default value)
 *   fun refreshRoleCount()
 *   fun exitRoom(onExit: () -> Unit)
 *   fun addMsg(msg: BaseRoomMsgModel)
 *   private fun refreshWaitUserCount()
 *   companion object (roomApi)
 */
class ScriptRoomActivity : BaseActivity(), RoomCallback {

    private var mRoomId: Long? = null

    /** =====当前房间详情======== */
    var mRoomModel: RoomDetailModel? = null
    var mUserAdapter: BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>? = null
    /** 角色适配器 */
    var mRoleAdapter: BaseQuickAdapter<ScriptRoleItemModel, BaseViewHolder>? = null

    override fun onKickOutUser(model: ScriptRoomMsgKickOutModel?) {
        if (model == null) {
            return
        }
        mRoomModel?.seq
        // 是自己
        if (model.userId.toString() == mCurrentUserId) {
            toast(getString(R.string.you_r_removed_by_owner))
            exitRoom {
                finish()
            }
        } else {
            // 判断这个用户是否已经上麦了
            if (model.roleId > 0) {
                mRoleAdapter?.data?.forEachIndexed { index, i ->
                    if ((i.scriptRoomUserModel != null) && i.scriptRoomUserModel?.id == model.userId) {
                        // 添加一条用户被踢出的提示
                        addMsg(
                            RoomMsgUserJoinOrLeaveModel(
                                i.scriptRoomUserModel!!.nickname, getString(R.string.user_tick)
                            )
                        )
                        // The role row stays and only its occupant is cleared, so just that row is
                        // redrawn and the role count refreshed.
                        i.scriptRoomUserModel = null
                        mRoleAdapter?.notifyItemChanged(index)
                        refreshRoleCount()
                    }
                }
                // 刷新待上麦用户数量
                refreshWaitUserCount()
            } else if (model.roleId == -1L) {
                // 重新加载房间
                loadRoomDetail()
            } else {
                // 添加一条用户被踢出的提示
                var removeIndex = -1
                mUserAdapter?.data?.forEachIndexed { index, scriptRoomUserModel ->
                    if (scriptRoomUserModel.id == model.userId) {
                        addMsg(
                            RoomMsgUserJoinOrLeaveModel(
                                scriptRoomUserModel.nickname, getString(R.string.user_tick)
                            )
                        )
                        removeIndex = index
                    }
                }
                // Removal waits until after the loop so the list is not changed while it is
                // iterated; if several rows match, the last index wins.
                if (removeIndex >= 0) {
                    mUserAdapter?.remove(removeIndex)
                }
                // 刷新待上麦用户数量
                refreshWaitUserCount()
            }
        }
        // The sequence is recorded on every path, including after exit has started for the removed
        // current user.
        mRoomModel?.seq = model.seq
    }

    override fun onScriptUpgrade(model: BaseScriptRoomMsgModel?) {
        loadRoomDetail()
    }

    override fun onRoomConfigChange(model: BaseScriptRoomMsgModel?) {
        loadRoomDetail()
        // The room is always reloaded; a setting message is added only when a non-empty value came
        // with it.
        if (model != null && model.value != "") {
            addMsg(RoomMsgSetting(model.value))
        }
    }

    private var mSwitchDialog: Dialog? = null

    override fun onUsersTalk(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume: Int) {
        speakerLoop@ for (info in speakers) {
            val userId = info.uid
            // 如果自己（本地用户的Uid就是0）但是是禁音的 就也要处理 跳出这次循环
            if (userId == 0 && mIsMute) {
                // 说话的是自己 且自己当前禁音
                continue
            }
            // The local user arrives with uid 0, so it is mapped to the current user's id;
            // otherwise it would never match the host or list ids below.
            val speakerId = if (userId == 0) mCurrentUserId.toLong() else userId.toLong()
            // 是不是主持人
            val isHost = mRoomModel?.host?.id == speakerId
            if (isHost) {
                // 播放说话特效
                runOnUiThread { binding.roomUserViewDm.playSoundEffect() }
                // The host has a dedicated view, so neither list is searched for them.
                continue
            }
            // 查看3种角色 判断是否是这个角色说话了
            // ----------观众----------------
            if (!mUserAdapter?.data.isNullOrEmpty()) {
                val linearLayout = binding.rvUser.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = linearLayout.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = linearLayout.findLastVisibleItemPosition()
                // Only rows currently on screen are scanned, so a speaker scrolled out of view
                // gets no effect.
                for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (speakerId == (mUserAdapter?.data?.get(index)?.id ?: 0L)) {
                        val roomUserView = mUserAdapter?.getViewByPosition(index, R.id.roomUserView)
                        if (roomUserView is RoomUserView) {
                            // This callback may arrive off the main thread, so view work is posted
                            // to the UI thread.
                            runOnUiThread { roomUserView.playSoundEffect() }
                            // 已找到说话的观众 不再查找角色列表
                            continue@speakerLoop
                        }
                    }
                }
            }

            // ------------角色-------------
            if (!mRoleAdapter?.data.isNullOrEmpty()) {
                val linearLayout = binding.rvRole.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = linearLayout.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = linearLayout.findLastVisibleItemPosition()
                for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (speakerId == (mRoleAdapter?.data?.get(index)?.scriptRoomUserModel?.id ?: 0L)) {
                        val roomUserView = mRoleAdapter?.getViewByPosition(index, R.id.roomUserView)
                        if (roomUserView is RoomUserView) {
                            runOnUiThread { roomUserView.playSoundEffect() }
                            // This only ends the scan of role rows; the outer loop still goes on
                            // to the next speaker.
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示是否互换身份的弹框
     * @param model ScriptRoomMsgRequestSwitchModel
     */
    fun showSwitchDialog(model: ScriptRoomMsgRequestSwitchModel) {
        // Cancels any earlier dialog so only the latest swap request is shown.
        mSwitchDialog?.cancel()
        mSwitchDialog = Dialog(this, R.style.NormalDialog)
        val binding = DialogSwitchRoleBinding.inflate(layoutInflater)
        mSwitchDialog?.setContentView(binding.root)
        val nickName = model.fromUser.user.nickname

        val fullText = getString(R.string.exchange_role_tip_s, nickName)
        binding.tvTip.text = fullText
        // Highlights the nickname inside the tip text.
        UiHelper.setTextHighLight(binding.tvTip, nickName, R.style.text_t3_9397a6)
        binding.tvFromRoleName.text = model.fromUser.role.name
        binding.ivFromRoleAvatar.load(model.fromUser.role.avatar, SizeUtils.dp2px(4f))
        // Refuse and confirm send the same user id and differ only in the accept flag.
        binding.layoutRefuse.setOnClickDelay {
            handleRoleRequest(model.fromUser.user.id, false)
        }
        binding.layoutConfirm.setOnClickDelay {
            handleRoleRequest(model.fromUser.user.id, true)
        }
        mSwitchDialog?.show()
    }

    /**
     * 发起互换角色请求
     */
    fun requestChangeRole(
        userId: Long,
        dialog: Dialog,
    ) {
        val params = HashMap<String, Any>()
        // Sent as 0 while the room id is unset.
        params["room_id"] = mRoomId ?: 0L
        params["to_user_id"] = userId
        ApiManager.request(lifecycleScope, roomApi.requestChangeRole(params)) {
            dialog.dismiss()
        }
    }

    /**
     * 处理互换角色请求
     */
    fun handleRoleRequest(
        fromUserId: Long,
        accept: Boolean,
    ) {
        val params = HashMap<String, Any>()
        params["room_id"] = mRoomId ?: 0L
        params["from_user_id"] = fromUserId
        params["is_accept"] = accept
        ApiManager.request(lifecycleScope, roomApi.handleSwitchRole(params)) {
            mSwitchDialog?.dismiss()
            // Only an accepted swap reloads the room, because roles have changed.
            if (accept) {
                loadRoomDetail()
            }
        }
    }
}
