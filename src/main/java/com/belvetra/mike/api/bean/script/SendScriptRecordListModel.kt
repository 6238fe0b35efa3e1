/*
 * Gson fills the has_more flag and the list of send records from JSON.
 */
package com.belvetra.mike.api.bean.script

import com.google.gson.annotations.SerializedName

data class SendScriptRecordListModel(
    @SerializedName("has_more")
    val has_more: Boolean,
    @SerializedName("list")
    val list: MutableList<SendScriptRecordModel>
)
