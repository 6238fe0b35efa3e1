/*
 * Drives the me tab and the screens it opens from a launch as Android does, through LoggedIn and
 * AppRun, and checks both what the screens show and what AppServer.state records. Data a test
 * needs is made first through the app's own services: a game played to its end, a password room, a
 * follow. Only then is the app launched, so the screens load that data from AppServer. The opens
 * helper taps a view, follows to the expected activity and optionally finishes it, which brings
 * back the screen below. The fixed screen size keeps positions, and so the on-screen checks, the
 * same on every machine.
 */
package com.belvetra.mike

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.busniess.task.TaskCenterActivity
import com.belvetra.mike.activity.busniess.user.MyScriptsActivity
import com.belvetra.mike.activity.busniess.user.MyWantPlayActivity
import com.belvetra.mike.activity.busniess.user.SettingActivity
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.activity.busniess.user.UserScoreActivity
import com.belvetra.mike.activity.busniess.user.gamerecord.GameRecordDetailActivity
import com.belvetra.mike.activity.busniess.user.gamerecord.GameRecordListActivity
import com.belvetra.mike.activity.busniess.user.gamerecord.GameRecordSearchActivity
import com.belvetra.mike.activity.busniess.user.pay.PayActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.api.bean.user.PlayerRecordModel
import com.belvetra.mike.dialog.RecordCardDialog
import com.belvetra.mike.fragment.TabMeFragment
import com.belvetra.mike.util.platformUtil.flutter.FlutterCustomActivity
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity
import com.belvetra.mike.activity.busniess.room.ScriptRoomCenterActivity
import com.belvetra.mike.activity.busniess.script.ScriptDetailActivity
import com.belvetra.mike.activity.busniess.user.host.HostCenterActivity
import com.belvetra.mike.activity.busniess.user.host.HostComplaintActivity
import com.belvetra.mike.activity.busniess.user.host.HostDetailActivity
import com.belvetra.mike.activity.busniess.user.host.HostIncomeActivity
import com.belvetra.mike.activity.busniess.user.host.HostManualActivity
import com.belvetra.mike.activity.busniess.user.host.HostableScriptActivity
import com.belvetra.mike.api.bean.user.HostComplaintModel
import com.belvetra.mike.api.bean.user.UserBillModel
import com.belvetra.mike.dialog.HostIncomeExchangeDiamondDialog
import com.belvetra.mike.activity.busniess.msg.MessageUsersActivity
import com.belvetra.mike.api.service.MessageService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** The me tab, credit score and game records, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MeJobsTest {
    /** Opens the me tab of main and waits for the user's info to show. */
    private fun meTab(main: MainActivity, nickname: String): View {
        // The fragment is looked up after the tap; single() fails if the tab made none or more
        // than one TabMeFragment.
        AppRun.tap(main.findViewById(R.id.layout_tab_me))
        val me = main.supportFragmentManager.fragments.single { it is TabMeFragment }.requireView()
        // The nickname is compared because the user's info arrives from the server after the tab
        // is shown; once it matches, the tab's fetch has finished.
        assertTrue(AppRun.idle(AppRun.WAIT) { me.findViewById<TextView>(R.id.tv_nickname).text == nickname })
        return me
    }

    /**
     * The view passes through Screen.seen before AppRun.tap, which fails unless the view is shown,
     * has a size and is not covered at its centre.
     */
    private fun swipeTap(view: View) = AppRun.tap(Screen.seen(view))

    /** Taps view, follows to the screen it opens, checks its class and goes back. */
    private fun opens(view: View, screen: Class<out Activity>, back: Boolean = true): Activity {
        // A pause in wall time before the tap; AppRun.idle advances the main looper's clock with
        // the wall clock, so the app's timers see it too.
        Thread.sleep(700)
        swipeTap(view)
        // Keeps following until the top screen is the expected class or AppRun.WAIT runs out; the
        // assert then reports a wrong screen rather than a bare timeout.
        val top = AppRun.followUntil(quietMs = 800) { it.javaClass == screen }
        assertEquals(screen, top.javaClass)
        // After finish(), follow() closes the finished screen and restarts and resumes the one
        // below, so the next tap lands on a live screen.
        if (back) { top.finish(); AppRun.follow(quietMs = 300) }
        return top
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun meTabShowsTheUserAndEachRowOpensItsScreen() {
        val main = LoggedIn.launch("13800018001", "小侦探")
        val me = meTab(main, "小侦探")
        val user = AppServer.state.users.values.single { it.phone == "13800018001" }
        // A fresh user's four counters, in the order of the ids: coins, diamonds, level, credit
        // score.
        assertEquals(listOf("100", "0", "LV.1", "100"), listOf(R.id.tv_coin, R.id.tv_diamond, R.id.tv_lv, R.id.tv_credit_count).map { text(me, it) })
        // The id shown is the server's id for the user; tv_id is looked up inside id_view, the
        // sub-layout that holds it.
        assertEquals(user.id.toString(), text(me.findViewById(R.id.id_view), R.id.tv_id))
        assertTrue(me.findViewById<View>(R.id.iv_avatar).isShown)

        // Each row is paired with the activity it must open. Every page except the settings page
        // is finished by opens() before the next row is tapped.
        listOf(R.id.li_task_center to TaskCenterActivity::class.java, R.id.ll_score to UserScoreActivity::class.java,
            R.id.ll_my_script to MyScriptsActivity::class.java, R.id.ll_want to MyWantPlayActivity::class.java,
            R.id.ll_record to GameRecordListActivity::class.java, R.id.layout_setting to SettingActivity::class.java,
            R.id.ll_charge to PayActivity::class.java, R.id.ll_userinfo to UserDetailActivity::class.java)
            .forEach { (row, screen) ->
                val page = opens(me.findViewById(row), screen, back = screen != SettingActivity::class.java)
                // 设置 is left by its toolbar's back
                if (page is SettingActivity) { Screen.toolbarBack(page); assertTrue(page.isFinishing); AppRun.follow(quietMs = 300) }
            }
        // These rows open Flutter pages; each one opens FlutterCustomActivity, and the route name
        // it passes in EXTRA_URL is what tells the pages apart.
        listOf(R.id.tv_edit to "userSetting", R.id.ll_mall to "shopMall", R.id.ll_dressUp to "dressUp",
            R.id.ll_knapsack to "knapsack", R.id.ll_help to "helpCenter", R.id.ll_feed to "feedBack").forEach { (row, page) ->
            val flutter = opens(me.findViewById(row), FlutterCustomActivity::class.java)
            assertEquals(page, flutter.intent.getStringExtra(FlutterBoostActivity.EXTRA_URL))
        }
        swipeTap(me.findViewById(R.id.tv_record))
        // The record card opens as a RecordCardDialog over the tab.
        assertTrue(AppRun.idle(AppRun.WAIT) { (ShadowDialog.getLatestDialog() as? RecordCardDialog)?.isShowing == true })
        // The result is not asserted: the text check below runs either way, on whatever the card
        // shows by then.
        AppRun.idle(AppRun.WAIT) { ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv).childCount > 0 } // the card, once its user is fetched
        // the user's own card offers none of the room's actions on a member
        val shown = Screen.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The filter keeps any action text that is present, so a failure names the actions the
        // card offered.
        assertEquals(emptyList<String>(), listOf("取消角色", "踢出房间", "申请换角", "送礼物").filter { it in shown })
    }

    /** phone and other play a two-role game of 雾港疑云 to its end, through the room services. */
    private fun playGame(phone: String, other: String) {
        // Turns a request into a returned value: done is set on failure as well as success, so a
        // failed call returns null at once instead of waiting the full AppRun.WAIT.
        fun <T> call(req: kotlinx.coroutines.Deferred<retrofit2.Response<T>>): T? {
            var done = false; var got: T? = null
            ApiManager.request(null, req, fail = { done = true }, suc = { got = it; done = true })
            AppRun.idle(AppRun.WAIT) { done }
            return got
        }
        AppRun.idle(AppRun.WAIT) { ApiFactory.baseUrl.isNotEmpty() } // VSPNApp sets the stored server address on another thread
        // Makes p's login the app's current user, then calls ApiFactory.refreshToken so that the
        // requests that follow are made as p.
        fun login(p: String) { UserUtil.mUserInfo = LoggedIn.login(p); ApiFactory.refreshToken() }
        login(phone)
        val api = ScriptRoomActivity.roomApi
        // The !! fails the test right here if the room is not created; a two-player room needs
        // both roles filled before the game can start.
        val room = call(api.createRoom(mapOf("script_id" to "s1001", "name" to "", "password" to "", "player_num" to 2)))!!.roomId
        call(api.selectScriptRole(mapOf("room_id" to room, "role_id" to 1)))
        call(api.ready(mapOf("room_id" to room)))
        // The second player logs in only after the first has taken role 1 and is ready.
        login(other)
        call(api.joinRoom(mapOf("room_id" to room, "password" to "")))
        call(api.selectScriptRole(mapOf("room_id" to room, "role_id" to 2)))
        call(api.ready(mapOf("room_id" to room)))
        // Read straight from the server: once both players are ready, the room's gameStatus is 1.
        assertEquals(1, AppServer.state.rooms[room]!!.gameStatus)
        call(api.exitScriptRoom(mapOf("room_id" to room))) // the game screen closes with its end: the app exits the room
    }

    @Test
    fun creditScoreAndTheRecordOfAGamePlayedToItsEnd() {
        // The game is played before the launch, so the me tab's first fetch already includes it.
        playGame("13800018031", "13800018032")
        val main = LoggedIn.launch("13800018031", "小侦探")
        val me = meTab(main, "小侦探")
        assertTrue(AppRun.idle(AppRun.WAIT) { text(me, R.id.tv_game_count) == "1" }) // the games count
        // The score page is kept open (back = false), so its texts can be read; it is finished by
        // hand further down.
        val score = opens(me.findViewById(R.id.ll_score), UserScoreActivity::class.java, back = false)
        // The score and its description are read from two views and joined by a space.
        assertEquals("100分 信用完美", text(score.window.decorView, R.id.tv_usersocer_text) + " " + text(score.window.decorView, R.id.tv_usersocer_text_des))
        // The point-rule entry opens the Flutter route named "leaflet".
        val rule = opens(score.findViewById(R.id.li_point_info), FlutterCustomActivity::class.java)
        assertEquals("leaflet", rule.intent.getStringExtra(FlutterBoostActivity.EXTRA_URL))
        score.finish(); AppRun.follow(quietMs = 300)

        val records = opens(me.findViewById(R.id.ll_record), GameRecordListActivity::class.java, back = false)
        val list = records.findViewById<RecyclerView>(R.id.list_game_record)
        // Waits for the single record and for its row to be laid out; getChildAt(0) stays null
        // until a layout pass has run.
        assertTrue(AppRun.idle(AppRun.WAIT) { list.adapter!!.itemCount == 1 && list.getChildAt(0) != null })
        val row = list.getChildAt(0)
        assertEquals("雾港疑云", text(row, R.id.tv_script_name))
        // Only the date part of the start time is checked, since the game was played a moment
        // earlier in this run.
        assertTrue(text(row, R.id.tv_start_time).startsWith("开始时间：" + SimpleDateFormat("yyyy-MM-dd").format(Date())))

        // search by script name: a match, then none
        val search = opens(records.findViewById(R.id.iv_title_right), GameRecordSearchActivity::class.java, back = false)
        val found = search.findViewById<RecyclerView>(R.id.list_game_record)
        val box = search.findViewById<EditText>(R.id.et_content)
        // Each search word is paired with the number of records it should find: the script's name
        // matches one, the other word matches none.
        for ((word, n) in listOf("雾港" to 1, "星海" to 0)) {
            box.setText(word)
            // The search runs from the keyboard's search action, not from a button.
            box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
            // The adapter's data is compared, not its laid-out rows, so an empty result counts as
            // well.
            assertTrue(AppRun.idle(AppRun.WAIT) { (found.adapter as BaseQuickAdapter<*, *>).data.size == n })
        }
        // Finishing the search page returns to the records list, whose row is used next.
        search.finish(); AppRun.follow(quietMs = 300)

        // the detail lists both players; following the other one works
        val detail = opens(row.findViewById(R.id.tv_detail), GameRecordDetailActivity::class.java, back = false)
        val players = detail.findViewById<RecyclerView>(R.id.list_player)
        val rows = { (players.adapter as BaseQuickAdapter<*, *>).data.map { (it as PlayerRecordModel).nickname } }
        // Sorted because the server's order of players is not checked; the second player never set
        // a nickname, so it appears under the name the server gave it.
        assertTrue(AppRun.idle(AppRun.WAIT) { rows().sorted() == listOf("小侦探", "用户8032") })
        // findViewHolderForAdapterPosition needs the row laid out, hence the scroll and the idle
        // before the look-up.
        players.scrollToPosition(rows().indexOf("用户8032")) // a swipe brings the row into view
        AppRun.idle()
        val other = players.findViewHolderForAdapterPosition(rows().indexOf("用户8032"))!!.itemView
        // Clears earlier toasts so the wait below sees only the toast this tap causes.
        ShadowToast.reset()
        swipeTap(other.findViewById(R.id.rl_focus))
        assertTrue(AppRun.idle(AppRun.WAIT) { ShadowToast.getTextOfLatestToast() == "关注成功" })
        val me2 = AppServer.state.users.values.single { it.phone == "13800018031" }
        // The follow is checked on the server as well: the other player's id is in this user's
        // follows.
        assertTrue(AppServer.state.users.values.single { it.phone == "13800018032" }.id in me2.follows)
    }

    /**
     * The cast to T is unchecked, so a wrong T fails only where an item is used as T, such as
     * reading its title.
     */
    private fun <T> items(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.map { @Suppress("UNCHECKED_CAST") (it as T) }
    /**
     * Returns false on timeout instead of throwing, so each caller wraps it in assertTrue.
     */
    private fun toastSays(text: String) = AppRun.idle(AppRun.WAIT) { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun hostCenterIncomeComplaintsManualServiceTimeAndTheHostDetail() {
        val host = AppServer.state.users.values.single { it.phone == "13800000001" } // the seeded host
        // Launches as the host with its own nickname, so meTab's nickname wait can pass.
        val me = meTab(LoggedIn.launch(host.phone, host.nickname), host.nickname)
        // A host's me tab labels this entry as the host center.
        assertEquals("主持人中心", text(me, R.id.tv_dm))
        var center = opens(me.findViewById(R.id.ll_dm), HostCenterActivity::class.java, back = false)
        // Before the exchange the host's income is 50.
        assertTrue(AppRun.idle(AppRun.WAIT) { text(center.window.decorView, R.id.tv_host_income) == "50" })

        // income: more than it is refused; 5 previews and credits 50 diamonds and adds a bill
        val income = opens(center.findViewById(R.id.rl_host_income), HostIncomeActivity::class.java, back = false)
        val bills = income.findViewById<RecyclerView>(R.id.list_income)
        val exchange = bills.findViewById<View>(R.id.btn_exchange)
        // The exchange button lives inside the income list; the test waits until it is enabled and
        // the single hosting bill has loaded.
        assertTrue(AppRun.idle(AppRun.WAIT) { exchange.isEnabled && items<UserBillModel>(bills).map { it.title } == listOf("主持《雾港疑云》") })
        AppRun.tap(exchange)
        // The exchange dialog is the latest dialog shown after the tap.
        val dialog = ShadowDialog.getLatestDialog() as HostIncomeExchangeDiamondDialog
        val amount = dialog.findViewById<EditText>(R.id.et_host_coin_num)
        val confirm = dialog.findViewById<View>(R.id.btn_confirm_exchange)
        amount.setText("123456789012") // too long for a number: the whole income is offered
        assertEquals("50", amount.text.toString())
        // 51 is one more than the income of 50, so the confirm tap is refused with a toast.
        amount.setText("51")
        AppRun.tap(confirm)
        assertTrue(toastSays("输入数额大于您已有的主持券收益，请重新输入"))
        amount.setText("5")
        // An amount of 5 previews as 50 diamonds, ten for each unit of income.
        assertEquals("50", dialog.findViewById<TextView>(R.id.tv_Diamond_number).text.toString())
        Thread.sleep(700)
        AppRun.tap(confirm)
        assertTrue(toastSays("兑换成功"))
        // Bills are listed newest first: the exchange of -5 above the earlier hosting bill of 50.
        assertTrue(AppRun.idle(AppRun.WAIT) { items<UserBillModel>(bills).map { it.title to it.amount.toInt() } == listOf("兑换钻石" to -5, "主持《雾港疑云》" to 50) })
        // AppRun.until retries the whole assertion, since the server's fields change as requests
        // are handled: the income 45 is 50 minus 5, and the 50 diamonds are all the host has.
        AppRun.until { assertEquals(listOf(45, 50, "45"), listOf(host.income, host.diamond, text(bills, R.id.tv_host_income))) }
        income.finish(); AppRun.follow(quietMs = 300)

        // complaints
        val complaints = opens(center.findViewById(R.id.tv_host_complaint), HostComplaintActivity::class.java, back = false)
        val rows = complaints.findViewById<RecyclerView>(R.id.list_complaint)
        // The seeded complaint is listed with its script and category.
        assertTrue(AppRun.idle(AppRun.WAIT) { items<HostComplaintModel>(rows).map { it.scriptName to it.cateName } == listOf("雾港疑云" to "主持迟到") })
        complaints.finish(); AppRun.follow(quietMs = 300)

        // a hostable script's detail opens its manual, which shows its parts
        val scripts = opens(center.findViewById(R.id.btn_more_script), HostableScriptActivity::class.java, back = false)
        val list = scripts.findViewById<RecyclerView>(R.id.list_script)
        // The first hostable script's row must be laid out before it can be tapped.
        assertTrue(AppRun.idle(AppRun.WAIT) { list.getChildAt(0) != null })
        val detail = opens(list.getChildAt(0), ScriptDetailActivity::class.java, back = false)
        // The manual entry shows only once the script's detail has loaded.
        assertTrue(AppRun.idle(AppRun.WAIT) { detail.findViewById<View>(R.id.layout_host_munual).isShown })
        val manual = opens(detail.findViewById(R.id.layout_host_munual), HostManualActivity::class.java, back = false)
        val parts = manual.findViewById<RecyclerView>(R.id.list_manual)
        // The manual opens on its process part, listed as image paths.
        assertEquals(listOf("manual/s1001/process/1.png", "manual/s1001/process/2.png"), items<String>(parts))
        // The third radio button switches the list to the truth part.
        AppRun.tap(manual.findViewById(R.id.rb_manual3))
        // Two rows are still laid out after the switch, and the first of them is the truth part's
        // first page.
        assertEquals(2, parts.childCount)
        assertEquals("manual/s1001/truth/1.png", items<String>(parts)[0])
        // Finished from the top down, each followed by follow(), so every screen below is resumed
        // before the next finish.
        listOf(manual, detail, scripts).forEach { it.finish(); AppRun.follow(quietMs = 300) }

        // service days (Saturday added) and hours (start half an hour later) are kept after reopening
        swipeTap(center.findViewById(R.id.btn_edit_time))
        // The service-time dialog; the days and hours pickers below open as further dialogs over
        // it.
        val time = ShadowDialog.getLatestDialog()
        AppRun.tap(time.findViewById(R.id.btn_select_week))
        val days = ShadowDialog.getLatestDialog()
        // Row 5 of the weekday list counts from Monday at row 0, so it is Saturday.
        AppRun.tap(days.findViewById<RecyclerView>(R.id.list_weekday).getChildAt(5))
        AppRun.tap(days.findViewById(R.id.btn_sure))
        assertTrue(toastSays("编辑成功"))
        // Reset so that the second wait for the same text cannot be met by the first toast.
        ShadowToast.reset()
        AppRun.tap(time.findViewById(R.id.btn_select_time))
        val hours = ShadowDialog.getLatestDialog()
        val start = hours.findViewById<View>(R.id.start_time)
        // A drag of a fifth of the start picker's height; the check at the end expects it to move
        // the start to 19:30.
        Screen.swipe(start, -start.height / 5f)
        AppRun.tap(hours.findViewById(R.id.btn_sure))
        assertTrue(toastSays("编辑成功"))
        time.dismiss()
        center.finish(); AppRun.follow(quietMs = 300)
        // The host center is opened afresh, so the days and hours it shows come from the server,
        // not from the dialogs.
        center = opens(me.findViewById(R.id.ll_dm), HostCenterActivity::class.java, back = false)
        assertTrue(AppRun.idle(AppRun.WAIT) { text(center.window.decorView, R.id.tv_order_time) == "星期一至星期六  19:30-23:00" })

        // a player opens the host's detail from the room center's host tab, follows the host and chats
        val player = LoggedIn.launch("13800018041")
        AppRun.tap(player.findViewById(R.id.layout_tab_home))
        val roomCenter = opens(player.findViewById(R.id.layout_room_center), ScriptRoomCenterActivity::class.java, back = false)
        val tabs = roomCenter.findViewById<com.belvetra.lib.view.CustomTabView>(R.id.ctv)
        // getTabView throws until the tabs are built, so the wait retries it.
        assertTrue(AppRun.idle(AppRun.WAIT) { runCatching { tabs.getTabView(2) }.isSuccess })
        AppRun.tap(tabs.getTabView(2))
        // A pager keeps its off-screen pages shown, so only the host names whose left edge lies
        // inside the window count as on screen.
        val onScreen = { roomCenter.findViewsById(R.id.layout_host_name).filter { v -> v.isShown && IntArray(2).also { v.getLocationInWindow(it) }[0] in 0 until v.rootView.width } }
        // A 1×1 canvas: drawing into it runs the draw pass, and its pixels are never looked at.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        assertTrue(AppRun.idle(AppRun.WAIT) { roomCenter.window.decorView.draw(frame); onScreen().isNotEmpty() }) // frames drawn move the pager
        // a new user is shown the host tab's guide first: its 知道了 is enabled once its voice has played
        val know = { roomCenter.findViewsById(R.id.tv_know).firstOrNull { it.isShown && it.isEnabled } }
        // The guide's button becomes enabled only after a delay, so the wait looks for a shown and
        // enabled one.
        assertTrue(AppRun.idle(AppRun.WAIT) { know() != null })
        AppRun.tap(know()!!)
        // The first host on screen is the only host there is, the seeded one.
        val page = opens(onScreen().first(), HostDetailActivity::class.java, back = false)
        assertTrue(AppRun.idle(AppRun.WAIT) { text(page.window.decorView, R.id.tv_host_name) == host.nickname })
        ShadowToast.reset()
        AppRun.tap(page.findViewById(R.id.ll_follow_user))
        assertTrue(toastSays("关注成功"))
        assertEquals("已关注", text(page.window.decorView, R.id.tv_follow_text))
        // The follow is checked on the server too: the host's id is in the player's follows.
        assertTrue(host.id in AppServer.state.users.values.single { it.phone == "13800018041" }.follows)
        // back is left true, so the chat screen is closed again afterwards.
        opens(page.findViewById(R.id.ll_chat_user), MessageChatActivity::class.java)
    }

    /**
     * Unlike findViewById, which returns one view, this gives every view in the window with the
     * id, including those on off-screen pages.
     */
    private fun Activity.findViewsById(id: Int) = Screen.all(window.decorView).filter { it.id == id }.toList()

    /** The views of the windows shown over the app's (popups), newest last. */
    private fun popups(): List<View> = android.view.WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(android.view.WindowManagerGlobal.getInstance()).let { @Suppress("UNCHECKED_CAST") (it as List<View>).toList() }

    @Test
    fun userDetailFromAFanFollowChatBlockAndJoinTheirPasswordRoom() {
        // a fan: another user who follows this one and sits in a room with password 1234
        AppRun.idle(AppRun.WAIT) { ApiFactory.baseUrl.isNotEmpty() }
        // This login only yields the user's id; the next login makes the other user the app's
        // current one and refreshes the token.
        val me = LoggedIn.login("13800018021")
        UserUtil.mUserInfo = LoggedIn.login("13800018022"); ApiFactory.refreshToken()
        var room = 0L
        // The other user creates a four-player room with password 1234, so joining it needs that
        // password.
        ApiManager.request(null, ScriptRoomActivity.roomApi.createRoom(mapOf("script_id" to "s1001", "name" to "", "password" to "1234", "player_num" to 4)),
            suc = { room = it!!.roomId })
        assertTrue(AppRun.idle(AppRun.WAIT) { room != 0L })
        // The join and the follow are sent without waiting for each other; done counts their
        // successes, so a failure leaves the wait below timing out.
        var done = 0
        ApiManager.request(null, ScriptRoomActivity.roomApi.joinRoom(mapOf("room_id" to room, "password" to "1234")), suc = { done++ })
        ApiManager.request(null, ApiManager.initService(MessageService::class.java).followUser(mapOf("user_id" to me.user_id.toInt())), suc = { done++ })
        assertTrue(AppRun.idle(AppRun.WAIT) { done == 2 })
        val fan = AppServer.state.users.values.single { it.phone == "13800018022" }
        // The server's own user objects, read again later as the test changes them through the
        // app.
        val user = AppServer.state.users[me.user_id.toInt()]!!

        // messages tab → friends → 关注我 → the fan's avatar
        val main = LoggedIn.launch("13800018021")
        AppRun.tap(main.findViewById(R.id.layout_tab_msg))
        // The first shown ll_right on the messages tab opens the friends list.
        val users = opens(main.findViewsById(R.id.ll_right).first { it.isShown }, MessageUsersActivity::class.java, back = false)
        val tabs = users.findViewById<com.belvetra.lib.view.CustomTabView>(R.id.ctv_tab)
        assertTrue(AppRun.idle(AppRun.WAIT) { runCatching { tabs.getTabView(2) }.isSuccess })
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        // Taps tab i and waits until its count view is on screen, drawing frames so the pager
        // moves; title is the failure message, and the count view is returned.
        fun tab(i: Int, title: String): TextView {
            Thread.sleep(700)
            AppRun.tap(tabs.getTabView(i))
            val shown = { users.findViewsById(R.id.tv_friend_count).firstOrNull { v -> v.isShown && IntArray(2).also { v.getLocationInWindow(it) }[0] in 0 until v.rootView.width } }
            assertTrue(title, AppRun.idle(AppRun.WAIT) { users.window.decorView.draw(frame); shown() != null })
            return shown() as TextView
        }
        tab(2, "关注我")
        // Throws until a shown avatar lies inside the window, so callers retry it through
        // runCatching.
        val fanAvatar = { users.findViewsById(R.id.group_icon).first { v -> v.isShown && IntArray(2).also { v.getLocationInWindow(it) }[0] in 0 until v.rootView.width } }
        assertTrue(AppRun.idle(AppRun.WAIT) { runCatching { fanAvatar() }.isSuccess })
        var detail = opens(fanAvatar(), UserDetailActivity::class.java, back = false)
        val label = { text(detail.window.decorView, R.id.tv_follow_text) }
        // The button reads 关注 because this user does not follow the fan yet.
        assertTrue(AppRun.idle(AppRun.WAIT) { label() == "关注" })

        // follow: the follow count shows it; unfollow (confirmed) takes it back
        ShadowToast.reset()
        swipeTap(detail.findViewById(R.id.ll_follow_user))
        assertTrue(toastSays("关注成功"))
        assertEquals("已关注", label())
        // Back on the list, the follow count on tab 1 has to become 1.
        detail.finish(); AppRun.follow(quietMs = 300)
        val follows = tab(1, "关注")
        assertTrue(AppRun.idle(AppRun.WAIT) { follows.text == "1" })
        tab(2, "关注我")
        detail = opens(fanAvatar(), UserDetailActivity::class.java, back = false)
        // The reopened detail loads the follow from the server.
        assertTrue(AppRun.idle(AppRun.WAIT) { label() == "已关注" })
        swipeTap(detail.findViewById(R.id.ll_follow_user))
        // Unfollowing asks for confirmation first; its sure button sends the request.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        // The button text and the server's follows are both checked.
        assertTrue(AppRun.idle(AppRun.WAIT) { label() == "关注" && fan.id !in user.follows })

        // chat opens the chat with the fan
        opens(detail.findViewById(R.id.ll_chat_user), MessageChatActivity::class.java)

        // block, then unblock, from the menu
        for ((shown, confirmToast) in listOf("拉黑" to "已将用户加入黑名单", "解除拉黑" to "用户已从黑名单中移除")) {
            Thread.sleep(700)
            swipeTap(detail.findViewById(R.id.btn_right))
            // The menu opens as a window added after all the others, so it is the last view in the
            // window list.
            val menu = popups().last()
            // The item offers 拉黑 before blocking and 解除拉黑 after it.
            assertTrue(AppRun.idle(AppRun.WAIT) { text(menu, R.id.tv_blank).trim() == shown })
            AppRun.tap(menu.findViewById(R.id.ll_tip_blank))
            ShadowToast.reset()
            AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
            assertTrue(toastSays(confirmToast))
            // The server's block list has the fan after the block and not after the unblock.
            assertEquals(shown == "拉黑", fan.id in user.black)
        }

        // join the fan's room: it asks for the password; a wrong one is refused, the right one joins
        swipeTap(detail.findViewById(R.id.ll_follow_action))
        // Joining a room that has a password opens a password dialog first.
        val pwd = ShadowDialog.getLatestDialog()
        pwd.findViewById<EditText>(R.id.et_pwd).setText("0000")
        ShadowToast.reset()
        AppRun.tap(pwd.findViewById(R.id.btn_confirm))
        // A wrong password is refused with a toast, and the dialog stays open for another try.
        assertTrue(toastSays("房间密码错误"))
        pwd.findViewById<EditText>(R.id.et_pwd).setText("1234")
        Thread.sleep(700)
        AppRun.tap(pwd.findViewById(R.id.btn_confirm))
        // The right password joins and starts the room screen.
        assertEquals(ScriptRoomActivity::class.java, AppRun.followTo<ScriptRoomActivity>().javaClass)
        // The server lists this user among the room's users.
        assertTrue(user.id in AppServer.state.rooms[room]!!.users)
    }
}
