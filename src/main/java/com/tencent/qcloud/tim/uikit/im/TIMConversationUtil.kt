/*
 * Wraps the V2TIM SDK managers for conversations, messages and the blacklist, and sets up the chat
 * screen. A caller opens a chat with one of the pushChatRoom methods, which pack the chat
 * parameters into a JSON string extra named "param". initChat reads a JSONObject with the same
 * keys, builds a ChatInfo, marks the chat read and installs long-press, avatar and send listeners
 * on the ChatLayout. A long press opens a fresh PopChatPanpelWindow, and resetListner wires its
 * copy, delete and revoke actions. Most other methods forward straight to the SDK and pass the
 * caller's callback through unchanged.
 */
package com.tencent.qcloud.tim.uikit.im

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.VibrateUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMTextElem
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.base.DraftInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.wedgit.PopChatPanpelWindow
import com.belvetra.lib.dialog.BaseTipsDialog
import com.belvetra.lib.tools.ToastUtils
import org.json.JSONException
import org.json.JSONObject

object TIMConversationUtil {

    /**
     * Integer codes 1 to 5 under follow-state names; initChat copies the "focusStatue" JSON key
     * into ChatInfo and hands that number to its call callback.
     */
    object UserFriendsStatue {
        const val FocusSender = 1
        const val FocusReceiver = 2
        const val NoFocus = 3
        const val BothFocus = 4
        const val CanChat = 5
    }

    /**
     * The total unread count across all conversations arrives asynchronously in call; nothing is
     * returned here.
     */
    fun getUnReadCount(call: V2TIMValueCallback<Long>){
        V2TIMManager.getConversationManager()
            .getTotalUnreadMessageCount(call)
    }

    /**
     * Looks the conversation up first and requests the pin change only if that lookup succeeds.
     * Both error callbacks are empty, so a failed lookup or pin gives the caller no result either
     * way.
     */
    fun pinConversation(conversationId: String?, isPin: Boolean) {
        V2TIMManager.getConversationManager()
            .getConversation(conversationId, object : V2TIMValueCallback<V2TIMConversation?> {
                override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                    V2TIMManager.getConversationManager()
                        .pinConversation(conversationId, isPin, object : V2TIMCallback {
                            override fun onSuccess() {}
                            override fun onError(code: Int, desc: String) {}
                        })
                }

                override fun onError(code: Int, desc: String) {}
            })
    }

    /**
     * pageStep goes to the SDK as the starting sequence and pageSize as the count, in that order.
     * Start with 0, then pass the result's next sequence to get the following page.
     */
    fun getConversationList(pageSize: Int, pageStep: Long, callback: V2TIMValueCallback<V2TIMConversationResult?>){
        V2TIMManager.getConversationManager()
            .getConversationList(
                pageStep,
                pageSize,
                callback
            )
    }

    /**
     * Relays both success and error to callback unchanged; initChat uses this to receive the
     * conversation's draft.
     */
    fun getConversation(cid: String?, callback: V2TIMValueCallback<V2TIMConversation>

    ){
        V2TIMManager.getConversationManager().getConversation(
            cid,
            object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(v2TIMConversation: V2TIMConversation) {
                    callback.onSuccess(v2TIMConversation)
                }

                override fun onError(code: Int, desc: String) {
                    callback.onError(code,desc)

                }
            })
    }

    /**
     * Removes the conversation entry. Compare deleteNowMessages, which clears a user's one-to-one
     * message history instead.
     */
    fun deleteConversation(cid: String?, callback: V2TIMCallback){
        V2TIMManager.getConversationManager()
            .deleteConversation(
                cid,
                callback
            )
    }

    /**
     * Clears the one-to-one history with userId but does not remove the conversation from the
     * list.
     */
    fun deleteNowMessages(userId:String?, callback: V2TIMCallback){
        V2TIMManager.getMessageManager()
            .clearC2CHistoryMessage(
                userId,
                callback
            )
    }



    /**
     * Always writes cid as an empty string, so initChat takes its branch that builds the chat
     * without fetching the conversation. Example: type 1, id "u1" gives
     * {"type":1,"id":"u1","cid":"","showName":…,"unReadCount":0}.
     */
    fun pushChatRoom(
        context: Context,
        showName: String,
        type: Int,
        id: String,className:Class<*>,unReadCount:Int = 0
    ) {
        val intent = Intent(context, className)
        val obj = JSONObject()
        obj.put("type", type)
        obj.put("id", id)
        obj.put("cid", "")
        obj.put("showName", showName)
        obj.put("unReadCount",unReadCount)
        intent.putExtra("param", obj.toString())
        context.startActivity(intent)
    }

    /**
     * Same payload but with the given cid. A non-empty cid makes initChat fetch the conversation
     * to restore its draft. A null cid leaves the key out, because JSONObject.put removes a key
     * whose value is null.
     */
    fun pushChatRoom(
        context: Context,
        showName: String,
        type: Int,
        id: String,
        cid:String? = null,className:Class<*>,unReadCount:Int = 0
    ) {
        val intent = Intent(context, className)
        val obj = JSONObject()
        obj.put("type", type)
        obj.put("id", id)
        obj.put("cid", cid)
        obj.put("showName", showName)
        obj.put("unReadCount",unReadCount)
        intent.putExtra("param", obj.toString())
        context.startActivity(intent)
    }

    /**
     * Same payload as the first overload, with an empty cid. It adds FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when context is not an Activity, such as an application context.
     */
    @Throws(JSONException::class)
    fun pushChatRoomNewTask(
        context: Context,
        showName: String,
        type: Int,
        id: String,className:Class<*>,unReadCount:Int = 0
    ) {
        val intent = Intent(context, className)
        val obj = JSONObject()
        obj.put("type", type)
        obj.put("id", id)
        obj.put("cid", "")
        obj.put("showName", showName)
        obj.put("unReadCount",unReadCount)
        intent.putExtra("param", obj.toString())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The JSON must contain "cid", "showName", "type" and "id". When type is not 2, it must also
     * contain "isFriends", "focusStatue" and "isOnline", because getString, getBoolean and getInt
     * throw JSONException on a missing key. call gets focusStatue once after setup, and again
     * after each sent message in a one-to-one chat with a non-friend. callIconClick gets the
     * sender id of a tapped avatar.
     */
    fun initChat(chatLayout: ChatLayout, json: JSONObject,call:((Int)->Unit)? = null,callIconClick:(userId:String)->Unit) {
        val info = ChatInfo()
        // With a non-empty cid, the conversation is fetched so its draft text and timestamp can be
        // restored. All layout setup then happens inside the callback, after this method has
        // already returned.
        if(!TextUtils.isEmpty(json.getString("cid"))){
            getConversation(json.getString("cid"),object : V2TIMValueCallback<V2TIMConversation>{
                override fun onSuccess(t: V2TIMConversation?) {
                    info.chatName = json.getString("showName")
                    val draft = DraftInfo()
                    draft.draftText = t?.draftText
                    draft.draftTime = t!!.draftTimestamp
                    info.draft = draft
                    // Type 2 means group; any other value is treated as a one-to-one chat.
                    if (json.getInt("type") == 2) {
                        info.type = V2TIMConversation.V2TIM_GROUP
                        info.id = json.getString("id")
                        markMessageAsRead(true, info.id)
                    } else {
                        info.type = V2TIMConversation.V2TIM_C2C
                        info.isBlack = json.getBoolean("isBlack")
                        info.id = json.getString("id")
                        info.isFriends = json.getBoolean("isFriends")
                        info.focusStatue = json.getInt("focusStatue")
                        info.isOnline = json.getBoolean("isOnline")
                        markMessageAsRead(false, info.id)
                    }
                    chatLayout.initDefault()
                    chatLayout.chatInfo = info
                    // Registers the long-press and avatar handlers. A long press vibrates for 200
                    // ms and opens the action popup anchored at the pressed view.
                    chatLayout.messageLayout.setOnItemClickListener(object :
                        MessageLayout.OnItemLongClickListener {
                        override fun onMessageLongClick(
                            view: View?,
                            position: Int,
                            messageInfo: MessageInfo?
                        ) {
                            VibrateUtils.vibrate(200)
                            val popChatPanpelWindow = PopChatPanpelWindow(view!!.context)
                            popChatPanpelWindow.show(view, position, messageInfo!!)
                            resetListner(popChatPanpelWindow, chatLayout)
                        }

                        override fun onUserIconClick(
                            view: View?,
                            position: Int,
                            messageInfo: MessageInfo?
                        ) {
                            callIconClick.invoke(messageInfo!!.fromUser)
                        }
                    })
                    call?.invoke(info.focusStatue)
                    chatLayout.messageLayout.onMessageSendListener(object :
                        MessageLayout.OnMessageSendListener {
                        override fun setOnMessageSendListener(
                            msg: MessageInfo?,
                            messageInfoList: List<MessageInfo>?
                        ) {
                            // Only a one-to-one chat with a non-friend reports back after a send.
                            // Groups and friends never trigger call here.
                            if (!info.isFriends && info.type == V2TIMConversation.V2TIM_C2C) {
                                call?.invoke(info.focusStatue)
                            }
                        }
                    })
                }

                override fun onError(code: Int, desc: String?) {
                    // On failure only a toast is shown: no ChatInfo is set and no listeners are
                    // installed on chatLayout.
                    ToastUtils.show("初始化聊天视图失败")
                }
            })
        }else{
            // With an empty cid, the same setup runs synchronously and no draft is attached.
            info.chatName = json.getString("showName")
            if (json.getInt("type") == 2) {
                info.type = V2TIMConversation.V2TIM_GROUP
                info.id = json.getString("id")
                markMessageAsRead(true, info.id)
            } else {
                info.type = V2TIMConversation.V2TIM_C2C
                // optBoolean yields false when "isBlack" is missing. The neighbouring getBoolean
                // and getInt calls throw instead.
                info.isBlack = json.optBoolean("isBlack")
                info.id = json.getString("id")
                info.isFriends = json.getBoolean("isFriends")
                info.focusStatue = json.getInt("focusStatue")
                info.isOnline = json.getBoolean("isOnline")
                markMessageAsRead(false, info.id)
            }
            chatLayout.initDefault()
            chatLayout.chatInfo = info
            chatLayout.messageLayout.setOnItemClickListener(object :
                MessageLayout.OnItemLongClickListener {
                override fun onMessageLongClick(
                    view: View?,
                    position: Int,
                    messageInfo: MessageInfo?
                ) {
                    VibrateUtils.vibrate(200)
                    val popChatPanpelWindow = PopChatPanpelWindow(view!!.context)
                    popChatPanpelWindow.show(view, position, messageInfo!!)
                    resetListner(popChatPanpelWindow, chatLayout)
                }

                override fun onUserIconClick(
                    view: View?,
                    position: Int,
                    messageInfo: MessageInfo?
                ) {
                    callIconClick.invoke(messageInfo!!.fromUser)
                }
            })
            call?.invoke(info.focusStatue)

            chatLayout.messageLayout.onMessageSendListener(object :
                MessageLayout.OnMessageSendListener {
                override fun setOnMessageSendListener(
                    msg: MessageInfo?,
                    messageInfoList: List<MessageInfo>?
                ) {
                    if (!info.isFriends && info.type == V2TIMConversation.V2TIM_C2C) {
                        call?.invoke(info.focusStatue)
                    }
                }
            })
        }
    }

    /**
     * Must run for every popup, because each long press creates a new PopChatPanpelWindow that
     * carries no handlers of its own.
     */
    private fun resetListner(
        popChatPanpelWindow: PopChatPanpelWindow,
        chatLayout: ChatLayout
    ) {
        popChatPanpelWindow.onCopyClicklistener = object :
            PopChatPanpelWindow.OnCopyClicklistener {
            override fun onCopy(pos: Int, messageInfo: MessageInfo) {
                val systemService =
                    chatLayout.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only msgType 0 is copied, using the SDK text element. For any other type the tap
                // does nothing and the popup stays open.
                if (messageInfo.msgType == 0) {
                    val v2TIMTextElem: V2TIMTextElem = messageInfo.timMessage.textElem
                    val message: String = v2TIMTextElem.text
                    val cd = ClipData.newPlainText("message", message)
                    systemService.setPrimaryClip(cd)
                    ToastUtils.showToast("复制成功", 1000)
                    popChatPanpelWindow.dismiss()
                }
            }
        }
        popChatPanpelWindow.onDeleteClicklistener = object :
            PopChatPanpelWindow.OnDeleteClicklistener {
            override fun onDelete(pos: Int, messageInfo: MessageInfo) {
                // The popup closes before the confirmation dialog opens. The message is deleted
                // only when the dialog reports true; cancelling does nothing.
                popChatPanpelWindow.dismiss()
                BaseTipsDialog(
                    chatLayout.context,
                    "确定要删除此条消息吗?",
                    "提示",
                    "确定",
                    "取消",
                    true
                ) {
                    if (it) {
                        chatLayout.chatManager.deleteMessage(pos - 1, messageInfo)
                    }
                }.showDialog()
            }
        }
        popChatPanpelWindow.onReCallClicklistener = object :
            PopChatPanpelWindow.OnReCallClicklistener {
            override fun onReCall(pos: Int, messageInfo: MessageInfo) {
                // Revoke runs at once without confirmation, using pos as given, then closes the
                // popup.
                chatLayout.chatManager.revokeMessage(pos, messageInfo)
                popChatPanpelWindow.dismiss()
            }
        }
    }

    /**
     * Returns screen coordinates {x, y} for a popup: right-aligned, and placed below the anchor if
     * it fits, otherwise above it.
     */
    private fun calculatePopWindowPos(anchorView: View, contentView: View): IntArray {
        //计算出来的位置，y方向就在anchorView的上面和下面对齐显示，x方向就是与屏幕右边对齐显示
        //如果anchorView的位置有变化，就可以适当自己额外加入偏移来修正
        val windowPos = IntArray(2)
        val anchorLoc = IntArray(2)
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height
        // 获取屏幕的高宽
        val screenHeight = ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()

        // 测量contentView的高宽
        contentView.measure(0, 0)
        val contentHeight = contentView.measuredHeight
        val measuredWidth = contentView.measuredWidth
        val popupWidth = measuredWidth

        // Space left below the anchor. Example: screen height 2000, anchor top 1700, anchor height
        // 100 leaves 200. A 300-high content does not fit, so y = 1700 - 300 = 1400; a 150-high
        // content gives y = 1800. x is screenWidth - popupWidth in both cases, e.g. 1080 - 400 =
        // 680.
        val windowHeight: Int =
            screenHeight - anchorLoc[1] - anchorHeight
        if (windowHeight < contentHeight) {
            // 判断需要向上弹出还是向下弹出显示
            windowPos[0] = screenWidth - popupWidth
            windowPos[1] = anchorLoc[1] - contentHeight
        } else {
            windowPos[0] = screenWidth - popupWidth
            windowPos[1] = anchorLoc[1] + anchorHeight
        }
        return windowPos
    }


    /**
     * 消息已读
     */
    fun markMessageAsRead(isGroup: Boolean, id: String?) {
        // The callback is null, so the outcome never reaches the caller; initChat calls this each
        // time a chat is opened.
        if (isGroup) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(
                id,
                null
            )
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(
                id,
                null
            )
        }
    }

    /**
     * 会话监听
     */
    fun conversationListener(call: V2TIMConversationListener) {
        // Registers call with the SDK's conversation manager for conversation change events.
        V2TIMManager.getConversationManager().setConversationListener(call)
    }

    /**
     * 获取黑名单列表
     */
    fun getBlankList(call: V2TIMValueCallback<List<V2TIMFriendInfo>?>) {
        // Fetches the whole blacklist in one call; checkBlankList builds on this.
        V2TIMManager.getFriendshipManager().getBlackList(call)
    }

    /**
     * 判断某个人是否在黑名单中
     */
    fun checkBlankList(userId: String, call: (Boolean) -> Unit) {
        // Downloads the full blacklist and scans it for userId. A match gives true; an empty list,
        // a null list or any error all give false, so a failed query reads as not blacklisted.
        getBlankList(object : V2TIMValueCallback<List<V2TIMFriendInfo>?> {
            override fun onSuccess(t: List<V2TIMFriendInfo>?) {
                val listInfo = t?.filter { it.userID == userId }
                if (listInfo != null) {
                    if (listInfo.isNotEmpty()) {
                        call(true)
                    } else {
                        call(false)
                    }
                } else {
                    call(false)
                }
            }

            override fun onError(code: Int, desc: String?) {
                call(false)
            }
        })
    }

    /**
     * 添加黑名单
     */
    fun addBlankList(userId: String, call: V2TIMValueCallback<List<V2TIMFriendOperationResult?>?>) {
        // Wraps the single id in a one-element list; per-user outcomes arrive in call as
        // V2TIMFriendOperationResult entries.
        V2TIMManager.getFriendshipManager().addToBlackList(listOf(userId), call)
    }


    /**
     * 移除拉黑
     */
    fun removeBlankList(
        userId: String,
        call: V2TIMValueCallback<List<V2TIMFriendOperationResult?>?>
    ) {
        // Inverse of addBlankList, with the same one-element list form and result type.
        V2TIMManager.getFriendshipManager().deleteFromBlackList(listOf(userId), call)
    }
}
