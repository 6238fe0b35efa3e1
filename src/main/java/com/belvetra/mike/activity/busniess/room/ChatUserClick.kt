/*
 * Click listener that opens a chat with the room user by passing their nickname and id to
 * TIMConversationUtil.pushChatRoom, with MessageChatActivity as the target screen.
 */
package com.belvetra.mike.activity.busniess.room

import android.view.View
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity

class ChatUserClick(
    private val activity: ScriptRoomActivity,
    private val userInfo: ScriptRoomUserModel
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        // The numeric user id is sent as a string, and the constant 1 is passed through unchanged.
        TIMConversationUtil.pushChatRoom(
            activity,
            userInfo.nickname,
            1,
            userInfo.id.toString(),
            MessageChatActivity::class.java
        )
    }
}
