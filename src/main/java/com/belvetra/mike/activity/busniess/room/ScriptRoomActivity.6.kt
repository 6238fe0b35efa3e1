package com.belvetra.mike.activity.busniess.room

import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.load
import com.belvetra.lib.visible
import com.belvetra.mike.R
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.util.ScriptUtil
import com.belvetra.mike.widgets.PopRoomGift

class ScriptRoomActivity : BaseActivity(), RoomCallback {
    private var mRoomModel: RoomDetailModel? = null
    lateinit var popRoomGift: PopRoomGift
    // 用户列表适配器
    private var mUserAdapter: BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>? = null

    // 角色列表适配器
    private var mRoleAdapter: BaseQuickAdapter<ScriptRoleItemModel, BaseViewHolder>? = null

    // 当前用户的角色Id
    var mCurrentUserRoleId: Long = 0L

    // 当前用户是否是房主
    var mIsOwner = false

    // 是否是预约房间
    private var mIsReserveRoom: Boolean = false

    // 预约/准备状态
    private var mIsMeReserve: Boolean = false
    private var mIsReady = false

    private fun setData(room: RoomDetailModel) {
        mRoomModel = room
        // A reserve_time of 0 means this is not a reserve room.
        mIsReserveRoom = room.reserve_time != 0
        if (room.isPayAllScript) {
            binding.tvGameMode.text = "请客模式"
            binding.tvGameMode.visible = true
        } else {
            binding.tvGameMode.visible = false
        }
        binding.tvRoomId.text = room.roomId

        val scriptInfo = room.scriptInfo
        // A missing ownerId falls back to 0. mCurrentUserId is a string and is parsed as a Long
        // here.
        mIsOwner = (mRoomModel?.ownerId ?: 0L) == mCurrentUserId.toLong()
        binding.roomUserViewDm.setMIsOwner(mIsOwner)
        // A null scriptInfo means no script has been chosen yet, so the script-selection layout is
        // shown.
        if (scriptInfo == null) {
            binding.tvRoomTitle.text = getString(R.string.script_seleting)
            binding.rootView.background = resources.getDrawable(R.mipmap.bg_script_room)
            binding.ivCover.visible = false
            binding.ivBgCover.visible = false
            binding.layoutScriptType.visible = false
            binding.layoutSelScript.visible = true
            binding.layoutScriptRoleInfo.visible = false
            binding.layoutBgCover.visible = false
            binding.llDm.visible = false
        } else {
            binding.llDm.visible = true
            binding.rootView.background = null
            binding.tvRoomTitle.text = scriptInfo.name
            binding.ivCover.visible = true
            binding.ivBgCover.visible = true
            binding.layoutScriptType.visible = true
            binding.layoutSelScript.visible = false
            binding.layoutScriptRoleInfo.visible = true
            binding.layoutBgCover.visible = true
            binding.ivCover.load(scriptInfo.cover, SizeUtils.dp2px(4F))
            binding.ivBgCover.load(scriptInfo.cover)
            binding.tvScriptUserCount.text = getString(R.string.user_count_d, scriptInfo.needPlayer)
            binding.tvScriptType.text = ScriptUtil.getScriptType(scriptInfo.type)
            binding.tvScriptTheme.text = ScriptUtil.getScriptTheme(scriptInfo.theme)
            binding.tvScriptTime.text = ScriptUtil.getScriptTime(scriptInfo.duration)

            // Reset both flags first so no state carries over from the previous room. Only one of
            // them is filled in, depending on whether this is a reserve room.
            mIsMeReserve = false
            mIsReady = false
            if (mRoomModel!!.host != null && mRoomModel!!.host!!.id == mCurrentUserId.toLong()) {
                if (mIsReserveRoom) {
                    mIsMeReserve = mRoomModel!!.host!!.isReserve
                } else {
                    mIsReady = mRoomModel!!.host!!.isReady
                }
            }
            // A seat entry for the current user overrides the host value read above. Seats with no
            // user are skipped.
            for (item in mRoomModel!!.scriptRoleList) {
                val user = item.scriptRoomUserModel ?: continue
                if (user.id == mCurrentUserId.toLong()) {
                    if (mIsReserveRoom) {
                        mIsMeReserve = user.isReserve
                    } else {
                        mIsReady = user.isReady
                    }
                    break
                }
            }
            //设置主持人的预约情况
            binding.roomUserViewDm.setData(room.host, mIsReserveRoom)
            // 主持人有关信息
            if (mRoomModel!!.needHost) {
                binding.llDmOp.visible = true
                binding.llHostCount.visible = true
                binding.tvDmPrice.visible = true
                // A hostCoin of -1 is shown as 0. For example, -1 becomes "主持券 0".
                val hostCoins = if (mRoomModel!!.hostCoin == -1L) 0L else mRoomModel!!.hostCoin
                binding.tvDmPrice.text = "主持券 $hostCoins"
                UiHelper.setTextHighLight(
                    binding.tvDmPrice,
                    hostCoins.toString(),
                    R.style.text_b6_f65d75,
                )
            } else {
                binding.llDmOp.visible = false
                binding.llHostCount.visible = false
                binding.tvDmPrice.visible = false
            }
        }

        // 加载数据
        mUserAdapter?.setNewData(room.userList)
        mRoleAdapter?.setNewData(room.scriptRoleList)
        popRoomGift.initRoomUserListData(room)

        // 人数更新
        refreshRoleCount()
        // 密码锁
        binding.tvPwdRoom.visible = room.isEncrypt

        // 设置当前用户的角色Id
        mCurrentUserRoleId = 0
        // The host gets role id -1 and a seated player gets their role's id. 0 means no role. This
        // compares strings, so a null host gives "null", which never matches.
        if (room.host?.id.toString() == mCurrentUserId) {// 主持人的角色ID设置为-1
            mCurrentUserRoleId = -1
        } else {
            // This reads the adapter data set just above, so it must run after setNewData. If the
            // adapter is null, the id stays 0. There is no break, so the last matching seat wins.
            mRoleAdapter?.data?.forEach { item ->
                if (item.scriptRoomUserModel?.id.toString() == mCurrentUserId) {
                    mCurrentUserRoleId = item.scriptRoomRoleModel.id
                }
            }
        }

        //  刷新按钮
        refreshBtn()
    }

}
