/*
 * Holds the decoration URLs picked out by PropUtil.parseProp, each empty when unset.
 */
package com.belvetra.mike.util

data class PropParseModel(
    var avatarFrameUrl: String = "",
    var carUrl: String = "",
    var chatPopUrl: String = "",
    var userCardUrl: String = "",
    var userCardBgUrl: String = ""
)
