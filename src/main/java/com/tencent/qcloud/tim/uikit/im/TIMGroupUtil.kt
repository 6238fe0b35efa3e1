/*
 * Wraps the IM SDK's group and message managers in one-call helpers, most of which pass the
 * caller's callback through unchanged. A few helpers chain calls. setGroupInfo reads the group's
 * current info before writing an edited copy back. sendGroupSystemMessage serializes a
 * GroupMessageBean to JSON and hands the bytes to sendToGroup. goGroupRoom looks the ID up among
 * joined groups before opening a chat screen. Nothing is stored here, and every result arrives
 * asynchronously through the supplied callback.
 */
package com.tencent.qcloud.tim.uikit.im

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.bean.GroupMessageBean
import com.tencent.qcloud.tim.uikit.bean.GroupMessageBeanParam
import com.belvetra.lib.tools.ToastUtils

object TIMGroupUtil {
    /**
     * type goes to the SDK untouched as the receive option for this group's messages.
     */
    fun setGroupReceiveMessageOpt(gid: String, type: Int, callBack: V2TIMCallback) {
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(gid, type, callBack)
    }

    fun getGroupList(callBack: V2TIMValueCallback<List<V2TIMGroupInfo>>) {
        V2TIMManager.getGroupManager().getJoinedGroupList(callBack)
    }

    /**
     * Fetches one page of members with the filter argument fixed at 0; nextSeq is the paging
     * cursor returned in each result.
     */
    fun getGroupMemberList(
        groupid: String,
        nextSeq: Long,
        callBack: V2TIMValueCallback<V2TIMGroupMemberInfoResult>
    ) {
        V2TIMManager.getGroupManager()
            .getGroupMemberList(groupid, 0, nextSeq, callBack)
    }

    fun changeOwner(groupID: String, userID: String, callback: V2TIMCallback) {
        V2TIMManager.getGroupManager().transferGroupOwner(groupID, userID, callback)
    }


    /**
     * Removes a single user by wrapping the ID in a one-item list, with an empty reason string.
     */
    fun kickGroupMember(
        groupID: String, userID: String,
        callback: V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>
    ) {
        V2TIMManager.getGroupManager().kickGroupMember(groupID, listOf(userID), "", callback)
    }

    /**
     * The callback receives a list of results even though only one gid is requested.
     */
    fun getGroupInfo(gid: String, callBack: V2TIMValueCallback<List<V2TIMGroupInfoResult>>) {
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(gid), callBack)
    }

    fun inviteUsers(
        gid: String, ids: List<String>,
        call: V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>
    ) {
        V2TIMManager.getGroupManager().inviteUserToGroup(gid, ids, call)
    }

    fun updataGroupInfo(
        info: V2TIMGroupInfo,
        call: V2TIMCallback,
    ) {
        V2TIMManager.getGroupManager().setGroupInfo(info, call)
    }

    fun getMemberList(
        groupID: String,
        nextSeq: Long,
        callback: V2TIMValueCallback<V2TIMGroupMemberInfoResult>
    ) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupID, 0, nextSeq, callback)
    }

    /**
     * Group type is fixed to "Meeting" and memberList may be null; on success the callback
     * receives the new group's ID string.
     */
    fun createdGroup(
        groupName: String,
        groupFace: String,
        memberList: List<V2TIMCreateGroupMemberInfo>?,
        callback: V2TIMValueCallback<String>
    ) {
        var info = V2TIMGroupInfo()
        info.groupName = groupName
        info.faceUrl = groupFace
        info.groupType = "Meeting"
        V2TIMManager.getGroupManager().createGroup(info, memberList, callback)
    }

    fun setGroupInfo(groupId: String?, groupName: String, faceUrl: String, callBack: V2TIMCallback) {
        // Reads the current info first, so the write below sends the fetched object with only
        // faceUrl and groupName replaced and its other fields kept.
        V2TIMManager.getGroupManager().getGroupsInfo(
            listOf(groupId),
            object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(t: List<V2TIMGroupInfoResult>?) {
                    // On a null or empty result this returns without calling callBack, so the
                    // caller hears neither success nor error.
                    if (t == null || t.isEmpty()) {
                        return
                    }
                    val groupInfo = t[0].groupInfo
                    groupInfo.faceUrl = faceUrl
                    groupInfo.groupName = groupName
                    V2TIMManager.getGroupManager().setGroupInfo(
                        groupInfo,
                        callBack
                    )
                }

                // A failed read is passed to callBack, and no write is attempted.
                override fun onError(code: Int, desc: String?) {
                    callBack.onError(code, desc)
                }

            })
    }

    /**
     * 加入房间
     */
    fun addRoom(groupId: String?, joinCallBack: V2TIMCallback) {
        // Joins with an empty message and forwards both outcomes to joinCallBack.
        V2TIMManager.getInstance().joinGroup(groupId, "", object : V2TIMCallback {
            override fun onSuccess() {
                joinCallBack.onSuccess()
            }

            override fun onError(code: Int, desc: String) {
                joinCallBack.onError(code, desc)
            }
        })
    }

    /**
     * 解散房间
     */
    fun dismissRoom(groupId: String?, disCallBack: V2TIMCallback) {
        // Makes the same SDK call as dismissGroup, but through a forwarding wrapper.
        V2TIMManager.getInstance().dismissGroup(groupId, object : V2TIMCallback {
            override fun onSuccess() {
                disCallBack.onSuccess()
            }

            override fun onError(code: Int, desc: String) {
                disCallBack.onError(code, desc)
            }
        })
    }

    /**
     * 退出房间
     */
    fun leaveGroup(groupId: String?, callback: V2TIMCallback) {
        V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
            override fun onSuccess() {
                callback.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                callback.onError(code, desc)
            }
        })
    }

    /*
      解散群聊
     */
    fun dismissGroup(gid: String, callBack: V2TIMCallback) {
        V2TIMManager.getInstance().dismissGroup(gid, callBack)
    }

    /**
     * 发送群消息
     */
    fun sendToGroup(
        jsonbytes: ByteArray,
        groupId: String,
        callBack: V2TIMValueCallback<V2TIMMessage>
    ) {
        // Sends the raw bytes as a high-priority custom group message; the callback receives the
        // sent V2TIMMessage.
        V2TIMManager.getInstance()
            .sendGroupCustomMessage(jsonbytes, groupId, V2TIMMessage.V2TIM_PRIORITY_HIGH, callBack)
    }

    /**
     * 组装消息 json toJson 发送群消息
     */
    fun sendGroupSystemMessage(
        groupId: String,
        name: String,
        actionedName: String,
        action: String,
        opid: Long,
        actionid: Long,
        callBack: V2TIMValueCallback<V2TIMMessage>
    ) {
        // The bean keeps its default customType, so receivers can recognise the message by
        // custom_type "custom_msg_group_operation".
        val bean = GroupMessageBean()
        bean.param = GroupMessageBeanParam(name, actionedName, action, opid, actionid)
        // With name "A", actionedName "B", action "kick", opid 1 and actionid 2, the JSON reads
        // {"custom_type":"custom_msg_group_operation","param":{"operator":"A","actioned_name":"B","operator_action":"kick","operation_id":1,"action_id":2}}.
        val json = GsonUtils.toJson(bean)
        // Kotlin's toByteArray encodes as UTF-8, so the payload bytes are exactly the JSON text.
        sendToGroup(json.toByteArray(), groupId, callBack)

    }

    /**
     * 直接去房间
     */
    fun goGroupRoom(id: String, context: Context) {
        // Fetches every joined group and opens a chat only for the one whose ID equals id; an ID
        // not among them opens nothing and shows no toast.
        getGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(t: List<V2TIMGroupInfo>?) {
                if (t != null && !t.isEmpty()) {
                    // The chat activity class is loaded by name, and if it is absent Class.forName
                    // throws ClassNotFoundException inside this callback.
                    var className =
                        Class.forName("com.belvetra.mike.activity.busniess.msg.MessageChatActivity")
                    for (group in t) {
                        // Each matching group opens its own chat task with its name, the
                        // V2TIM_GROUP conversation type and its ID.
                        if (group.groupID == id) {
                            var chatName = group.groupName
                            var mid = group.groupID
                            TIMConversationUtil.pushChatRoomNewTask(
                                context,
                                chatName,
                                V2TIMConversation.V2TIM_GROUP,
                                mid,
                                className
                            )
                        }
                    }
                } else {
                    // A null or empty group list and an SDK error both show the same failure
                    // toast.
                    ToastUtils.show("创建群聊失败")
                }

            }

            override fun onError(code: Int, desc: String?) {
                ToastUtils.show("创建群聊失败")
            }
        })
    }
}
