/*
 * Holds one weekday label plus a selected flag that starts false and can be changed in place.
 */
package com.belvetra.mike.api.bean.user

data class SelectWeekdayModel(
    val weekday: String,
    var select: Boolean = false
)
