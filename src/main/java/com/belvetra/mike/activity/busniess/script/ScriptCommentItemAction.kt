/*
 * Handles a click id from one comment row of the detail activity. Id 1 opens a CommentSheetDialog
 * for this comment, and that dialog reloads comments on success. Id 2 removes the row at the
 * position captured at construction. Any other id does nothing.
 */
package com.belvetra.mike.activity.busniess.script

import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptCommentModel
import com.belvetra.mike.dialog.CommentSheetDialog

internal class ScriptCommentItemAction(
    private val detail: ScriptDetailActivity,
    private val model: ScriptCommentModel,
    private val position: Int
) : (Int) -> Unit {

    // 1 opens the comment sheet; 2 drops the item, reloading when it was the last one
    override fun invoke(clickId: Int) {
        when (clickId) {
            1 -> {
                CommentSheetDialog(
                    detail, detail.mScriptDetailModel?.id ?: "", model,
                    ScriptCommentRefreshCallback(detail)
                ).showDialog()
            }
            2 -> {
                // Does nothing when the detail activity has no comment adapter.
                detail.adapterScriptComment?.let { adapter ->
                    val position = position
                    // When this is the only row, a fresh comment query is started; the row is
                    // removed afterwards in every case.
                    if (adapter.data.size == 1) {
                        detail.queryScriptComment()
                    }
                    adapter.remove(position)
                }
            }
        }
    }
}
