/*
 * Gson-decoded holder for three counts under the keys follow_number, fans_number and
 * friend_number, with absent keys leaving zero.
 */
package com.belvetra.mike.api.bean.msg

import com.google.gson.annotations.SerializedName

data class UserCountModel(
    @SerializedName("follow_number")
    val follow_number: Int = 0,
    @SerializedName("fans_number")
    val fans_number: Int = 0,
    @SerializedName("friend_number")
    val friend_number: Int = 0
)
