/*
 * Gson maps each JSON key named in @SerializedName onto a constructor field, turning a storage
 * configuration response into one immutable value that holds bucket details, a time window and
 * temporary credentials.
 */
package com.belvetra.lib.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave a non-null field null
 * or zero.
 */
data class AppCosConfigModel(
    @SerializedName("bucket_name")
    val bucket_name: String,
    @SerializedName("bucket_region")
    val bucket_region: String,
    @SerializedName("start_time")
    val start_time: Long,
    @SerializedName("expired_time")
    val expired_time: Long,
    @SerializedName("expire_second")
    val expire_second: Int,
    @SerializedName("expiration")
    val expiration: String,
    @SerializedName("request_id")
    val request_id: String,
    @SerializedName("tmp_secret_id")
    val tmp_secret_id: String,
    @SerializedName("tmp_secret_key")
    val tmp_secret_key: String,
    @SerializedName("session_token")
    val session_token: String,
    @SerializedName("host")
    val host: String,
    @SerializedName("path")
    val path: String
)
