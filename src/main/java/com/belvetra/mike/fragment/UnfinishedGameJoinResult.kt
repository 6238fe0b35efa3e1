/*
 * Turns the answer to the unfinished-game dialog into one of two paths. Confirming joins the room
 * in gameStatus and passes the guide state as mIsGuide. Declining moves the guide out of its
 * pending range, shows the second guide view again and sends an exit request for the room. The
 * result of that request is discarded through ExitRoomResultIgnored.
 */
package com.belvetra.mike.fragment

import androidx.lifecycle.lifecycleScope
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.api.bean.user.UserGameStatusModel
import com.belvetra.mike.api.service.ScriptRoomApi

/**
 * Dialog callback for an unfinished game. When confirmed, joins the
 * room; otherwise finishes the guide step if it is pending and
 * requests to exit the room.
 */
internal class UnfinishedGameJoinResult(
    private val fragment: TabHomeFragment,
    private val gameStatus: UserGameStatusModel
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // The range 1 until 3 holds only 1 and 2, so a guide value of 3 joins with mIsGuide
            // false.
            val guide = ActivityBuilder.checkGuide() in 1 until 3
            ScriptRoomActivity.joinRoom(
                fragment.requireActivity(),
                fragment.lifecycleScope,
                gameStatus.room_id.toLong(),
                "",
                false,
                mIsGuide = guide
            )
        } else {
            // The range is the same as above, so setting the guide to 3 takes it out of this check
            // on later calls.
            if (ActivityBuilder.checkGuide() in 1 until 3) {
                UserUtil.updateUserGuide(3)
                // View.post queues showGuideView2 on the view's message queue instead of running
                // it inline.
                fragment.headerBinding.llFeatures.post { fragment.showGuideView2() }
            }

            val api = ApiManager.initService(ScriptRoomApi::class.java)
            val requestBody = mapOf(
                "room_id" to gameStatus.room_id,
                "type" to 1
            )

            // No scope is passed here. The body sends room_id unconverted, plus type 1.
            ApiManager.request(null, api.exitScriptRoom(requestBody)) { ExitRoomResultIgnored(it) }
        }
    }
}
