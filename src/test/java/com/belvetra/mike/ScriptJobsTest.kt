/*
 * Drives the app's script screens in Robolectric against a server whose state the tests read and
 * write directly through AppServer.state, seeding users, rooms and owned scripts, acting only by
 * touch, then checking both the screens and that state. The helpers near the top work together:
 * tap first swipes the scroll containers around a view until its centre is inside them, open and
 * openTo tap and then wait until a different or a given activity is on top, and until polls a
 * condition and fails with its label. Changes to server state are made under synchronized(state).
 * The method annotated @After closes every screen and clears the cached user after each test.
 */
package com.belvetra.mike

import android.app.Activity
import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import appserver.Req
import appserver.Room
import appserver.Routes
import appserver.User
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.UserUtil
import com.google.gson.JsonObject
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.adapter.ScriptAdapter
import com.belvetra.mike.activity.busniess.script.ScriptCommentDetailActivity
import com.belvetra.mike.activity.busniess.script.ScriptDetailActivity
import com.belvetra.mike.activity.busniess.script.ScriptMoreCommentActivity
import com.belvetra.mike.activity.busniess.script.ScriptRoleActivity
import com.belvetra.mike.dialog.RoomRechargeDialog
import com.belvetra.mike.dialog.ShareDialog
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.fragment.MyScriptsFragment
import com.belvetra.mike.fragment.MyScriptsLibFragment
import com.belvetra.mike.fragment.TabHomeFragment
import com.belvetra.mike.fragment.TabMeFragment
import com.belvetra.mike.fragment.TabScriptFragment
import com.belvetra.mike.util.platformUtil.flutter.FlutterCustomActivity
import com.belvetra.mike.widgets.TaskSignInDialog
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.youth.banner.Banner
import io.flutter.plugin.common.MethodChannel
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.mike.activity.busniess.game.UnityGameActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home, script library, script detail, comments and my scripts, each driven by touch from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScriptJobsTest {
    /**
     * Read on each use, so a test always sees the current server state rather than a copy taken
     * when the test object was built.
     */
    private val state get() = AppServer.state
    /**
     * single throws if no user, or more than one user, has this phone, so it is only called after
     * the login that creates the user.
     */
    private fun user(phone: String) = state.users.values.single { it.phone == phone }
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    private fun <T : View> Dialog.v(id: Int): T = findViewById(id)
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
    /**
     * Takes the first fragment of type F that the activity's fragment manager holds and throws
     * NoSuchElementException if there is none; nested child fragments are not searched.
     */
    private inline fun <reified F : Fragment> FragmentActivity.frag(): F = supportFragmentManager.fragments.filterIsInstance<F>().first()
    /**
     * The dialog shown last, so each read must follow the tap that opens the dialog it is meant to
     * find.
     */
    private val dialog: Dialog get() = ShadowDialog.getLatestDialog()
    /**
     * Polls cond through AppRun.idle for at most ms; if idle returns false, check throws
     * IllegalStateException with "never: " plus what, which names the failing wait in the test
     * report.
     */
    private fun until(what: String, ms: Long = AppRun.WAIT, cond: () -> Boolean) = check(AppRun.idle(ms, cond)) { "never: $what" }
    /**
     * Compares with the latest toast only, so a later toast hides an earlier one that was never
     * checked.
     */
    private fun toasted(text: String) = until("toast $text") { ShadowToast.getTextOfLatestToast() == text }
    /**
     * Every tap in this class goes through reach, so views below the visible part of a list are
     * scrolled in first, as a finger would do.
     */
    private fun tap(v: View) = AppRun.tap(reach(v))
    /** Taps v and follows the app to the screen it opens. */
    private fun open(v: View): Activity {
        // The top activity is taken before the tap so that any later activity counts as the opened
        // one.
        val was = AppRun.top
        tap(v)
        // The takeIf is needed because followUntil can return the same activity when nothing new
        // appears; in that case the call fails and names the tapped view.
        return AppRun.followUntil { it !== was }.takeIf { it !== was } ?: error("nothing opened from $v")
    }
    /** Taps v and follows the app until an A is on top (the screen it opens may open another). */
    private inline fun <reified A : Activity> openTo(v: View): Activity = open(v).let { if (it is A) it else AppRun.followTo<A>() }
    /**
     * Returns the activity that AppRun.follow settles on after the back press, which lets calls
     * nest, as in back(back(chat)).
     */
    private fun back(a: Activity): Activity { a.onBackPressed(); return AppRun.follow() }
    /**
     * Sleeps 700 ms of real time before the tap so the second tap on the same view is spaced from
     * the first; the comment tests sleep the same 700 ms before repeated submits.
     */
    private fun again(v: View) { Thread.sleep(700); tap(v) }

    /** The texts shown in a view and its children. */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown rows of a list, by their texts. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown }
    /**
     * Matches text against every TextView of a row, nested ones included; first throws
     * NoSuchElementException when no shown row holds it.
     */
    private fun row(list: RecyclerView, text: String) = rows(list).first { text in texts(it) }

    /** The view showing text inside v (the part of a row a finger lands on). */
    private fun label(v: View, text: String): View = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { runCatching { label(v.getChildAt(it), text) }.getOrNull() }
        else -> null
    } ?: error("no $text")

    /** A finger dragging slowly from (x, y) by dy, through root's window. */
    private fun drag(root: View, x: Float, y: Float, dy: Float) {
        // One down time is used for the whole gesture, and each event gets a later event time, so
        // the framework sees a single drag of known speed.
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Twelve moves, 40 ms apart, each a twelfth of dy: for dy = 300 the finger passes y+25,
        // y+50 and so on up to y+300 by t+480, with a 10 ms idle after each move so scrolling code
        // can run between events.
        for (i in 1..12) { root.dispatchTouchEvent(MotionEvent.obtain(t, t + 40L * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 12, 0)); AppRun.idle(10) }
        // A last move at the end point after a long gap, followed by the up at t+1000, slows the
        // gesture down at its end so the list stops where the finger stops instead of flinging on.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, x, y + dy, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y + dy, 0))
        // 300 ms of idling lets the scroll settle and the list bind its new rows before the caller
        // measures them again.
        AppRun.idle(300)
    }

    /**
     * The view's top edge in window coordinates; views and their scroll containers are compared in
     * this one frame.
     */
    private fun windowY(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
    /**
     * Only these three vertical scrollers are swiped; a horizontal scroller is never treated as a
     * box to bring v into.
     */
    private fun scrolls(v: View) = v is RecyclerView || v is android.widget.ScrollView || v is androidx.core.widget.NestedScrollView

    /** Swipes the lists or scroll views holding v until v's centre is inside each of them, as a finger does. */
    private fun reach(v: View): View {
        // At most 20 drags; the view's centre is measured again each round because every drag
        // moves it.
        repeat(20) {
            val cy = windowY(v) + v.height / 2
            // Walks up from v's parent and picks the nearest scroll container whose visible span
            // does not hold v's centre; the span starts one pixel below the box top, so a centre
            // lying exactly on the top edge still counts as outside. When every container holds
            // the centre, v is returned unchanged.
            val box = generateSequence(v.parent as? View) { it.parent as? View }.filter { scrolls(it) }
                .firstOrNull { cy !in windowY(it) + 1 until windowY(it) + it.height } ?: return v
            // Drags from the box's centre by a third of its height: for a box 600 px tall with v
            // below it, the finger moves 200 px up, which brings later content into view; when v
            // is above the box the finger moves 200 px down.
            drag(v.rootView, box.width / 2f, windowY(box) + box.height / 2f, if (cy >= windowY(box) + box.height) -box.height / 3f else box.height / 3f)
        }
        // After 20 drags v is returned even if it is still outside; the tap then lands wherever v
        // is.
        return v
    }

    /** The row of list showing text, swiped into view. */
    private fun rowOf(list: RecyclerView, text: String): View {
        // Thirty rounds: the first ten drag the finger up by 0.6 of the list's height and the last
        // twenty drag it down, so a row above the start is reached as well as one below it.
        for (i in 0 until 30) { // up, then back down
            // A row is returned only when it holds text and its centre lies inside the list's
            // visible span, so the tap that follows hits the row and not the list's edge.
            rows(list).firstOrNull { text in texts(it) && windowY(it) + it.height / 2 in windowY(list) + 1 until windowY(list) + list.height }?.let { return it }
            // The drag starts at 0.8 of the list's height: for a 1000 px list a drag up runs from
            // 800 to 200, staying inside the list.
            drag(list.rootView, list.width / 2f, windowY(list) + list.height * 0.8f, if (i < 10) -list.height * 0.6f else list.height * 0.6f)
        }
        // Reached when 30 rounds go by without a match; several tests call rowOf only for this
        // failure, to show that the row exists.
        error("no row $text")
    }

    /** A finger pulling a list down (pull to refresh). */
    private fun pull(v: View) { drag(v.rootView, v.width / 2f, windowY(v) + 10f, 500f); AppRun.idle(1500) }

    /** A room of script on the server, owner seated in its first role, with its IM group. */
    private fun room(owner: User, script: String, set: (Room) -> Unit = {}): Room = synchronized(state) {
        // The room's id is the current nextRoom and the counter then moves on by one; the whole
        // build runs under the state lock, which is reentrant, so the set blocks given by callers
        // can lock state again.
        Room(state.nextRoom++, "测试房", "", owner.id, state.script(script), 0, false, true, 0).also {
            state.rooms[it.id] = it
            // The IM group is created with the owner's id as a string, so the room's group exists
            // before any screen joins it.
            V2TIMManager.restCreateGroup(it.group, null, it.name, owner.id.toString())
            // Seats the owner in the first role of the room's script.
            it.roleOf[it.roles()[0].id] = owner.id
            set(it)
        }
    }

    /** The C2C messages the current IM user has with peer, as their custom data. */
    private fun messagesWith(peer: Int): List<String> {
        // Stays null until either callback runs; the wait below polls for that.
        var got: List<V2TIMMessage>? = null
        // Fetches at most the latest 50 messages with the peer.
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { userID = peer.toString(); count = 50 },
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>?) { got = t ?: emptyList() }
                // A failed fetch yields an empty list, so the calling assertion fails on content
                // rather than hanging.
                override fun onError(code: Int, desc: String?) { got = emptyList() }
            })
        // If the callback never comes within AppRun.WAIT, got stays null and the !! below throws.
        AppRun.idle(AppRun.WAIT) { got != null }
        // Messages without custom data are dropped; the bytes are read with Kotlin's default of
        // UTF-8.
        return got!!.mapNotNull { it.customElem?.data?.let { d -> String(d) } }
    }

    /**
     * Opens the detail screen of the home list's script called name and waits until the screen
     * holds the fetched detail model.
     */
    private fun detail(main: FragmentActivity, name: String): ScriptDetailActivity {
        val list = main.frag<TabHomeFragment>().v<RecyclerView>(R.id.rv)
        // The home list must first hold the three scripts the server offers; scrolling before they
        // are bound would find no row.
        until("home scripts") { (list.adapter as ScriptAdapter).data.size == 3 }
        // label narrows the tap to the name's own TextView inside the row, where a finger would
        // land.
        return (openTo<ScriptDetailActivity>(label(rowOf(list, name), name)) as ScriptDetailActivity).also { d ->
            until("detail of $name") { d.mScriptDetailModel != null }
        }
    }

    /**
     * Runs after each test, pass or fail.
     */
    @After
    fun leave() { // the screens close and the user's cache goes, as when the process ends
        // Closes every activity so the next test's launch does not find screens left over from
        // this one.
        ActivityUtils.finishAllActivities()
        // A failure while waiting for the app to settle is ignored, so cleanup never hides the
        // test's own result.
        runCatching { AppRun.follow(quietMs = 500) }
        // These static fields outlive the activities within the test process, so they are cleared
        // by hand, as a new process would start empty.
        UserUtil.mUserInfo = null
        UserUtil.mGuideInfo = null
    }

    /**
     * Signs in from the dialog shown at login, checks the home lists and the gold, finds the
     * second sign-in refused, then checks that a reserved room shows an entry bar and that a
     * started game is offered again after a restart.
     */
    @Test
    fun homeShowsServerScriptsSignsInAndRejoins() {
        val phone = "13800015001"
        val main = LoggedIn.launch(phone, signIn = true)
        until("sign-in dialog") { ShadowDialog.getLatestDialog() is TaskSignInDialog }
        tap(dialog.v(R.id.btn_sign))
        toasted("完成签到")
        // The asserted total after one sign-in is 110 gold.
        assertEquals(110, user(phone).gold)
        val home = main.frag<TabHomeFragment>()
        // The banner and list assertions are wrapped in AppRun.until so they are retried while the
        // home screen loads.
        AppRun.until { assertEquals(2, home.v<Banner<*, *>>(R.id.bannerView).realCount) }
        AppRun.until { assertEquals(listOf("雾港疑云", "长夜将明", "星海来信"),
            (home.v<RecyclerView>(R.id.rv).adapter as ScriptAdapter).data.map { it.name }) }
        tap(main.v(R.id.layout_tab_me))
        until("gold on the me tab") { main.frag<TabMeFragment>().v<TextView>(R.id.tv_coin).text.toString() == "110" }
        tap(main.v(R.id.layout_tab_home))
        // a second sign: the task center's sign button is spent for today
        val tasks = open(home.v(R.id.layout_mission))
        val sign = tasks.v<TextView>(R.id.btn_commit)
        // The button shows "明天再来吧" once today's sign-in is spent; tapping it below leaves the gold
        // at 110.
        until("signed today") { sign.text.toString() == "明天再来吧" }
        tap(sign)
        assertEquals(110, user(phone).gold)
        back(tasks)
        val detail = detail(main, "雾港疑云")
        assertEquals("雾港疑云", detail.v<TextView>(R.id.tv_script_name).text.toString())
        Screen.toolbarBack(detail)
        assertTrue(detail.isFinishing)
        AppRun.follow()

        // a reserved role shows the reserve bar, which opens its room
        val me = user(phone)
        // Joins this user to a room of s1002 and marks the user as having reserved it, before the
        // app is launched again.
        val reserved = room(me, "s1002") { synchronized(state) { it.users += me.id; me.room = it.id; it.reserved += me.id } }
        val main2 = LoggedIn.launch(phone)
        val bar = main2.frag<TabHomeFragment>().v<View>(R.id.iv_enter)
        until("reserve bar") { bar.isShown }
        // The bar opens a room screen whose id is the reserved room's.
        assertEquals((openTo<ScriptRoomActivity>(bar) as ScriptRoomActivity).mRoomId, reserved.id)

        // the game started; the restarted app offers to rejoin it
        synchronized(state) { reserved.gameStatus = 1 }
        LoggedIn.launch(phone)
        until("rejoin offer") { (ShadowDialog.getLatestDialog() as? TipsDialog)?.isShowing == true }
        assertEquals("监测到你异常退出房间,是否重新进入", dialog.v<TextView>(R.id.tv_tips).text.toString())
        // the room opens, loads the started game's bundle and enters the game
        assertEquals(UnityGameActivity::class.java, openTo<UnityGameActivity>(dialog.v(R.id.tv_sure)).javaClass)
        // Entering the game leaves exactly one room screen under it, for the same room.
        assertEquals(reserved.id, ActivityUtils.getActivityList().filterIsInstance<ScriptRoomActivity>().single().mRoomId)
    }

    /**
     * The script tab, the library and its my-scripts tab, a rotation and the search each list the
     * server's scripts.
     */
    @Test
    fun scriptTabLibraryAndSearchListTheScripts() {
        val phone = "13800015002"
        val main = LoggedIn.launch(phone)
        // Seeded before any list is opened, so the library's my-scripts tab shows exactly this one
        // script.
        synchronized(state) { user(phone).owned["s1001"] = 3 }
        tap(main.v(R.id.layout_tab_dynamic))
        val tab = main.frag<TabScriptFragment>().v<RecyclerView>(R.id.rv)
        until("script tab") { (tab.adapter as ScriptAdapter).data.size == 3 }
        rowOf(tab, "星海来信")
        tap(main.v(R.id.layout_tab_home))
        val library = open(main.frag<TabHomeFragment>().v(R.id.layout_script_library)) as FragmentActivity
        val all = library.frag<TabScriptFragment>().v<RecyclerView>(R.id.rv)
        until("library") { (all.adapter as ScriptAdapter).data.size == 3 }
        rowOf(all, "星海来信")
        // The second tab header, at index 1, switches the library to the user's own scripts.
        tap(library.v<LinearLayout>(R.id.ll_tabs).getChildAt(1))
        val mine = library.frag<MyScriptsLibFragment>().v<RecyclerView>(R.id.rv_Group)
        until("my scripts in the library") { rows(mine).map { texts(it) }.let { it.size == 1 && "雾港疑云" in it[0] } }
        // the device turned: the screen is made again with the same lists
        val turned = AppRun.rotate() as FragmentActivity
        until("my scripts after turning") { rows(turned.frag<MyScriptsLibFragment>().v(R.id.rv_Group)).map { texts(it) }.let { it.size == 1 && "雾港疑云" in it[0] } }

        val search = open(turned.v(R.id.iv_search))
        val box = search.v<EditText>(R.id.et_content)
        val found = search.v<RecyclerView>(R.id.rv)
        // Sets the query and then sends the keyboard's search action, as the user's enter key
        // does.
        box.setText("长夜"); box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until("search 长夜") { rows(found).map { texts(it) }.let { it.size == 1 && "长夜将明" in it[0] } }
        tap(rowOf(found, "长夜将明").findViewById(R.id.iv_share))
        until("share offered") { ShadowDialog.getLatestDialog() is ShareDialog }
        dialog.dismiss()
        box.setText("无此剧本"); box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A query with no matches leaves no rows and shows the empty view instead.
        until("nothing found") { search.v<View>(R.id.etv).isShown && rows(found).isEmpty() }
    }

    /**
     * From the detail screen: a buy with too little gold, roles, want-play on and off, a buy and a
     * gift to a friend, an in-app share, fast join and room creation.
     */
    @Test
    fun scriptDetailWantPlayBuyGiveShareAndRooms() {
        val phone = "13800015003"
        val main = LoggedIn.launch(phone)
        // The friend logs in separately; the token returned here later accepts the gift on the
        // friend's behalf.
        val friendIn = LoggedIn.login("13800015303")
        val friend = friendIn.user_id!!.toInt()
        // 200 gold, and follows in both directions, so the friend is the single entry in the give
        // and share lists.
        synchronized(state) { user(phone).gold = 200; user(phone).follows += friend; state.user(friend).follows += user(phone).id }

        // too little: the diamond script offers the recharge grades
        val star = detail(main, "星海来信")
        tap(star.v(R.id.layout_buy))
        tap(dialog.v(R.id.layout_normal_buy))
        until("recharge dialog") { ShadowDialog.getLatestDialog() is RoomRechargeDialog }
        // Three rows in the recharge list are the grades the server offers.
        until("grades") { dialog.v<RecyclerView>(R.id.list_recharge).childCount == 3 }
        dialog.dismiss()
        back(star)

        var d = detail(main, "长夜将明")
        assertEquals("3-5小时", d.v<TextView>(R.id.tv_script_time).text.toString())
        val roles = d.v<RecyclerView>(R.id.rv_role)
        assertTrue(rows(roles).size >= 3)
        back(openTo<ScriptRoleActivity>(rows(roles)[0]).also { assertTrue(it is ScriptRoleActivity) })

        // want-play: on, off from the collected-users dialog, on, off
        val want = d.v<TextView>(R.id.tv_want_play)
        tap(want)
        // Each step waits for both the button text and the server's want-play set, so screen and
        // server agree.
        until("wanted") { want.text.toString() == "已想玩" && "s1002" in user(phone).wantPlay }
        // Wanting a script opens a dialog; its own want-play control takes the want back.
        tap(dialog.v(R.id.tv_want_play))
        until("unwanted from the dialog") { want.text.toString() == "想玩" && "s1002" !in user(phone).wantPlay }
        again(want)
        until("wanted again") { want.text.toString() == "已想玩" && "s1002" in user(phone).wantPlay }
        tap(dialog.v(R.id.tv_close))
        again(want)
        until("unwanted") { want.text.toString() == "想玩" && "s1002" !in user(phone).wantPlay }

        // buy with enough gold
        tap(d.v(R.id.layout_buy))
        tap(dialog.v(R.id.layout_normal_buy))
        tap(dialog.v(R.id.btn_sure))
        until("owned") { "s1002" in user(phone).owned && d.v<View>(R.id.layout_create_room).isShown }
        // The buy took 60 of the 200 gold.
        assertEquals(140, user(phone).gold)

        // give a bought copy to the friend
        tap(d.v(R.id.layout_send_gift))
        tap(dialog.v(R.id.layout_normal_buy))
        tap(dialog.v(R.id.btn_sure))
        // After buying a copy to give, the gift button shows "去赠送" and now opens the give screen.
        until("a copy to give") { d.v<TextView>(R.id.tv_send).text.toString() == "去赠送" }
        val give = open(d.v(R.id.layout_send_gift))
        val friends = give.v<RecyclerView>(R.id.rv_user_list)
        until("friend listed") { rows(friends).size == 1 }
        tap(rows(friends)[0])
        val chat = open(dialog.v(R.id.btn_sure))
        // Waits until the server holds a give from this user to the friend.
        until("given") { state.gives.values.any { it["from"] == user(phone).id && it["to"] == friend } }
        assertTrue(messagesWith(friend).any { "s1002" in it })
        // the friend takes it (the receive their chat's gift message makes), and the give record lists it
        val gid = state.gives.entries.single { it.value["from"] == user(phone).id }.key
        // Calls the server's receive route directly with the friend's token, instead of driving
        // the friend's chat screen.
        synchronized(state) { Routes.table.getValue("POST api/user/script-give/receive")(state,
            Req("POST", "", emptyMap(), JsonObject().apply { addProperty("give_id", gid) }, friendIn.token!!)) }
        assertTrue("s1002" in state.user(friend).owned)
        back(back(chat))
        tap(main.v(R.id.layout_tab_me))
        val mine = open(main.frag<TabMeFragment>().v(R.id.ll_my_script))
        val record = open(mine.v(R.id.tv_title_right))
        // The give record shows one row naming the script, the receiver and the received state.
        until("give record") { rows(record.v(R.id.rv)).map { texts(it) }.let { it.size == 1 && "长夜将明" in it[0] && "领取人:用户5303" in it[0] && "已领取" in it[0] } }
        back(back(record))
        tap(main.v(R.id.layout_tab_home))
        d = detail(main, "长夜将明")

        // share to the friend in the app
        tap(d.v(R.id.layout_share))
        val share = open(dialog.v(R.id.ll_sys))
        val shareFriends = share.v<RecyclerView>(R.id.rv_user_list)
        until("share friend listed") { rows(shareFriends).size == 1 }
        tap(rows(shareFriends)[0])
        tap(dialog.v(R.id.btn_sure))
        toasted("发送成功")
        // The share sends a second message, so the friend's chat holds at least two.
        until("shared") { messagesWith(friend).size >= 2 }
        AppRun.follow()

        // fast join finds the friend's room; a room is created from the script
        val theirs = room(state.user(friend), "s1002") { synchronized(state) { it.users += friend } }
        val joined = openTo<ScriptRoomActivity>(d.v(R.id.layout_fast_join)) as ScriptRoomActivity
        assertEquals(theirs.id, joined.mRoomId)
        joined.finish()
        AppRun.follow()
        tap(d.v(R.id.layout_create_room))
        val created = openTo<ScriptRoomActivity>(dialog.v(R.id.btn_create)) as ScriptRoomActivity
        assertEquals("s1002", state.room(created.mRoomId!!).script!!.id)
        // The created room runs the same script, and this user owns it.
        assertEquals(user(phone).id, state.room(created.mRoomId!!).ownerId)
    }

    /**
     * Writes, likes, replies to, edits and deletes a comment on a played script, after passing
     * real-name checks through Flutter.
     */
    @Test
    fun commentsOfAPlayedScript() {
        val phone = "13800015004"
        val main = LoggedIn.launch(phone)
        val me = user(phone)
        // Finishing a game in a room of s1001 marks the script played, which the want-play button
        // then shows.
        state.finishGame(room(me, "s1001"))
        val d = detail(main, "雾港疑云")
        assertEquals("已玩过", d.v<TextView>(R.id.tv_want_play).text.toString())

        // real-name: the Flutter page reports it done through its channel, as the Dart side calls it
        tap(d.v(R.id.layout_write_comment))
        until("real-name asked") { ShadowDialog.getLatestDialog() is TipsDialog }
        val flutter = openTo<FlutterCustomActivity>(dialog.v(R.id.tv_sure)) as FlutterCustomActivity
        var passed: Any? = null
        // Invokes the method on the engine's channel from the host side, as Dart code would, so
        // the app's handler runs and answers through the result.
        MethodChannel(flutter.flutterEngine!!.dartExecutor, "apiUserAuthSuccess").invokeMethod("apiUserAuthSuccess", null, object : MethodChannel.Result {
            override fun success(result: Any?) { passed = result }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        until("real-name passed") { passed != null }
        back(flutter)

        // with no answer to the fetch of the user's comment, the sheet still opens, empty, and closes
        val server = ApiFactory.baseUrl
        // Port 1 on the loopback address is expected to refuse the connection, so the fetch of the
        // user's comment fails; the saved base URL is put back before the sheet closes.
        ApiFactory.baseUrl = "http://127.0.0.1:1/"
        tap(d.v(R.id.layout_write_comment))
        until("comment sheet without the fetch") { ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_close)?.hasOnClickListeners() == true }
        ApiFactory.baseUrl = server
        tap(dialog.v(R.id.layout_close))
        Thread.sleep(700)

        tap(d.v(R.id.layout_write_comment))
        // its controls listen once the user's earlier comment is fetched
        until("comment sheet") { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_comment_submit)?.let { it.isShown && it.hasOnClickListeners() } == true }
        val sheet = dialog
        tap(sheet.v(R.id.tv_comment_submit))
        // A submit without every rating is refused with this toast.
        toasted("请先完成所有项目的评分～")
        for (id in listOf(R.id.rating_view, R.id.logic_rt, R.id.story_rt, R.id.entertainment_rt))
            // Each of the four rating views gets its fourth star.
            tap(sheet.v<View>(id).findViewById(R.id.iv_rating_4))
        sheet.v<EditText>(R.id.edit_content).setText("太短")
        Thread.sleep(700); tap(sheet.v(R.id.tv_comment_submit))
        toasted("评论字数必须大于10字")
        sheet.v<EditText>(R.id.edit_content).setText("推理环环相扣，结局出人意料，值得一玩")
        Thread.sleep(700); tap(sheet.v(R.id.tv_comment_submit))
        toasted("感谢您的评论！")
        val comment = state.comments.single { it.userId == me.id }
        assertEquals(4, comment.total)
        val list = d.v<RecyclerView>(R.id.list_comments)
        // When no shown row holds the comment yet, the poll tries rowOf and still reports false,
        // so each round also scrolls the list.
        until("comment listed") { rows(list).any { "推理环环相扣，结局出人意料，值得一玩" in texts(it) } || false.also { runCatching { rowOf(list, "推理环环相扣，结局出人意料，值得一玩") } } }
        // The summary then counts one comment.
        assertTrue("1" in texts(d.v(R.id.comment_summary)))

        // like and unlike
        val like = row(list, "推理环环相扣，结局出人意料，值得一玩").findViewById<View>(R.id.iv_comment_like)
        tap(like)
        // Liking is checked on the server's comment object.
        until("liked") { me.id in comment.likes }
        again(like)
        until("unliked") { me.id !in comment.likes }

        // all comments
        val more = openTo<ScriptMoreCommentActivity>(d.v(R.id.tv_more_comments)) as ScriptMoreCommentActivity
        until("listed in all comments") { rows(more.v(R.id.list_comments)).any { "推理环环相扣，结局出人意料，值得一玩" in texts(it) } }
        back(more)

        // reply: blank refused, then saved
        val detail = openTo<ScriptCommentDetailActivity>(row(list, "推理环环相扣，结局出人意料，值得一玩").findViewById(R.id.tv_content)) as ScriptCommentDetailActivity
        tap(detail.v(R.id.rl_comment))
        val enter = dialog.v<EditText>(R.id.et_content)
        // An empty reply is sent with the keyboard's send action and refused.
        enter.onEditorAction(EditorInfo.IME_ACTION_SEND)
        toasted("请填写回复内容。")
        enter.setText("同感，凶手藏得很深")
        enter.onEditorAction(EditorInfo.IME_ACTION_SEND)
        toasted("感谢您的回复！")
        // The reply is stored on the comment as its single entry.
        assertEquals("同感，凶手藏得很深", comment.replies.single()["content"])
        back(detail)

        // modify: blank refused, then saved
        tap(row(list, "推理环环相扣，结局出人意料，值得一玩").findViewById(R.id.iv_more_operate))
        tap(dialog.v(R.id.tv_modify))
        val edit = dialog
        // An emptied body is refused with its own toast.
        edit.v<EditText>(R.id.edit_content).setText("")
        tap(edit.v(R.id.tv_comment_submit))
        toasted("请先进行评论（10字以上）")
        edit.v<EditText>(R.id.edit_content).setText("二刷依然精彩，细节处处有伏笔")
        Thread.sleep(700); tap(edit.v(R.id.tv_comment_submit))
        // The edit changes the same comment object on the server.
        until("modified") { comment.content == "二刷依然精彩，细节处处有伏笔" }
        until("modified in the list") { rows(list).any { "二刷依然精彩，细节处处有伏笔" in texts(it) } }

        // delete
        tap(row(list, "二刷依然精彩，细节处处有伏笔").findViewById(R.id.iv_more_operate))
        tap(dialog.v(R.id.tv_delete))
        tap(dialog.v(R.id.tv_sure))
        toasted("删除成功")
        // After the delete, the server holds no comment by this user.
        assertTrue(state.comments.none { it.userId == me.id })
    }

    /**
     * My scripts' three tabs sort owned and played scripts by purchase and play, and the want-play
     * list drops a script whose want is taken back on its detail screen.
     */
    @Test
    fun myScriptsTabsAndWantPlayList() {
        val phone = "13800015005"
        val main = LoggedIn.launch(phone)
        val me = user(phone)
        // Two owned scripts and one wanted, each stamped with the server's current time.
        synchronized(state) {
            me.owned["s1001"] = 3; me.boughtAt["s1001"] = state.now()
            me.owned["s1002"] = 1; me.boughtAt["s1002"] = state.now()
            me.wantPlay += "s1003"; me.collectedAt["s1003"] = state.now()
        }
        state.finishGame(room(me, "s1001"))
        // The date the rows are expected to show, formatted as the app formats it.
        val today = TimeUtils.getYYMMDD(System.currentTimeMillis())
        tap(main.v(R.id.layout_tab_me))
        val mine = open(main.frag<TabMeFragment>().v(R.id.ll_my_script)) as FragmentActivity
        // Each tab is a MyScriptsFragment found by its type field; single throws if a type is
        // missing or repeated.
        fun tab(type: Int) = mine.supportFragmentManager.fragments.filterIsInstance<MyScriptsFragment>().single { it.type == type }.v<RecyclerView>(R.id.rv_Group)
        // The first tab lists only the owned script not yet played, s1001 having been played
        // above.
        until("未玩") { rows(tab(0)).map { texts(it) }.let { it.size == 1 && "长夜将明" in it[0] && "$today 购买" in it[0] } }
        tap(mine.v<LinearLayout>(R.id.ll_tabs).getChildAt(1))
        // Type 3 lists both owned scripts with today's purchase date.
        until("已拥有") { rows(tab(3)).map { texts(it) }.let { it.size == 2 && it.all { t -> "$today 购买" in t } } }
        tap(mine.v<LinearLayout>(R.id.ll_tabs).getChildAt(2))
        // Type 2 lists the played script with today's play date.
        until("玩过") { rows(tab(2)).map { texts(it) }.let { it.size == 1 && "雾港疑云" in it[0] && "$today 玩过" in it[0] } }
        back(mine)

        val wants = open(main.frag<TabMeFragment>().v(R.id.ll_want))
        val list = wants.v<RecyclerView>(R.id.rv_Group)
        until("want-play list") { rows(list).map { texts(it) }.let { it.size == 1 && "星海来信" in it[0] && "$today 想玩" in it[0] } }
        val d = openTo<ScriptDetailActivity>(label(rows(list)[0], "星海来信")) as ScriptDetailActivity
        until("detail") { d.v<TextView>(R.id.tv_want_play).text.toString() == "已想玩" }
        tap(d.v(R.id.tv_want_play))
        until("cancelled") { d.v<TextView>(R.id.tv_want_play).text.toString() == "想玩" }
        back(d)
        // The list does not update by itself after the want is taken back; a pull to refresh loads
        // it again and it comes back empty.
        pull(list)
        until("removed from the list") { rows(list).isEmpty() && wants.v<View>(R.id.ev_empty).isShown }
    }
}
