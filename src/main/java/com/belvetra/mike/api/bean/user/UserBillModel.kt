/*
 * One bill entry that Gson reads from snake_case JSON keys into camelCase properties.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

data class UserBillModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("amount")
    val amount: Number,
    @SerializedName("time")
    val time: String,
    @SerializedName("ct_type")
    val ctType: Int,
    @SerializedName("bus_type")
    val busType: String,
)
