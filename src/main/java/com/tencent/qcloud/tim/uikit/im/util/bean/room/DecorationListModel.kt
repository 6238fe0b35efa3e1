package com.tencent.qcloud.tim.uikit.im.util.bean.room

/**
 * @Description    :饰品及服装返回数据
 */
data class DecorationListModel(
    val list: List<DecorationModel>
)
