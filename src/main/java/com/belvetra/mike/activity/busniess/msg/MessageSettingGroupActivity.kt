/*
 * Shows and edits the settings of one chat group whose ID arrives as the page parameter. Loading
 * runs as a chain: getGroupInfo_2 fetches the group info, its success calls getMemberList, and
 * that success works out isOwner and calls initView to fill the screen. The owner can change the
 * avatar and name or dismiss the group, and any other member can leave it. Both of those end by
 * posting a system message first and revoking it if the group call fails. Invite results come back
 * through onActivityResult, and the page only reloads in onResume when returning from a page other
 * than the invite page.
 */
package com.belvetra.mike.activity.busniess.msg

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.tencent.qcloud.tim.uikit.im.util.imagePicker.ImagePickerUtil
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.CosUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.databinding.ActivityMessageSettingGroupBinding
import com.belvetra.mike.databinding.LayoutMessageGroupMemberShowItemBinding
import com.belvetra.mike.dialog.EditInfoDialog
import com.belvetra.mike.dialog.TipsDialog
import org.json.JSONArray

class MessageSettingGroupActivity : BaseTitleActivity() {

    /**
     * Assigned in contentLayoutBinding; reading it before that call throws because it is lateinit.
     */
    lateinit var mBinding: ActivityMessageSettingGroupBinding

    /**
     * Set to true only after a successful leave or dismiss.
     */
    var isDismiss = false //群组解散状态

    /**
     * False until getMemberList finds the current user, so avatar and name clicks do nothing
     * before the first load.
     */
    var isOwner = false

    /**
     * Falls back to an empty string when no page parameter is given.
     */
    var groupId: String = ""
    /**
     * Raised by onActivityResult and cleared in onPause; onResume checks it to skip a reload.
     */
    var memberCountChange = false
    var isFirstOpen = true

    /**
     * Holds the last name typed in the edit dialog, which is later copied into groupInfo once the
     * server accepts it.
     */
    var groupName = ""
    var groupFace = ""
    /**
     * Nothing in this class changes it, so every member request passes 0.
     */
    var nextSeq: Long = 0
    var groupMembers = mutableListOf<V2TIMGroupMemberFullInfo>()
    var groupInviteIds: MutableList<String> = mutableListOf()
    var groupRemind = true
    /**
     * Empty placeholder until getGroupInfo_2 succeeds; the click handlers read groupInfo.groupInfo
     * fields.
     */
    var groupInfo = V2TIMGroupInfoResult()


    /**
     * Exactly five seat bindings, because initView indexes them 0 to 4.
     */
    var userSeatList = mutableListOf<LayoutMessageGroupMemberShowItemBinding>()
    var stateLoad = false

    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityMessageSettingGroupBinding.inflate(layoutInflater)
        return mBinding
    }


    override fun onDestroy() {
        this.stateLoad = false
        super.onDestroy()
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)


        // Add order sets the seat index, so ic1 is the first member shown and ic5 is the last
        // seat.
        userSeatList.add(mBinding.ic1)
        userSeatList.add(mBinding.ic2)
        userSeatList.add(mBinding.ic3)
        userSeatList.add(mBinding.ic4)
        userSeatList.add(mBinding.ic5)

        groupId = getParam() ?: ""

        //设置群头像
        mBinding.llGroupAvatar.setOnClickDelay {
            // Clicks from non-owners are ignored; only the arrow views tell the user this.
            if (isOwner) {
                // Shown at the end of the handler, right after choosePic is started, and dismissed
                // in the upload callback whatever the result.
                val dialog = LoadingDialog(this, "上传中")
                ImagePickerUtil.choosePic(this, true, 1) { files ->
                    CosUtil.getInstance().upload(
                        this@MessageSettingGroupActivity, files, UserUtil.mUserInfo!!.user_id, CosUtil.FileType.MSG_GROUP
                    ) {
                        dialog.dismiss()
                        // An empty result list means nothing was uploaded, so the avatar stays as
                        // it was.
                        if (it.isNotEmpty()) {
                            groupFace = it[0]

                            // Only faceUrl and groupID are set, so other group fields are left
                            // alone; on error nothing changes locally and the old avatar stays.
                            TIMGroupUtil.updataGroupInfo(
                                V2TIMGroupInfo().apply {
                                    faceUrl = groupFace
                                    groupID = groupInfo.groupInfo.groupID
                                },
                                object : V2TIMCallback {
                                    override fun onSuccess() {
                                        groupInfo.groupInfo.faceUrl = groupFace
                                        mBinding.ivGroupAvatar.load(
                                            groupFace,
                                            isCircle = true,
                                            errorResId = R.mipmap.ic_im_normal_empty
                                        )
                                    }

                                    override fun onError(code: Int, desc: String?) {

                                    }
                                })
                        }
                    }
                }

                dialog.show()
            }
        }


        //设置群名称
        mBinding.tvGroupName.setOnClickDelay {
            if (isOwner) {
                EditInfoDialog(
                    this,
                    "编辑群名称",
                    10,
                    groupInfo.groupInfo.groupName
                ) { text ->
                    if (text.isNotEmpty()) {
                        // The label updates before the server answers. On error only a toast
                        // appears, the label keeps the new text, and groupInfo keeps the old name,
                        // which the next edit dialog opens with.
                        groupName = text
                        mBinding.tvGroupName.text = groupName
                        TIMGroupUtil.updataGroupInfo(
                            V2TIMGroupInfo().apply {
                                // Inside apply, a bare groupName would mean V2TIMGroupInfo's own
                                // property, so the activity's field must be qualified.
                                groupName = this@MessageSettingGroupActivity.groupName
                                groupID = groupInfo.groupInfo.groupID
                            },
                            object : V2TIMCallback {
                                override fun onSuccess() {
                                    groupInfo.groupInfo.groupName = groupName
                                }

                                override fun onError(code: Int, desc: String?) {
                                    ToastUtils.show(desc)
                                }
                            })
                    }
                }.showDialog()
            }
        }

        //群成员管理
        mBinding.llGroupMember.setOnClickDelay {
            // Coming back from this page takes the reload path in onResume, so member changes
            // there show up.
            pushPage(MessageGroupMembersActivity::class.java, groupId)
        }

        //退出群聊
        mBinding.btnExitGroup.setOnClickDelay {
            // Flow: confirm, post a leave notice, leave the group, delete the conversation, then
            // close open chat pages. The notice goes first because the sender is still a member.
            TipsDialog(
                this,
                "您确定退出当前群组吗?退出后不可在此群组里发送消息",
                "提示",
                "确定",
                "取消",
                callBack = { b ->
                    if (b) {
                        // The notice carries the user's nickname and numeric user_id; toLong
                        // throws if user_id is not numeric.
                        TIMGroupUtil.sendGroupSystemMessage(
                            groupId,
                            "", UserUtil.mUserInfo!!.nickname.orEmpty(),
                            UserUtil.mUserInfo!!.nickname + "退出了群聊",
                            UserUtil.mUserInfo!!.user_id.toLong()
                            , 0L,
                            object : V2TIMValueCallback<V2TIMMessage> {
                                override fun onSuccess(p0: V2TIMMessage?) {
                                    TIMGroupUtil.leaveGroup(
                                        groupId,
                                        object : V2TIMCallback {
                                            override fun onSuccess() {
                                                mBinding.btnExitGroup.text = "已退出"
                                                mBinding.btnExitGroup.isEnabled = false
                                                isDismiss = true
                                                // The conversation ID is built as "group_" plus the
                                                // group ID taken from the message just sent.
                                                TIMConversationUtil.deleteConversation(
                                                    "group_" + p0?.groupID,
                                                    object : V2TIMCallback {
                                                        override fun onSuccess() {
                                                            LogUtils.d("会话移除")
                                                            for (activityItem in ActivityUtils.getActivityList()) {
                                                                if (activityItem is MessageChatActivity) {
                                                                    activityItem.finish()
                                                                }
                                                            }
                                                        }

                                                        override fun onError(code: Int, desc: String?) {
                                                        }
                                                    })
                                                // Runs without waiting for the conversation delete;
                                                // chat pages are closed later, and only if the
                                                // delete succeeds.
                                                finish()
                                            }

                                            override fun onError(code: Int, desc: String?) {
                                                // A failed leave revokes the notice so the group is
                                                // not told about a leave that did not happen.
                                                V2TIMManager.getMessageManager()
                                                    .revokeMessage(p0, null)
                                            }
                                        })
                                }

                                override fun onError(code: Int, desc: String?) {
                                    ToastUtils.show(desc)
                                }
                            })
                    }
                }).showDialog()
        }

        //解散群聊
        mBinding.btnCreate.setOnClickDelay {
            // Same chain as leaving, but it dismisses the group; only the owner sees this button,
            // per initView.
            TipsDialog(
                this, getString(R.string.msg_group_delete), getString(R.string.dialog_loginout_title), callBack =
                { b ->
                    if (b) {
                        TIMGroupUtil.sendGroupSystemMessage(
                            groupId,
                            "", "",
                            "此群组已解散",
                            UserUtil.mUserInfo?.user_id!!.toLong()
                            , 0L,
                            object : V2TIMValueCallback<V2TIMMessage> {
                                override fun onSuccess(p0: V2TIMMessage?) {
                                    TIMGroupUtil.dismissGroup(
                                        groupId,
                                        object : V2TIMCallback {
                                            override fun onSuccess() {
                                                mBinding.btnCreate.text =
                                                    getString(R.string.msg_group_dismiss)
                                                mBinding.btnCreate.isEnabled = false
                                                isDismiss = true
                                                TIMConversationUtil.deleteConversation(
                                                    "group_" + p0?.groupID,
                                                    object : V2TIMCallback {
                                                        override fun onSuccess() {
                                                            LogUtils.d("会话移除")
                                                            for (activityItem in ActivityUtils.getActivityList()) {
                                                                if (activityItem is MessageChatActivity) {
                                                                    activityItem.finish()
                                                                }
                                                            }
                                                            // Unlike the leave path, the page closes only after
                                                            // the delete succeeds; on failure it stays open with
                                                            // the button disabled.
                                                            finish()

                                                        }

                                                        override fun onError(code: Int, desc: String?) {

                                                        }
                                                    })
                                            }

                                            override fun onError(code: Int, desc: String?) {
                                                // A failed dismiss revokes the notice it just
                                                // posted.
                                                V2TIMManager.getMessageManager()
                                                    .revokeMessage(p0, null)
                                            }
                                        })
                                }

                                override fun onError(code: Int, desc: String?) {
                                    ToastUtils.show(desc)
                                }
                            })
                    }
                }).showDialog()
        }

        getGroupInfo_2()
    }

    /**
     * Maps checked to option 2 and unchecked to 0. On error the switch stays where the user left
     * it, with no message.
     */
    private fun setSwitch() {
        mBinding.swMessage.setOnCheckedChangeListener { buttonView, isChecked ->

            val recvOpt = if (isChecked) 2 else 0
            TIMGroupUtil.setGroupReceiveMessageOpt(
                groupId,
                recvOpt,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        ToastUtils.show("操作成功")
                    }

                    override fun onError(code: Int, desc: String?) {

                    }
                })
        }
    }


    /**
     * Needs groupInfo and groupMembers loaded; it is only called from getMemberList's success.
     */
    fun initView() {

        if (!isOwner) {//自己不是群主
            mBinding.ivArrowAvater.visibility = View.GONE
            mBinding.ivArrowName.visibility = View.GONE
            mBinding.btnCreate.visibility = View.GONE
            mBinding.btnExitGroup.visibility = View.VISIBLE
        } else {
            mBinding.ivArrowAvater.visibility = View.VISIBLE
            mBinding.ivArrowName.visibility = View.VISIBLE
            mBinding.btnCreate.visibility = View.VISIBLE
            mBinding.btnExitGroup.visibility = View.GONE
        }

        // The listener is removed before setting the state from server data, so that setting it
        // does not send the option back or show a toast.
        mBinding.swMessage.setOnCheckedChangeListener(null)
        mBinding.swMessage.isChecked = groupInfo.groupInfo.recvOpt == 2
        setSwitch()


        mBinding.tvGroupName.text = groupInfo.groupInfo.groupName
        mBinding.ivGroupAvatar.load(
            groupInfo.groupInfo.faceUrl,
            isCircle = true,
            errorResId = R.mipmap.ic_im_normal_empty
        )

        // Counts only the members returned by the single request in getMemberList.
        mBinding.tvMemberCount.text = groupMembers.size.toString()

        // Example with 2 members: seats 0 and 1 show members, seat 2 becomes the invite button,
        // and the loop breaks, leaving seats 3 and 4 as they were. With 5 or more, seats 0 to 3
        // show members and seat 4 is always the invite button.
        for (p in 0..4) {

            if (groupMembers.size - 1 < p) { //显示邀请按钮

                // The invite seat sits right after the last member; break stops further seats from
                // being touched.
                userSeatList[p].root.visibility = View.VISIBLE
                userSeatList[p].ivAvatar.setImageResource(R.mipmap.ic_messge_group_add_user)
                userSeatList[p].tvNickname.text = ""

                userSeatList[p].llRoot.setOnClickDelay {
                    // Its result comes back through onActivityResult, which acts only on result
                    // code 200.
                    pushPage(MessageInviteFriendActivity::class.java, "groupId=$groupId", 200)
                }

                break
            } else {
                //显示头像
                if (p != 4) {
                    userSeatList[p].root.visibility = View.VISIBLE

                    userSeatList[p].ivAvatar.load(groupMembers[p].faceUrl, isCircle = true)

                    // Names longer than 5 characters become their first 4 plus "...", so "abcdefg"
                    // shows as "abcd..." while a 5-character name shows whole.
                    var tempName =
                        if (groupMembers[p].nickName.length > 5) groupMembers[p].nickName.substring(
                            0,
                            4
                        ) + "..." else groupMembers[p].nickName
                    userSeatList[p].tvNickname.text = tempName

                    userSeatList[p].llRoot.setOnClickDelay {
                        // Reads groupMembers[p] when clicked, so after a reload it opens whichever
                        // member is now at that index.
                        pushPage(UserDetailActivity::class.java, groupMembers[p].userID)
                    }
                } else { //添加邀请按钮
                    userSeatList[p].root.visibility = View.VISIBLE
                    userSeatList[p].ivAvatar.setImageResource(R.mipmap.ic_messge_group_add_user)
                    userSeatList[p].tvNickname.text = ""

                    userSeatList[p].llRoot.setOnClickDelay {
                        pushPage(MessageInviteFriendActivity::class.java, "groupId=$groupId", 200)
                    }
                }

            }

        }


    }

    /**
     * Takes only the first result. A null or empty result, or an error, leaves groupInfo unchanged
     * and skips the member load, so the screen is not refreshed.
     */
    fun getGroupInfo_2() {
        TIMGroupUtil.getGroupInfo(groupId, object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {

            override fun onSuccess(results: List<V2TIMGroupInfoResult>?) {

                if (results != null && results.isNotEmpty()) {
                    groupInfo = results[0]
                    // Members load after the info because initView reads both.
                    getMemberList()
                }
            }

            override fun onError(code: Int, desc: String?) {

            }
        })
    }

    fun getMemberList() {
        // Cleared before the request so reloads do not stack old members; until the callback runs
        // the list is empty.
        groupMembers.clear()
        TIMGroupUtil.getMemberList(groupId, nextSeq,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(results: V2TIMGroupMemberInfoResult?) {
                    if (results != null) {
                        groupMembers.addAll(results.memberInfoList)
                        groupMembers.forEach {
                            // The !! throws if no user is logged in.
                            if (UserUtil.mUserInfo!!.user_id == it.userID) {
                                // If the current user is not in the returned list, isOwner keeps
                                // its previous value.
                                isOwner = it.role == 400
                            }
                        }
                        initView()
                    }
                }

                override fun onError(code: Int, desc: String?) {

                }
            })
    }

    override fun onResume() {
        super.onResume()
        // A result from a started page arrives before onResume and sets memberCountChange, so
        // coming back from the invite page skips the reload. Coming back from any other page, such
        // as member management or a user profile, hides the seats and reloads the info and members. The
        // first resume also skips, since getGroupInfo_2 already loads them.
        if (memberCountChange || isFirstOpen) {

        } else {
            // Seats are hidden while reloading; initView shows the ones it fills again.
            for (p in userSeatList) {
                p.llRoot.visibility = View.INVISIBLE
            }
            getGroupInfo_2()
        }
        // Cleared after the first resume so later returns can reload.
        isFirstOpen = false
    }

    override fun onPause() {
        super.onPause()
        // Clearing here means a later return from a page started without a result does reload.
        memberCountChange = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Set for every result, including a cancel, so the next onResume skips the reload.
        memberCountChange = true
        // Only result code 200 with data carries an invite list.
        if (data != null && resultCode == 200) {
            val inviteMember = data.getStringExtra("inviteMember")
            if (inviteMember.isNullOrEmpty()) return
            // Expects a JSON array of objects, each with an integer user_id; malformed text throws
            // JSONException here.
            val members = JSONArray(inviteMember)
            // Shown before any message is sent, whatever the send outcome.
            ToastUtils.show("已向玩家发出进群邀请")
            for (p in 0 until members.length()) {
                // Sends one invite message per selected user, carrying the group's current name
                // and avatar; send results are not acted on.
                TIMMsgUtil.sendCustomInviteGroupMsg(
                    UserUtil.mUserInfo!!.user_id.toLong(),
                    UserUtil.mUserInfo!!.nickname.orEmpty(),
                    groupInfo.groupInfo.faceUrl,
                    groupInfo.groupInfo.groupName,
                    groupId,
                    members.getJSONObject(p).getInt("user_id").toString(),

                    object : IUIKitCallBack {
                        override fun onError(module: String?, errCode: Int, errMsg: String?) {

                        }

                        override fun onSuccess(data: Any?) {

                        }
                    })
            }
        }
    }
}
