/*
 * Reloads the detail activity's comments when the result is true; false is ignored.
 */
package com.belvetra.mike.activity.busniess.script

internal class ScriptCommentRefreshCallback(
    private val detail: ScriptDetailActivity
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) detail.queryScriptComment()
    }
}
