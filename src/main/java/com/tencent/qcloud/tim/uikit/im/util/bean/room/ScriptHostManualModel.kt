package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 主持人控场
 */
data class ScriptHostManualModel(
    @SerializedName("ending")
    val ending: List<String>,
    @SerializedName("process")
    val process: List<String>,
    @SerializedName("truth")
    val truth: List<String>,
) : Serializable
