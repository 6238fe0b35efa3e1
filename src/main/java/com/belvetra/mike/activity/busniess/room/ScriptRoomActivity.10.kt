package com.belvetra.mike.activity.busniess.room

import android.app.Dialog
import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseScriptRoomMsgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgCancelReserveBean
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgGameStartModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgRequestSwitchModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgRestSwitchModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomSwitchRoleModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.toast
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.util.RoomMsgRoleSwitchModel
import com.belvetra.mike.util.RoomMsgToBeHost
import com.belvetra.mike.util.RoomMsgUserSelRoleModel

class ScriptRoomActivity : BaseActivity(), RoomCallback {

    var mRoomModel: RoomDetailModel? = null
    private var mSwitchDialog: Dialog? = null

    private val LOAD_WHAT_OWNER_QUIT = 0

    var mRoleAdapter: BaseQuickAdapter<ScriptRoleItemModel, BaseViewHolder>? = null

    override fun onUserCancelReserve(model: ScriptRoomMsgCancelReserveBean?) {
        if (model == null) {
            return
        }
        // A message is applied only when it directly follows the known sequence; otherwise the room is reloaded
        val seq = mRoomModel?.seq ?: 0L
        // A seq of 0 (no room detail loaded yet) also forces a reload. For example, with a stored
        // seq of 7 only seq 8 is applied; 7 or 9 reloads.
        if (seq == 0L || model.seq != seq + 1) {
            loadRoomDetail()
            return
        }
        // A roleId of -1 refers to the host seat shown in roomUserViewDm, not a row in the role
        // adapter.
        if (model.roleId == -1L) {
            binding.roomUserViewDm.setReady(false)
        } else {
            mRoleAdapter?.data?.forEachIndexed { index, scriptRoleItemModel ->
                if (scriptRoleItemModel.scriptRoomRoleModel.id == model.roleId) {
                    scriptRoleItemModel.scriptRoomUserModel?.isReserve = false

                    mRoleAdapter?.notifyItemChanged(index)
                }
            }
        }
        // The seq advances only after the change is applied; the early-return reload paths leave
        // it for the fresh room detail to set.
        mRoomModel?.seq = model.seq
    }

    override fun onRequestSwitchRole(model: ScriptRoomMsgRequestSwitchModel?) {
        if (model == null) {
            return
        }
        val seq = mRoomModel?.seq ?: 0L
        if (seq == 0L || model.seq != seq + 1) {
            loadRoomDetail()
            return
        }
        if (model.toUser.user.id.toString() == mCurrentUserId) {
            showSwitchDialog(model)
        }
        // There is no break, so the rows for both the sender's and the receiver's roles are each
        // updated and redrawn.
        mRoleAdapter?.data?.forEachIndexed { index, scriptRoleItemModel ->
            if (scriptRoleItemModel.scriptRoomRoleModel.id == model.fromUser.role.id) {
                scriptRoleItemModel.scriptRoomUserModel = model.fromUser.user
                mRoleAdapter?.notifyItemChanged(index)
            }

            if (scriptRoleItemModel.scriptRoomRoleModel.id == model.toUser.role.id) {
                scriptRoleItemModel.scriptRoomUserModel = model.toUser.user
                mRoleAdapter?.notifyItemChanged(index)
            }
        }
        mRoomModel?.seq = model.seq
    }

    override fun onRestSwitchRole(model: ScriptRoomMsgRestSwitchModel?) {
        if (model == null) {
            return
        }
        val seq = mRoomModel?.seq ?: 0L
        if (seq == 0L || model.seq != seq + 1) {
            loadRoomDetail()
            return
        }
        // Result 1 means the swap went through, and both seats take their new users. Results 0
        // (refused) and 2 (timed out) only clear the changing flag. Any other result touches no
        // seats.
        when (model.result) {
            1 -> {
                mRoleAdapter?.data?.forEachIndexed { index, scriptRoleItemModel ->
                    if (scriptRoleItemModel.scriptRoomRoleModel.id == model.fromUser.roleId) {
                        scriptRoleItemModel.scriptRoomUserModel = model.fromUser.user
                        mRoleAdapter?.notifyItemChanged(index)
                    }
                    if (scriptRoleItemModel.scriptRoomRoleModel.id == model.toUser.roleId) {
                        scriptRoleItemModel.scriptRoomUserModel = model.toUser.user
                        mRoleAdapter?.notifyItemChanged(index)
                    }
                }
                val msg = RoomMsgRoleSwitchModel(
                    model.fromUser.user.nickname,
                    model.toUser.user.nickname
                )
                if (model.fromUser.user.nickname == UserUtil.mUserInfo!!.nickname) {
                    ToastUtils.show("交换成功")
                }
                addMsg(msg)
            }
            0, 2 -> {
                mRoleAdapter?.data?.forEachIndexed { index, scriptRoleItemModel ->
                    if (scriptRoleItemModel.scriptRoomRoleModel.id == model.fromUser.roleId) {
                        scriptRoleItemModel.scriptRoomUserModel?.isChanging = false
                        mRoleAdapter?.notifyItemChanged(index)
                    }
                    if (scriptRoleItemModel.scriptRoomRoleModel.id == model.toUser.roleId) {
                        scriptRoleItemModel.scriptRoomUserModel?.isChanging = false
                        mRoleAdapter?.notifyItemChanged(index)
                    }
                }
                // Only the user who sent the request is told why the swap failed.
                if (model.fromUser.user.id.toString() == mCurrentUserId) {
                    toast(if (model.result == 0) {
                        "对方已拒绝"
                    } else {
                        "交换超时"
                    })
                }
            }
        }
        // The recipient's pending switch dialog is closed whatever the result, since the request
        // is settled.
        if (model.toUser.user.id.toString() == mCurrentUserId) {
            mSwitchDialog?.cancel()
        }
        mRoomModel?.seq = model.seq
    }

    override fun onSwitchRole(model: ScriptRoomSwitchRoleModel?) {
        if (model == null) {
            return
        }
        val seq = mRoomModel?.seq ?: 0L
        if (seq == 0L || model.seq != seq + 1) {
            loadRoomDetail()
            return
        }
        // A move out of the host seat is not patched locally; the whole room is reloaded instead.
        if (model.fromRoleId == -1L) {
            loadRoomDetail()
            return
        }
        // A move into the host seat updates the host view. If that user is the current user, their
        // ready and reserve flags are cleared.
        if (model.toRoleId == -1L) {
            mRoomModel?.host = model.user
            mRoomModel?.host!!.isInRoom = true
            binding.roomUserViewDm.setData(mRoomModel?.host, mIsReserveRoom)
            if (model.user.id.toString() == mCurrentUserId && model.user.isHost) {
                mIsReady = false
                mIsMeReserve = false
            }
            addMsg(RoomMsgToBeHost(model.user.nickname))
        }
        // This runs for host moves too: the seat matching fromRoleId is emptied and the one
        // matching toRoleId is filled.
        mRoleAdapter?.data?.forEachIndexed { index, scriptRoleItemModel ->
            if (scriptRoleItemModel.scriptRoomRoleModel.id == model.fromRoleId) {
                scriptRoleItemModel.scriptRoomUserModel = null
                mRoleAdapter?.notifyItemChanged(index)
            }
            if (scriptRoleItemModel.scriptRoomRoleModel.id == model.toRoleId) {
                model.user.isInRoom = true
                scriptRoleItemModel.scriptRoomUserModel = model.user
                mRoleAdapter?.notifyItemChanged(index)
                val msg = RoomMsgUserSelRoleModel(
                    model.user.nickname,
                    scriptRoleItemModel.scriptRoomRoleModel.name
                )
                addMsg(msg)
            }
        }
        refreshRoleCount()
        mRoomModel?.seq = model.seq
        refreshBtn()
    }

    override fun onStartGame(model: ScriptRoomMsgGameStartModel?) {
        if (model == null) {
            return
        }
        val seq = mRoomModel?.seq ?: 0L
        if (seq == 0L || model.seq != seq + 1) {
            loadRoomDetail()
            return
        }
        // kickUsers is checked first, so a user found in both lists leaves the room instead of
        // opening Unity. The notice is shown only after exitRoom finishes, and confirming it
        // closes the activity.
        if (model.kickUsers != null && model.kickUsers.contains(UserUtil.mUserInfo!!.user_id.toLong())) {
            exitRoom {
                TipsDialog(
                    this,
                    "游戏已开始，未在角色位的玩家将离开此房间",
                    "",
                    ensureText = "",
                    onEnsureCall = { finish() }
                ).showDialog()
            }
        } else if (model.startUsers.contains(UserUtil.mUserInfo!!.user_id.toLong())) {
            openUnity()
        }

        mRoomModel?.seq = model.seq
    }

    override fun onOwnerQuit(model: BaseScriptRoomMsgModel?) {
        // This message skips the seq check and always triggers a full reload tagged
        // LOAD_WHAT_OWNER_QUIT.
        loadRoomDetail(LOAD_WHAT_OWNER_QUIT)
    }
}
