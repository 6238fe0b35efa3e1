package com.belvetra.mike

import appserver.AppServer
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.db.AppDatabase
import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.bean.scriptroom.CreateRoomModel
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.api.service.ScriptRoomApi
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.mike.widgets.TaskSignInDialog
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The tests' one way in: a user logged in by SMS code through the app's own LoginService, saved as the
 * login screen saves it (UserUtil.saveUserInfo), past the new user's guides (guide state 4, as the home
 * tab leaves it), then the app started from its launcher. The IM login comes through MainActivity's own
 * refreshIMSign (README, hidden strings).
 */
object LoggedIn {
    /** Logs phone in through the app's services against the server stand-in; the user is the app's current one. */
    fun login(phone: String): UserInfoBean {
        val service = ApiManager.initService(LoginService::class.java)
        var sent: EmptyModel? = null
        ApiManager.request(null, service.sendSms(mapOf("mobile" to phone, "ip" to "")), suc = { sent = it })
        check(AppRun.idle(AppRun.WAIT) { sent != null }) { "no SMS code for $phone" }
        var user: UserInfoBean? = null
        val body = mapOf("mobile" to phone, "device_id" to "test", "code" to AppServer.smsCodes.getValue(phone))
        ApiManager.request(null, service.codeLogin(body), suc = { user = it })
        check(AppRun.idle(AppRun.WAIT) { user != null }) { "no login for $phone" }
        return user!!
    }

    /** A room the current user creates through the app's room service, as the create-room page sends it. */
    fun createRoom(body: Map<String, Any>, waitMs: Long = AppRun.WAIT): CreateRoomModel {
        var room: CreateRoomModel? = null
        ApiManager.request(null, ApiManager.initService(ScriptRoomApi::class.java).createRoom(body)) { room = it }
        check(AppRun.idle(waitMs) { room != null }) { "no room created" }
        return room!!
    }

    /**
     * Starts the app from its launcher with phone's user saved (a new user gets a nickname, as the set-up page
     * gives one) and past the guides unless guided is false; returns MainActivity with the IM logged in. The daily
     * sign-in offer that covers the home tab is closed by its close button, as a user does, unless signIn.
     */
    fun launch(phone: String = "13800005678", nickname: String = "小侦探", guided: Boolean = true, signIn: Boolean = false): MainActivity {
        ActivityUtils.finishAllActivities()
        AppRun.idle()
        val user = login(phone)
        AppServer.state.users.values.single { it.phone == phone }.nickname = nickname
        user.nickname = nickname
        user.need_update_info = 0
        UserUtil.saveUserInfo(user)
        if (guided) UserUtil.saveUserGuide(user.user_id, 4)
        check(AppRun.idle(AppRun.WAIT) {
            AppDatabase.get().userDao().findUserById(user.user_id) != null &&
                (!guided || AppDatabase.get().beginnerGuideDao().findUserById(user.user_id) != null)
        })
        UserUtil.mUserInfo = null // a new process starts with nothing cached
        UserUtil.mGuideInfo = null
        AppRun.launch()
        val main = AppRun.followTo<MainActivity>() as MainActivity
        main.refreshIMSign { }
        check(AppRun.idle(AppRun.WAIT) { V2TIMManager.getInstance().loginUser == user.user_id }) { "no IM login" }
        // the offer follows the version check (an update is offered instead when a release is published) and the
        // day's first fetch of the sign-in details, which marks the user's day as fetched
        val offer = { ShadowDialog.getShownDialogs().lastOrNull { it is TaskSignInDialog && it.isShowing } }
        if (guided && !signIn && AppServer.state.release == null && AppRun.idle(AppRun.WAIT) { offer() != null || fetchedToday(user) })
            offer()?.let { AppRun.tap(it.findViewById(R.id.btn_close)) }
        return main
    }

    /** Whether the home tab has fetched user's sign-in details today (its mark in the app's store). */
    private fun fetchedToday(user: UserInfoBean) = "${user.user_id},${TimeUtils.getToday()}" ==
        runBlocking { with(DataStoreUtil) { RuntimeEnvironment.getApplication().mikeDataStore }.data.first()[DataStoreKey.EVERYDAY_FIRST_LOGIN] }
}
