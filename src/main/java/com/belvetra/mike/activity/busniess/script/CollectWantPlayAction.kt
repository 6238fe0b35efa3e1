/*
 * Sends a collect request that clears the want-play flag for the current script, tied to the
 * activity's lifecycle scope, and hands the response to WantsPlayCancelResult.
 */
package com.belvetra.mike.activity.busniess.script

import androidx.lifecycle.lifecycleScope
import com.belvetra.lib.http.retrofit.ApiManager
import java.util.HashMap

/**
 * 取消想玩收藏
 *
 * @property activity ScriptDetailActivity
 */
internal class CollectWantPlayAction(private val activity: ScriptDetailActivity) : () -> Unit {
    override fun invoke() {
        val map = HashMap<String, Any>()
        map["script_id"] = activity.mId
        // A value of 0 clears the flag, matching the play_type of 0 set by the response handler.
        map["want_play"] = 0
        ApiManager.request(activity.lifecycleScope,
            activity.scriptService.collectScript(map)
        ) { WantsPlayCancelResult(activity)(it) }
    }
}
