package com.belvetra.mike.api.bean.mall

import com.google.gson.annotations.SerializedName

/**
 * 支付结果接口返回
 */
data class PayResultModel(
    @SerializedName("status") val status : Int,
)
