package com.belvetra.mike.api.bean.pointconfig

import com.google.gson.annotations.SerializedName

/**
 * App operation event (clicks, page views) uploaded to the tracking host, beside PointLaunchEvent.
 */
data class PointOperationEvent(
    @SerializedName("log_type")
    var log_type: String = "",
    @SerializedName("deviceId")
    var deviceId: String = "",
    @SerializedName("channel")
    var channel: String = "",
    @SerializedName("eventName")
    var eventName: String = "",
    @SerializedName("eventType")
    var eventType: String = "",
    @SerializedName("eventTime")
    var eventTime: String = "",
    @SerializedName("pageName")
    var pageName: String = "",
    @SerializedName("pageUrl")
    var pageUrl: String = "",
    @SerializedName("pageViewTime")
    var pageViewTime: Long = 0,
    @SerializedName("prePageName")
    var prePageName: String = "",
    @SerializedName("ext1")
    var ext1: String = "",
)
