/*
 * Groups a pay gift's title with its currency entries and prop entries, which Gson fills from two
 * JSON arrays.
 */
package com.belvetra.mike.api.bean.mall

import com.google.gson.annotations.SerializedName

data class PayGiftItem (
    @SerializedName("pay_gift_currency_item") val payGiftCurrencyItem:List<PayGiftCurrencyItem>,
    @SerializedName("pay_gift_prop_item") val payGiftPropItem:List<PayGiftPropItem>,
    @SerializedName("pay_gift_title") val payGiftTitle:String
)
