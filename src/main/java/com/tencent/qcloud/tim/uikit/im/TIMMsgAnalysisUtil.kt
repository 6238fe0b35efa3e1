/*
 * Turns the JSON payloads of Tencent IM custom message elements into app beans and conversation
 * preview text. Room notifications and option messages are keyed by "cmd", and private chat
 * messages by "custom_type"; each wraps a JSONObject in a CustomMsgBean. System and official
 * messages pass their "param" string through json2Object, which parses it with Gson. The preview
 * path maps element and custom types to fixed labels, and sends group operations through
 * getGroupMessage. That method reads UserUtil.mUserInfo, so the current user must be loaded before
 * previews of group operation messages are built.
 */
package com.tencent.qcloud.tim.uikit.im

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.bean.GroupMessageBeanParam
import com.tencent.qcloud.tim.uikit.im.util.bean.CustomMsgBean
import com.tencent.qcloud.tim.uikit.im.util.bean.OfficalMessageBean
import com.tencent.qcloud.tim.uikit.im.util.bean.SystemMessageBean
import com.tencent.qcloud.tim.uikit.im.util.bean.SystemMessageInviteBean
import com.belvetra.lib.tools.UserUtil
import org.json.JSONException
import org.json.JSONObject

object TIMMsgAnalysisUtil {

    /**
     * 解析房间消息通知
     */
    fun analysisRoomNotify(data: ByteArray?): CustomMsgBean? {
        // Null or empty data returns null without parsing. Otherwise, malformed JSON or a missing
        // "cmd" key throws a JSONException from org.json.
        var customMsgBean: CustomMsgBean? = null
        if (data != null && data.isNotEmpty()) {
            val customData = String(data)
            val jsonObj = JSONObject(customData)
            val cmd = jsonObj.getString("cmd")
            customMsgBean = CustomMsgBean(cmd, jsonObj)
        }
        return customMsgBean
    }

    /**
     * 解析私聊自定义消息
     */
    fun analysisCustomChat(data: ByteArray?): CustomMsgBean? {
        var customMsgBean: CustomMsgBean? = null
        if (data != null && data.isNotEmpty()) {
            val customData = String(data)
            val jsonObj = JSONObject(customData)
            // Both keys are required, and "param" must be a nested JSON object rather than a
            // string, or getJSONObject throws.
            val customType = jsonObj.getString("custom_type")
            val param = jsonObj.getJSONObject("param")
            customMsgBean = CustomMsgBean(customType, param)
        }
        return customMsgBean
    }

    /**
     * 根据最后一条消息类型返回显示的文本
     * @param msg V2TIMMessage
     */
    fun analysisLastMessageShowText(msg: V2TIMMessage?): String {
        // Returned unchanged when the message is null.
        var content = "暂无消息"
        if (msg == null) return content
        when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                val text = msg.textElem.text
                content = text
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                content = "[图片]"
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                content = "[语音]"
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                content = "[视频]"
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                val customElem = msg.customElem
                val customData = customElem.data
                // The custom payload must be valid JSON, or the preview call throws.
                val jsonObj = JSONObject(String(customData))
                if (jsonObj.has("custom_type")) {
                    // The value is read untyped, so a branch matches only when "custom_type" holds
                    // a string equal to one of these keys.
                    when (jsonObj["custom_type"]) {
                        "custom_msg_gift" -> {
                            content = "[您收到一份礼物]"
                        }
                        "custom_msg_invite_group" -> {
                            content = "[您有一份入群邀请]"
                        }
                        "custom_msg_appoint_script" -> {
                            content = "[您有一份约玩邀请]"
                        }
                        "custom_msg_share_room" -> {
                            content = "[您有一份游戏邀请]"
                        }
                        "custom_msg_share_script" -> {
                            content = "[您有一份剧本分享]"
                        }
                        "custom_msg_give_script" -> {
                            content = "[您有一份剧本赠送]"
                        }
                        "custom_msg_give_mall_prop" -> {
                            content = "[您有一份道具赠送]"
                        }
                        "custom_msg_group_operation" -> {
                            // Here "param" is read as a string and bound with Gson, unlike
                            // analysisCustomChat, which keeps it as a JSONObject.
                            val groupMessageBeanParam = GsonUtils.fromJson<GroupMessageBeanParam>(
                                jsonObj.getString("param"),
                                GroupMessageBeanParam::class.java
                            )
                            content = getGroupMessage(groupMessageBeanParam)
                        }
                        else -> {
                            content = "[消息]"
                        }
                    }
                } else {
                    content = "[消息]"
                }
            }
            else -> {
                content = "[消息]"
            }
        }
        return content
    }


    fun getGroupMessage(groupMessageBeanParam: GroupMessageBeanParam): String {
        var operatorName = ""
        var actionUserName = ""
        // The operator becomes "你" only when its id equals the current user_id and its name
        // contains the current nickname. Otherwise the raw operatorName is kept.
        operatorName = if (groupMessageBeanParam.operatorId.toString() == UserUtil.mUserInfo!!.user_id) {
            if (!groupMessageBeanParam.operatorName.contains(UserUtil.mUserInfo!!.nickname!!)) {
                groupMessageBeanParam.operatorName
            } else {
                "你"
            }
        } else {
            groupMessageBeanParam.operatorName
        }
        actionUserName = if (groupMessageBeanParam.actionId.toString() == UserUtil.mUserInfo!!.user_id) {
            if (!groupMessageBeanParam.actionUserName.contains(UserUtil.mUserInfo!!.nickname!!)) {
                groupMessageBeanParam.actionUserName
            } else {
                "你"
            }
        } else {
            groupMessageBeanParam.actionUserName
        }

        // For example, take operatorName "Ann", action "邀请Bob入群", and actionUserName "Bob", where
        // actionId is the current user with nickname "Bob". The result becomes "Ann邀请你入群" after
        // the replace below.
        var group = operatorName + groupMessageBeanParam.action

        if (actionUserName == "你") {
            group = group.replace(groupMessageBeanParam.actionUserName, "你")
        }

        return group
    }

    /**
     * This is a substring match, so any name that contains the current nickname anywhere becomes
     * "你".
     */
    fun flitterName(name: String): String {
        return if (name.contains(UserUtil.mUserInfo!!.nickname!!)) {
            "你"
        } else {
            name
        }
    }

    fun analysisSystemMsg(message: V2TIMMessage): SystemMessageBean {
        val customElem = message.customElem
        val customData = customElem.data
        val jsonObj = JSONObject(String(customData))

        val cmd = jsonObj.getString("cmd")
        var jsonData: SystemMessageInviteBean? = null
        // Both branches parse "param" into the same bean type. This one passes the literal
        // command, which equals the cmd that was read.
        if ("SystemNotifyAttention" == cmd) {
            jsonData = json2Object(jsonObj, SystemMessageInviteBean::class.java)
            return SystemMessageBean(jsonData, "SystemNotifyAttention")
        }

        jsonData = json2Object(jsonObj, SystemMessageInviteBean::class.java)

        return SystemMessageBean(jsonData, cmd)
    }

    fun analysisOfficial(message: V2TIMMessage): OfficalMessageBean? {
        val customElem = message.customElem
        val customData = customElem.data
        val jsonObj = JSONObject(String(customData!!))
        var jsonData: OfficalMessageBean? = null
        // A missing "param" returns null early. A present but empty "param" also yields null,
        // through json2Object.
        jsonData = if (jsonObj.has("param")) {
            json2Object(jsonObj, OfficalMessageBean::class.java)
        } else {
            return null
        }
        return jsonData
    }


    /**
     * Throws when "cmd" or "param" is missing, or when "param" is not a JSON object.
     */
    @Throws(JSONException::class)
    fun analysisOptionMessage(message: V2TIMMessage): CustomMsgBean {
        val customElem = message.customElem
        val customData = customElem.data
        val jsonObj = JSONObject(String(customData!!))
        val cmd = jsonObj.getString("cmd")
        val param = jsonObj.getJSONObject("param")
        return CustomMsgBean(cmd, param)
    }

    /**
     * json转化为对象
     * @param jsonData JSONObject?
     * @param clazz Class<T>
     * @return T?
     */
    fun <T> json2Object(jsonData: JSONObject?, clazz: Class<T>): T? {
        var `object`: T? = null
        // A null jsonData short-circuits to null. A missing "param" key makes getString throw
        // instead.
        val param = jsonData?.getString("param")
        `object` = if (param.isNullOrEmpty()) {
            null
        } else {
            val gson = Gson()
            // A non-empty string that does not match clazz makes Gson throw JsonSyntaxException.
            gson.fromJson(param, clazz)
        }
        return `object`
    }


}
