/*
 * Carries a comment's id, delete and like flags, and a reply-count change, defaulting to 0.
 */
package com.belvetra.mike.api.bean.script

data class UpdateCommentModel(
    val commentId: String = "",
    val mIsCommentDelete: Boolean,
    val mLike: Boolean,
    val changeReplyNum: Int = 0
)
