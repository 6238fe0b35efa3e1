/*
 * Paged BackUpInfoModel records; list is read by its own field name.
 */
package com.belvetra.mike.api.bean.backup

import com.google.gson.annotations.SerializedName

data class BackUpInfoListModel(
    @SerializedName("has_more")
    val hasMore: Boolean,
    val list: List<BackUpInfoModel>
)
