/*
 * Gson-mapped holder for seven mutable string settings, read from and written to JSON keys such as
 * app_id, host, path, version and zone, each defaulting to empty.
 */
package com.belvetra.mike.api.bean.pointconfig

import com.google.gson.annotations.SerializedName

data class PointConfigModel(
    @SerializedName("ak")
    var ak: String = "",
    @SerializedName("app_id")
    var appId: String = "",
    @SerializedName("host")
    var host: String = "",
    @SerializedName("path")
    var path: String = "",
    @SerializedName("sk")
    var sk: String = "",
    @SerializedName("version")
    var version: String = "",
    @SerializedName("zone")
    var zone: String = "",
)
