package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 *钻石兑换金币档次数据
 */
data class DiamondExchangeGoldModel (

    @SerializedName("exchange_gold_grade")
    val exchangeGoldGrade: List<ExchangeGoldGradeModel>


)
