package com.belvetra.mike

import com.belvetra.mike.Screen.tap
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.busniess.script.ScriptDetailActivity
import com.belvetra.mike.activity.busniess.script.ScriptLibraryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Screens that had faults, reached by touch from the room of a user who logged in by SMS code (see TestVSPNApp). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreensTest {

    @Test
    fun roomOwnerSeesTheHostSeatAndReachesTheScriptAndTheLibraryByTouch() {
        val main = LoggedIn.launch("13800000002")
        val room = LoggedIn.createRoom(mapOf("script_id" to "s1001", "name" to "", "password" to "", "player_num" to 4, "need_host" to true, "allow_reverse" to false, "reserve_time" to 0))
        ScriptRoomActivity.joinRoom(main, null, room.roomId, "", false)
        val screen = AppRun.followTo<ScriptRoomActivity>() as ScriptRoomActivity
        AppRun.idle(AppRun.WAIT) { screen.mRoomModel != null }
        // The owner of a room without a host sees the buttons that seat one.
        assertTrue(screen.mIsOwner)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_set_me_on_dm).visibility)
        assertTrue(screen.findViewById<View>(R.id.ll_dm_head_view).visibility != View.VISIBLE)

        tap(screen.binding.layoutScript)
        val detail = AppRun.followTo<ScriptDetailActivity>() as ScriptDetailActivity
        assertEquals("当前没有评论哦～", detail.findViewById<TextView>(R.id.tv_tip).text.toString())
        AppRun.idle(AppRun.WAIT) { detail.binding.layoutBackRoom.isShown } // shown once the script's details are fetched
        tap(detail.binding.layoutBackRoom)
        assertTrue(AppRun.followTo<ScriptRoomActivity>() === screen)

        AppRun.idle(AppRun.WAIT) { !screen.isDownLoadScripting } // the owner can't change the script while it downloads
        tap(screen.binding.layoutSwitchScript)
        val library = AppRun.followTo<ScriptLibraryActivity>() as ScriptLibraryActivity
        assertEquals(2, library.findViewById<LinearLayout>(R.id.ll_tabs).childCount)
    }
}
