/*
 * Carries only a code, msg and count; the defaults (200, empty, 0) let Kotlin code build one
 * without arguments.
 */
package com.belvetra.mike.api.bean.login

import com.google.gson.annotations.SerializedName

data class EmptyModel(@SerializedName("code")val code:Int = 200,
                      @SerializedName("msg") val msg:String = "",
                      @SerializedName("count") val count:Int = 0)
