/*
 * One purchasable grade with amount, cash, an optional pay gift, product id and recharge type, as
 * parsed by Gson.
 */
package com.belvetra.mike.api.bean.mall

import com.google.gson.annotations.SerializedName

data class PayGradeModel (

    @SerializedName("amount") val amount: Int,
    @SerializedName("cash") val cash: Number,
    @SerializedName("pay_gift_item") val payGiftItem: PayGiftItem?,
    @SerializedName("product_id") val productId:String,
    @SerializedName("recharge_type") val rechargeType:Int,

    var select:Boolean=false

)
