/*
 * Ignores errors from liking a comment, because invoking this singleton does nothing.
 */
package com.belvetra.mike.activity.busniess.script

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

/**
 * 点赞评论失败回调
 *
 */
internal object CommentLikeErrorHandler : (HttpErrorModel?) -> Unit {
    override fun invoke(error: HttpErrorModel?) {
    }
}
