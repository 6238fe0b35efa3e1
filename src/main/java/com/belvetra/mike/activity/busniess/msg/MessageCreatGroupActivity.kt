/*
 * Builds a new group chat from a name, an uploaded avatar and a chosen member list, then opens the
 * new group's chat screen. Click handlers set up in initPageBusiness gather the avatar and the
 * name. Members come back from child activities through onActivityResult, which keeps arrayUsers
 * (display data) and groupInviteIds (IM member entries) in step and redraws the five avatar slots
 * with initView. Creating the group chains IM callbacks: after creation it sets the receive option
 * and posts a system message. Once that message succeeds, gotoCreateRoom finds the group and
 * launches its chat before finishing.
 */
package com.belvetra.mike.activity.busniess.msg

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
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
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.mike.databinding.ActivityMessageCreatGroupBinding
import com.belvetra.mike.databinding.LayoutMessageGroupMemberShowItemBinding
import com.belvetra.mike.dialog.EditInfoDialog
import com.belvetra.mike.dialog.TipsDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class MessageCreatGroupActivity : BaseTitleActivity() {

    lateinit var mBinding: ActivityMessageCreatGroupBinding

    /**
     * Both stay empty until the user sets them, and the create button refuses to go on while
     * either is empty. groupFace holds the first URL returned by the upload.
     */
    var groupName = ""
    var groupFace = ""
    var groupRemind = true
    /**
     * Member entries passed to the IM create call. Their count, not arrayUsers, decides how many
     * avatar slots show members.
     */
    var groupInviteIds = mutableListOf<V2TIMCreateGroupMemberInfo>()
    /**头像布局*/
    var userSeatList = mutableListOf<LayoutMessageGroupMemberShowItemBinding>()

    /**群成员*/
    var arrayUsers = JSONArray()
    var mUserInviteList = listOf<User>()

    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityMessageCreatGroupBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)

        // The five slot bindings are stored in on-screen order, so initView can reach them by
        // index 0 to 4.
        userSeatList.add(mBinding.ic1)
        userSeatList.add(mBinding.ic2)
        userSeatList.add(mBinding.ic3)
        userSeatList.add(mBinding.ic4)
        userSeatList.add(mBinding.ic5)

        //默认群头像
        mBinding.ivGroupAvatar.load(R.mipmap.ic_avater_default)
        mBinding.llGroupAvatar.setOnClickDelay {
            // The loading dialog is shown right after the picker is launched. It is dismissed only
            // from the upload callback, whatever number of URLs comes back.
            val dialog = LoadingDialog(this, "上传中")
            ImagePickerUtil.choosePic(this, true, 1) {
                CosUtil.getInstance().upload(this, it, UserUtil.mUserInfo!!.user_id, CosUtil.FileType.MSG_GROUP) {
                    dialog.dismiss()
                    if (it.size > 0) {
                        groupFace = it[0]
                        // The view update is launched on the main dispatcher before the ImageView
                        // is touched, because this code runs inside the upload callback.
                        GlobalScope.launch(Dispatchers.Main) {
                            mBinding.ivGroupAvatar.load(groupFace)
                        }
                    }
                }
            }
            dialog.show()
        }
        mBinding.tvGroupName.setOnClickDelay {
            EditInfoDialog(this, "编辑群名称", 10) {
                if (it.isNotEmpty()) {
                    groupName = it
                    mBinding.tvGroupName.text = it
                }
            }.showDialog()
        }

        // guards against creating the group twice while a request is pending
        var isCreate = false
        mBinding.btnCreate.setOnClickDelay {
            if (groupName == "") {
                ToastUtils.show("请设置群名称")
                return@setOnClickDelay
            }
            if (groupFace == "") {
                ToastUtils.show("请设置群头像")
                return@setOnClickDelay
            }
            TipsDialog(this, "确认创建此群？", "") {
                if (it) {
                    if (isCreate) {
                        return@TipsDialog
                    }
                    isCreate = true
                    // isCreate is cleared only when creation fails or when setting the receive
                    // option succeeds. On any other path it stays set, and later confirmations
                    // return early.
                    TIMGroupUtil.createdGroup(groupName, groupFace, groupInviteIds, object : V2TIMValueCallback<String> {
                        override fun onSuccess(groupId: String?) {
                            ToastUtils.show("创建成功！")
                            TIMGroupUtil.setGroupReceiveMessageOpt(groupId!!, 0, object : V2TIMCallback {
                                override fun onSuccess() {
                                    isCreate = false
                                }

                                override fun onError(code: Int, desc: String?) {

                                }
                            })
                            // This runs alongside the receive-option call, not after it. Only this
                            // message's success leads to the chat screen, and its failure closes
                            // the activity without opening the chat.
                            TIMGroupUtil.sendGroupSystemMessage(groupId, UserUtil.mUserInfo!!.nickname.orEmpty(), "", "创建了群聊", UserUtil.mUserInfo!!.user_id.toLong(), 0, object : V2TIMValueCallback<V2TIMMessage> {
                                override fun onSuccess(t: V2TIMMessage?) {
                                    gotoCreateRoom(groupId)
                                }

                                override fun onError(code: Int, desc: String?) {
                                    finish()
                                }
                            })
                        }

                        override fun onError(code: Int, desc: String?) {
                            isCreate = false
                            ToastUtils.show(desc)
                        }
                    })
                }
            }.showDialog()
        }

        mBinding.llGroupMember.setOnClickDelay {
            // Uses request code 200. onActivityResult acts on the resultCode, and only 200 or 300
            // change anything.
            pushPage(MessageCreatGroupMembersActivity::class.java, arrayUsers.toString(), 200)
        }

        initView(arrayUsers)

    }

    fun gotoCreateRoom(id: String) {
        // Fetches the whole group list and scans it for the new ID. If the list is non-empty but
        // has no match, nothing happens and the activity stays open.
        TIMGroupUtil.getGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(groupList: List<V2TIMGroupInfo>?) {
                if (!groupList.isNullOrEmpty()) {
                    groupList.forEach {
                        if (it.groupID == id) {
                            TIMConversationUtil.pushChatRoom(this@MessageCreatGroupActivity, it.groupName, 2, it.groupID, MessageChatActivity::class.java)
                            finish()
                        }
                    }
                } else {
                    ToastUtils.show("创建群聊失败")
                }
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                ToastUtils.show("创建群聊失败")
            }

        })
    }

    /**
     * A resultCode of 300 replaces the member list and rebuilds groupInviteIds from scratch. A
     * resultCode of 200 appends the returned members to both lists without checking for ones
     * already held. Example: with two members held, a 200 result with one member gives three in
     * arrayUsers and a count of 3, while a 300 result with one member gives 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (resultCode == 200 || resultCode == 300) {
                val json = data.getStringExtra("inviteMember")
                if (!json.isNullOrEmpty()) {

                    val array = JSONArray(json)

                    if (resultCode == 300) {
                        arrayUsers = array
                        groupInviteIds.clear()
                    } else {
                        arrayUsers = joinJSONArray(arrayUsers, array)
                    }
                    for (i in 0 until array.length()) {
                        val jsonObject = array.getJSONObject(i)
                        val imInfo = V2TIMCreateGroupMemberInfo()
                        // getInt throws a JSONException if user_id is missing or not a number.
                        // That ends the method before the count and the slots are refreshed.
                        imInfo.setUserID(jsonObject.getInt("user_id").toString())
                        imInfo.setRole(200)
                        groupInviteIds.add(imInfo)
                    }
                    mBinding.tvMemberCount.text = groupInviteIds.size.toString()
                    initView(arrayUsers)
                }
            }
        }

    }

    /**
     * Hides every slot, then fills them in order. Indices below groupInviteIds.size show that
     * member's avatar and nickname from array and open their profile. The first index past the
     * members becomes the add-member slot, and the slots after it stay hidden. Example: with 2
     * members, slots 0 and 1 show members, slot 2 is the add slot, and slots 3 and 4 stay hidden.
     * array must hold an object for every member slot it fills.
     */
    @SuppressLint("SetTextI18n")
    fun initView(array: JSONArray) {

        for (item in userSeatList) {
            item.llRoot.visibility = View.INVISIBLE
        }
        for (i in 0 until 5) {
            if ((groupInviteIds.size - 1) >= i) {
                // Once there are five or more members, slot 4 is kept for the add button, so at
                // most four members are ever shown.
                if (i == 4) {
                    userSeatList[i].root.visibility = View.VISIBLE
                    userSeatList[i].ivAvatar.setImageResource(R.mipmap.ic_messge_group_add_user)
                    userSeatList[i].tvNickname.text = ""
                    userSeatList[i].llRoot.setOnClickDelay {
                        // Sends the current member entries, serialised by Gson, to the invite
                        // screen with request code 200.
                        val json = Gson().toJson(groupInviteIds)
                        pushPage(MessageInviteFriendActivity::class.java, json, 200)
                    }
                    continue
                }
                userSeatList[i].root.visibility = View.VISIBLE
                userSeatList[i].ivAvatar.load(array.getJSONObject(i).getString("avatar"))
                userSeatList[i].tvNickname.text = array.getJSONObject(i).getString("nickname")
                userSeatList[i].llRoot.setOnClickDelay {
                    pushPage(UserDetailActivity::class.java, array.getJSONObject(i).getString("user_id"))
                }
            }else{
                userSeatList[i].root.visibility = View.VISIBLE
                userSeatList[i].ivAvatar.setImageResource(R.mipmap.ic_messge_group_add_user)
                userSeatList[i].tvNickname.text = ""
                userSeatList[i].llRoot.setOnClickDelay {
                    val json = Gson().toJson(groupInviteIds)
                    pushPage(MessageInviteFriendActivity::class.java, json, 200)
                }
                // only one "add member" slot is shown after the members
                return
            }
        }
    }

    /**
     * Joins two arrays of JSON objects by writing each object's text into one bracketed string and
     * parsing it back. If mData is empty, array itself is returned as is. Duplicates are kept. Any
     * element that is not a JSONObject makes the cast fail, and the whole result becomes an empty
     * array. Example: [{"user_id":1}] and [{"user_id":2}] give the text
     * [{"user_id":1},{"user_id":2}], which parses to two elements.
     */
    fun joinJSONArray(mData: JSONArray, array: JSONArray): JSONArray {
        if (mData.length() == 0) return array
        val sb = StringBuffer()
        try {
            val mdl: Int = mData.length()
            var j = 0
            while (j < mdl) {
                val jsonObject = mData[j] as JSONObject
                if (j == mdl - 1) {
                    sb.append(jsonObject.toString())
                } else {
                    sb.append(jsonObject.toString())
                    sb.append(",")
                }
                j++
            }
            val jsonArrayLength: Int = array.length()
            // The comma between the two halves is added only when array has items, so an empty
            // second array leaves no trailing comma to break the parse.
            if(jsonArrayLength > 0) {
                sb.append(",")
            }
            for (i in 0 until jsonArrayLength) {
                val jsonObject = array[i] as JSONObject
                if (i == jsonArrayLength - 1) {
                    sb.append(jsonObject.toString())
                } else {
                    sb.append(jsonObject.toString())
                    sb.append(",")
                }
            }
            sb.insert(0, "[").append("]")
            return JSONArray(sb.toString())
        } catch (e: Exception) {
            return JSONArray()
        }
    }
}
