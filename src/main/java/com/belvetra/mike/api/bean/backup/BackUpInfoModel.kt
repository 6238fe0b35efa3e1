/*
 * Describes one record of a prop sent from one user to another in a room, with both users' ids,
 * nicknames and avatars.
 */
package com.belvetra.mike.api.bean.backup

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each val from the key in its annotation; roomId, createTime and sendUserId take Long
 * values, the other ids Int.
 */
data class BackUpInfoModel(
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("pic_url")
    val picUrl: String,
    @SerializedName("prop_id")
    val propId: Int,
    @SerializedName("prop_name")
    val propName: String,
    @SerializedName("prop_number")
    val propNumber: Int,
    @SerializedName("recv_user_avatar")
    val recvUserAvatar: String,
    @SerializedName("recv_user_id")
    val recvUserId: Int,
    @SerializedName("recv_user_nickname")
    val recvUserNickname: String,
    @SerializedName("send_user_avatar")
    val sendUserAvatar: String,
    @SerializedName("send_user_id")
    val sendUserId: Long,
    @SerializedName("send_user_nickname")
    val sendUserNickname: String
)
