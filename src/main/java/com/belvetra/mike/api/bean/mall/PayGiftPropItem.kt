/*
 * Describes one prop in a pay gift: its id, name, picture URL, number and expired value, all read
 * by Gson from snake_case keys.
 */
package com.belvetra.mike.api.bean.mall

import com.google.gson.annotations.SerializedName

data class PayGiftPropItem (
    @SerializedName("expired") val expired:Int,
    @SerializedName("number") val number:Int,
    @SerializedName("pic_url") val picUrl:String,
    @SerializedName("prop_id") val propId:Int,
    @SerializedName("prop_name") val propName:String
)
