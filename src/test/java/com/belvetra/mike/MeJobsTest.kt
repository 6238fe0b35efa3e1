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

/** The me tab, credit score and game records, from the app's start (issue 18, jobs 1 and 3). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MeJobsTest {
    /** Opens the me tab of main and waits for the user's info to show. */
    private fun meTab(main: MainActivity, nickname: String): View {
        AppRun.tap(main.findViewById(R.id.layout_tab_me))
        val me = main.supportFragmentManager.fragments.single { it is TabMeFragment }.requireView()
        assertTrue(AppRun.idle(10_000) { me.findViewById<TextView>(R.id.tv_nickname).text == nickname })
        return me
    }

    /** Brings view into sight as a swipe does, then taps it. */
    private fun swipeTap(view: View) {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        AppRun.idle()
        AppRun.tap(view)
    }

    /** Taps view, follows to the screen it opens, checks its class and goes back. */
    private fun opens(view: View, screen: Class<out Activity>, back: Boolean = true): Activity {
        Thread.sleep(700)
        swipeTap(view)
        val top = AppRun.follow(quietMs = 800)
        assertEquals(screen, top.javaClass)
        if (back) { top.finish(); AppRun.follow(quietMs = 300) }
        return top
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun meTabShowsTheUserAndEachRowOpensItsScreen() {
        val main = LoggedIn.launch("13800018001", "小侦探")
        val me = meTab(main, "小侦探")
        val user = AppServer.state.users.values.single { it.phone == "13800018001" }
        assertEquals(listOf("100", "0", "LV.1", "100"), listOf(R.id.tv_coin, R.id.tv_diamond, R.id.tv_lv, R.id.tv_credit_count).map { text(me, it) })
        assertEquals(user.id.toString(), text(me.findViewById(R.id.id_view), R.id.tv_id))
        assertTrue(me.findViewById<View>(R.id.iv_avatar).isShown)

        listOf(R.id.li_task_center to TaskCenterActivity::class.java, R.id.ll_score to UserScoreActivity::class.java,
            R.id.ll_my_script to MyScriptsActivity::class.java, R.id.ll_want to MyWantPlayActivity::class.java,
            R.id.ll_record to GameRecordListActivity::class.java, R.id.layout_setting to SettingActivity::class.java,
            R.id.ll_charge to PayActivity::class.java, R.id.ll_userinfo to UserDetailActivity::class.java)
            .forEach { (row, screen) -> opens(me.findViewById(row), screen) }
        listOf(R.id.tv_edit to "userSetting", R.id.ll_mall to "shopMall", R.id.ll_dressUp to "dressUp",
            R.id.ll_knapsack to "knapsack", R.id.ll_help to "helpCenter", R.id.ll_feed to "feedBack").forEach { (row, page) ->
            val flutter = opens(me.findViewById(row), FlutterCustomActivity::class.java)
            assertEquals(page, flutter.intent.getStringExtra(FlutterBoostActivity.EXTRA_URL))
        }
        swipeTap(me.findViewById(R.id.tv_record))
        assertTrue(AppRun.idle(5_000) { (ShadowDialog.getLatestDialog() as? RecordCardDialog)?.isShowing == true })
    }

    /** phone and other play a two-role game of 雾港疑云 to its end, through the room services. */
    private fun playGame(phone: String, other: String) {
        fun <T> call(req: kotlinx.coroutines.Deferred<retrofit2.Response<T>>): T? {
            var done = false; var got: T? = null
            ApiManager.request(null, req, fail = { done = true }, suc = { got = it; done = true })
            AppRun.idle(10_000) { done }
            return got
        }
        AppRun.idle(5_000) { ApiFactory.baseUrl.isNotEmpty() } // VSPNApp sets the stored server address on another thread
        fun login(p: String) { UserUtil.mUserInfo = LoggedIn.login(p); ApiFactory.refreshToken() }
        login(phone)
        val api = ScriptRoomActivity.roomApi
        val room = call(api.createRoom(mapOf("script_id" to "s1001", "name" to "", "password" to "", "player_num" to 2)))!!.roomId
        call(api.selectScriptRole(mapOf("room_id" to room, "role_id" to 1)))
        call(api.ready(mapOf("room_id" to room)))
        login(other)
        call(api.joinRoom(mapOf("room_id" to room, "password" to "")))
        call(api.selectScriptRole(mapOf("room_id" to room, "role_id" to 2)))
        call(api.ready(mapOf("room_id" to room)))
        assertEquals(1, AppServer.state.rooms[room]!!.gameStatus)
        call(api.exitScriptRoom(mapOf("room_id" to room))) // the game screen closes with its end: the app exits the room
    }

    @Test
    fun creditScoreAndTheRecordOfAGamePlayedToItsEnd() {
        playGame("13800018031", "13800018032")
        val main = LoggedIn.launch("13800018031", "小侦探")
        val me = meTab(main, "小侦探")
        val score = opens(me.findViewById(R.id.ll_score), UserScoreActivity::class.java, back = false)
        assertEquals("100分 信用完美", text(score.window.decorView, R.id.tv_usersocer_text) + " " + text(score.window.decorView, R.id.tv_usersocer_text_des))
        val rule = opens(score.findViewById(R.id.li_point_info), FlutterCustomActivity::class.java)
        assertEquals("leaflet", rule.intent.getStringExtra(FlutterBoostActivity.EXTRA_URL))
        score.finish(); AppRun.follow(quietMs = 300)

        val records = opens(me.findViewById(R.id.ll_record), GameRecordListActivity::class.java, back = false)
        val list = records.findViewById<RecyclerView>(R.id.list_game_record)
        assertTrue(AppRun.idle(10_000) { list.adapter!!.itemCount == 1 && list.getChildAt(0) != null })
        val row = list.getChildAt(0)
        assertEquals("雾港疑云", text(row, R.id.tv_script_name))
        assertTrue(text(row, R.id.tv_start_time).startsWith("开始时间：" + SimpleDateFormat("yyyy-MM-dd").format(Date())))

        // search by script name: a match, then none
        val search = opens(records.findViewById(R.id.iv_title_right), GameRecordSearchActivity::class.java, back = false)
        val found = search.findViewById<RecyclerView>(R.id.list_game_record)
        val box = search.findViewById<EditText>(R.id.et_content)
        for ((word, n) in listOf("雾港" to 1, "星海" to 0)) {
            box.setText(word)
            box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
            assertTrue(AppRun.idle(10_000) { (found.adapter as BaseQuickAdapter<*, *>).data.size == n })
        }
        search.finish(); AppRun.follow(quietMs = 300)

        // the detail lists both players; following the other one works
        val detail = opens(row.findViewById(R.id.tv_detail), GameRecordDetailActivity::class.java, back = false)
        val players = detail.findViewById<RecyclerView>(R.id.list_player)
        val rows = { (players.adapter as BaseQuickAdapter<*, *>).data.map { (it as PlayerRecordModel).nickname } }
        assertTrue(AppRun.idle(10_000) { rows().sorted() == listOf("小侦探", "用户8032") })
        players.scrollToPosition(rows().indexOf("用户8032")) // a swipe brings the row into view
        AppRun.idle()
        val other = players.findViewHolderForAdapterPosition(rows().indexOf("用户8032"))!!.itemView
        ShadowToast.reset()
        swipeTap(other.findViewById(R.id.rl_focus))
        assertTrue(AppRun.idle(10_000) { ShadowToast.getTextOfLatestToast() == "关注成功" })
        val me2 = AppServer.state.users.values.single { it.phone == "13800018031" }
        assertTrue(AppServer.state.users.values.single { it.phone == "13800018032" }.id in me2.follows)
    }
}
