package com.belvetra.mike.api.bean.mall

import com.google.gson.annotations.SerializedName

/**
 * 显示支付相关参数
 */
data class PayParamsModel(
    @SerializedName("has_diamond") val hasDiamond : Int,
    @SerializedName("pay_grade") val payGrade : List<PayGradeModel>,
    @SerializedName("pay_tips") val payTips : List<String>
)
