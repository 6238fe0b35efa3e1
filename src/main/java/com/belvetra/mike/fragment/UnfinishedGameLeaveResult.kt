/*
 * Handles the unfinished-game dialog answer like UnfinishedGameJoinResult, but sets a different
 * join flag and cleans up more. Confirming joins the room with mIsGuideSecond set when the guide
 * is at step 1 or 2. Declining sets the guide to 3, shows the second guide view again and sends an
 * exit request with the fragment's lifecycleScope. It then leaves the IM group named by imGroupId
 * and ignores both results.
 */
package com.belvetra.mike.fragment

import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.api.bean.user.UserGameStatusModel
import com.belvetra.mike.api.service.ScriptRoomApi

/**
 * Dialog callback for an unfinished game. When confirmed, joins the
 * room; otherwise finishes the guide step if it is pending, requests
 * to exit the room and leaves its IM group.
 */
internal class UnfinishedGameLeaveResult(
    private val fragment: TabHomeFragment,
    private val gameStatus: UserGameStatusModel
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // Guide values 1 and 2 set mIsGuideSecond; any other value, such as 0 or 3, joins with
            // it false.
            val guide = ActivityBuilder.checkGuide() in 1 until 3
            ScriptRoomActivity.joinRoom(
                fragment.requireActivity(),
                fragment.lifecycleScope,
                gameStatus.room_id.toLong(),
                "",
                false,
                mIsGuideSecond = guide
            )
        } else {
            if (ActivityBuilder.checkGuide() in 1 until 3) {
                UserUtil.updateUserGuide(3)
                fragment.headerBinding.llFeatures.post { fragment.showGuideView2() }
            }

            // room_id is sent as a Long with no type field, while UnfinishedGameJoinResult sends
            // it unconverted and adds type 1.
            val requestBody = hashMapOf<String, Any>(
                "room_id" to gameStatus.room_id.toLong()
            )

            val api = ApiManager.initService(ScriptRoomApi::class.java)
            ApiManager.request(fragment.lifecycleScope,
                api.exitScriptRoom(requestBody)) { LeaveRoomResultIgnored(it) }

            // Leaving the IM group does not depend on the exit request's outcome, and
            // LeaveGroupCallbackIgnored drops both success and error.
            TIMGroupUtil.leaveGroup(gameStatus.imGroupId, LeaveGroupCallbackIgnored())
        }
    }
}
