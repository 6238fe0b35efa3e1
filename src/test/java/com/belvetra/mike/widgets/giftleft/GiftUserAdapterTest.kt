/*
 * Sends a gift in a room by tapping the gift panel, then checks the gift strip in
 * GiftLeftSubWindow: the send adds one row at once, and the row is removed after its animation.
 * The room is created through LoggedIn, with a second user added to the server state so someone
 * can receive the gift. The test waits in turn for the started activity, the room model and the
 * panel's gift label.
 */
package com.belvetra.mike.widgets.giftleft

import com.belvetra.mike.Screen.tap
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import appserver.AppServer
import com.belvetra.mike.AppRun
import com.belvetra.mike.Screen
import com.belvetra.mike.LoggedIn
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GiftUserAdapterTest {
    private fun find(v: View, match: (View) -> Boolean): View? = Screen.all(v).firstOrNull { match(it) && it.isShown }

    @Test
    fun aGiftSentInTheRoomShowsItsRowWhichThenLeaves() {
        val main = LoggedIn.launch("13800007101")
        val room = LoggedIn.createRoom(mapOf("script_id" to "s1001", "name" to "", "password" to "", "player_num" to 4))
        AppServer.state.rooms.getValue(room.roomId).users.add(10002) // 小北 is in the room too
        ScriptRoomActivity.joinRoom(main, null, room.roomId, "", false)
        AppRun.idle(AppRun.WAIT) { shadowOf(main.application).peekNextStartedActivity() != null }
        val screen = AppRun.followTo<ScriptRoomActivity>() as ScriptRoomActivity
        AppRun.idle(AppRun.WAIT) { screen.mRoomModel != null }
        AppRun.tap(screen.binding.layoutGift)
        val pop = ShadowDialog.getLatestDialog().window!!.decorView
        AppRun.idle(AppRun.WAIT) { find(pop) { it is TextView && it.text == "玫瑰" } != null } // 10 gold; a new user has 100
        // The match nests a second find to pick the li_gift_layout that contains the label, rather
        // than walking up from the label.
        tap(find(pop) { it.id == R.id.li_gift_layout && find(it) { t -> t is TextView && t.text == "玫瑰" } != null }!!)
        tap(find(pop) { it.id == R.id.fl_user_content }!!)
        tap(find(pop) { it.id == R.id.li_btn }!!)
        val strip = GiftLeftSubWindow.giftLeftAnimationView!!
        // The row is checked right after the send tap, without idling first.
        assertEquals(1, strip.childCount)
        AppRun.idle(AppRun.WAIT) { strip.childCount == 0 } // its out animation (gift_out) ends it
        assertEquals(0, strip.childCount)
    }
}
