/*
 * One page of score records, where hasMore is read from the has_more key.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

data class UserOrDmScoreListModel(
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("list")
    val list: List<UserOrDmScoreModel>,
)
