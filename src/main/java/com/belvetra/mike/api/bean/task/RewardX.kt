/*
 * Describes one rewarded goods entry, with its id, name, count, picture URL, type and description,
 * mapped by Gson from snake_case JSON keys.
 */
package com.belvetra.mike.api.bean.task

import com.google.gson.annotations.SerializedName

data class RewardX(
    @SerializedName("expired")
    var expired: Int,
    @SerializedName("goods_id")
    var goodsId: Int,
    @SerializedName("goods_name")
    var goodsName: String,
    @SerializedName("goods_num")
    var goodsNum: Int,
    @SerializedName("goods_pic_url")
    var goodsPicUrl: String,
    @SerializedName("goods_type")
    var goodsType: Int,
    @SerializedName("goods_desc")
    var goodsDesc: String
)
