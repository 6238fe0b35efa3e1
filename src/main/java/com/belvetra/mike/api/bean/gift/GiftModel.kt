/*
 * Describes one gift as Gson reads it from JSON: annotated fields take snake_case keys, while
 * isSelect is matched by its own name.
 */
package com.belvetra.mike.api.bean.gift

import com.google.gson.annotations.SerializedName

data class GiftModel (
        @SerializedName("end_time")
        var endTime: Int,
        @SerializedName("give_interval")
        var giveIntervar:Int,
        @SerializedName("id")
        var id: String,
        @SerializedName("price")
        var price: Int,
        @SerializedName("prop_animation_url")
        var propAnimationUrl: String,
        @SerializedName("prop_desc")
        var propDesc: String,
        @SerializedName("prop_id")
        var propId: Int,
        @SerializedName("prop_name")
        var propName: String,
        @SerializedName("prop_pic_url")
        var propPicUrl: String,
        @SerializedName("start_time")
        var startTime: Int,
        @SerializedName("currency")
        var currency: Int,
        var isSelect:Boolean

){

        /**
         * Body fields like this and startCountDown sit outside the data-class equals, hashCode,
         * copy and toString, and start at zero or false.
         */
        var releaseCountdown:Long = 0
        var startCountDown:Boolean = false

}
