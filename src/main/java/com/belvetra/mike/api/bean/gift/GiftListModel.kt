package com.belvetra.mike.api.bean.gift

import com.google.gson.annotations.SerializedName

// 礼物数据
data class GiftListModel (
        @SerializedName("has_more")
        var hasMore: Boolean,
        var list: List<GiftModel>
)
