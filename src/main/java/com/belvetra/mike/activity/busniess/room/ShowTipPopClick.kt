/*
 * Click listener that finds the rl_op view and asks the activity to show a tip popup at it for
 * this user's id.
 */
package com.belvetra.mike.activity.busniess.room

import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.mike.R

class ShowTipPopClick(
    private val activity: ScriptRoomActivity,
    private val rootView: View,
    private val userInfo: ScriptRoomUserModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The lookup searches rootView, not the clicked view.
        val opView = rootView.findViewById<View>(R.id.rl_op)
        activity.showTipPop(opView, userInfo.id.toString())
    }
}
