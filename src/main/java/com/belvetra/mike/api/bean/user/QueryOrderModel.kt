/*
 * Every field has a default, so QueryOrderModel() yields an empty trade_no, zero counts and
 * updateImmediately false.
 */
package com.belvetra.mike.api.bean.user

data class QueryOrderModel(
        val trade_no: String = "",
        val diamondsNumber: Int = 0,
        val goldNumber: Int = 0,
        val hostNumber: Int = 0,
        val updateImmediately: Boolean = false
)
