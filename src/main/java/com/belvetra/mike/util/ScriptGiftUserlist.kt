package com.belvetra.mike.util

import com.google.gson.annotations.SerializedName

data class ScriptGiftUserlist(
    @SerializedName("userId")
    val userId: Long = 0,
    @SerializedName("nickname")
    val nickname: String = ""
){
    // Entries count as equal when they refer to the same user id
    override fun equals(other: Any?): Boolean {
      // The nickname plays no part, so equal ids match despite different nicknames.
      return other is ScriptGiftUserlist && this.userId == other.userId
    }

    override fun hashCode(): Int = userId.hashCode()
}
