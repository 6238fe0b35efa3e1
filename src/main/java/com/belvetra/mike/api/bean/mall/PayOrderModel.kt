package com.belvetra.mike.api.bean.mall

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo

/**
 * 下单接口返回
 */
data class PayOrderModel(
    @SerializedName("script_info") val scriptInfo : ScriptInfo,
    @SerializedName("host_info") val hostInfo : String?,

    )
