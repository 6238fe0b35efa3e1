/*
 * Wraps the V2TIM message manager to send app-defined custom messages, plain text, and history
 * queries. Most senders follow one path: build a param JSONObject, wrap it in an envelope with a
 * custom_type string and that param, pass the serialized envelope to
 * MessageInfoUtil.buildCustomMessage, then hand it to the private sendMessage. sendMessage picks
 * the user or group target from isGroup and maps SDK results onto IUIKitCallBack. Listener
 * registration is a thin pass-through that other helpers, such as the script room utility, use to
 * receive incoming messages.
 */
package com.tencent.qcloud.tim.uikit.im

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.belvetra.lib.tools.UserUtil
import org.json.JSONException
import org.json.JSONObject

object TIMMsgUtil {
    private val TAG: String? = "TIMMsgUtil"
    /**
     * The same listener instance must later go to removeCustomMsgListener to unregister it, since
     * the manager keeps the registration until then.
     */
    fun addCustomMsgListener(advancedMsgListener: V2TIMAdvancedMsgListener) {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
    }

    fun removeCustomMsgListener(listener: V2TIMAdvancedMsgListener?) {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener)
    }


    //发送剧本房间游戏聊天记录
    fun sendCustomGameChatMsg(
        chatText: String?, receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        //param
        val param = JSONObject()
        // With org.json on Android, putting a null value removes the key, so a null chatText
        // yields a param of {} rather than a content field.
        param.put("content", chatText)
        //custom_obj
        val customObject = JSONObject()
        // Envelope shape shared by the senders below, e.g.
        // {"custom_type":"custom_msg_game_chat","param":{"content":"hi"}}; receivers can branch on
        // custom_type.
        customObject.put("custom_type", "custom_msg_game_chat")
        customObject.put("param", param)
        //构建自定义消息体
        val info: MessageInfo =
            MessageInfoUtil.buildCustomMessage(
                customObject.toString()
            )
        // Always sent as a group message, so receiverId must be a group ID.
        sendMessage(info, receiverId, true, callBack)
    }

    /**
     * 发送群自定义消息
     * data
     */
    fun sendCustomGroupMsg(data : String,receiverId: String, callBack: IUIKitCallBack) {
        // Unlike the other senders, data is used as the message body unchanged, with no
        // custom_type envelope added here.
        val info: MessageInfo =
            MessageInfoUtil.buildCustomMessage(
                 data
            )
        sendMessage(info, receiverId, true, callBack)
    }

    //剧本房间赠送礼物
    @Throws(JSONException::class)
    fun sendCustomGiftMsg(
        giftName: String, giftId: Int, giftIconUrl: String, giftCount: Int, receiverId: String?,
        isGroup: Boolean, callBack: IUIKitCallBack
    ) {
        //param
        val param = JSONObject()
        param.put("giftName", giftName)
        param.put("giftId", giftId)
        param.put("giftIconUrl", giftIconUrl)
        param.put("giftCount", giftCount)

        //custom_obj
        val customObject = JSONObject()
        customObject.put("custom_type", "custom_msg_gift")
        customObject.put("param", param)
        val info: MessageInfo =
            MessageInfoUtil.buildCustomMessage(
                customObject.toString()
            )
        sendMessage(info, receiverId, isGroup, callBack)
    }

    /**
     * 邀请好友加入群聊消息
     * invitenmae
     * groupFace
     * groupName
     * groupId
     */
    @Throws(JSONException::class)
    fun sendCustomInviteGroupMsg(
        userid : Long,
        invitenmae : String,
        groupFace : String,
        groupName : String,
        groupId : String,
        receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        val param = JSONObject()
        param.put("userId", userid)
        // The invite target is the receiverId; if it is null, the inviteUserId key is left out of
        // param.
        param.put("inviteUserId", receiverId)
        param.put("inviteName", invitenmae)
        param.put("groupName", groupName)
        param.put("groupId", groupId)
        param.put("groupFace", groupFace)

        val customObject = JSONObject()
        customObject.put("custom_type", "custom_msg_invite_group")
        customObject.put("param", param)

        val info: MessageInfo =
            MessageInfoUtil.buildCustomMessage(
                customObject.toString()
            )

        // isGroup is fixed to false, so receiverId is treated as a user ID and the invite goes out
        // as a one-to-one message.
        sendMessage(info, receiverId, false, callBack)
    }

    fun sendCustomShareScript(
            isGroup: Boolean,
            playerCount: String, type: String, theme: String, cover: String,
            name: String,
            scriptId: String,
            receiverId: String?, callBack: IUIKitCallBack
    ) {
        //param
        val param = JSONObject()
        param.put("playerCount", playerCount)
        param.put("type", type)
        param.put("theme", theme)
        param.put("cover", cover)
        param.put("name", name)
        param.put("scriptId", scriptId)

        //custom_obj
        val customObject = JSONObject()
        customObject.put("custom_type", "custom_msg_share_script")
        customObject.put("param", param)
        val info: MessageInfo =
                MessageInfoUtil.buildCustomMessage(
                        customObject.toString()
                )
        // The caller's isGroup decides whether receiverId is a user ID or a group ID.
        sendMessage(info, receiverId, isGroup, callBack)
    }

    /**
     * 赠送剧本
     * giveId
     * pay_type
     * senderName
     */
    fun sendGiveScript(
        isGroup: Boolean,
        giveId: Int,
        senderName: String,
        pay_type: Int,
        playerCount: String, type: String, theme: String, cover: String,
        name: String,
        scriptId: String, receiverId: String?, callBack: IUIKitCallBack
    ) {
        //param
        val param = JSONObject()
        param.put("senderName", senderName)
        // giveId and payType are stored as JSON numbers, while the script fields stay strings.
        param.put("giveId", giveId)
        param.put("payType", pay_type)
        param.put("playerCount", playerCount)
        param.put("type", type)
        param.put("theme", theme)
        param.put("cover", cover)
        param.put("name", name)
        param.put("scriptId", scriptId)

        //custom_obj
        val customObject = JSONObject()
        customObject.put("custom_type", "custom_msg_give_script")
        customObject.put("param", param)
        val info: MessageInfo =
            MessageInfoUtil.buildCustomMessage(
                customObject.toString()
            )
        sendMessage(info, receiverId, isGroup, callBack)
    }

    /**
     * 推荐道具
     * propDesc
     * propTitle
     * propUrl
     */
    @Throws(JSONException::class)
    fun sendGiveMallProp(
        propUrl: String, propTitle: String, propDesc: String,
        receiverId: String?, callBack: IUIKitCallBack
    ) {
        //param
        val param = JSONObject()
        param.put("propUrl", propUrl)
        param.put("propTitle", propTitle)
        param.put("propDesc", propDesc)
        //custom_obj
        val customObject = JSONObject()
        customObject.put("custom_type", "custom_msg_give_mall_prop")
        customObject.put("param", param)
        val info: MessageInfo =
            MessageInfoUtil.buildCustomMessage(
                customObject.toString()
            )
        // Always a one-to-one message to receiverId.
        sendMessage(info, receiverId, false, callBack)
    }

    /**
     * 支付订单
     */
    @Throws(JSONException::class)
    fun sendPayOrder(
        scriptId: String,
        scriptCover: String,
        scriptName: String,
        scriptCurrency: Int,
        scriptSellPrice: Int,
        scriptOriginPrice: Int,
        hostPrice: Int,
        receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        //param
        val param = JSONObject()
        // Only scriptId goes into param; the name, cover, currency and price arguments are not
        // written to the message.
        param.put("scriptId", scriptId)
        //custom_obj
        val customObject = JSONObject()
        // This custom_type string is the same one sendGiveMallProp uses, so a receiver that
        // dispatches on custom_type handles both in the same way.
        customObject.put("custom_type", "custom_msg_give_mall_prop")
        customObject.put("param", param)
        val info: MessageInfo =
            MessageInfoUtil.buildCustomMessage(
                customObject.toString()
            )
        sendMessage(info, receiverId, false, callBack)
    }

    fun sendCustomAppointInfo(
            isGroup: Boolean,
            playerCount: String, type: String, theme: String, cover: String,
            name: String,
            scriptId: String, receiverId: String?, callBack: IUIKitCallBack
    ) {
        //param
        val param = JSONObject()
        param.put("playerCount", playerCount)
        param.put("type", type)
        param.put("theme", theme)
        param.put("cover", cover)
        param.put("name", name)
        param.put("scriptId", scriptId)

        //custom_obj
        val customObject = JSONObject()
        // The payload is the same as in sendCustomShareScript; only this custom_type string tells
        // the two apart.
        customObject.put("custom_type", "custom_msg_appoint_script")
        customObject.put("param", param)
        val info: MessageInfo =
                MessageInfoUtil.buildCustomMessage(
                        customObject.toString()
                )
        sendMessage(info, receiverId, isGroup, callBack)
    }

    fun sendCustomShareRoom(
            isGroup: Boolean,
            senderName: String,
            playerCount: String, type: String, theme: String, cover: String,
            name: String,
            roomId: String?, receiverId: String?, callBack: IUIKitCallBack
    ) {
        //param
        val param = JSONObject()
        param.put("senderName", senderName)
        param.put("playerCount", playerCount)
        param.put("type", type)
        param.put("theme", theme)
        param.put("cover", cover)
        param.put("name", name)
        // roomId is nullable, and a null value drops the roomId key from param.
        param.put("roomId", roomId)

        //custom_obj
        val customObject = JSONObject()
        customObject.put("custom_type", "custom_msg_share_room")
        customObject.put("param", param)
        val info: MessageInfo =
                MessageInfoUtil.buildCustomMessage(
                        customObject.toString()
                )
        sendMessage(info, receiverId, isGroup, callBack)
    }

    fun sendTextMsg(
            text: String?,
            receiverId: String?,
            isGroup: Boolean?,
            callBack: IUIKitCallBack
    ) {
        val info = MessageInfoUtil.buildTextMessage(text)
        // A null isGroup is treated like false by sendMessage, so the text goes to receiverId as a
        // user.
        sendMessage(info, receiverId, isGroup, callBack)
    }

    /**
     * Fetches one page of history; pass the last message of the previous page as pageStep to get
     * the next page, or null to start from the newest.
     */
    fun getMessageList(uid: String?, type: Int, pageSize: Int, pageStep: V2TIMMessage?, callback: V2TIMValueCallback<List<V2TIMMessage>>) {
        val option = V2TIMMessageListGetOption()
        option.count=pageSize
        option.getType=type
        option.lastMsg=pageStep
        option.userID=uid
        option.getTimeBegin=0
        // The period is the current Unix time in seconds minus the user's create_time, e.g.
        // 1,700,000,000 − 1,690,000,000 = 10,000,000. This throws if UserUtil.mUserInfo is null,
        // so it needs a logged-in user.
        option.getTimePeriod=System.currentTimeMillis()/1000 - UserUtil.mUserInfo!!.create_time
        val messageManager = V2TIMManager.getMessageManager()
        // The SDK result is passed straight through to the caller's callback without filtering.
        messageManager.getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>>{
            override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
                callback.onSuccess(v2TIMMessages)
            }

            override fun onError(code: Int, desc: String) {
                callback.onError(code, desc)
            }
        })
    }

    /**
     * Single send path for every public sender; routing relies only on isGroup, so receiverId must
     * match that choice.
     */
    private fun sendMessage(
            messageInfo: MessageInfo,
            receiverId: String?,
            isGroup: Boolean?,
            callBack: IUIKitCallBack
    ) {
        val messageManager = V2TIMManager.getMessageManager()
        // The arguments are passed in order as message, user receiver, group ID, priority 0,
        // onlineUserOnly false, no offline push info, and the callback. Exactly one of the first
        // two IDs is non-null; null and false for isGroup both route to the user.
        messageManager.sendMessage(messageInfo.timMessage,
                if (isGroup == true) null else receiverId,
                if (isGroup == true) receiverId else null,
                0,
                false,
                null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onProgress(progress: Int) {}
                    override fun onSuccess(data: V2TIMMessage?) {
                        callBack.onSuccess(data)
                    }

                    override fun onError(code: Int, desc: String?) {
                        // TAG is passed as the module name, so errors from every sender report as
                        // coming from TIMMsgUtil.
                        callBack.onError(TAG, code, desc)
                    }

                })
    }
}
