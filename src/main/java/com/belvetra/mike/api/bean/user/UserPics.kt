/*
 * Wraps a list of UserPicModel items.
 */
package com.belvetra.mike.api.bean.user

/**
 * Without SerializedName, Gson matches the JSON key named list directly.
 */
data class UserPics(
    val list: List<UserPicModel>,
)
