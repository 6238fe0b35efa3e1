/*
 * Defaults let callers set only some fields; payType alone is var, and rechargeAmount, typed
 * Number, accepts integer or decimal values.
 */
package com.belvetra.mike.api.bean.user

data class RechargeModel(
        val rechargeType: Int = 0,
        var payType: Int = 0,
        val productId: String = "",
        val rechargeAmount: Number = 0,
        val rechargeNumber: Int = 0,//充值数量
        val giftDiamondNumber: Int = 0,//赠送的钻石
        val giftGoldNumber: Int = 0,//赠送的分钟币
        val giftHostCoinNumber: Int = 0//赠送的主持币
)
