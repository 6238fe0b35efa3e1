/*
 * Holds the payment parameters for one order, namely trade number, app and partner ids, prepay id,
 * timestamp, nonce, package, signature and sign type, as Gson reads them.
 */
package com.belvetra.mike.api.bean.mall

import com.google.gson.annotations.SerializedName

/**
 * package is a hard keyword in Kotlin, so the property is named packageStr while its JSON key
 * stays package.
 */
data class PayModel(
    @SerializedName("trade_no") val trade_no: String,
    @SerializedName("app_id") val app_id: String,
    @SerializedName("time_stamp") val time_stamp: String,
    @SerializedName("nonce_str") val nonce_str: String,
    @SerializedName("package") val packageStr: String,
    @SerializedName("sign") val sign: String,
    @SerializedName("sign_type") val sign_type: String,
    @SerializedName("partner_id") val partner_id: String,
    @SerializedName("prepay_id") val prepay_id: String
)
