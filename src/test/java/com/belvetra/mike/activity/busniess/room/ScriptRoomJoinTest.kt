/*
 * Tests ScriptRoomActivity.joinRoom and the room screen against the local AppServer. setUp
 * initialises utilcode and the IM, stores the server address, and waits for HttpInitUtil. It then
 * logs in one user by SMS code, who creates a four-player room with a password, and finally logs
 * in a second user. Because UserUtil.mUserInfo is global, the test acts as the second user, a
 * non-creator. The test then follows the join, the room screen and the game's result codes, each
 * step waiting on the main looper through idleUntil.
 */
package com.belvetra.mike.activity.busniess.room

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.belvetra.mike.AppRun
import com.belvetra.mike.R
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.belvetra.mike.service.ScriptRoomService
import appserver.AppServer
import appserver.AppSetting
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.util.HttpInitUtil
import com.tencent.qcloud.tim.uikit.im.TIMLoginUtil
import com.tencent.qcloud.tim.uikit.im.util.TIMCallBack
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Joining a room through ScriptRoomActivity.joinRoom against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ScriptRoomJoinTest {
    /**
     * This getter reads the application on every access.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private var roomId = 0L

    /**
     * The wait is fixed at AppRun.WAIT, and a timeout fails the test through the final assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + AppRun.WAIT
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun login(phone: String) {
        // sendSms must come first, because AppServer.smsCodes only holds the phone's code after
        // it. Otherwise getValue throws.
        val service = ApiManager.initService(LoginService::class.java)
        var sent: EmptyModel? = null
        ApiManager.request(null, service.sendSms(mapOf("mobile" to phone, "ip" to "")), suc = { sent = it })
        idleUntil { sent != null }
        var user: UserInfoBean? = null
        val body = mapOf("mobile" to phone, "device_id" to "test", "code" to AppServer.smsCodes.getValue(phone))
        ApiManager.request(null, service.codeLogin(body), suc = { user = it })
        idleUntil { user != null }
        // The user is set as current before refreshToken, so that call sees this user.
        UserUtil.mUserInfo = user
        ApiFactory.refreshToken()
        var imReady = false
        // onError is left empty, so a failed IM login shows up as a timeout in idleUntil.
        TIMLoginUtil.login(user!!.user_id, "sig", object : TIMCallBack {
            override fun onSuccess() { imReady = true }
            override fun onError(code: Int, desc: String) {}
        })
        idleUntil { imReady }
    }

    @Before
    fun setUp() {
        Utils.init(app)
        TIMLoginUtil.initTIM(app, 0, object : TIMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String) {}
        })
        // The address is stored before initIp, which reports completion through its callback.
        AppSetting.storeServerAddress(AppServer.start())
        var ready = false
        HttpInitUtil().initIp(null, app) { ready = true }
        idleUntil { ready }
        login("13900000001")
        var created: Long? = null
        // The password "1234" is the one the test later joins with. A player_num of 4 gives the
        // "0/4" count shown later.
        val room = mapOf("script_id" to "s1001", "name" to "", "password" to "1234", "player_num" to 4)
        ApiManager.request(null, ScriptRoomActivity.roomApi.createRoom(room), suc = { created = it!!.roomId })
        idleUntil { created != null }
        roomId = created!!
        // Logging in a second user makes the joining user a different one from the room's creator.
        login("13900000002")
    }

    @After
    fun tearDown() {
        AppServer.stop()
        ConfigInfo.ip = ""
    }

    @Test
    fun wrongPasswordIsRefusedRightOneOpensTheRoomAndLeavingTheGameEarlyExitsIt() {
        val from = Robolectric.buildActivity(Activity::class.java).create().get()
        var joined: Boolean? = null
        // "0000" is not the room's password, so the callback gets false and no activity is
        // started.
        ScriptRoomActivity.joinRoom(from, null, roomId, "0000") { joined = it }
        idleUntil { joined != null }
        assertEquals(false, joined)
        assertNull(shadowOf(from).nextStartedActivity)

        // joined is reset so the wait detects the new answer.
        joined = null
        ScriptRoomActivity.joinRoom(from, null, roomId, "1234") { joined = it }
        idleUntil { joined != null }
        assertEquals(true, joined)
        val started = shadowOf(from).nextStartedActivity
        assertEquals(ScriptRoomActivity::class.java.name, started.component!!.className)
        assertEquals(roomId, started.getLongExtra("param_id", 0L))

        // The room screen shows the room it was opened for.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ScriptRoomService::class.java),
            Robolectric.setupService(ScriptRoomService::class.java).onBind(null))
        // Building the room with the started intent passes it the param_id extra.
        val room = Robolectric.buildActivity(ScriptRoomActivity::class.java, started).setup().get()
        idleUntil { room.mRoomModel != null }
        assertEquals(roomId.toString(), room.binding.tvRoomId.text.toString())
        assertEquals("雾港疑云", room.binding.tvRoomTitle.text.toString())
        assertEquals("0/4", room.binding.tvSelRoleNum.text.toString())

        // A tap on the first role's select button seats the user there (the room learns it from its IM group).
        val row = room.binding.rvRole.findViewHolderForAdapterPosition(0)!!.itemView
        val select = row.findViewById<View>(R.id.btn_select_role)
        // x is the button's centre in the row's coordinates: the parent's left, plus the button's
        // left, plus half its width. For example, a parent left of 0, a button left of 200 and a
        // width of 80 give x = 240.
        val x = (select.parent as View).left + select.left + select.width / 2f
        val y = (select.parent as View).top + select.top + select.height / 2f
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // mCurrentUserRoleId stays 0 until the room learns the seat.
        idleUntil { room.mCurrentUserRoleId != 0L }
        val roles = room.binding.rvRole.adapter as BaseQuickAdapter<*, *>
        assertEquals(UserUtil.mUserInfo!!.user_id, (roles.getItem(0) as ScriptRoleItemModel).scriptRoomUserModel?.id.toString())

        // Leaving the game screen without a finishGame code keeps the room; 1001 (left early) exits it.
        room.openUnity()
        // openUnity starts the game for a result, and the shadow hands back that request.
        val game = shadowOf(room).nextStartedActivityForResult
        assertEquals(room.UNITY_ACTIVITY_CODE, game.requestCode)
        // RESULT_CANCELED carries no finishGame code, so isGameStart stays true.
        shadowOf(room).receiveResult(game.intent, Activity.RESULT_CANCELED, null)
        assertTrue(room.isGameStart)
        // UNITY_ACTIVITY_CODE_LEAVE_EARLY as the result code makes the room finish itself.
        shadowOf(room).receiveResult(game.intent, room.UNITY_ACTIVITY_CODE_LEAVE_EARLY, null)
        idleUntil { room.isFinishing }
    }
}
