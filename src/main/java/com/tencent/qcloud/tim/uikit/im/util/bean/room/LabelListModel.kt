package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * @Description    :标签列表
 */
 data class LabelListModel(
    @SerializedName("list")
    val list: List<LabelModel>,

    )
