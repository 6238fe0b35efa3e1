package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/* 房间详情 */
data class RoomDetailModel(
    //房间信息
    @SerializedName("room_id")
    val roomId: String,
    @SerializedName("is_pay_all_script")
    var isPayAllScript: Boolean, //是否在线支付加入
    @SerializedName("is_pay_all_host_coin")
    var isPayAllHostCoin: Boolean, //是否已经支付房费
    @SerializedName("is_encrypt")
    val isEncrypt: Boolean,
    @SerializedName("game_addr")
    var game_addr: String, //游戏地址
    @SerializedName("seq")
    var seq: Long, //踢人状态
    @SerializedName("im_group_id")
    val imGroupId: String,
    @SerializedName("owner_id")
    var ownerId: Long,  //房主
    @SerializedName("owner_info")
    var ownerInfo: ScriptRoomUserModel,  //房主
    @SerializedName("script_info")
    val scriptInfo: ScriptInfo?,  //剧本信息
    @SerializedName("host")
    var host: ScriptRoomUserModel?,
    @SerializedName("role_list")
    var scriptRoleList: List<ScriptRoleItemModel>, //剧本角色信息
    @SerializedName("user_list")
    val userList: List<ScriptRoomUserModel>?, //用户行列
    @SerializedName("game_status")
    val gameStatus: Int,
    @SerializedName("need_flush")
    val needFlush: Boolean,
    @SerializedName("is_in_room")
    val isInRoom: Boolean,
    @SerializedName("reserve_time")
    val reserve_time: Int, //预约提醒时间
    @SerializedName("need_host")
    var needHost: Boolean,//是否开启host
    @SerializedName("allow_reverse")
    var allowReverse: Boolean,//是否开启反转
    @SerializedName("host_coin")
    var hostCoin: Long,//主持费用

    //游戏信息
    @SerializedName("name")
    var name: String="",
    @SerializedName("password")
    var password: String="",

    @SerializedName("play_record_detail_id")
    var playRecordDetailId: String="",
)
