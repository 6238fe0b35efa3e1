/*
 * Holds third_type, openid and third_id strings plus an is_bind integer, all decoded by Gson.
 */
package com.belvetra.mike.api.bean.login

import com.google.gson.annotations.SerializedName

data class LoginBIndModel(@SerializedName("third_type") val third_type:String,
                          @SerializedName("is_bind") var is_bind:Int,
                          @SerializedName("openid") val openid:String,
                          @SerializedName("third_id") val third_id:String)
