/*
 * String constants that tag custom chat messages and system notifications, grouped into two nested
 * objects so a caller names both the group and the tag, as in
 * CustomMsgType.CustomChatMessageType.GIFT.
 */
package com.tencent.qcloud.tim.uikit.im.util

object CustomMsgType {

    object CustomChatMessageType {
        const val SHARE_ROOM = "custom_msg_share_room"
        const val GROUP_MESSAGE = "custom_msg_group_operation"
        const val SHARE_SCRIPT = "custom_msg_share_script"
        const val SHARE_APPOINT = "custom_msg_appoint_script"
        const val INVITE_GROUP = "custom_msg_invite_group"
        const val SCRIPT_ROOM_MSG = "custom_msg_room_chat"
        const val SCRIPT_ROOM_GIFT = "custom_msg_send_gift"
        const val GIVE_SCRIPT = "custom_msg_give_script"
        const val GAME_CHAT = "custom_msg_game_chat"
        const val GIFT = "custom_msg_gift"
        const val GIVE_MALL_PROP = "custom_msg_give_mall_prop"
    }

    /**
     * This constant uses a lower-case name, and its value follows a different naming style from
     * the custom_msg_ tags above.
     */
    object SystemMessageType {
        const val attention = "SystemNotifyAttention"
    }
}
