/*
 * Refreshes the script comments on the given detail screen only when the callback receives true;
 * false does nothing.
 */
package com.belvetra.mike.activity.busniess.script

/**
 * 成功后刷新剧本评论
 */
internal class AuthResultCommentRefresher(private val activity: ScriptDetailActivity) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            //刷新评论
            activity.queryScriptComment()
        }
    }
}
