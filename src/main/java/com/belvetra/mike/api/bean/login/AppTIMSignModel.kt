/*
 * Holds an im_sign string paired with an expire_second count, decoded from JSON.
 */
package com.belvetra.mike.api.bean.login

import com.google.gson.annotations.SerializedName

data class AppTIMSignModel(@SerializedName("im_sign")val im_sign:String,
                           @SerializedName("expire_second")val expire_second:Int)
