/*
 * Holds one banner entry decoded by Gson: an image URL, an id, a position and a group of jump
 * fields (path, status, type, words, platform, params).
 */
package com.belvetra.mike.api.bean.home

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key fixes the JSON name, so a Kotlin property can be renamed without
 * changing what is decoded.
 */
data class BannerModel(@SerializedName("pic_url")val url:String,
                        @SerializedName("id")val id:Int,
                        @SerializedName("jump_path")val jumpPath:String,
                        @SerializedName("jump_status")val jumpStatus:Int,
                        @SerializedName("jump_type")val jumpType:Int,
                        @SerializedName("jump_words")val jumpWords:String,
                        @SerializedName("jump_platform")val jumpPlatform:Int,
                        @SerializedName("jump_params")val jumpParams:String,
                        @SerializedName("positon_id")val position:Int)
