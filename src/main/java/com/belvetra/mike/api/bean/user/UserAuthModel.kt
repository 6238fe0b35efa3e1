/*
 * Gson maps the JSON keys realname, idcard and status onto longer certification-prefixed property
 * names.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

data class UserAuthModel (

    @SerializedName("realname")
    val certification_real_name: String,

    @SerializedName("idcard")
    val certification_id_code: String,

    @SerializedName("status")
    val certification_status: Int
)
