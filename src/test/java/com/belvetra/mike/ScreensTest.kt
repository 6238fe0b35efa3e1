package com.belvetra.mike

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import appserver.AppServer
import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.busniess.script.ScriptDetailActivity
import com.belvetra.mike.activity.busniess.script.ScriptLibraryActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.api.bean.scriptroom.CreateRoomModel
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.api.service.ScriptRoomApi
import com.blankj.utilcode.util.ActivityUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Screens that had faults, opened as the app opens them for a user who logged in by SMS code (see TestVSPNApp). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get().also { AppRun.idle(1500) }

    @Test
    fun tabsEmptyCommentsAndTheRoomsHostSeatShow() {
        AppRun.launch() // the first start reads the server address and stops at the login screen
        val login = ApiManager.initService(LoginService::class.java)
        val phone = "13800000002"
        var user: UserInfoBean? = null
        ApiManager.request(null, login.sendSms(mapOf("mobile" to phone, "ip" to ""))) {
            ApiManager.request(null, login.codeLogin(mapOf("mobile" to phone, "device_id" to "test", "code" to AppServer.smsCodes.getValue(phone)))) { user = it }
        }
        AppRun.idle(10_000) { user != null }
        UserUtil.saveUserInfo(user!!) // as the login screen saves it; the next start goes to the main screen
        UserUtil.saveUserGuide(user!!.user_id!!, 4) // (the beginner guide done)
        ActivityUtils.finishAllActivities()
        val main = AppRun.launch() as MainActivity
        // The config that carries the IM sign is encrypted with the hidden key, so the IM logs in
        // the way MainActivity renews it: the sign from the server.
        main.refreshIMSign {}

        val library = open(Intent(app, ScriptLibraryActivity::class.java))
        assertEquals(2, library.findViewById<LinearLayout>(R.id.ll_tabs).childCount)

        val detail = open(Intent(app, ScriptDetailActivity::class.java).putExtra("param_id", "s1001"))
        assertEquals("当前没有评论哦～", detail.findViewById<TextView>(R.id.tv_tip).text.toString())

        var room: CreateRoomModel? = null
        val body = mapOf("script_id" to "s1001", "name" to "", "password" to "", "player_num" to 4, "need_host" to true, "allow_reverse" to false, "reserve_time" to 0)
        ApiManager.request(null, ApiManager.initService(ScriptRoomApi::class.java).createRoom(body)) { room = it }
        AppRun.idle(10_000) { room != null }
        ScriptRoomActivity.joinRoom(library, null, room!!.roomId, "", false)
        AppRun.idle(3000)
        val screen = AppRun.follow() as ScriptRoomActivity
        AppRun.idle(3000) { screen.mRoomModel != null }
        // The owner of a room without a host sees the buttons that seat one.
        assertTrue(screen.mIsOwner)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_set_me_on_dm).visibility)
        assertTrue(screen.findViewById<View>(R.id.ll_dm_head_view).visibility != View.VISIBLE)
    }
}
