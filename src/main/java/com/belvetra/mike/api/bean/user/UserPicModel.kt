package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 * One picture of a user's banner on the user detail page.
 */
data class UserPicModel(
    @SerializedName("url")
    var url: String = "",
)
