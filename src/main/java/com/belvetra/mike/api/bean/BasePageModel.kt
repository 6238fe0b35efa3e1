/*
 * Generic wrapper for a paged JSON list plus its has_more flag.
 */
package com.belvetra.mike.api.bean

import com.google.gson.annotations.SerializedName

data class BasePageModel<T>(
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("list")
    val list: List<T>
)
