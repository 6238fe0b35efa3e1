/*
 * Gson maps each property to the snake_case JSON key in its @SerializedName, so renaming a Kotlin
 * property leaves the wire format unchanged.
 */
package com.belvetra.mike.api.bean.mall

import com.google.gson.annotations.SerializedName

data class MallSendRequestModel (
    @SerializedName("merchandise_id")val merchandiseId:String,
    @SerializedName("price_pos")val pricePos:Int,
    @SerializedName("prop_pic_url") val propPicUrl: String,
    @SerializedName("prop_title") val propTitle: String,
    @SerializedName("prop_desc") val propDesc:String
)
