/*
 * Helpers over chat messages: copying a conversation's focus status onto every message a provider
 * holds, and counting the current user's own messages.
 */
package com.tencent.qcloud.tim.uikit.utils

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

object ChatMsgUtils {
    //将会话的关注状态同步到所有消息
    fun fitterMsg(chatInfo: ChatInfo, dataProvider: ChatProvider) {
        val data = dataProvider.mDataSource
        for (messageInfo in data) {
            messageInfo.setFocusStatue(chatInfo.getFocusStatue())
        }
    }

    //用于统计当前身份有没有达到发送方最大发送条数
    fun isMaxSendLimit(list: List<MessageInfo>): Boolean {
        var isRece = 0
        for (i in list) {
            if (i.isSelf) {
                isRece++
            }
        }
        // Only own messages count toward the limit, e.g. 4 own plus 10 received gives false and 5
        // own gives true.
        return isRece >= 5
    }
}
