package com.belvetra.mike.api.bean.push

import com.google.gson.annotations.SerializedName

/**
 * type == 1 时，携带此数据，其它 type 无参数
 */
data class PushModelValue(
    @SerializedName("id")
    val id: String,
    //type == 1 时，携带此数据 1：冒犯侵权违规 2：其他事项投诉 3：不良信息
    @SerializedName("complaint_type")
    val complaintType: String
)
