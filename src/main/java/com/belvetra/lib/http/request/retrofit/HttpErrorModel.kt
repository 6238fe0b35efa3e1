/*
 * Holds an error response body parsed by Gson; the transient exception field is set only in code.
 */
package com.belvetra.lib.http.request.retrofit

import com.google.gson.annotations.SerializedName

data class HttpErrorModel(
    @SerializedName("err_code") val errCode: Int = -1,
    @SerializedName("err_msg") val errMsg: String = "",
    @SerializedName("sub_msg") val subMsg: String = "",
    @Transient val exception: Exception? = null
)
