/*
 * Holds the integer item types that BaseRoomMsgModel subclasses report through itemType to tell
 * message kinds apart, e.g. the chat model returns TYPE_NORMAL_CHAT.
 */
package com.belvetra.mike.util

class RoomMsgHelper {
    companion object{
        const val TYPE_NORMAL_CHAT = 1
        const val TYPE_TIP = 2
        const val TYPE_USER_JOIN_OR_LEAVE = 3
        const val TYPE_USER_SEL_ROLE = 4
        const val TYPE_OWNER_SEL_SCRIPT = 5
        const val TYPE_USER_SWITCH_ROLE = 6
        const val TYPE_OWNER_CHANGE = 7
        const val TYPE_PLEASANT_SEND = -9
        const val TYPE_RECVIVE_FULL_GIFT = 2
        const val TYPE_RECOMMEND_SCRIPT = 8

        const val TYPE_SET_HOST_COIN = 16
        const val TYPE_TO_BE_HOST = 17
        const val TYPE_TO_SETTING = 18

    }
}
