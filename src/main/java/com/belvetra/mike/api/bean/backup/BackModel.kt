/*
 * Holds one backpack item entry that Gson parses from snake_case JSON keys.
 */
package com.belvetra.mike.api.bean.backup

import com.google.gson.annotations.SerializedName

/**
 * Every field is var, so callers can change it in place. isSelect has no SerializedName, so Gson
 * matches it by its own name rather than a snake_case key.
 */
data class BackModel(
    @SerializedName("backpack_id")
    var backpackId: Int,
    @SerializedName("expired")
    var expired: Int,
    @SerializedName("number")
    var number: Int,
    @SerializedName("prop_animation_url")
    var propAnimationUrl: String,
    @SerializedName("prop_cat")
    var propCat: Int,
    @SerializedName("prop_child_cat")
    var propChildCat: Int,
    @SerializedName("prop_desc")
    var propDesc: String,
    @SerializedName("prop_id")
    var propId: Int,
    @SerializedName("prop_name")
    var propName: String,
    @SerializedName("prop_pic_url")
    var propPicUrl: String,
    @SerializedName("set_flag")
    var setFlag: Int,
    @SerializedName("user_id")
    var userId: Int,
    var isSelect: Boolean
)
