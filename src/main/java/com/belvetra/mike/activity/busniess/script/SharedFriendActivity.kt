/*
 * Lets the user share either a script or a room with friends or chat groups, as chosen by the
 * "type" intent extra, with the item itself parsed from the JSON that getParam returns. Friends
 * come from a paged server request through MessageService, and groups come from the IM SDK's group
 * list. Both fill mutable lists that back their own adapters. In the default single mode, tapping
 * a row opens ShareConfirmDialog for that one target; confirming sends one custom IM message and
 * closes the screen. The title button switches to multi mode, where taps toggle checked flags
 * under a shared cap of 9, checkSelectedObj refreshes the avatar strip, and sendInvite sends a
 * script or room message according to shareType.
 */
package com.belvetra.mike.activity.busniess.script

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.tools.getResColor
import com.belvetra.lib.view.SexAgeView
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.msg.MsgGroupModel
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.databinding.ActivitySharedFriendBinding
import com.belvetra.mike.dialog.ShareConfirmDialog
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.ScriptUtil

class SharedFriendActivity: BaseTitleActivity() {

    /**
     * Only one of these is filled: scriptInfo when shareType is 0, roomInfo when it is 1.
     * sendInvite reads the matching one with !!.
     */
    private var scriptInfo: ScriptInfo? = null
    private var roomInfo: RoomDetailModel? = null

    /**
     * 0：剧本
     * 1：房间
     */
    private var shareType = 0
    /**
     * Index of the visible tab: 0 is friends, 1 is groups. It is set by the tab callback and
     * decides whether load-more fetches another friend page.
     */
    private var listType = 0
    /**
     * Number of friend rows already requested, growing by mPageSize after each successful page.
     * For example, after two loads it is 40, so the next request asks for page 40 / 20 + 1 = 3.
     */
    private var mPageStep = 0
    private var mPageSize = 20
    /**
     * Number of checked friends plus checked groups across both lists. The click handlers keep it
     * at 9 or fewer, and the title button shows it as "发送(n)".
     */
    private var mInviteCount = 0
    lateinit var mBinding: ActivitySharedFriendBinding
    /**
     *已选择的对象
     */
    private val faceList : MutableList<String> = ArrayList()

    private lateinit var mGroupAdapter : BaseQuickAdapter<MsgGroupModel, BaseViewHolder>
    private lateinit var mUserAdapter : BaseQuickAdapter<User, BaseViewHolder>
    /**
     * Backed by faceList, so each row shows only the image of one selected friend or group.
     */
    private lateinit var selectAdapter : BaseQuickAdapter<String, BaseViewHolder>
    /**
     * The adapters' backing lists. They are changed in place and then notified, so they must never
     * be swapped for new list objects.
     */
    val userList = mutableListOf<User>()
    val groupList = mutableListOf<MsgGroupModel>()

    /**
     * mBinding is assigned only here, so views are reachable only after this has run.
     */
    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivitySharedFriendBinding.inflate(layoutInflater)
        return mBinding
    }
    /**
     * Starts true. The first press of the title button sets it to false, and nothing here sets it
     * back.
     */
    private var isSingleChoose = true

    private val msgService: MessageService by lazy {
        ApiManager.initService(MessageService::class.java)
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        setTitleText("分享给")
        // Only the exact value "scriptShare" selects a script share. Any other value, or no extra,
        // treats the payload as a room. A null param becomes "", and Gson returns null for an
        // empty string, which leaves the field null.
        if (intent.getStringExtra("type") == "scriptShare") {
            shareType = 0
            scriptInfo = Gson().fromJson(getParam() ?: "", ScriptInfo::class.java)
        } else {
            shareType = 1
            roomInfo = Gson().fromJson(getParam() ?: "",RoomDetailModel::class.java)
        }

        // Name and sex/age views are hidden, so the strip shows circular avatars only.
        selectAdapter = getAdapter(R.layout.item_share_confirm_user, faceList, object: AdapterConvert<String> {
            override fun onConvert(helper: BaseViewHolder, data: String, position: Int) {
                helper.getView<SexAgeView>(R.id.sav).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_name).visibility = View.GONE
                helper.getView<ImageView>(R.id.group_icon).load(data, isCircle = true)
            }
        })
        mBinding.rvUsers.adapter = selectAdapter
        // The same button does three jobs. The first press enters multi mode and rebinds both
        // lists so the checkboxes appear. Later presses warn when nothing is selected, or
        // otherwise open the batch confirm.
        setTitleRightText("多选", R.color.white, R.drawable.bg_btn_corner_purple_8dp, onclick = {
            if (isSingleChoose) {
                isSingleChoose = false
                mGroupAdapter.notifyDataSetChanged()
                mUserAdapter.notifyDataSetChanged()
                setTitleRightText("发送(0)")
            } else if (mInviteCount == 0) {
                ToastUtils.show("请选择要分享的好友或群组")
            } else {
                sendInvites()
            }
        })
        getParam()
        // Switching tabs only swaps visibility. Both lists stay loaded, and their selections
        // survive the switch.
        mBinding.ctvTab.apply {
            setTabs(mutableListOf("好友", "群组"),{ i: Int ->
                listType = i
                if (listType == 0) {
                    mBinding.rvUserList.visibility = View.VISIBLE
                    mBinding.rvGroupList.visibility = View.GONE
                } else {
                    mBinding.rvUserList.visibility = View.GONE
                    mBinding.rvGroupList.visibility = View.VISIBLE
                }
            })
        }
        // Adapters are created before the data requests below, because the success callbacks call
        // notifyDataSetChanged on these lateinit fields.
        initUserAdapter()
        initGroupAdapter()
        // Pull-to-refresh is off. Load-more pages only the friend list, while on the groups tab it
        // stops at once because groups arrive in a single call.
        mBinding.srl.apply {
            this.setEnableRefresh(false)
            this.setOnLoadMoreListener {
                if (listType == 0) {
                    getUserData()
                } else {
                    finishLoadMore()
                }
            }
        }
        getUserData()
        getGroupList()
    }

    /**
     * Requests the next friend page, numbered from mPageStep. With mPageStep 0 and mPageSize 20 it
     * asks for page 1, limit 20.
     */
    private fun getUserData() {
        val body = mutableMapOf<String, Any>()
        body["page"] = mPageStep / mPageSize + 1
        body["limit"] = mPageSize
        body["is_online"] = 0
        body["nickname"] = ""

        // Both callbacks stop the refresh and load-more spinners, so a failed page never leaves
        // the footer spinning.
        ApiManager.request(
                this.lifecycleScope,
                msgService.getFriend(body),
                fail =  {
                    mBinding.srl.finishRefresh()
                    mBinding.srl.finishLoadMore()
                },
                suc = {
                    mBinding.srl.finishRefresh()
                    mBinding.srl.finishLoadMore()
                    //添加数据
                    if (it != null && it.list != null) {
                        // New rows are appended after existing ones. mPageStep advances only here,
                        // so a failed or empty-bodied response makes the next load-more ask for
                        // the same page again.
                        userList.addAll(it.list)
                        mUserAdapter.notifyDataSetChanged()
                        mPageStep += mPageSize
                    }
                })
    }

    /**
     * Binds friend rows and handles taps. A single-mode tap shares at once, and a multi-mode tap
     * toggles that friend's selection.
     */
    fun initUserAdapter() {
        mUserAdapter = getAdapter(R.layout.item_message_user, userList, object : AdapterConvert<User>{
            override fun onConvert(
                helper: BaseViewHolder,
                data: User,
                position: Int
            ) {
                // The checkbox shows only in multi mode. Its checked state comes from the model
                // each time, so recycled rows never carry over a stale tick.
                if (isSingleChoose) {
                    helper.getView<CheckBox>(R.id.cb_check).visibility = View.GONE
                } else {
                    helper.getView<CheckBox>(R.id.cb_check).visibility = View.VISIBLE
                }
                helper.getView<CheckBox>(R.id.cb_check).isChecked = data.checked
                helper.getView<ImageView>(R.id.group_icon).load(data.avatar, isCircle = true)
                //在线状态，仅在线显示
                if (data.is_online == 1) {
                    helper.getView<RelativeLayout>(R.id.rl_userinfo_online).visibility = View.VISIBLE
                } else {
                    helper.getView<RelativeLayout>(R.id.rl_userinfo_online).visibility = View.GONE
                }

                helper.getView<TextView>(R.id.tv_name).text = data.nickname
                helper.getView<TextView>(R.id.tv_age).text = data.age.toString()
                helper.getView<TextView>(R.id.tv_sign).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.ll_followed).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_follow).visibility = View.GONE

                // Only gender 1 gets the boy icon and blue age badge. Every other value gets the
                // girl icon and pink badge.
                if (data.gender == 1) {
                    helper.getView<ImageView>(R.id.iv_sex).setImageResource(R.mipmap.ic_message_boy)
                    helper.getView<TextView>(R.id.tv_age).setBackgroundResource(R.drawable.bg_btn_corner_blue_8dp_alpha10)
                    helper.getView<TextView>(R.id.tv_age).setTextColor(getResColor(R.color.B5_5BB1F0))
                } else {
                    helper.getView<ImageView>(R.id.iv_sex).setImageResource(R.mipmap.ic_message_girl)
                    helper.getView<TextView>(R.id.tv_age).setTextColor(getResColor(R.color.B1_F65D75))
                    helper.getView<TextView>(R.id.tv_age).setBackgroundResource(R.drawable.bg_btn_corner_pink_8dp_alpha10)

                }
            }
        })
        mUserAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(qadapter: BaseQuickAdapter<Any, BaseViewHolder>,adapter: View, position: Int) {
                // The cap blocks only checking a new row. Unchecking always works, so with 9
                // selected, tapping a checked row drops the count to 8.
                if (!isSingleChoose) {
                    if (!userList[position].checked && mInviteCount == 9) {
                        TipsDialog(this@SharedFriendActivity, "最多选择9个好友和群组", "", null, "", false,{}).showDialog()
                        return
                    }
                    userList[position].checked = !userList[position].checked
                    if (userList[position].checked) {
                        mInviteCount++
                    } else {
                        mInviteCount--
                    }
                    checkSelectedObj()
                    setTitleRightText("发送($mInviteCount)")
                    // The tapped row's checkbox is set directly instead of rebinding the whole
                    // list. onConvert also binds the checkbox from the row's checked flag.
                    adapter.findViewById<CheckBox>(R.id.cb_check).isChecked = userList[position].checked
                } else {
                    // Single mode copies the tapped user with its first argument set to true and
                    // passes it alone to the dialog, with an empty group list. Confirming sends to
                    // that user_id, toasts and finishes.
                    val groupArr : MutableList<MsgGroupModel> = arrayListOf()
                    val userArr : MutableList<User> = arrayListOf()
                    var user = userList[position].let {
                        User(true,
                            it.user_id, it.avatar, it.status,
                            it.gender, it.age, it.is_online,
                            it.sign, it.nickname, it.is_attention,
                            it.birthday, it.game_status, it.decorationList,
                            0)
                    }
                    userArr.add(user)
                    ShareConfirmDialog(this@SharedFriendActivity, scriptInfo, roomInfo, null, null, userArr, groupArr, call = {
                        sendInvite(0, userList[position].user_id.toString())
                        ToastUtils.show("发送成功")
                        finish()
                    }).showDialog()
                }
            }
        })
        mBinding.rvUserList.adapter = mUserAdapter
    }

    fun initGroupAdapter() {
        // Binds group rows and mirrors the friend adapter's single and multi behaviour, using
        // groupId as the target.
        mGroupAdapter = getAdapter(R.layout.item_message_group,groupList,object : AdapterConvert<MsgGroupModel>{
            override fun onConvert(
                helper: BaseViewHolder,
                data: MsgGroupModel,
                position: Int
            ) {
                if (isSingleChoose) {
                    helper.getView<CheckBox>(R.id.cb_check).visibility = View.GONE
                } else {
                    helper.getView<CheckBox>(R.id.cb_check).visibility = View.VISIBLE
                }
                helper.getView<CheckBox>(R.id.cb_check).isChecked = data.checked
                // The member-count text is cleared, since no count is shown on this screen.
                helper.getView<TextView>(R.id.tv_member_count).text = ""
                // A group with an empty face URL gets the bundled default icon instead of a
                // network load.
                if (data.groupFace.equals("")) {
                    helper.getView<ImageView>(R.id.group_icon).setImageResource(R.drawable.group_common_list)
                } else {
                    helper.getView<ImageView>(R.id.group_icon).load(data.groupFace, isCircle = true)
                }
                helper.getView<TextView>(R.id.tv_group_name).text = data.groupName
            }
        })
        mGroupAdapter.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                qadapter: BaseQuickAdapter<Any, BaseViewHolder>,
                adapter: View,
                position: Int
            ) {
                // The cap uses the same mInviteCount as friends, so the 9 is a total over friends
                // and groups together.
                if (!isSingleChoose) {
                    if (!groupList[position].checked && mInviteCount == 9) {
                        TipsDialog(this@SharedFriendActivity, "最多选择9个好友和群组", "", null, "", false,{}).showDialog()
                        return
                    }
                    groupList[position].checked = !groupList[position].checked
                    if (groupList[position].checked) {
                        mInviteCount++
                    } else {
                        mInviteCount--
                    }
                    checkSelectedObj()
                    setTitleRightText("发送($mInviteCount)")
                    adapter.findViewById<CheckBox>(R.id.cb_check).isChecked = groupList[position].checked
                } else {
                    // Single mode builds a one-entry checked copy of the group and passes it with
                    // an empty user list. Confirming sends a type-1 invite to that groupId.
                    val user = arrayListOf<User>()
                    var group = arrayListOf<MsgGroupModel>()
                    val msg = MsgGroupModel(groupList[position].groupName, groupList[position].groupId, groupList[position].groupFace, true)
                    group.add(msg)
                    ShareConfirmDialog(this@SharedFriendActivity, scriptInfo, roomInfo, null, null, user, group, call = {
                        sendInvite(1,groupList[position].groupId)
                        ToastUtils.show("发送成功")
                        finish()
                    }).showDialog()
                }
            }
        })
        mBinding.rvGroupList.adapter = mGroupAdapter
    }

    fun getGroupList() {
        // Loads the groups once from the IM SDK. A null or empty result leaves groupList
        // untouched, and an error is ignored, so the tab just stays empty.
        TIMGroupUtil.getGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(v2TIMGroupInfos: List<V2TIMGroupInfo>?) {
                if (v2TIMGroupInfos == null || v2TIMGroupInfos.isEmpty()) {
                    return
                }
                val groups: MutableList<V2TIMGroupInfo> = ArrayList<V2TIMGroupInfo>()
                // Groups whose ID contains "S:" are dropped before any model is built.
                for (v2TIMGroupInfo in v2TIMGroupInfos) {
                    //过滤ID中含S:的群组
                    if (!v2TIMGroupInfo.groupID.contains("S:")) groups.add(v2TIMGroupInfo)
                }
                // Each remaining group is appended unchecked, so it starts unselected even if
                // multi mode is already on.
                for (v2TIMGroupInfo in groups) {
                    val groupModel : MsgGroupModel = MsgGroupModel(v2TIMGroupInfo.groupName,
                        v2TIMGroupInfo.groupID, v2TIMGroupInfo.faceUrl, false)
                    groupList.add(groupModel)
                }
                mGroupAdapter.notifyDataSetChanged()
                mBinding.srl.finishRefresh()
            }

            override fun onError(errorCode: Int, errorMessage: String?) {

            }
        })
    }

    /**
     * The dialog receives the full lists, but on confirm only checked entries are sent: friends as
     * type 0 by user_id text, then groups as type 1 by groupId. The toast and finish run right
     * after issuing the sends.
     */
    fun sendInvites() {
        ShareConfirmDialog(this, scriptInfo, roomInfo, null, null, userList, groupList, call = {
            userList.forEach {
                if (it.checked) {
                    sendInvite(0,it.user_id.toString())
                }
            }
            groupList.forEach {
                if (it.checked) {
                    sendInvite(1,it.groupId)
                }
            }
            ToastUtils.show("发送成功")
            finish()
        }).showDialog()

    }

    /**
     * type 0：好友,1：组
     * id 用户ID或群组ID
     */
    fun sendInvite(type: Int, id: String) {
        // Script share: the card fields come from scriptInfo through ScriptUtil. The boolean type
        // == 1 tells TIMMsgUtil whether id is a group or a user.
        if (shareType == 0) {
            TIMMsgUtil.sendCustomShareScript(
                type == 1,
                ScriptUtil.getPlayerCount2(scriptInfo!!.roles),
                ScriptUtil.getScriptType(scriptInfo!!.type),
                ScriptUtil.getScriptTheme(scriptInfo!!.theme),
                scriptInfo!!.cover,
                scriptInfo!!.name,
                scriptInfo!!.id,
                id,
                object: IUIKitCallBack{
                    // A failed send shows a failure toast; the success toast and finish() in the
                    // callers still happen right away.
                    override fun onSuccess(data: Any?) {
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        ToastUtils.show("发送失败")
                    }

                }
            )
        } else {
            // Room share: the card's script fields come from the room's scriptInfo when present,
            // or are all empty strings otherwise. The player count is needPlayer followed by "人",
            // so 6 becomes "6人".
            val name : String
            val player_count2 : String
            val type1 : String
            val theme : String
            val cover : String
            if (roomInfo!!.scriptInfo != null) {
                player_count2 = roomInfo!!.scriptInfo!!.needPlayer.toString() + "人"
                name = roomInfo!!.scriptInfo!!.name
                type1 = ScriptUtil.getScriptType(roomInfo!!.scriptInfo!!.type)
                theme = ScriptUtil.getScriptTheme(roomInfo!!.scriptInfo!!.theme)
                cover = roomInfo!!.scriptInfo!!.cover
            } else {
                name = ""
                type1 = ""
                theme = ""
                cover = ""
                player_count2 = ""
            }
            // The sender nickname comes from UserUtil.mUserInfo, and a null nickname becomes an
            // empty string.
            TIMMsgUtil.sendCustomShareRoom(
                type == 1,
                UserUtil.mUserInfo!!.nickname.orEmpty(),
                player_count2,
                type1,
                theme,
                cover,
                name,
                roomInfo!!.roomId,
                id,
                object: IUIKitCallBack{
                    override fun onSuccess(data: Any?) {
                    }

                    // A room send failure shows the same toast as a failed script share.
                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        ToastUtils.show("发送失败")
                    }

                }
            )
        }
    }

    /**
     * Rebuilds faceList from scratch after every toggle: checked friend avatars first in list
     * order, then checked group faces. The strip is hidden when nothing is selected.
     */
    fun checkSelectedObj() {
        faceList.clear()
        userList.forEach {
            if (it.checked) {
                faceList.add(it.avatar)
            }
        }

        groupList.forEach {
            if (it.checked) {
                faceList.add(it.groupFace)
            }
        }
        if (faceList.size > 0) {
            mBinding.rvUsers.setVisible(true)
        } else {
            mBinding.rvUsers.setVisible(false)
        }
        selectAdapter.notifyDataSetChanged()
    }
}
