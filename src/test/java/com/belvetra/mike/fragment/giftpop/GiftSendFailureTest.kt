/*
 * Opens a room with a second user present, then picks a gift and a recipient on the gift panel by
 * tapping views found by their text or id. The sender's gold is then set to zero in
 * AppServer.state, so the server refuses the send. The test checks that the refusal shows a toast
 * and that neither the panel's balance nor UserUtil.mUserInfo.gold changes. The balance shown
 * before the send is captured first, and the last two assertions compare against that value rather
 * than against a fixed number.
 */
package com.belvetra.mike.fragment.giftpop

import com.belvetra.mike.Screen.tap
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import appserver.AppServer
import com.belvetra.lib.tools.UserUtil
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A gift send that the server refuses, from the room's gift panel by touch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GiftSendFailureTest {
    /** The first view under root that is shown and matches. */
    private fun find(root: View, match: (View) -> Boolean): View? = Screen.all(root).firstOrNull { it.isShown && match(it) }

    @Test
    fun aSendTheServerRefusesLeavesTheWalletAsItWas() {
        val main = LoggedIn.launch("13800007001")
        // The room id returned here keys AppServer.state.rooms below and is the room the client
        // then joins.
        val room = LoggedIn.createRoom(mapOf("script_id" to "s1001", "name" to "", "password" to "", "player_num" to 4, "need_host" to false, "allow_reverse" to false, "reserve_time" to 0), AppRun.WAIT)
        // 小北 waits in the room (on the server), to be given a gift.
        AppServer.state.rooms.getValue(room.roomId).users.add(10002)
        // The user's own room field is set as well, so the server state agrees from both sides
        // before the client joins.
        AppServer.state.users.getValue(10002).room = room.roomId
        ScriptRoomActivity.joinRoom(main, null, room.roomId, "", false)
        val screen = AppRun.followTo<ScriptRoomActivity>() as ScriptRoomActivity
        AppRun.idle(AppRun.WAIT) { screen.mRoomModel != null }

        tap(screen.binding.layoutGift)
        val panel = ShadowDialog.getLatestDialog().window!!.decorView
        AppRun.idle(AppRun.WAIT) { find(panel) { it is TextView && it.text.toString() == "玫瑰" } != null }
        var rose = find(panel) { it is TextView && it.text.toString() == "玫瑰" }!!
        // Walks up from the matched label to its enclosing li_gift_layout, which is the view that
        // takes the tap; the cast fails if no such ancestor exists before the view root.
        while (rose.id != R.id.li_gift_layout) rose = rose.parent as View
        tap(rose)
        tap(find(panel) { it.id == R.id.fl_user_content }!!)
        val wallet = panel.findViewById<TextView>(R.id.tv_gift_bottom_price).text.toString()
        // Before anything is sent, the panel shows the logged-in user's gold as plain text, so the
        // two strings are equal.
        assertEquals(UserUtil.mUserInfo!!.gold.toString(), wallet)
        // Meanwhile the coins went elsewhere: the server answers the send with a failure code.
        val me = AppServer.state.users.getValue(UserUtil.mUserInfo!!.user_id.toInt())
        // Only the server's copy is cleared; the client still holds the old balance, so the
        // failure can only come from the server's answer.
        me.gold = 0
        // Clearing earlier toasts makes sure the one awaited below is caused by this send.
        ShadowToast.reset()
        tap(panel.findViewById(R.id.li_btn))
        AppRun.idle(AppRun.WAIT) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("送礼失败,余额不足", ShadowToast.getTextOfLatestToast())
        assertEquals(wallet, panel.findViewById<TextView>(R.id.tv_gift_bottom_price).text.toString())
        assertEquals(wallet, UserUtil.mUserInfo!!.gold.toString())
    }
}
