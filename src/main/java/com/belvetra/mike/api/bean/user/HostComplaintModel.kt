/*
 * An immutable record that Gson fills from one JSON object, each SerializedName mapping a
 * snake_case key onto a camelCase property.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 * All twelve properties take part in the generated equals and hashCode. Gson does not check Kotlin
 * nullability, so a missing key leaves a non-null field null.
 */
data class HostComplaintModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("room_id")
    val roomId: Int,
    @SerializedName("script_id")
    val scriptId: String,
    @SerializedName("script_name")
    val scriptName: String,
    @SerializedName("freeze_amount")
    val freezeAmount: Int,
    @SerializedName("cate_id")
    val cateId: String,
    @SerializedName("cate_name")
    val cateName: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("result")
    val result: Int,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("update_time")
    val updateTime: Long
)
