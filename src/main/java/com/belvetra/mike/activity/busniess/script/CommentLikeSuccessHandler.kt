/*
 * Ignores the result of a successful comment like, because invoking it does nothing.
 */
package com.belvetra.mike.activity.busniess.script

/**
 * 点赞评论成功回调
 *
 */
internal object CommentLikeSuccessHandler : (Any?) -> Unit {
    override fun invoke(info: Any?) {
    }
}
