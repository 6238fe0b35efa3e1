/*
 * Wallet amounts for one user, which Gson reads from snake_case JSON keys.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 * HostCoin alone is declared as Number and can hold a fractional value, while the Int fields fail
 * to parse if the JSON holds a non-integer number.
 */
data class UserWalletInfoModel(
    @SerializedName("diamond")
    val diamond: Int,
    @SerializedName("first_charge_status")
    val firstChargeStatus: Boolean,
    @SerializedName("gold")
    val gold: Int,
    @SerializedName("host_coin")
    val hostCoin: Number,
    @SerializedName("income")
    val income: Int,
    @SerializedName("host_income_sum")
    val hostIncomeSum: Int,
    @SerializedName("user_id")
    val userId: Int,
)
