package com.belvetra.mike.activity.busniess.room

import android.app.Dialog
import android.text.Html
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.im.TIMMsgAnalysisUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseScriptRoomMsgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomHugRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomHugSwitchRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgBackRoom
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUpdateHostCoin
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.Constants
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.util.GiftUtils
import com.belvetra.mike.util.RoomMsgChatModel
import com.belvetra.mike.util.RoomMsgRecommendScriptModel
import com.belvetra.mike.util.RoomMsgSetHostCoin
import com.belvetra.mike.util.RoomMsgToBeHost
import com.belvetra.mike.util.ScriptRoomGiftMsg
import com.belvetra.mike.util.ScriptRoomGiftParam

class ScriptRoomActivity : BaseActivity(), RoomCallback {

    private var mRoomModel: RoomDetailModel? = null

    private var mUserAdapter: BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>? = null

    private var mRoleAdapter: BaseQuickAdapter<ScriptRoleItemModel, BaseViewHolder>? = null

    var mCurrentUserRoleId: Long = 0

    private var mIsMeReserve = false

    private var mIsReady = false

    private var mIsReserveRoom = false

    var mRoomId: Long? = null

    private val CUSTOM_MSG_TYPE_RECOMMEND_SCRIPT: Int

    /**
     * 踢出房间
     */
    fun kickOutRoom(model: ScriptRoomUserModel, dialog: Dialog?) {
        // A null nickname shows as empty text inside the highlighted span.
        TipsDialog(this, Html.fromHtml("是否将 <span style=\"color:#E4E6EC\">${model.nickname ?: ""}</span> 请出房间?"), getString(R.string.pls_out_room), confiremClickListener = {
            if (it) {
                val map = HashMap<String, Any>()
                // A missing room id is sent as 0.
                map["room_id"] = mRoomId ?: 0L
                map["user_id"] = model.id
                ApiManager.request(lifecycleScope, roomApi.kickOutRoom(map)) {
                    // The passed dialog is closed from the request's callback rather than as soon
                    // as the user confirms.
                    dialog?.dismiss()
                }
            }
        }).showDialog()
    }

    override fun onRoomSettle(model: BaseScriptRoomMsgModel?) {
        model?.let {
            if (!it.questionnaireAddr.isNullOrBlank()) {
                if (it.questionnaireUser?.isNotEmpty() == true) {
                    // The address is stored only when the current user's id, narrowed to Int, is
                    // in questionnaireUser. A blank address or an empty list leaves the stored
                    // value unchanged.
                    if (it.questionnaireUser!!.contains(UserUtil.mUserInfo!!.user_id.toInt())) {
                        Constants.HASQUESTIONADDR = it.questionnaireAddr
                    }
                }
            }
        }
    }


    override fun onHugRole(model: ScriptRoomHugRoleModel?) {
        model?.let {
            mRoomModel!!.userList!!.run {
                forEach { user ->
                    if (user.id == it.roleUser.id) {
                        mRoomModel!!.userList!!.remove(user)
                        // Leaving the run block right after the removal stops the loop at the
                        // first match. At most one entry is removed, and iteration does not
                        // continue over the list it just changed.
                        return@run
                    }
                }
            }

            mRoomModel!!.host = it.roleUser
            addMsg(RoomMsgToBeHost(it.roleUser.nickname))
            // The role id is updated only when the hugged user is the current user.
            if (it.roleUser.id.toString() == mCurrentUserId) {
                mCurrentUserRoleId = it.roleId
            }
            binding.roomUserViewDm.setData(mRoomModel!!.host, mIsReserveRoom)
            mUserAdapter!!.notifyDataSetChanged()
            refreshBtn()
        }
    }

    override fun onHugSwitchRole(model: ScriptRoomHugSwitchRoleModel?) {
        model?.let {
            // One pass clears the slot being left and fills the slot being taken. With -1 as the
            // target, no role slot is filled.
            mRoomModel!!.scriptRoleList.forEach { item ->
                if (item.scriptRoomRoleModel.id == it.fromRoleId) {
                    item.scriptRoomUserModel = null
                }
                if (item.scriptRoomRoleModel.id == it.toRoleId) {
                    item.scriptRoomUserModel = it.roleUser
                }
            }

            // A target role id of -1 stands for the host seat. That seat is held in host, not in
            // scriptRoleList, so the host view is refreshed here instead of a role slot.
            if (it.toRoleId == -1L) {
                mRoomModel!!.host = it.roleUser
                binding.roomUserViewDm.setData(mRoomModel!!.host, mIsReserveRoom)
                if (it.roleUser.id.toString() == mCurrentUserId) {
                    // Ready and reserve flags follow the new host only when that host is the
                    // current user.
                    mIsReady = it.roleUser.isReady
                    mIsMeReserve = it.roleUser.isReserve
                }
                addMsg(RoomMsgToBeHost(it.roleUser.nickname))
            }
            mRoleAdapter!!.notifyDataSetChanged()
            refreshBtn()
        }
    }

    /**
     * 收到直播间消息回调
     */
    override fun onGroupMsg(msg: V2TIMMessage) {
        when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                val text = msg.textElem.text
                addMsg(RoomMsgChatModel(msg.nickName, text))
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                val customMsgBean = TIMMsgAnalysisUtil.analysisCustomChat(msg.customElem.data)
                // Custom messages without a "type" field in param are dropped.
                val hasType = customMsgBean?.param?.has("type") ?: false
                when {
                    hasType -> {
                        val type = if (customMsgBean != null && customMsgBean.param != null)
                            customMsgBean.param.get("type")
                        else
                            null
                        when {
                            type == CUSTOM_MSG_TYPE_RECOMMEND_SCRIPT -> {
                                val content = customMsgBean!!.param.getString("params")
                                val info = Gson().fromJson<ScriptInfo>(content, ScriptInfo::class.java)
                                addMsg(RoomMsgRecommendScriptModel(
                                        nickName = msg.nickName,
                                        scriptInfoName = info.name,
                                        scriptInfoId = info.id
                                ))
                            }
                            // Type 2 carries a running-gift payload as a JSON string under
                            // "params". It only shows a toast and adds nothing to the message
                            // list.
                            type == 2 -> {
                                val content = customMsgBean!!.param.getString("params")
                                val runningModel = GsonUtils.fromJson(content, GiftRunningModel::class.java)
                                GiftUtils.showGiftToastRunningGift(runningModel)
                            }
                            else -> {
                                val content = customMsgBean!!.param.toString()
                                val param = GsonUtils.fromJson(content, ScriptRoomGiftParam::class.java)
                                addMsg(ScriptRoomGiftMsg(param))
                                GiftUtils.showGiftLeftAnimtion(this, param)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 房主房间解散房间
     */
    override fun onRoomDisSand(model: BaseScriptRoomMsgModel?) {
        exitRoom {
            // The dialog appears after exitRoom calls back. Its listener finishes the activity
            // without checking the value it receives.
            TipsDialog(this, "房主已解散此房间", "", cancelText = "", confiremClickListener = { finish() }).showDialog()
        }
    }

    override fun onRoomChangeNorMal(model: BaseScriptRoomMsgModel?) {
        //加载房间
        loadRoomDetail()
    }

    override fun onRoomReserveBackRoom(model: ScriptRoomMsgBackRoom?) {
        model ?: return
        // A role id of -1 means the host seat. Any other id is matched by the occupant's userId,
        // not by role id. The return exits the whole callback after the first match; if no
        // occupant matches, nothing is refreshed.
        if (model.roleId != -1L) {
            mRoomModel!!.scriptRoleList.forEach { item ->
                if (item.scriptRoomUserModel != null && item.scriptRoomUserModel!!.id == model.userId) {
                    item.scriptRoomUserModel!!.isInRoom = true
                    mRoleAdapter!!.notifyDataSetChanged()
                    return
                }
            }
        } else {
            mRoomModel!!.host!!.isInRoom = true
            binding.roomUserViewDm.setData(mRoomModel!!.host, mIsReserveRoom)
        }
    }

    override fun onRoomReserveLeaveRoom(model: ScriptRoomMsgBackRoom?) {
        model ?: return
        if (model.roleId != -1L) {
            mRoomModel!!.scriptRoleList.forEach { item ->
                if (item.scriptRoomUserModel != null && item.scriptRoomUserModel!!.id == model.userId) {
                    item.scriptRoomUserModel!!.isInRoom = false
                    mRoleAdapter!!.notifyDataSetChanged()
                    return
                }
            }
        } else {
            mRoomModel!!.host!!.isInRoom = false
            binding.roomUserViewDm.setData(mRoomModel!!.host, mIsReserveRoom)
        }
    }

    override fun onRoomUpdateHostCoin(model: ScriptRoomUpdateHostCoin?) {
        // Both flags are cleared before the room is reloaded.
        mIsReady = false
        mIsMeReserve = false
        loadRoomDetail()
        addMsg(RoomMsgSetHostCoin(mRoomModel!!.host!!.nickname, model!!.hostCoin))
    }

}
