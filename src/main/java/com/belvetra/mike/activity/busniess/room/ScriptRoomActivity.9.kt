package com.belvetra.mike.activity.busniess.room

import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomBindRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgCancelReadyBean
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReadyModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReserveModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUnBindRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserLeaveModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.mike.R
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.util.RoomMsgUserJoinOrLeaveModel
import com.belvetra.mike.util.RoomMsgUserSelRoleModel
import com.belvetra.mike.widgets.PopRoomGift

/**
 * Room events carry a seq. A handler applies an event only when the seq is exactly one past the
 * stored one. Any gap, repeat or missing room detail makes it call loadRoomDetail() instead.
 */
class ScriptRoomActivity : BaseActivity(), RoomCallback {

    var mRoomModel: RoomDetailModel? = null

    private lateinit var popRoomGift: PopRoomGift
  
    var mUserAdapter: BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>? = null
    var mRoleAdapter: BaseQuickAdapter<ScriptRoleItemModel, BaseViewHolder>? = null

    private var mCurrentUserRoleId: Long = 0L

    override fun onUserLeaveRoom(model: ScriptRoomUserLeaveModel?) {
        if (model != null) {
            // This runs before the seq check, so the gift popup drops the user even when the event
            // is out of order and the room is reloaded.
            popRoomGift.userLeave(model.userId)
            // Only the message right after the known seq is applied; otherwise the room is reloaded
            if ((mRoomModel?.seq ?: 0) != 0L && model.seq == (mRoomModel?.seq
                    ?: 0) + 1) {
                // A roleId of -1 is the dm seat. It is rebuilt by reloading, so the stored seq is
                // not advanced here.
                if (model.roleId == -1L) {
                    loadRoomDetail()
                } else {
                    // A positive roleId means the user sat in a role seat. Any other value means
                    // they were in the waiting list.
                    if (model.roleId > 0) {
                        var index = 0
                        mRoleAdapter?.data?.forEach {
                            if (it.scriptRoomUserModel?.id == model.userId) {
                                addMsg(
                                    RoomMsgUserJoinOrLeaveModel(
                                        it.scriptRoomUserModel?.nickname ?: "",
                                        getString(R.string.leave_room)
                                    )
                                )
                                it.scriptRoomUserModel = null
                                mRoleAdapter?.notifyItemChanged(index)
                                refreshRoleCount()
                            }
                            // The counter grows for every item, not only matches, so it stays
                            // equal to the adapter position passed to notifyItemChanged.
                            index++
                        }
                        refreshWaitUserCount()
                    } else {
                        // -1 means not found. The removal waits until after the loop so the list
                        // is not changed while forEach walks it. If ids repeat, the last match
                        // wins.
                        var index = -1
                        var i = 0
                        mUserAdapter?.data?.forEach {
                            if (it.id == model.userId) {
                                addMsg(
                                    RoomMsgUserJoinOrLeaveModel(
                                        it.nickname ?: "",
                                        getString(R.string.leave_room)
                                    )
                                )
                                index = i
                            }
                            i++
                        }
                        if (index >= 0) mUserAdapter?.remove(index)
                        refreshWaitUserCount()
                    }
                    // The seq is stored only after the local change, so the next event must be seq
                    // + 1.
                    mRoomModel?.seq = model.seq
                    refreshBtn()
                }
            } else {
                loadRoomDetail()
            }
        }
    }

    override fun onUserBindRole(model: ScriptRoomBindRoleModel?) {
        if (model != null) {
            // Example: with stored seq 5, an event with seq 6 is applied. Seq 5 or 7 reloads. A
            // stored seq of 0 always reloads.
            if ((mRoomModel?.seq ?: 0) != 0L && model.seq == (mRoomModel?.seq
                    ?: 0) + 1) {
                // 我选的身份，我的按钮要更新
                if (model.user.id.toString() == mCurrentUserId) {
                    mCurrentUserRoleId = model.roleId
                    refreshBtn()
                }

                // A user who takes a seat leaves the waiting list first. Nothing is removed if
                // they were not listed.
                var index = -1
                var i = 0
                mUserAdapter?.data?.forEach {
                    if (it.id == model.user.id) index = i
                    i++
                }
                if (index >= 0) {
                    mUserAdapter?.remove(index)
                    refreshWaitUserCount()
                }

                // 如果是dm
                if (model.roleId == -1L) {
                    // The bound user is marked in room before being shown as host and passed to
                    // the gift popup.
                    model.user.inRoom = true
                    mRoomModel?.host = model.user
                    binding.roomUserViewDm.setData(
                        mRoomModel?.host,
                        mIsReserveRoom
                    )
                    popRoomGift.addDm(model.user)

                } else {
                    var index = 0
                    mRoleAdapter?.data?.forEach {
                        if (it.scriptRoomRoleModel.id == model.roleId) {
                            it.scriptRoomUserModel = model.user
                            it.scriptRoomUserModel!!.inRoom = true
                            mRoleAdapter?.notifyItemChanged(index)
                            refreshRoleCount()
                            addMsg(
                                RoomMsgUserSelRoleModel(
                                    model.user.nickname,
                                    it.scriptRoomRoleModel.name
                                )
                            )
                        }
                        index++
                    }
                }
                mRoomModel?.seq = model.seq
                refreshBtn()
            } else {
                loadRoomDetail()
            }
        }
    }

    override fun onUserUnBindRole(model: ScriptRoomUnBindRoleModel?) {
        if (model != null) {
            if ((mRoomModel?.seq ?: 0) != 0L && model.seq == (mRoomModel?.seq
                    ?: 0) + 1) {
                // 我退出的身份，我的按钮要更新
                if (model.user.id.toString() == mCurrentUserId) {
                    mCurrentUserRoleId = 0L
                    mIsReady = false
                    mIsMeReserve = false
                    refreshBtn()
                }
                // The user always goes back to the waiting list, whichever seat they left.
                mUserAdapter?.addData(model.user)
                refreshWaitUserCount()
                if (model.roleId == -1L) {
                    // Leaving the dm seat reloads the whole room. The seq below is still stored.
                    loadRoomDetail()
                } else {
                    var index = 0
                    mRoleAdapter?.data?.forEach {
                        if (it.scriptRoomRoleModel.id == model.roleId) {
                            it.scriptRoomUserModel = null
                            mRoleAdapter?.notifyItemChanged(index)
                            refreshRoleCount()
                        }
                        index++
                    }
                }
                mRoomModel?.seq = model.seq
            } else {
                loadRoomDetail()
            }
        }
    }

    /**
     * Ready, cancel-ready and reserve only flip a flag on the seat whose role id matches. A seat
     * with no user is skipped by the safe call.
     */
    override fun onUserReady(model: ScriptRoomMsgReadyModel?) {
        if (model != null) {
            if ((mRoomModel?.seq ?: 0) != 0L && model.seq == (mRoomModel?.seq
                    ?: 0) + 1) {
                if (model.roleId == -1L) {
                    binding.roomUserViewDm.setReady(true)

                } else {
                    var index = 0
                    mRoleAdapter?.data?.forEach {
                        if (it.scriptRoomRoleModel.id == model.roleId) {
                            it.scriptRoomUserModel?.ready = true
                            mRoleAdapter?.notifyItemChanged(index)
                        }
                        index++
                    }
                }
                mRoomModel?.seq = model.seq
            } else {
                loadRoomDetail()
            }
        }
    }

    override fun onUserCancelReady(model: ScriptRoomMsgCancelReadyBean?) {
        if (model != null) {
            if ((mRoomModel?.seq ?: 0) != 0L && model.seq == (mRoomModel?.seq
                    ?: 0) + 1) {
                if (model.roleId == -1L) {
                    binding.roomUserViewDm.setReady(false)
                } else {
                    var index = 0
                    mRoleAdapter?.data?.forEach {
                        if (it.scriptRoomRoleModel.id == model.roleId) {
                            it.scriptRoomUserModel?.ready = false
                            mRoleAdapter?.notifyItemChanged(index)
                        }
                        index++
                    }
                }
                mRoomModel?.seq = model.seq
            } else {
                loadRoomDetail()
            }
        }
    }

    override fun onUserReserve(model: ScriptRoomMsgReserveModel?) {
        if (model != null) {
            if ((mRoomModel?.seq ?: 0) != 0L && model.seq == (mRoomModel?.seq
                    ?: 0) + 1) {
                if (model.roleId == -1L) {
                    binding.roomUserViewDm.setReady(true)
                } else {
                    var index = 0
                    mRoleAdapter?.data?.forEach {
                        if (it.scriptRoomRoleModel.id == model.roleId) {
                            it.scriptRoomUserModel?.reserve = true
                            mRoleAdapter?.notifyItemChanged(index)
                        }
                        index++
                    }
                }
                mRoomModel?.seq = model.seq
            } else {
                loadRoomDetail()
            }
        }
    }



}
