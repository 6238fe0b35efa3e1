/*
 * One currency entry within a pay gift, mapped by Gson from the amount, ct and is_sub keys.
 */
package com.belvetra.mike.api.bean.mall

import com.google.gson.annotations.SerializedName

data class PayGiftCurrencyItem (
    @SerializedName("amount") val amount:Int,
    @SerializedName("ct") val ct:Int,
    @SerializedName("is_sub") val isSub:Boolean
)
