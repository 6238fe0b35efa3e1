/*
 * Drives the messages features end to end through the UI, the way a person using the app would:
 * the conversation list, chats, follows and fans, the black list, and groups. Other users act
 * through two helpers. imAs briefly logs the IM SDK in as another user so that user can send
 * messages. httpAs swaps UserUtil.mUserInfo and the API token so a service call runs as another
 * user. Each helper restores the app's own user afterwards. Every test starts the app with
 * LoggedIn.launch, registers its other users with LoggedIn.login, seeds messages or follows, then
 * taps through activities and polls with AppRun.idle until the expected state appears.
 */
package com.belvetra.mike

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity
import com.belvetra.mike.activity.busniess.msg.MessageOfficalActivity
import com.belvetra.mike.activity.busniess.msg.MessageSettingUserActivity
import com.belvetra.mike.activity.busniess.msg.MessageSystemActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.busniess.script.ScriptDetailActivity
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.databinding.FragmentTabMsgBinding
import com.belvetra.mike.fragment.TabMsgFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The messages tab, chat, groups and friends, driven by touch from the app's start with other users on the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MessageJobsTest {
    /**
     * A shared send callback: onError throws, so any send the IM layer refuses fails the test at
     * once. The expression body typed Nothing still satisfies the Unit override.
     */
    private val sent = object : IUIKitCallBack {
        override fun onSuccess(data: Any?) {}
        // Sends that are expected to fail, as in the block test, use their own callback that
        // records the code instead of throwing.
        override fun onError(module: String?, errCode: Int, errMsg: String?) = throw AssertionError(errMsg)
    }

    /** Runs block as other's IM login (their app sending), then logs the app's user back in, before any delivery runs. */
    private fun imAs(other: UserInfoBean, block: () -> Unit) {
        // The current IM login is read first, so the same user can be logged back in once block
        // has sent its messages.
        val me = V2TIMManager.getInstance().loginUser
        // Only the SDK login changes here, not UserUtil.mUserInfo. The app's HTTP identity stays
        // on its own user while the other user sends.
        V2TIMManager.getInstance().login(other.user_id, "sig-" + other.user_id, null)
        block()
        // Logging back in right after block runs means any delivery later processed by the looper
        // arrives to the app's user, not to other.
        V2TIMManager.getInstance().login(me, "sig-$me", null)
    }

    /** Runs an app service request with other's token, as their app does, then restores the app's user. */
    private fun httpAs(other: UserInfoBean, block: (MessageService, () -> Unit) -> Unit) {
        // The saved user is put back only after the request has completed, so the app's own
        // requests never run with other's token.
        val me = UserUtil.mUserInfo
        // refreshToken is called after each swap, so it runs against the user that was just
        // installed.
        UserUtil.mUserInfo = other; ApiFactory.refreshToken()
        var done = false
        // block gets a fresh MessageService and a callback that sets done. Callers call it from
        // their success handler.
        block(ApiManager.initService(MessageService::class.java)) { done = true }
        // check throws IllegalStateException if AppRun.idle returns false, so a request that never
        // reports success stops the test at this point instead of restoring the user with the call
        // still pending.
        check(AppRun.idle(AppRun.WAIT) { done })
        UserUtil.mUserInfo = me; ApiFactory.refreshToken()
    }

    /** The names of every row, scrolled through as a user does. */
    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i); AppRun.idle(100)
        // Each row is expected to have a tv_name TextView. The !! fails the test if the position
        // still has no holder after scrolling.
        text(list.findViewHolderForAdapterPosition(i)!!.itemView, R.id.tv_name)
    }.also { list.scrollToPosition(0); AppRun.idle(100) }

    /**
     * Unlike names, this reads only the children attached now, so it sees only the rows on screen.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    /**
     * findViewById with the given id is expected to find a TextView under row; there is no null
     * handling.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    /** The row named name, scrolled fully into view as a user does before tapping it. */
    private fun row(list: RecyclerView, name: String): View {
        // The name must already be in the list. The position comes from a full scroll through it
        // by names.
        val i = names(list).indexOf(name)
        // The list is scrolled to the position and then idled, so the holder is laid out before it
        // is returned for a tap.
        list.scrollToPosition(i); AppRun.idle()
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Taps v, then hands back the activity that AppRun.followTo reports as started, cast to A.
     */
    private inline fun <reified A : Activity> open(v: View): A { AppRun.tap(v); return AppRun.followTo<A>() as A }

    /**
     * Opens the messages tab from the bottom bar of MainActivity and returns its fragment.
     */
    private fun msgTab(main: MainActivity): TabMsgFragment {
        AppRun.tap(main.mBinding.layoutTabMsg)
        // single() throws if there is no TabMsgFragment or more than one, so a second tab instance
        // would fail the test here.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<TabMsgFragment>().single()
        AppRun.idle(AppRun.WAIT) { tab.isResumed } // the tab is the page shown
        return tab
    }

    @Test
    fun messagesTabListsConversationsWithUnreadsPinsAndOpensSystemAndOfficialNotices() {
        // launch gives the running MainActivity for the app's own user. login only gives another
        // user's UserInfoBean, for imAs and httpAs.
        val main = LoggedIn.launch("13811170003", "阿敏")
        val bob = LoggedIn.login("13811170001")
        val cat = LoggedIn.login("13811170002")
        // user_id is a String. It is used as-is as an IM target and converted with toInt for
        // follow requests.
        val me = UserUtil.mUserInfo!!.user_id
        // false is passed wherever the target is a user id. The group send further down passes
        // true with a group id.
        imAs(bob) { TIMMsgUtil.sendTextMsg("在吗", me, false, sent); TIMMsgUtil.sendTextMsg("一起玩", me, false, sent) }
        imAs(cat) { TIMMsgUtil.sendTextMsg("你好", me, false, sent) }
        // bob follows the app's user over HTTP. This is the follow notice that the system
        // conversation later lists with a follow-back button.
        httpAs(bob) { s, done -> ApiManager.request(null, s.followUser(mapOf("user_id" to me.toInt())), suc = { done() }) }
        val list = FragmentTabMsgBinding.bind(msgTab(main).requireView()).rvConversation
        // Four rows: one chat each for bob and cat, plus the system and official conversations.
        AppRun.idle(AppRun.WAIT) { list.adapter!!.itemCount == 4 }
        // cat's row is above bob's because cat sent last. The two notice conversations sit at the
        // ends.
        assertEquals(listOf("系统通知", "用户0002", "用户0001", "官方消息"), names(list))
        // A row shows its latest text: bob sent two messages, and the second is the one displayed.
        assertEquals("一起玩", text(row(list, "用户0001"), R.id.tv_message))
        // Both of bob's messages are unread, so the badge reads 2.
        assertEquals("2", text(row(list, "用户0001"), R.id.tv_unread_count))
        assertTrue(AppRun.idle(AppRun.WAIT) { main.mBinding.tvUnreadNum.text == "6" }) // 2 + 1 + the follow notice + 2 notices
        imAs(cat) { TIMMsgUtil.sendTextMsg("开黑吗", me, false, sent) } // arrives while the tab is shown: its row updates
        // cat's unread count goes from 1 to 2, and the row's text becomes the new message, without
        // the tab being reopened.
        assertTrue(AppRun.idle(AppRun.WAIT) { text(row(list, "用户0002"), R.id.tv_message) == "开黑吗" && text(row(list, "用户0002"), R.id.tv_unread_count) == "2" })

        // pin 用户0001 from the chat's settings: it heads the list
        val chat = open<MessageChatActivity>(row(list, "用户0001"))
        // rlOp in the chat's binding opens the per-user settings, where the pin switch lives.
        val settings = open<MessageSettingUserActivity>(chat.mBinding.rlOp)
        // Toggling swPin pins the conversation. The list is only checked after returning to it.
        AppRun.tap(settings.mBinding.swPin)
        // The two pages are closed in the reverse order they were opened. follow then waits for
        // 500 ms of quiet so the tab resumes and reloads.
        settings.onBackPressed(); chat.onBackPressed(); AppRun.follow(quietMs = 500)
        // The pinned conversation now comes first, ahead of the system conversation that led
        // before.
        assertTrue(AppRun.idle(AppRun.WAIT) { names(list).first() == "用户0001" })

        // the system conversation lists the follow notice; its button follows back
        val system = open<MessageSystemActivity>(row(list, "系统通知"))
        // One notice is expected: bob's follow from the setup above.
        AppRun.idle(AppRun.WAIT) { system.mBinding.rv.childCount == 1 }
        val notice = system.mBinding.rv.getChildAt(0)
        assertEquals("用户0001", text(notice, R.id.tv_name))
        // tv_follow on the notice follows the sender back. The expected toast confirms the server
        // accepted it.
        AppRun.tap(notice.findViewById(R.id.tv_follow))
        assertTrue(AppRun.idle(AppRun.WAIT) { ShadowToast.getTextOfLatestToast() == "回关成功" })
        // Back to the conversation list before the official conversation is opened from it.
        system.onBackPressed(); AppRun.follow(quietMs = 500)

        // the official conversation lists the operator's notices
        val official = open<MessageOfficalActivity>(row(list, "官方消息"))
        // Two notices are listed. The test does not post either one, so they come from the
        // server's existing data.
        assertTrue(AppRun.idle(AppRun.WAIT) { official.mBinding.rv.childCount == 2 })
        assertEquals(listOf("文明公约", "欢迎来到剧本杀"), rows(official.mBinding.rv).map { text(it, R.id.tv_title) }) // newest first
    }

    /**
     * A message's extra is turned into a String for each entry in the chat provider's data source.
     * This gives the chat's texts in source order, including ones not scrolled into view.
     */
    private fun texts(chat: MessageChatActivity) = chat.mBinding.chatLayout.chatManager.provider.mDataSource.map { it.extra.toString() }
    /**
     * A depth-first walk from root that collects views with the given id whose isShown is true.
     * isShown also requires every ancestor to be visible, so hidden card layouts are skipped.
     */
    private fun shown(root: View, id: Int): List<View> = if (root.id == id && root.isShown) listOf(root)
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it), id) } } ?: emptyList()

    /** The message row showing text, its content (the part a long press pops the panel on). */
    private fun bubble(chat: MessageChatActivity, text: String): View {
        // Only attached rows are searched, so the text must be on screen.
        val list = chat.mBinding.chatLayout.messageLayout
        // Uses the one-argument extension below, which returns whether the row holds any view with
        // that text.
        val row = rows(list).first { it.findViewsWithText(text) }
        // The second child of the row's second child is taken as the content view. This depends on
        // the row's view layout, and a change to that layout would move the long-press target.
        return ((row as android.view.ViewGroup).getChildAt(1) as android.view.ViewGroup).getChildAt(1)
    }

    /**
     * Wraps View.findViewsWithText, which fills a list rather than returning one, and reduces it
     * to whether anything matched.
     */
    private fun View.findViewsWithText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /**
     * The Robolectric application shadow keeps only the most recent popup, so this must be called
     * right after the long press that showed the panel.
     */
    private fun panel(id: Int) = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id)

    @Test
    fun chatSendsTextsGetsRepliesLiveKeepsHistoryCopiesDeletesRecallsAndOpensCards() {
        val main = LoggedIn.launch("13811170011", "阿乐")
        val me = UserUtil.mUserInfo!!.user_id
        val dan = LoggedIn.login("13811170012")
        // dan's first message is what creates the conversation row to open.
        imAs(dan) { TIMMsgUtil.sendTextMsg("在吗", me, false, sent) }
        val list = FragmentTabMsgBinding.bind(msgTab(main).requireView()).rvConversation
        // rows rather than names: the wait only needs the row to be attached.
        AppRun.idle(AppRun.WAIT) { rows(list).any { text(it, R.id.tv_name) == "用户0012" } }
        var chat = open<MessageChatActivity>(row(list, "用户0012"))
        // The chat loads its history asynchronously, so the first assertion waits for at least one
        // message.
        AppRun.idle(AppRun.WAIT) { texts(chat).isNotEmpty() }
        val input = chat.mBinding.chatLayout.inputLayout
        // Three spaces are entered, to show that whitespace-only input is rejected.
        input.inputText.setText("   ")
        AppRun.tap(input.sendButton)
        // Only dan's first message is present, so the blank input added nothing.
        assertEquals(listOf("在吗"), texts(chat)) // a blank line is not sent
        input.inputText.setText("晚上开本吗")
        // Thread.sleep passes real time, not looper time, so this second tap on the send button
        // comes 700 ms after the blank one.
        Thread.sleep(700); AppRun.tap(input.sendButton)
        // The sent text is added locally, giving two entries before dan replies.
        AppRun.idle(AppRun.WAIT) { texts(chat).size == 2 }
        imAs(dan) { TIMMsgUtil.sendTextMsg("好啊", me, false, sent) }
        // The reply arrives without reopening the chat, after the app's own line.
        assertTrue(AppRun.idle(AppRun.WAIT) { texts(chat) == listOf("在吗", "晚上开本吗", "好啊") }) // the reply arrives live

        // history is back on reopen
        AppRun.tap(chat.mBinding.rlBack); AppRun.follow(quietMs = 500) // its back button: finish() lets go of the page's card receiver
        // A fresh chat activity for the same row, so the three texts must come back from stored
        // history.
        chat = open<MessageChatActivity>(row(list, "用户0012"))
        // History keeps its order: dan's first line, the app's line, then dan's reply.
        assertTrue(AppRun.idle(AppRun.WAIT) { texts(chat) == listOf("在吗", "晚上开本吗", "好啊") })

        // long press: copy dan's line, recall mine, delete dan's first one
        AppRun.tap(bubble(chat, "好啊"), 800)
        // The copy entry in the long-press panel puts the bubble's text on the system clipboard.
        AppRun.tap(panel(R.id.li_panpel_copy))
        // primaryClip is read from the real ClipboardManager service, which Robolectric backs, so
        // the copy can be checked as text.
        val clip = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals("好啊", clip.getItemAt(0).text.toString())
        // Recall is tried on the app's own message, the one sent earlier.
        AppRun.tap(bubble(chat, "晚上开本吗"), 800)
        AppRun.tap(panel(R.id.li_panpel_recall))
        // Counts attached rows containing the text, so a recall that leaves the bubble on screen
        // is detected.
        val rowsShown = { t: String -> rows(chat.mBinding.chatLayout.messageLayout).count { it.findViewsWithText(t) } }
        // After a recall the bubble is gone and exactly one row shows the recall notice in its
        // place.
        assertTrue(AppRun.idle(AppRun.WAIT) { rowsShown("晚上开本吗") == 0 && rowsShown("你撤回了一条消息") == 1 })
        // Delete is tried on dan's first line. Unlike recall, it asks for confirmation.
        AppRun.tap(bubble(chat, "在吗"), 800)
        AppRun.tap(panel(R.id.li_panpel_delete))
        // The confirm dialog's layout comes from the library module, hence com.belvetra.lib.R for
        // tv_sure.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(com.belvetra.lib.R.id.tv_sure))
        // The deleted text is absent from the data source, not only hidden from view.
        assertTrue(AppRun.idle(AppRun.WAIT) { "在吗" !in texts(chat) })

        // a script-share card opens the script, a room-invite card that room
        var room = 0L
        // As dan, a room is created for script s1001 with four players, empty name and password.
        // fail throws with the server's message. suc stores the new roomId before done ends
        // httpAs.
        httpAs(dan) { _, done -> ApiManager.request(null, ScriptRoomActivity.roomApi.createRoom(mapOf("script_id" to "s1001", "name" to "", "password" to "",
            "player_num" to 4)), fail = { throw AssertionError(it?.errMsg) }, suc = { room = it!!.roomId; done() }) }
        // Both cards are sent from dan to the app's user while the chat is open.
        imAs(dan) {
            // The script card carries the same script id, s1001, used for the room.
            TIMMsgUtil.sendCustomShareScript(false, "4", "推理", "1", "", "雾港疑云", "s1001", me, sent)
            // The room card carries the created room id as a string, which is how the chat later
            // opens that exact room.
            TIMMsgUtil.sendCustomShareRoom(false, "用户0012", "4", "推理", "1", "", "雾港疑云", room.toString(), me, sent)
        }
        // Cards render as layouts in the chat. The room card, sent last, shows that both have
        // arrived.
        AppRun.idle(AppRun.WAIT) { shown(chat.window.decorView, R.id.rl_room_info).isNotEmpty() }
        // single() requires exactly one visible script card, so a duplicate rendering would fail
        // the test.
        val script = open<ScriptDetailActivity>(shown(chat.window.decorView, R.id.rl_script_info).single())
        assertEquals(ScriptDetailActivity::class.java, script.javaClass)
        script.onBackPressed(); AppRun.follow(quietMs = 500)
        // The room card is tapped directly, because the started activity is read through followTo
        // on the next line.
        AppRun.tap(shown(chat.window.decorView, R.id.rl_room_info).single())
        val opened = AppRun.followTo<ScriptRoomActivity>() as ScriptRoomActivity
        // The opened room is the one dan created, so the card's id is passed through unchanged.
        assertEquals(room, opened.mRoomId)
    }

    /** The shown TextView whose text is exactly t, under root. */
    private fun label(root: View, t: String): View = shown(root, -1, t).first()
    /**
     * Matches a shown TextView by exact text. id is not used in this overload; callers pass -1.
     * Checking isShown avoids labels on pages that are not visible.
     */
    private fun shown(root: View, id: Int, t: String): List<View> = if (root is TextView && root.isShown && root.text.toString() == t) listOf(root)
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it), id, t) } } ?: emptyList()

    /**
     * Switches the users page to the tab labelled tab and returns that page's list.
     */
    private inline fun <reified F : androidx.fragment.app.Fragment> page(a: androidx.fragment.app.FragmentActivity, tab: String): RecyclerView {
        // The tab is found by its label text on screen, so the tab strip must already be laid out.
        AppRun.tap(label(a.window.decorView, tab))
        // single() expects one fragment of type F in the activity, so each tab's page must have
        // its own class.
        val f = a.supportFragmentManager.fragments.filterIsInstance<F>().single()
        AppRun.idle(AppRun.WAIT) { f.isResumed } // the page is the one shown; its list loads after
        // Every page shown through here uses a list with the id rv_Group.
        return f.requireView().findViewById(R.id.rv_Group)
    }

    @Test
    fun friendsFollowsAndFansAfterFollowsFollowBackUnfollowAndBlockFromTheChat() {
        val main = LoggedIn.launch("13811170021", "阿北")
        val me = UserUtil.mUserInfo!!
        val eve = LoggedIn.login("13811170022")
        val fay = LoggedIn.login("13811170023")
        val gus = LoggedIn.login("13811170024")
        // Three users follow the app's user, so all three become fans.
        for (fan in listOf(eve, fay, gus)) httpAs(fan) { s, done -> ApiManager.request(null, s.followUser(mapOf("user_id" to me.user_id.toInt())), suc = { done() }) }
        // The app's user follows only eve back. At this point eve is the only mutual follow; fay
        // becomes one through the search below.
        httpAs(me) { s, done -> ApiManager.request(null, s.followUser(mapOf("user_id" to eve.user_id.toInt())), suc = { done() }) }
        // eve's message creates the conversation the block test later opens.
        imAs(eve) { TIMMsgUtil.sendTextMsg("在吗", me.user_id, false, sent) }

        // find a user by id (a script's give page, 添加好友): an unknown id gets the server's message, a found one a follow
        AppRun.tap(main.mBinding.layoutTabDynamic)
        // The script tab's list, reached through the fragment's binding.
        val scripts = main.supportFragmentManager.fragments.filterIsInstance<com.belvetra.mike.fragment.TabScriptFragment>().single().binding.rv
        // More than one child is needed because the second row is the one tapped.
        AppRun.idle(AppRun.WAIT) { scripts.childCount > 1 }
        val detail = open<ScriptDetailActivity>(scripts.getChildAt(1)) // 长夜将明, a paid script
        // tvSend gets its text once the script's detail has loaded, so the buttons below are
        // ready.
        AppRun.idle(AppRun.WAIT) { detail.binding.tvSend.text.isNotEmpty() }
        detail.binding.layoutSendGift.run { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) } // scrolled to
        AppRun.idle()
        // With no copy to give yet, the tap offers a purchase dialog instead of the give page.
        AppRun.tap(detail.binding.layoutSendGift) // no copy to give yet: buy one
        // layout_normal_buy picks the normal purchase option, and btn_sure on the next dialog
        // confirms it.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_normal_buy))
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure))
        // The bought, unsent copy shows as the count (1). Once it is set, the give button opens
        // the give page.
        AppRun.idle(AppRun.WAIT) { detail.binding.tvUnsendCount.text == "(1)" }
        val give = open<com.belvetra.mike.activity.busniess.script.GiveFriendActivity>(detail.binding.layoutSendGift)
        // The right-hand title button of the give page opens the user search.
        val search = open<com.belvetra.mike.activity.busniess.msg.MessageUserAddActivity>(give.findViewById(R.id.tv_title_right))
        val box = search.findViewById<TextView>(R.id.et_content)
        // The search runs from the keyboard's search action, so onEditorAction is called rather
        // than a button tap.
        box.text = "99999"; box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // An id with no user gives the server's message as a toast, and the list stays empty.
        assertTrue(AppRun.idle(AppRun.WAIT) { ShadowToast.getTextOfLatestToast() == "用户不存在" })
        // fay's real id returns her as a single result.
        box.text = fay.user_id; box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        AppRun.idle(AppRun.WAIT) { search.binding.rv.childCount == 1 }
        AppRun.tap(search.binding.rv.getChildAt(0).findViewById(R.id.tv_follow))
        // fay already follows the app's user, so following her makes the follow mutual and the row
        // shows the mutual label.
        assertTrue(AppRun.idle(AppRun.WAIT) { text(search.binding.rv.getChildAt(0), R.id.tv_followed) == "互相关注" })
        // Each page is closed after a pause for quiet, leaving the main activity on top again.
        search.onBackPressed(); AppRun.follow(quietMs = 500); give.onBackPressed(); AppRun.follow(quietMs = 500)
        detail.onBackPressed(); AppRun.follow(quietMs = 500)

        // The tab binding is kept, because rvConversation is used again for the block test.
        val tab = FragmentTabMsgBinding.bind(msgTab(main).requireView())
        // llRight in the tab's header opens the friends, follows, fans and groups page.
        val users = open<com.belvetra.mike.activity.busniess.msg.MessageUsersActivity>(tab.llRight)
        AppRun.idle(AppRun.WAIT) { shown(users.window.decorView, -1, "好友").any { it.width > 0 } } // its tabs are built after a layout
        val friends = page<com.belvetra.mike.fragment.MessageFriendFragment>(users, "好友")
        // Friends are the mutual follows: eve from the setup and fay from the search, but not gus.
        AppRun.until { assertEquals(listOf("用户0022", "用户0023"), names(friends)) }
        val follows = page<com.belvetra.mike.fragment.MessageFollowedFragment>(users, "关注")
        // eve follows and is followed, so her row in follows is labelled mutual.
        AppRun.until { assertEquals("互相关注", text(row(follows, "用户0022"), R.id.tv_followed)) }
        val fans = page<com.belvetra.mike.fragment.MessageFansFragment>(users, "关注我")
        // All three who followed in the setup are fans, whether or not they are followed back.
        AppRun.until { assertEquals(listOf("用户0022", "用户0023", "用户0024"), names(fans)) }
        assertEquals("互相关注", text(row(fans, "用户0022"), R.id.tv_followed))
        // gus is the only fan not yet followed back. Tapping tv_follow follows him.
        AppRun.tap(row(fans, "用户0024").findViewById(R.id.tv_follow)) // follow back
        // Once followed, the row swaps its follow button for the followed group ll_followed.
        assertTrue(AppRun.idle(AppRun.WAIT) { row(fans, "用户0024").findViewById<View>(R.id.ll_followed).isShown })
        // unfollow from the follows tab
        page<com.belvetra.mike.fragment.MessageFollowedFragment>(users, "关注")
        // Tapping ll_followed on a followed row asks to unfollow. follows is the list found
        // earlier, because the page() call above is made only to switch tabs.
        AppRun.tap(row(follows, "用户0022").findViewById(R.id.ll_followed))
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        // Of eve and fay, only fay is left. The count check stops the names scroll from racing a
        // removal.
        assertTrue(AppRun.idle(AppRun.WAIT) { follows.adapter!!.itemCount == 1 && names(follows) == listOf("用户0023") })
        users.onBackPressed(); AppRun.follow(quietMs = 500)

        // block eve from the chat's settings: her messages stop arriving
        val chat = open<MessageChatActivity>(row(tab.rvConversation, "用户0022"))
        val settings = open<MessageSettingUserActivity>(chat.mBinding.rlOp)
        // Reflection reads CompoundButton's private listener field. The wait lasts until the
        // settings page has set swBlank's listener, because a tap before that would flip the
        // switch without starting the block.
        AppRun.idle(AppRun.WAIT) { android.widget.CompoundButton::class.java.getDeclaredField("mOnCheckedChangeListener").apply { isAccessible = true }.get(settings.mBinding.swBlank) != null } // it listens once the black list is read
        AppRun.tap(settings.mBinding.swBlank)
        // Blocking asks for confirmation. tv_sure accepts it.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        // The server's state is read directly. getValue throws if the app's user is missing from
        // the user map, and the test waits until eve's id is in its black set.
        AppRun.idle(AppRun.WAIT) { eve.user_id.toInt() in appserver.AppServer.state.users.getValue(me.user_id.toInt()).black } // the block is in place
        settings.onBackPressed(); AppRun.follow(quietMs = 500)
        var refused = 0
        // This callback keeps the error code instead of throwing, because a refusal is the
        // expected result here.
        imAs(eve) { TIMMsgUtil.sendTextMsg("还在吗", me.user_id, false, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {}
            override fun onError(module: String?, errCode: Int, errMsg: String?) { refused = errCode }
        }) }
        // The test waits until the send fails with error code 20007.
        assertTrue(AppRun.idle(AppRun.WAIT) { refused == 20007 })
        // The blocked message never reaches the open chat, which still holds only eve's first
        // line.
        assertEquals(listOf("在吗"), texts(chat))
        chat.onBackPressed(); AppRun.follow(quietMs = 500)

        // the black list (me tab, settings) lists her with the date of the block; unblock there
        AppRun.tap(main.mBinding.layoutTabMe)
        // me_ is used because me already holds the user bean. The Me tab's fragment gives the
        // settings entry.
        val me_ = main.supportFragmentManager.fragments.filterIsInstance<com.belvetra.mike.fragment.TabMeFragment>().single()
        val setting = open<com.belvetra.mike.activity.busniess.user.SettingActivity>(me_.requireView().findViewById(R.id.layout_setting))
        val blanks = open<com.belvetra.mike.activity.busniess.msg.MessageBlanksActivity>(setting.binding.llBlank)
        // One blocked user, eve, is expected in the list.
        AppRun.idle(AppRun.WAIT) { blanks.mBinding.rvGroup.childCount == 1 }
        val blocked = blanks.mBinding.rvGroup.getChildAt(0)
        assertEquals("用户0022", text(blocked, R.id.tv_name))
        // The prefix 拉黑时间: is 5 characters and yyyy-MM-dd is 10, so take(15) keeps only the label
        // and today's date. Any time of day after it is ignored.
        assertEquals("拉黑时间:" + java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date()), text(blocked, R.id.tv_blank_time).take(15))
        AppRun.tap(blocked.findViewById(R.id.tv_unblank))
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        // Unblocking removes the row once confirmed, leaving the adapter empty.
        assertTrue(AppRun.idle(AppRun.WAIT) { blanks.mBinding.rvGroup.adapter!!.itemCount == 0 })
        // The sent callback throws on error, so this send shows that unblocking lets eve's
        // messages through again.
        imAs(eve) { TIMMsgUtil.sendTextMsg("好了", me.user_id, false, sent) } // reaches her again
        // This gives the send's callback time to run. Nothing is asserted directly.
        AppRun.idle(1000)
    }

    @Test
    fun groupsCreateChatRenameKickTransferInviteQuitAndDismiss() {
        val main = LoggedIn.launch("13811170031", "阿群")
        val me = UserUtil.mUserInfo!!
        // Three friends, made mutual by the loop below, so all can be invited to a group.
        val pals = listOf("13811170032", "13811170033", "13811170034").map { LoggedIn.login(it) } // friends: mutual follows
        for (p in pals) {
            // Each pal follows the app's user, and then the app's user follows them back.
            httpAs(p) { s, done -> ApiManager.request(null, s.followUser(mapOf("user_id" to me.user_id.toInt())), suc = { done() }) }
            httpAs(me) { s, done -> ApiManager.request(null, s.followUser(mapOf("user_id" to p.user_id.toInt())), suc = { done() }) }
        }
        val tab = FragmentTabMsgBinding.bind(msgTab(main).requireView())
        val users = open<com.belvetra.mike.activity.busniess.msg.MessageUsersActivity>(tab.llRight)
        // The groups label, like the other tab labels, only gets a width once the tab strip has
        // been laid out.
        AppRun.idle(AppRun.WAIT) { shown(users.window.decorView, -1, "群组").any { it.width > 0 } } // its tabs are built after a layout
        // The list returned is ignored. The call only switches to the groups tab, and the fragment
        // is fetched again below for its create button.
        page<com.belvetra.mike.fragment.MessageGroupsFragment>(users, "群组")
        val groups = users.supportFragmentManager.fragments.filterIsInstance<com.belvetra.mike.fragment.MessageGroupsFragment>().single()
        val create = open<com.belvetra.mike.activity.busniess.msg.MessageCreatGroupActivity>(groups.requireView().findViewById(R.id.ll_creat_group))
        // Creating with no name is rejected with the toast asking for one.
        AppRun.tap(create.mBinding.btnCreate)
        assertEquals("请设置群名称", ShadowToast.getTextOfLatestToast())
        AppRun.tap(create.mBinding.tvGroupName)
        val dialog = ShadowDialog.getLatestDialog()
        // Text entered in the naming dialog's field is copied to the create page on btn_sure.
        dialog.findViewById<TextView>(R.id.et_content).text = "周末车队"
        AppRun.tap(dialog.findViewById(R.id.btn_sure))
        assertEquals("周末车队", create.mBinding.tvGroupName.text.toString())
        // The create button is tapped again after a real 700 ms pause. The name is set now, so the
        // check moves on to the missing avatar.
        Thread.sleep(700); AppRun.tap(create.mBinding.btnCreate)
        assertEquals("请设置群头像", ShadowToast.getTextOfLatestToast())
        // the avatar: the picker's result as PictureSelector hands it back, uploaded through COS
        AppRun.tap(create.mBinding.llGroupAvatar)
        val app = RuntimeEnvironment.getApplication()
        // Tapping the avatar starts an activity from the com.luck.picture package, which is the
        // image picker.
        assertTrue(org.robolectric.Shadows.shadowOf(app).nextStartedActivity.component!!.className.startsWith("com.luck.picture"))
        // A small 256-byte file in the app's files directory serves as the chosen image.
        val photo = java.io.File(app.filesDir, "group.png").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        // The picker's static result listener is called directly with one LocalMedia whose path
        // and cutPath both point at that file, as if a photo had been picked and cropped.
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(mutableListOf(com.luck.picture.lib.entity.LocalMedia().apply { path = photo.path; cutPath = photo.path }))
        // groupFace is set once the chosen file has been uploaded, so it must be non-empty before
        // the group can be created.
        AppRun.idle(AppRun.WAIT) { create.groupFace.isNotEmpty() }
        // two friends chosen on the invite page, its result handed back as the system does
        val invite = open<com.belvetra.mike.activity.busniess.msg.MessageInviteFriendActivity>(create.mBinding.ic1.llRoot)
        AppRun.idle(AppRun.WAIT) { invite.mBinding.rvGroup.adapter!!.itemCount == 3 } // the friends are in (two rows fit on the screen)
        // Tapping a name selects that friend. Two are picked out of the three listed.
        AppRun.tap(row(invite.mBinding.rvGroup, "用户0032").findViewById(R.id.tv_name)); AppRun.tap(row(invite.mBinding.rvGroup, "用户0033").findViewById(R.id.tv_name))
        AppRun.tap(invite.mBinding.btnInvite)
        // Robolectric does not deliver results between activities by itself, so the invite page's
        // result code and intent are handed to the create page's onActivityResult by hand.
        org.robolectric.Shadows.shadowOf(create).receiveResult(invite.intent, org.robolectric.Shadows.shadowOf(invite).resultCode, org.robolectric.Shadows.shadowOf(invite).resultIntent)
        AppRun.follow(quietMs = 500)
        // The member count reflects the two selected friends.
        assertEquals("2", create.mBinding.tvMemberCount.text.toString())
        Thread.sleep(700); AppRun.tap(create.mBinding.btnCreate)
        // Creating asks for confirmation. The new group's chat opens next.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        val chat = AppRun.followTo<MessageChatActivity>() as MessageChatActivity
        // chat in it: a member's text arrives, mine is sent
        val groupId = org.json.JSONObject(chat.intent.getStringExtra("param")!!).getString("id")
        chat.mBinding.chatLayout.inputLayout.inputText.setText("大家好")
        AppRun.tap(chat.mBinding.chatLayout.inputLayout.sendButton)
        // true marks this as a group send, with groupId as the target.
        imAs(pals[0]) { TIMMsgUtil.sendTextMsg("来了", groupId, true, sent) }
        // containsAll, because the order of the local send and the incoming message is not fixed.
        assertTrue(AppRun.idle(AppRun.WAIT) { texts(chat).containsAll(listOf("大家好", "来了")) })

        // the chat's settings: rename it
        val settings = open<com.belvetra.mike.activity.busniess.msg.MessageSettingGroupActivity>(chat.mBinding.rlOp)
        // Three members: the app's user and the two invited friends.
        AppRun.idle(AppRun.WAIT) { settings.mBinding.tvMemberCount.text == "3" }
        AppRun.tap(settings.mBinding.tvGroupName)
        // The rename dialog reuses et_content and btn_sure. The new name is checked later on the
        // settings page and in the invite card.
        ShadowDialog.getLatestDialog().run { findViewById<TextView>(R.id.et_content).text = "周日车队"; AppRun.tap(findViewById(R.id.btn_sure)) }
        // kick a member from the members page
        var members = open<com.belvetra.mike.activity.busniess.msg.MessageGroupMembersActivity>(settings.mBinding.llGroupMember)
        // All three members are attached as rows before one is picked.
        AppRun.idle(AppRun.WAIT) { members.mBinding.rvGroup.childCount == 3 }
        AppRun.tap(row(members.mBinding.rvGroup, "用户0033").findViewById(R.id.ic_point))
        // The member's option menu is a dialog whose entries are shown labels. The test waits for
        // the remove entry to appear, then taps it.
        AppRun.idle(AppRun.WAIT) { shown(ShadowDialog.getLatestDialog().window!!.decorView, -1, "移除成员").isNotEmpty() }; AppRun.tap(label(ShadowDialog.getLatestDialog().window!!.decorView, "移除成员"))
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        // The toast and the count of two show that the member is out on both the server and the
        // page.
        assertTrue(AppRun.idle(AppRun.WAIT) { ShadowToast.getTextOfLatestToast() == "成功将此用户移除" && members.mBinding.rvGroup.adapter!!.itemCount == 2 })
        members.onBackPressed(); AppRun.follow(quietMs = 800)
        // invite a friend: the invite page lists friends not in the group; an invite card goes to the one chosen
        AppRun.idle(AppRun.WAIT) { settings.mBinding.tvMemberCount.text == "2" }
        val inviting = open<com.belvetra.mike.activity.busniess.msg.MessageInviteFriendActivity>(settings.mBinding.ic3.llRoot)
        // Two rows: the kicked member and the one never invited are the friends not in the group.
        AppRun.idle(AppRun.WAIT) { inviting.mBinding.rvGroup.childCount == 2 }
        AppRun.tap(row(inviting.mBinding.rvGroup, "用户0034").findViewById(R.id.tv_name)); AppRun.tap(inviting.mBinding.btnInvite)
        // As with creation, the invite page's result is handed to settings by hand. On it,
        // settings sends the invite and shows a toast.
        org.robolectric.Shadows.shadowOf(settings).receiveResult(inviting.intent, org.robolectric.Shadows.shadowOf(inviting).resultCode, org.robolectric.Shadows.shadowOf(inviting).resultIntent)
        AppRun.follow(quietMs = 800)
        assertEquals("已向玩家发出进群邀请", ShadowToast.getTextOfLatestToast())
        var cards = listOf<String>()
        // Up to ten messages from the one-to-one history with pals[2] are read, because the invite
        // goes there as a message.
        V2TIMManager.getMessageManager().getHistoryMessageList(com.tencent.imsdk.v2.V2TIMMessageListGetOption().apply { userID = pals[2].user_id; count = 10 },
            object : com.tencent.imsdk.v2.V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMMessage>> {
                // Only messages with a custom element are kept, and their data bytes are turned
                // into strings.
                override fun onSuccess(t: List<com.tencent.imsdk.v2.V2TIMMessage>?) { cards = t!!.mapNotNull { it.customElem?.data?.let { d -> String(d) } } }
                override fun onError(code: Int, desc: String?) {}
            })
        // The first argument prints the collected cards if the wait fails. The card must name the
        // group id and its new name.
        assertTrue(cards.toString(), AppRun.idle(AppRun.WAIT) { cards.any { "custom_msg_invite_group" in it && groupId in it && "周日车队" in it } })
        // transfer the owner
        members = open<com.belvetra.mike.activity.busniess.msg.MessageGroupMembersActivity>(settings.mBinding.llGroupMember)
        // Two members now: the app's user and the one still in the group.
        AppRun.idle(AppRun.WAIT) { members.mBinding.rvGroup.childCount == 2 }
        AppRun.tap(row(members.mBinding.rvGroup, "用户0032").findViewById(R.id.ic_point))
        AppRun.idle(AppRun.WAIT) { shown(ShadowDialog.getLatestDialog().window!!.decorView, -1, "移交群主身份").isNotEmpty() }; AppRun.tap(label(ShadowDialog.getLatestDialog().window!!.decorView, "移交群主身份"))
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        // After the transfer, the new owner's subtitle is the owner title string, and the member
        // count stays at two.
        assertTrue(AppRun.idle(AppRun.WAIT) { members.mBinding.rvGroup.childCount == 2 && text(row(members.mBinding.rvGroup, "用户0032"), R.id.tv_subtitle) == members.getString(R.string.msg_group_owner_title) })
        members.onBackPressed(); AppRun.follow(quietMs = 800)
        // quit as a member: the settings page and the chat close, the group is gone from my groups
        AppRun.idle(AppRun.WAIT) { settings.mBinding.btnExitGroup.isShown }
        // The rename is still in place after the member changes.
        assertEquals("周日车队", settings.mBinding.tvGroupName.text.toString())
        // another group of mine, made through the app's IM util, for the dismissal below
        com.tencent.qcloud.tim.uikit.im.TIMGroupUtil.createdGroup("夜跑群", create.groupFace, listOf(com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo().apply { setUserID(pals[1].user_id) }),
            object : com.tencent.imsdk.v2.V2TIMValueCallback<String> { override fun onSuccess(t: String?) {}; override fun onError(code: Int, desc: String?) = throw AssertionError(desc) })
        AppRun.tap(settings.mBinding.btnExitGroup)
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        // Quitting the group closes both the settings page and the chat.
        assertTrue(AppRun.idle(AppRun.WAIT) { settings.isFinishing && chat.isFinishing })
        AppRun.follow(quietMs = 800)
        // dismiss as the owner: the other group of mine, opened from the groups page
        val list = groups.requireView().findViewById<RecyclerView>(R.id.rv_Group)
        // The groups list drops the group that was left and shows only the one created directly.
        AppRun.idle(AppRun.WAIT) { rows(list).map { text(it, R.id.tv_group_name) } == listOf("夜跑群") } // 周日车队 is gone
        assertEquals(listOf("夜跑群"), rows(list).map { text(it, R.id.tv_group_name) })
        val chat2 = open<MessageChatActivity>(list.getChildAt(0).findViewById(R.id.tv_group_name))
        val settings2 = open<com.belvetra.mike.activity.busniess.msg.MessageSettingGroupActivity>(chat2.mBinding.rlOp)
        // For the owner, btnCreate is the dismiss button on the settings page.
        AppRun.idle(AppRun.WAIT) { settings2.mBinding.btnCreate.isShown }
        AppRun.tap(settings2.mBinding.btnCreate)
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        // As with quitting, dismissing closes both the settings page and the chat.
        assertTrue(AppRun.idle(AppRun.WAIT) { settings2.isFinishing && chat2.isFinishing })
        AppRun.follow(quietMs = 800)
        // After the dismissal, the app's user is in no groups, so the list is empty.
        assertTrue(AppRun.idle(AppRun.WAIT) { list.adapter!!.itemCount == 0 })
    }
}
