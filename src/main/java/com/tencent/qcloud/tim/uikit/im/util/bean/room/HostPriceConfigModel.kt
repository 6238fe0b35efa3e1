/*
 * Gson-mapped host pricing settings: a maximum price and a list of range values.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

 /**
  * maximumPair receives the JSON maximum_price value.
  */
 data class HostPriceConfigModel(
    @SerializedName("maximum_price")
    var maximumPair: Int,
    @SerializedName("range")
    var range: List<Int> )
