/*
 * After the exit-room request returns, finishes every open ScriptRoomActivity and then runs the
 * supplied follow-up action. The response value itself is ignored.
 */
package com.belvetra.mike.activity.busniess.script

import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity

/**
 * 退出剧本房间回调，结束剧本房间页面
 *
 * @property action Function0<Unit>
 */
internal class ExitScriptRoomCallback(private val action: () -> Unit) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        //结束剧本房间页面
        val activityList = ActivityUtils.getActivityList()
        for (activity in activityList) {
            // The class must match exactly, so subclasses of ScriptRoomActivity are not finished.
            if (activity.javaClass == ScriptRoomActivity::class.java) {
                activity.finish()
            }
        }
        action()
    }
}
