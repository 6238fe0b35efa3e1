/*
 * Applies a finished want-play cancel by resetting play_type to 0 on the loaded model, redrawing
 * the like view with 0 and logging a cancel click event.
 */
package com.belvetra.mike.activity.busniess.script

import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.mike.api.bean.login.EmptyModel

/**
 * 想玩取消结果
 *
 * @property activity ScriptDetailActivity
 */
internal class WantsPlayCancelResult(private val activity: ScriptDetailActivity) : (EmptyModel?) -> Unit {
    override fun invoke(info: EmptyModel?) {
        // The response body is ignored, and a null model skips only this assignment.
        activity.mScriptDetailModel?.play_type = 0
        activity.initLikeView(0)

        BuriedPointUtil.initClickAction(
            activity,
            activity.viewTime,
            activity.javaClass.simpleName,
            null,
            BuriedPointAction.ACTION_WANTS_PLAY_CANCEL
        )
    }
}
