/*
 * Carries fourteen string fields about an app, a device and a single event, which Gson serializes
 * under the keys shown.
 */
package com.belvetra.mike.api.bean.pointconfig

import com.google.gson.annotations.SerializedName

/**
 * All fields are vars with empty-string defaults, so a caller can create an empty instance and
 * assign the fields one by one; Kotlin also emits a no-argument constructor from those defaults.
 */
data class PointLaunchEvent(
    @SerializedName("log_type")
    var log_type: String = "",
    @SerializedName("packageName")
    var packageName: String = "",
    @SerializedName("appVersion")
    var appVersion: String = "",
    @SerializedName("channel")
    var channel: String = "",
    @SerializedName("deviceId")
    var deviceId: String = "",
    @SerializedName("eventName")
    var eventName: String = "",
    @SerializedName("eventTime")
    var eventTime: String = "",
    @SerializedName("deviceBrand")
    var deviceBrand: String = "",
    @SerializedName("deviceModel")
    var deviceModel: String = "",
    @SerializedName("systemType")
    var systemType: String = "",
    @SerializedName("resolution")
    var resolution: String = "",
    @SerializedName("network")
    var network: String = "",
    @SerializedName("session")
    var session: String = "",
    @SerializedName("ext1")
    var ext1: String = "",
)
