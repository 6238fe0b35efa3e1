/*
 * Click listener that sends a follow request for the room user through ApiManager on the
 * activity's lifecycle scope, routing failure to FollowErrorHandler and success to
 * FollowSuccessHandler, which updates rootView.
 */
package com.belvetra.mike.activity.busniess.room

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.http.retrofit.ApiManager

class FollowUserClick(
    private val userInfo: ScriptRoomUserModel,
    private val activity: ScriptRoomActivity,
    private val rootView: View
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The request body holds only user_id.
        val map = mutableMapOf<String, Any>()
        map["user_id"] = userInfo.id
        ApiManager.request(
            activity.lifecycleScope,
            activity.messageService.followUser(map),
            fail = FollowErrorHandler, suc = FollowSuccessHandler(rootView)
        )
    }
}
