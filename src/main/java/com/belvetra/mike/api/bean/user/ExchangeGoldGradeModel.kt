/*
 * Holds one diamond-to-gold exchange tier read by Gson; bgRes and select lack SerializedName, so
 * Gson matches their field names.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

data class ExchangeGoldGradeModel(
        @SerializedName("diamond")
        val diamond:Int, //钻石
        @SerializedName("gold")
        val gold:Int, //金币
        val bgRes:Int,
        var select: Boolean
)
