package com.belvetra.mike.api.bean.pointconfig

import com.google.gson.annotations.SerializedName

/**
 * An operation (click, page view, login step) uploaded by PointParseUtils.uploadOperation.
 */
data class PointOperationEvent(
    @SerializedName("log_type")
    var log_type: String = "",
    @SerializedName("eventName")
    var eventName: String = "",
    @SerializedName("eventType")
    var eventType: String = "",
    @SerializedName("eventTime")
    var eventTime: String = "",
    @SerializedName("deviceId")
    var deviceId: String = "",
    @SerializedName("channel")
    var channel: String = "",
    @SerializedName("pageName")
    var pageName: String = "",
    @SerializedName("prePageName")
    var prePageName: String = "",
    @SerializedName("pageUrl")
    var pageUrl: String = "",
    @SerializedName("pageViewTime")
    var pageViewTime: Long = 0L,
    @SerializedName("ext1")
    var ext1: String = "",
)
