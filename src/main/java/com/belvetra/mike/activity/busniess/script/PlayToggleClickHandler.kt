/*
 * Reacts to a want-to-play result by flipping the detail activity's play_type between 0 and 1 and
 * redrawing its like view with the new value. It records a matching tracking action. Turning the
 * flag on also opens a collect dialog wired to CollectWantPlayAction.
 */
package com.belvetra.mike.activity.busniess.script

import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.dialog.ScriptsCollectUserDialog

// Toggles the "want to play" state of the script and tracks the click
internal class PlayToggleClickHandler(
    private val detail: ScriptDetailActivity
) : (EmptyModel) -> Unit {

    override fun invoke(model: EmptyModel) {
        // The EmptyModel argument is never read. mScriptDetailModel must be non-null or the !!
        // throws. A play_type other than 0 or 1 leaves everything unchanged.
        if (detail.mScriptDetailModel!!.play_type == 0) {
            detail.mScriptDetailModel!!.play_type = 1
            BuriedPointUtil.initClickAction(
                detail, detail.viewTime, detail.javaClass.simpleName,
                null, BuriedPointAction.ACTION_WANTS_PLAY
            )
            detail.initLikeView(1)
            // Only the switch-on path shows this dialog, and it gets the same model object whose
            // play_type was just set to 1.
            ScriptsCollectUserDialog(
                detail,
                detail.mScriptDetailModel!!,
                CollectWantPlayAction(detail)
            ).showDialog()
        } else if (detail.mScriptDetailModel!!.play_type == 1) {
            detail.mScriptDetailModel!!.play_type = 0
            detail.initLikeView(0)
            BuriedPointUtil.initClickAction(
                detail, detail.viewTime, detail.javaClass.simpleName,
                null, BuriedPointAction.ACTION_WANTS_PLAY_CANCEL
            )
        }
    }
}
