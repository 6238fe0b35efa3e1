/*
 * One decoration item read from JSON, with its backpack and prop ids, category and child category,
 * expiry, name, and picture and animation URLs.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * Element type of DecorationListModel's list; no parameter has a default.
 */
data class DecorationModel(
    @SerializedName("animation_url")
    val animationUrl : String,
    @SerializedName("backpack_id")
    val backpackId : Int,
    @SerializedName("cat")
    val cat : Int,
    @SerializedName("child_cat")
    val childCat : Int,
    @SerializedName("expired")
    val expired : Long,
    @SerializedName("name")
    val name : String,
    @SerializedName("pic_url")
    val picUrl : String,
    @SerializedName("prop_id")
    val propId : Int,
    @SerializedName("user_id")
    val userId : Int,
)
