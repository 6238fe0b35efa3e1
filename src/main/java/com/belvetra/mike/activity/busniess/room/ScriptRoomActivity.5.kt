package com.belvetra.mike.activity.busniess.room

import android.content.Intent
import android.os.Handler
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.script.ScriptRoleActivity
import com.belvetra.mike.adapter.RoomMsgAdapter
import com.belvetra.mike.databinding.LayoutEmptyNoUserWaitBinding
import com.belvetra.mike.dialog.RecordCardDialog
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.widgets.RoomUserView

class ScriptRoomActivity : BaseActivity(), RoomCallback {

    private var mIsGuide1 : Boolean = false

    /**
     * Read once on first access and not synchronized, so use it only from the main thread. It
     * keeps that value even if the login user changes later.
     */
    val mCurrentUserId: String by lazy(mode = LazyThreadSafetyMode.NONE) {
        V2TIMManager.getInstance().loginUser
    }

    private var mUserAdapter: BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>? = null
    private var mRoleAdapter: BaseQuickAdapter<ScriptRoleItemModel, BaseViewHolder>? = null
    private var mMsgAdapter: RoomMsgAdapter? = null

    var mRoomModel: RoomDetailModel? = null


    fun initAdapter() {
        mUserAdapter =
            object : BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>(R.layout.item_script_room_user) {
                override fun convert(helper: BaseViewHolder, item: ScriptRoomUserModel?) {
                    val roomUserView = helper.getView<RoomUserView>(R.id.roomUserView)
                    roomUserView.setData(item!!, mIsReserveRoom, true)
                    val userList = mRoomModel!!.userList!!
                    // Checked on every bind; mRoomModel and its userList must be non-null whenever
                    // a user row binds. With 5 or more users the shadow shows; with 4 it hides.
                    if(userList.size >= 5){
                        binding.viewWaitShadow.setVisible(true)
                    } else {
                        binding.viewWaitShadow.setVisible(false)
                    }
                }
            }.apply {
                setOnItemClickListener { adapter, view, position ->
                    val scriptRoomUserModel: ScriptRoomUserModel = adapter.getItem(position) as ScriptRoomUserModel
                    showUserDialog(null, scriptRoomUserModel)
                }
            }

        mRoleAdapter =
            object : BaseQuickAdapter<ScriptRoleItemModel, BaseViewHolder>(R.layout.item_script_room_role) {
                override fun convert(helper: BaseViewHolder, item: ScriptRoleItemModel?) {
                    //首个位置显示引导
                    if(helper.layoutPosition == 0 && mIsGuide1) {
                        // Deferred until the item is laid out, plus 500 ms, so the guide anchors
                        // to a measured view. This repeats on every rebind of position 0 while
                        // mIsGuide1 stays true.
                        helper.itemView.post {
                            Handler().postDelayed({
                                showGuideView1(helper.itemView)
                            }, 500)
                        }
                    }
                    helper.getView<ImageView>(R.id.iv_role_avatar)
                        .load(item!!.scriptRoomRoleModel.avatar, SizeUtils.dp2px(6f))
                    helper.setText(R.id.tv_role_name, item.scriptRoomRoleModel.name)
                    helper.setText(R.id.tv_role_desc, item.scriptRoomRoleModel.desc)
                    val genderSelectIconRes =
                        when (item.scriptRoomRoleModel.gender) {
                            1 -> R.mipmap.ic_script_room_role_gender_male
                            2 -> R.mipmap.ic_script_room_role_gender_female
                            else -> 0
                        }
                    helper.setImageResource(R.id.iv_role_gender, genderSelectIconRes)

                    val roomUserView = helper.getView<RoomUserView>(R.id.roomUserView)
                    val scriptRoomUserModel = item.scriptRoomUserModel
                    // Holders are recycled, so this resets the ready icon before each branch sets
                    // its own state. Otherwise a previous row's icon could show.
                    helper.setVisible(R.id.iv_ready_status, false)
                    if (scriptRoomUserModel != null) {
                        //如果是预约房间，显示已预约，普通房间，显示已准备
                        if(mIsReserveRoom){
                            helper.setText(R.id.tv_user_is_ready, "已预约")
                        } else {
                            helper.setText(R.id.tv_user_is_ready, "已准备")
                        }
                        helper.setGone(R.id.btn_select_role, false)
                        helper.setGone(R.id.layout_role_user_status, true)
                        roomUserView.setData(scriptRoomUserModel, mIsReserveRoom)
                        // Reserve rooms count a reservation as ready; normal rooms use the ready
                        // flag.
                        val isReadyByMode =
                            if (mIsReserveRoom) scriptRoomUserModel.isReserve
                            else scriptRoomUserModel.isReady
                        if (isReadyByMode) {
                            helper.setGone(R.id.tv_user_is_ready, true)
                            roomUserView.setReady(true)
                            // The ready background and icon appear only in normal rooms. Reserve
                            // rooms change only the label and avatar state.
                            if (!mIsReserveRoom) {
                                helper.setBackgroundRes(
                                    R.id.layout_root,
                                    R.drawable.bg_script_room_role_ready
                                )
                                helper.setVisible(R.id.iv_ready_status, true)
                            }
                        } else {
                            helper.setGone(R.id.tv_user_is_ready, false)
                            helper.setBackgroundRes(R.id.layout_root, R.drawable.bg_a3_292e3c_r8)
                            roomUserView.setReady(false)
                        }
                        helper.setGone(R.id.tv_request_changing, scriptRoomUserModel.isChanging)
                        helper.setGone(R.id.tv_user_is_first_play, scriptRoomUserModel.isPlayed)
                    } else {
                        helper.setGone(R.id.btn_select_role, true)
                        helper.setGone(R.id.layout_role_user_status, false)
                        // scriptRoomUserModel is null here, so the recycled seat view gets
                        // cleared.
                        roomUserView.setData(scriptRoomUserModel, mIsReserveRoom)
                        helper.setGone(R.id.tv_user_is_first_play, false)
                        helper.setBackgroundRes(R.id.layout_root, R.drawable.bg_a3_292e3c_r8)
                        helper.setGone(R.id.tv_request_changing, false)
                    }
                    // These three child views route clicks to the listener set on mRoleAdapter
                    // below.
                    helper.addOnClickListener(R.id.btn_select_role, R.id.roomUserView, R.id.iv_role_avatar)
                }
            }

        // Shown in place of rows when the user list is empty.
        val emptyNoUserWaitBinding = LayoutEmptyNoUserWaitBinding.inflate(layoutInflater)
        mUserAdapter?.emptyView = emptyNoUserWaitBinding.root
        binding.rvUser.adapter = mUserAdapter
        mUserAdapter?.bindToRecyclerView(binding.rvUser)


        mRoleAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ScriptRoleItemModel
            when (view.id) {
                R.id.btn_select_role -> {
                    // toLong() throws if the logged-in user id is not numeric. A host picking a
                    // role must first confirm leaving the host seat.
                    if (mRoomModel?.host != null && mRoomModel!!.host!!.id == mCurrentUserId.toLong()) {
                        TipsDialog(
                            this, "您正在主持麦上，是否确认离开当前位置", "",
                            handler = LeaveHostSeatHandler(this, item)
                        ).showDialog()
                    } else {
                        selectRole(item.scriptRoomRoleModel.id)
                    }
                }
                R.id.iv_role_avatar -> {
                    mRoomModel?.run {
                        if (this.scriptInfo != null) {
                            startActivity(Intent(this@ScriptRoomActivity, ScriptRoleActivity::class.java).apply {
                                putExtra("param_id", this@run.scriptInfo!!.id)
                                putExtra("param", this@run.scriptInfo!!.needPlayer)
                                // The tapped row's adapter position, passed along with the script
                                // id.
                                putExtra("param_position", position)
                            })
                        }
                    }

                }
                R.id.roomUserView -> {
                    // An empty role seat passes a null user, so no dialog opens.
                    showUserDialog(item, item.scriptRoomUserModel)
                }
            }
        }


        binding.rvRole.adapter = mRoleAdapter
        mRoleAdapter?.bindToRecyclerView(binding.rvRole)

        mMsgAdapter = RoomMsgAdapter().apply {
            setOnEventListener(
                object : RoomMsgAdapter.OnEventListener {
                    override fun onScriptClick(scriptId: String) {//查看剧本
                        startSelectScriptActivity(scriptId)
                    }
                }
            )
        }
        binding.rvMsg.adapter = mMsgAdapter
    }


    /**
     * 显示录音卡
     */
    private fun showUserDialog(scriptRoleItemModel: ScriptRoleItemModel?, userInfo: ScriptRoomUserModel?) {
        // Empty seats have no user, so no record card is shown.
        if (userInfo == null) {
            return
        }
        RecordCardDialog(
            this,
            userInfo.id.toString(),
            handler = UserDialogHandler(userInfo, this, scriptRoleItemModel)
        ).showDialog()
    }

}
