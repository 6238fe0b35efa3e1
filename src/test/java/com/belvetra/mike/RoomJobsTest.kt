package com.belvetra.mike

import com.belvetra.mike.Screen.tap
import android.app.Activity
import android.content.ComponentName
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import appserver.AppServer
import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.busniess.room.ScriptRoomCenterActivity
import com.belvetra.mike.activity.busniess.room.ScriptRoomSearchActivity
import com.belvetra.mike.activity.busniess.user.host.HostDetailActivity
import com.belvetra.mike.service.ScriptRoomService
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import kotlinx.coroutines.Deferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Response

/** The room jobs from the app's start, by touch, with a second user acting through the app's services. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RoomJobsTest {
    @Before
    fun bindRoomService() { // the room binds ScriptRoomService; Android would start it and hand over its binder
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ScriptRoomService::class.java),
            Robolectric.setupService(ScriptRoomService::class.java).onBind(null))
    }

    /** Runs the app's own request as user (the token swapped while it runs); returns its model. */
    private fun <T> asUser(user: UserInfoBean, call: () -> Deferred<Response<T>>): T? {
        val own = ApiFactory.token
        val ownUser = UserUtil.mUserInfo
        if (ownUser != null) UserUtil.mUserInfo = user // the app's token check reads the current user's token
        ApiFactory.token = user.token!!
        var done = false
        var out: T? = null
        ApiManager.request(null, call(), fail = { done = true }) { out = it; done = true }
        AppRun.idle(AppRun.WAIT) { done }
        UserUtil.mUserInfo = ownUser
        ApiFactory.token = own
        return out
    }

    /** Scrolls v into its window as a finger would (lists and scroll views give way), then taps it. */
    /** Lets the window draw frames for ms, as the display does (a pager's page slides in as it draws). */
    private fun frames(a: Activity, ms: Long = 1000) = frames(a.window.decorView, ms)
    private fun frames(root: View, ms: Long = 1000) {
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
        AppRun.idle(ms) { root.draw(canvas); false }
    }
    private fun views(v: View): List<View> = Screen.all(v).toList()
    /** The last drawn (topmost) view showing text. */
    private fun shown(root: View, text: String) = views(root).lastOrNull { it.isShown && it is TextView && it.text.toString() == text } as TextView?
    /** Waits for text to show under root, swiping its lists down (and back to the top at their end) to find it. */
    private fun wait(root: () -> View, text: String): TextView {
        check(AppRun.idle(AppRun.WAIT) {
            shown(root(), text) != null || false.also {
                views(root()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown }
                    .forEach { if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) else it.scrollToPosition(0) }
            }
        }) { "no \"$text\" shown" }
        return shown(root(), text)!!
    }
    private fun row(v: View): View = if (v.parent is androidx.recyclerview.widget.RecyclerView) v else row(v.parent as View)
    /** The recharge dialog opens and shows the server's three grades. */
    private fun rechargeOffersItsGrades() {
        check(AppRun.idle(AppRun.WAIT) { ShadowDialog.getLatestDialog() is com.belvetra.mike.dialog.RoomRechargeDialog })
        val grades = dialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_recharge)
        check(AppRun.idle(AppRun.WAIT) { grades.adapter?.itemCount == 3 && grades.childCount == 3 }) { "no grades shown" }
    }

    private fun tapOn(root: View, text: String) = tap(wait({ root }, text))
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private val roomApi get() = ScriptRoomActivity.roomApi

    private fun createRoom(user: UserInfoBean, name: String, password: String = "", players: Int = 4): Long {
        val id = asUser(user) { roomApi.createRoom(mapOf("script_id" to "s1001", "name" to name, "password" to password, "player_num" to players)) }!!.roomId
        asUser(user) { roomApi.joinRoom(mapOf("room_id" to id, "silent_tag" to false, "password" to password, "invited" to false)) }
        return id
    }

    /** Follows the room the app opened; leaves it as the test's back step (the screen below comes back). */
    private fun room(): ScriptRoomActivity = (AppRun.followTo<ScriptRoomActivity>() as ScriptRoomActivity).also { r -> AppRun.idle(AppRun.WAIT) { r.mRoomModel != null } }
    /** Opens the room-center row named name from the app's start (home tab → 组队大厅). */
    private fun openRoom(main: Activity, name: String): ScriptRoomActivity {
        tap(main.findViewById(R.id.layout_room_center))
        tapOn(AppRun.followTo<ScriptRoomCenterActivity>().window.decorView, name)
        return room()
    }
    private fun leave(r: ScriptRoomActivity) { r.finish(); AppRun.follow(quietMs = 500) }

    @Test
    fun roomCenterListsRoomsAndHostsSearchesQuickJoinsAndCreates() {
        val other = LoggedIn.login("13700001602")
        val otherRoom = createRoom(other, "北边的房间")
        val main = LoggedIn.launch("13700001601")
        tap(main.findViewById(R.id.layout_room_center))
        val center = AppRun.followTo<ScriptRoomCenterActivity>() as ScriptRoomCenterActivity

        // the room tab lists the other user's room; the host tab lists the hosts and one opens its page
        wait({ center.window.decorView }, "北边的房间")
        tap(center.binding.ctv.getTabView(2))
        val know = { views(center.window.decorView).firstOrNull { it.id == R.id.tv_know && it.isShown && it.isEnabled } }
        check(AppRun.idle(AppRun.WAIT) { know() != null }) { "no host guide" } // a new user's guide to the host tab
        tap(know()!!)
        frames(center)
        tap(row(wait({ center.window.decorView }, "阿月")).findViewById(R.id.iv_avatar))
        val host = AppRun.followTo<HostDetailActivity>() as HostDetailActivity
        Thread.sleep(700); tap(host.findViewById(R.id.iv_back)) // the page's one back
        assertTrue(host.isFinishing); AppRun.follow(quietMs = 500)

        // search by id: an unknown id shows the server's message and the empty view; a found room opens
        tap(center.binding.layoutSearch)
        val search = AppRun.followTo<ScriptRoomSearchActivity>() as ScriptRoomSearchActivity
        val box = search.findViewById<EditText>(R.id.et_content)
        box.setText("99999"); box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.idle(AppRun.WAIT) { toast() != null }
        assertEquals("房间已解散", toast())
        assertEquals(View.VISIBLE, search.binding.etv.visibility)
        box.setText(otherRoom.toString()); box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        tapOn(search.window.decorView, "北边的房间")
        room().let { assertEquals(otherRoom, it.mRoomId); leave(it) }
        search.finish(); AppRun.follow(quietMs = 500)

        // quick join lands in an open room
        tap(center.binding.ctv.getTabView(0))
        frames(center)
        tap(center.binding.layoutFastJoin)
        room().let { assertTrue(AppServer.state.rooms.getValue(it.mRoomId!!).password.isEmpty()); leave(it) }

        // create: a password room needs 4 digits before 创建 is enabled; the creator is its owner
        tap(center.binding.layoutCreateRoom)
        val create = dialog()
        create.findViewById<EditText>(R.id.et_room_title).setText("我的新房间")
        tap(create.findViewById(R.id.rb_pwd_room))
        val pwd = create.findViewById<EditText>(R.id.et_pwd)
        val ok = create.findViewById<View>(R.id.btn_create)
        pwd.setText("12"); assertFalse(ok.isEnabled)
        pwd.setText("1234"); assertTrue(ok.isEnabled)
        tap(ok)
        val mine = room()
        assertTrue(mine.mIsOwner)
        AppServer.state.rooms.getValue(mine.mRoomId!!).let { assertEquals("我的新房间" to "1234", it.name to it.password) }
    }

    @Test
    fun scriptRoomPasswordRolesReadySwapChatOwnerKickRenameExitAndReserve() {
        val other = LoggedIn.login("13700001622")
        val third = LoggedIn.login("13700001623")
        val roomId = createRoom(other, "密室", "2468")
        val reserveId = asUser(other) { roomApi.createRoom(mapOf("script_id" to "s1001", "name" to "预约局", "password" to "",
            "player_num" to 4, "reserve_time" to (System.currentTimeMillis() / 1000 + 86400).toInt())) }!!.roomId
        val main = LoggedIn.launch("13700001621")
        val me = main.let { AppServer.state.users.values.single { it.phone == "13700001621" }.id }
        val server = { AppServer.state.rooms.getValue(roomId) }
        tap(main.findViewById(R.id.layout_room_center))
        val center = AppRun.followTo<ScriptRoomCenterActivity>() as ScriptRoomCenterActivity

        // a password room: a wrong password is refused, the right one joins
        tapOn(center.window.decorView, "密室")
        val ask = dialog()
        ask.findViewById<EditText>(R.id.et_pwd).setText("0000"); tap(ask.findViewById(R.id.btn_confirm))
        check(AppRun.idle(AppRun.WAIT) { toast() == "房间密码错误" })
        ask.findViewById<EditText>(R.id.et_pwd).setText("2468"); Thread.sleep(700); tap(ask.findViewById(R.id.btn_confirm))
        val room = room()
        fun role(i: Int): View { room.binding.rvRole.scrollToPosition(i); AppRun.idle() // swiped to it
            return room.binding.rvRole.findViewHolderForAdapterPosition(i)!!.itemView }
        fun card(seat: View, action: String) { tap(seat)
            tapOn(dialog(), action) }

        // pick a role, cancel it from the own seat's card, pick it again
        tap(role(0).findViewById(R.id.btn_select_role))
        check(AppRun.idle(AppRun.WAIT) { room.mCurrentUserRoleId == 1L })
        card(role(0).findViewById(R.id.roomUserView), "取消角色")
        check(AppRun.idle(AppRun.WAIT) { server().roleOfUser(me) == 0L && room.mCurrentUserRoleId == 0L })
        tap(role(0).findViewById(R.id.btn_select_role))
        check(AppRun.idle(AppRun.WAIT) { room.mCurrentUserRoleId == 1L })

        // free-get the script, ready (the bundle downloads first), unready
        tap(room.binding.layoutFreeGet)
        check(AppRun.idle(AppRun.WAIT) { room.mRoomModel!!.scriptInfo!!.payType == 3 }) // got for free
        tap(room.binding.tvReady)
        AppRun.follow(quietMs = 1000) // the storage permission is asked and given
        check(AppRun.idle(AppRun.WAIT) { me in server().ready && room.binding.layoutCancelReady.isShown }) { "not ready" }
        assertTrue(room.mBundlePath!!.endsWith(".bundle"))
        tap(room.binding.layoutCancelReady)
        check(AppRun.idle(AppRun.WAIT) { me !in server().ready })

        // role swap: asked by me and refused, asked by the other member and accepted in its dialog
        asUser(other) { roomApi.selectScriptRole(mapOf("room_id" to roomId, "role_id" to 2)) }
        check(AppRun.idle(AppRun.WAIT) { room.mRoomModel!!.scriptRoleList[1].scriptRoomUserModel?.id.toString() == other.user_id })
        card(role(1).findViewById(R.id.roomUserView), "申请换角")
        check(AppRun.idle(AppRun.WAIT) { server().exchange[me] == other.user_id.toInt() })
        asUser(other) { roomApi.handleSwitchRole(mapOf("room_id" to roomId, "from_user_id" to me, "is_accept" to false)) }
        assertEquals(1L, server().roleOfUser(me))
        asUser(other) { roomApi.requestChangeRole(mapOf("room_id" to roomId, "to_user_id" to me)) }
        tapOn(dialog(), "同意")
        check(AppRun.idle(AppRun.WAIT) { server().roleOfUser(me) == 2L && room.mRoomModel!!.scriptRoleList[1].scriptRoomUserModel?.id == me.toLong() })

        // room chat: a blank line is not sent; a line shows once here and reaches the other member
        val chat = { room.binding.rvMsg.adapter!!.let { a -> (a as com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter<*, *>).data
            .filterIsInstance<com.belvetra.mike.util.RoomMsgChatModel>().map { it.content } } }
        tap(room.binding.layoutKeyboard)
        val input = dialog()
        input.findViewById<EditText>(R.id.et_content).setText("   "); tap(input.findViewById(R.id.btn_send))
        input.findViewById<EditText>(R.id.et_content).setText("大家好"); Thread.sleep(700); tap(input.findViewById(R.id.btn_send))
        AppRun.until { assertEquals(listOf("大家好"), chat()) }
        val sent = V2TIMManager.getMessageManager().createTextMessage("你好呀")
        V2TIMManager.restSendMessage(other.user_id, null, server().group, sent)
        check(AppRun.idle(AppRun.WAIT) { chat() == listOf("大家好", "你好呀") })
        var heard: List<String>? = null
        V2TIMManager.getInstance().login(other.user_id, "sig", null) // the other member's client reads the group
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { groupID = server().group; count = 5
            getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG }, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>) { heard = list.filter { it.textElem != null }.map { it.textElem.text } }
            override fun onError(code: Int, desc: String) {}
        })
        AppRun.idle(AppRun.WAIT) { heard != null }
        V2TIMManager.getInstance().login(me.toString(), "sig", null)
        AppRun.idle()
        assertTrue(heard!!.contains("大家好"))

        // the owner leaves: I become the owner; I kick a player who came in and rename the room
        asUser(other) { roomApi.exitScriptRoom(mapOf("room_id" to roomId)) }
        check(AppRun.idle(AppRun.WAIT) { room.mIsOwner }) { "not owner" }
        asUser(third) { roomApi.joinRoom(mapOf("room_id" to roomId, "silent_tag" to false, "password" to "2468", "invited" to false)) }
        val seat = { room.binding.rvUser.adapter!!.let { a -> (a as com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter<*, *>).data
            .indexOfFirst { (it as ScriptRoomUserModel).id.toString() == third.user_id } } }
        check(AppRun.idle(AppRun.WAIT) { seat() >= 0 })
        room.binding.rvUser.scrollToPosition(seat()); AppRun.idle() // swiped to it
        card(room.binding.rvUser.findViewHolderForAdapterPosition(seat())!!.itemView, "踢出房间")
        tap(dialog().findViewById(R.id.tv_sure))
        check(AppRun.idle(AppRun.WAIT) { third.user_id.toInt() !in server().users })
        tap(room.binding.layoutSetting)
        check(AppRun.idle(AppRun.WAIT) { ShadowDialog.getLatestDialog() is com.belvetra.mike.dialog.EditInfoDialog }) // after the script's details are fetched
        val edit = dialog()
        edit.findViewById<EditText>(R.id.et_content).setText("改名的房间"); tap(edit.findViewById(R.id.btn_sure))
        check(AppRun.idle(AppRun.WAIT) { room.mRoomModel!!.name == "改名的房间" && server().name == "改名的房间" })

        // exit: back, confirm
        room.onBackPressed()
        tap(dialog().findViewById(R.id.tv_sure))
        check(AppRun.idle(AppRun.WAIT) { AppServer.state.rooms[roomId]?.users?.contains(me) != true && room.isFinishing })
        AppRun.follow(quietMs = 500)

        // a reserve room: reserve a role, then 返回大厅 keeps it as the dialog promises
        tap(center.binding.ctv.getTabView(1))
        frames(center)
        tapOn(center.window.decorView, "预约局")
        val later = room()
        tap(later.binding.rvRole.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btn_select_role))
        check(AppRun.idle(AppRun.WAIT) { later.mCurrentUserRoleId == 1L })
        check(AppRun.idle(AppRun.WAIT) { later.binding.llReserve.isShown }) // the script is mine already
        tap(later.binding.llReserve)
        check(AppRun.idle(AppRun.WAIT) { ShadowDialog.getLatestDialog() is com.belvetra.mike.dialog.ExitReserveRoomDialog }) // once the server took the reservation
        tap(dialog().findViewById(R.id.tv_cancel)) // stay in the room
        check(AppRun.idle(AppRun.WAIT) { later.mIsMeReserve })
        later.onBackPressed()
        tapOn(dialog(), "返回大厅")
        check(AppRun.idle(AppRun.WAIT) { later.isFinishing })
        val reserved = AppServer.state.rooms.getValue(reserveId)
        assertTrue(me in reserved.reserved && reserved.roleOfUser(me) == 1L && me !in reserved.users)
    }

    @Test
    fun giftsPanelSendsToTheOtherMemberUsesTheBackpackAndAsksToRecharge() {
        val other = LoggedIn.login("13700001632")
        createRoom(other, "礼物房")
        val main = LoggedIn.launch("13700001631")
        val me = AppServer.state.users.values.single { it.phone == "13700001631" }
        me.backpack[502] = 1 // a 星星 in the backpack
        val room = openRoom(main, "礼物房")
        tap(room.binding.layoutGift)
        val pop = dialog()
        listOf("玫瑰", "星星", "城堡").forEach { wait({ pop }, it) }
        val send = pop.findViewById<View>(R.id.li_btn)
        val count = pop.findViewById<EditText>(R.id.tv_count_item)

        // no receiver chosen
        tapOn(pop, "玫瑰"); count.setText("2")
        tap(send)
        assertEquals("请选择送礼的小伙伴", toast())

        // 玫瑰 x2 to the other member: the wallet changes on the server and on screen; the gift row plays and ends
        tapOn(pop, other.nickname!!)
        Thread.sleep(700); tap(send)
        check(AppRun.idle(AppRun.WAIT) { me.gold == 80 }) { "gold ${me.gold}" }
        check(AppRun.idle(AppRun.WAIT) { pop.findViewById<TextView>(R.id.tv_gift_bottom_price).text.toString() == "80" })
        AppRun.idle(3_000)

        // a backpack gift uses one
        tap(views(pop).first { it is TextView && it.text.toString() == "背包" })
        frames(pop)
        tapOn(pop, "星星"); count.setText("1")
        Thread.sleep(700); tap(send)
        check(AppRun.idle(AppRun.WAIT) { me.backpack[502] == 0 })

        // too little balance: 城堡 costs diamonds the user lacks → the recharge dialog with its grades
        tap(views(pop).first { it is TextView && it.text.toString() == "热门" })
        frames(pop)
        tapOn(pop, "城堡"); count.setText("1")
        Thread.sleep(700); tap(send)
        rechargeOffersItsGrades()
    }

    @Test
    fun ownerChoosesTheHostAndPayingTheHostWithTooLittleAsksToRecharge() {
        val host = LoggedIn.login("13800000001")
        val main = LoggedIn.launch("13700001651")
        val me = UserUtil.mUserInfo!!
        AppServer.state.users.getValue(me.user_id.toInt()).owned["s1003"] = 1 // the script is mine (bought with diamonds)
        val roomId = asUser(me) { roomApi.createRoom(mapOf("script_id" to "s1003", "name" to "主持房", "password" to "", "player_num" to 6, "need_host" to true)) }!!.roomId
        asUser(host) { roomApi.joinRoom(mapOf("room_id" to roomId, "silent_tag" to false, "password" to "", "invited" to false)) }
        AppServer.state.rooms.getValue(roomId).hostCoin = 50 // the host's price
        val room = openRoom(main, "主持房")
        assertTrue(room.mIsOwner)
        tap(room.binding.rvRole.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btn_select_role))
        check(AppRun.idle(AppRun.WAIT) { room.mCurrentUserRoleId != 0L })

        // 设置主持人 → the host's row → the host takes the DM seat
        tap(room.binding.tvSetUserOnDm)
        tap(row(wait({ dialog() }, host.nickname!!)).findViewById(R.id.tv_hug_role))
        check(AppRun.idle(AppRun.WAIT) { AppServer.state.rooms.getValue(roomId).roleOf[-1L] == host.user_id.toInt()
            && room.binding.roomUserViewDm.mUserModel?.id == host.user_id.toLong() }) { "no host seated" }

        // pay the host with no host coins → the recharge dialog with its grades
        check(AppRun.idle(AppRun.WAIT) { room.binding.layoutPayHost.isShown && room.binding.layoutPayHost.isEnabled }) { "no pay-host button" }
        tap(room.binding.layoutPayHost)
        tap(dialog().findViewById(R.id.layout_normal_buy))
        rechargeOffersItsGrades()
    }

    @Test
    fun micMutesAndUnmutesAndTheGameStartsWhenEveryRoleIsReady() {
        val other = LoggedIn.login("13700001642")
        val roomId = createRoom(other, "开局房", players = 2)
        asUser(other) { roomApi.selectScriptRole(mapOf("room_id" to roomId, "role_id" to 2)) }
        asUser(other) { roomApi.ready(mapOf("room_id" to roomId)) }
        val main = LoggedIn.launch("13700001641")
        val room = openRoom(main, "开局房")
        val volume = { io.agora.rtc.RtcEngine::class.java.getDeclaredField("recordingVolume").apply { isAccessible = true }
            .getInt(com.belvetra.mike.service.AgoraManager.mRtcEngine) }

        tap(room.binding.ivMic)
        assertEquals(0, volume())
        Thread.sleep(700); tap(room.binding.ivMic)
        assertEquals(100, volume())

        tap(room.binding.rvRole.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btn_select_role))
        check(AppRun.idle(AppRun.WAIT) { room.mCurrentUserRoleId == 1L })
        tap(room.binding.layoutFreeGet)
        check(AppRun.idle(AppRun.WAIT) { room.mRoomModel!!.scriptInfo!!.payType == 3 }) // got for free
        tap(room.binding.tvReady) // the bundle downloads (the storage permission is asked and given), then ready is sent
        assertTrue(AppRun.followTo<com.belvetra.mike.activity.busniess.game.UnityGameActivity>() is com.belvetra.mike.activity.busniess.game.UnityGameActivity)
        assertEquals(1, AppServer.state.rooms.getValue(roomId).gameStatus)
    }
}
