/*
 * Routes the app's navigation from any Context. Most methods either build an Intent for a native
 * screen or ask FlutterUtil to open a named Flutter route, and many then call
 * backgroundModeMainView, whose body is empty. Room navigation first scans the live activity list
 * for an open ScriptRoomActivity. If one exists, it asks the user, tells the server to exit the
 * old room, leaves that room's IM group and joins the new room. Login expiry clears the stored
 * user and shows the login screen only after the one-tap login init calls back. checkGuide turns
 * the cached guide data and the played-script count into a guide state number.
 */
package com.belvetra.mike.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.libthirdpartlogin.LoginSYUtil
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.busniess.room.ScriptRoomCenterActivity
import com.belvetra.mike.activity.busniess.script.ScriptDetailActivity
import com.belvetra.mike.activity.busniess.script.ScriptLibraryActivity
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.activity.busniess.user.accountManager.BindAccountActivity
import com.belvetra.mike.activity.busniess.user.accountManager.BindAccountChangePhoneActivity
import com.belvetra.mike.activity.busniess.user.host.HostCenterActivity
import com.belvetra.mike.activity.busniess.user.pay.PayActivity
import com.belvetra.mike.activity.login.LoginActivity
import com.belvetra.mike.activity.other.CustomWebActivity
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil

/**
 *@Describe
 * 界面跳转管理类
 */
object ActivityBuilder {

    /************************************************************************************************************************************************************
     *
     * 跳转界面方法
     *
     */

    //跳转剧本详情
    fun startScriptDetailActivity(context: Context, id: String, type: Int = 1) {
        // The id and type travel as the extras "param_id" and "param_type", and type defaults to 1
        // when omitted.
        val intent = Intent(context, ScriptDetailActivity::class.java)
        intent.putExtra("param_id", id)
        intent.putExtra("param_type", type)
        context.startActivity(intent)
    }

    /**
     * Builds the same intent as startScriptDetailActivity and differs only in the trailing
     * backgroundModeMainView call.
     */
    fun startScriptDetailActivityPush(context: Context, id: String, type: Int = 1) {
        val intent = Intent(context, ScriptDetailActivity::class.java)
        intent.putExtra("param_id", id)
        intent.putExtra("param_type", type)
        context.startActivity(intent)
        backgroundModeMainView(context)
    }


    // 跳转主页
    fun startUserDetailActivity(context: Context, id: String) {
        // Logged at error level even though this is a routine jump.
        LogUtils.e("跳转用户个人中心")
        val intent = Intent(context, UserDetailActivity::class.java)
        intent.putExtra("param", id)
        context.startActivity(intent)
        backgroundModeMainView(context)
    }

    /**
     * Same as startUserDetailActivity except that backgroundModeMainView is not called afterwards.
     */
    fun startUserDetailActivityPush(context: Context, id: String) {
        LogUtils.e("跳转用户个人中心")
        val intent = Intent(context, UserDetailActivity::class.java)
        intent.putExtra("param", id)
        context.startActivity(intent)
    }

    // 单聊（离线推送的聊天）
    fun startChatActivity(context: Context, userId: String?, nickname: String?) {
        // A null userId or nickname is replaced by an empty string before being handed to
        // TIMConversationUtil.
        TIMConversationUtil.pushChatRoom(context, nickname ?: "", 1, userId ?: "", MessageChatActivity::class.java)
    }

    // 登录过期：清除登录信息，回到登录页（与 Splash/Main 的退出对话框相同）
    fun startLoginActivity(context: Context) {
        // User info is cleared before the one-tap init starts, so the old session is gone even if
        // the callback never fires.
        UserUtil.clearUserInfo()
        LoginSYUtil.initShanY(context, ConfigInfo.syAppId) { sign ->
            ActivityUtils.finishAllActivities()
            val intent = Intent(context, LoginActivity::class.java)
            // As in pushPage, an empty sign passes no "param".
            if (sign != "") {
                intent.putExtra("param", sign)
            }
            context.startActivity(intent)
        }
    }

    // 签到
    fun startUserSignActivity(context: Context) {
        // Unlike the other Flutter routes here, this call passes a third argument of 1 to
        // FlutterUtil.
        FlutterUtil.openFlutterView("userSetting", emptyMap(), 1)
        backgroundModeMainView(context)
    }

    // 文章
    fun startUserArticleActivity(context: Context, id: String) {
        // The article id reaches the Flutter route under the key "id".
        FlutterUtil.openFlutterView("leaflet", mapOf("id" to id))
        backgroundModeMainView(context)
    }

    // 申诉页面
    fun startUserComplaint(context: Context, id: String, type: String) {
        // The complaint id goes under "complaint_id" and the type under "type".
        FlutterUtil.openFlutterView("userAppeal", mapOf("complaint_id" to id, "type" to type))
        backgroundModeMainView(context)
    }

    //背包界面
    fun startUserBackPack(context: Context) {
        FlutterUtil.openFlutterView("knapsack", emptyMap())
        backgroundModeMainView(context)
    }

    //跳转绑定账号页面
    fun startBindPage(context: Context) {
        context.startActivity(Intent(context, BindAccountActivity::class.java))
        backgroundModeMainView(context)
    }

    fun startBindPhonePage(context: Context) {
        context.startActivity(Intent(context, BindAccountChangePhoneActivity::class.java))
        backgroundModeMainView(context)
    }

    fun startPayPage(context: Context) {
        context.startActivity(Intent(context, PayActivity::class.java))
        backgroundModeMainView(context)
    }


    /************************************************************************************************************************************************************
     *
     * 房间功能相关
     *
     */
    //跳转房间界面
    fun startRoomPage(context: Context, roomId: String) {
        // An empty string means no room is open, and both checks below depend on this.
        var myCurrentRoomId = ""
        var myCurreentGroupId = ""

        val actList = ActivityUtils.getActivityList()
        // If several ScriptRoomActivity instances are alive, the values from the last one in the
        // list are kept.
        actList.forEach {
            if (it.javaClass == ScriptRoomActivity::class.java) {
                myCurrentRoomId = (it as ScriptRoomActivity).mRoomId.toString()
                // The IM group id is kept so the old group can be left once the user agrees to
                // switch.
                myCurreentGroupId = it.mRoomModel!!.imGroupId
            }
        }

        // Example: roomId "123" while the open room's mRoomId is 123 shows the toast and returns
        // early, skipping backgroundModeMainView too.
        if (roomId == myCurrentRoomId) {
            ToastUtils.show("您已在此房间")
            return
        }

        if (myCurrentRoomId != "") {
            TipsDialog(context, "监测到您有未退出的游戏房间，是否退出后加入新房间？", "",
                callBack = { b ->
                    if (b) {
                        val map = HashMap<String, Any>()
                        // The server gets room_id as a Long, and toLong throws
                        // NumberFormatException for a non-numeric id.
                        map["room_id"] = myCurrentRoomId.toLong()
                        val scriptRoomApi = ApiManager.initService(ScriptRoomApi::class.java)
                        // The trailing lambda is the request's result handler; the old rooms are
                        // finished and the new one joined only inside it.
                        ApiManager.request(null, scriptRoomApi.exitScriptRoom(map)) {
                            // The list is read again because the dialog may be answered long after
                            // the first scan.
                            val actList = ActivityUtils.getActivityList()
                            actList.forEach {
                                if (it.javaClass == ScriptRoomActivity::class.java) {
                                    it.finish()
                                }
                            }
                            // The join starts from the top activity, since the passed context may
                            // be the room activity just finished.
                            val topActivity = ActivityUtils.getTopActivity()
                            ScriptRoomActivity.joinRoom(topActivity, null, roomId.toLong(), "", false)
                        }
                        // Leaving the IM group starts right away, alongside the exit request
                        // rather than after it, and its result is ignored.
                        TIMGroupUtil.leaveGroup(myCurreentGroupId, object : V2TIMCallback {
                            override fun onSuccess() {

                            }

                            override fun onError(code: Int, desc: String?) {

                            }
                        })
                    }
                }).showDialog()
        } else {
            // With no open room the join starts directly, and a non-numeric roomId throws here.
            ScriptRoomActivity.joinRoom(context, null, roomId.toLong(), "", false)
        }
        // Runs right after the dialog is shown, before the user has answered.
        backgroundModeMainView(context)
    }


    //跳转游戏中心界面
    fun startGameCenterPage(context: Context, action: Int) {
        val intent = Intent(context, ScriptRoomCenterActivity::class.java)
        // The action value reaches the game center as the extra "param_position".
        intent.putExtra("param_position", action)
        context.startActivity(intent)
        backgroundModeMainView(context)
    }

    /************************************************************************************************************************************************************
     *
     * h5页面Web
     *
     */
    fun startWebView(context: Context, url: String) {
        val intent = Intent(context, CustomWebActivity::class.java)
        // The URL is passed under the plain key "param".
        intent.putExtra("param", url)
        context.startActivity(intent)
    }

    /************************************************************************************************************************************************************
     *
     * 弱界面包内活动
     *
     */

    //跳转装扮
    fun startDressUpPage(context: Context) {
        FlutterUtil.openFlutterView("dressUp", emptyMap())
        backgroundModeMainView(context)
    }

    //跳转排行榜
    fun startRankPage(context: Context) {
        FlutterUtil.openFlutterView("rankList", emptyMap())
        backgroundModeMainView(context)
    }


    /************************************************************************************************************************************************************
     *
     * 框架内活动
     *
     */

    //剧本列表
    fun startScriptListPage(context: Context) {
        context.startActivity(Intent(context, ScriptLibraryActivity::class.java))
        backgroundModeMainView(context)
    }

    /************************************************************************************************************************************************************
     *
     * 跳转到主播中心  HostCenterActivity
     *
     */
    fun goToHostCenter(context: Context) {
        // Unlike the other native jumps in this group, no backgroundModeMainView call follows.
        context.startActivity(Intent(context, HostCenterActivity::class.java))
    }


    /************************************************************************************************************************************************************
     *
     * 跳转到应用权限设置
     *
     */
    fun toPermissionSetting(context: Context) {
        val intent = Intent()
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // SDK_INT is always either at least 9 or at most 8, so exactly one branch sets up the
        // intent: the app-details settings page by package URI, or the legacy InstalledAppDetails
        // screen with the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.action = Intent.ACTION_VIEW
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails")
            intent.putExtra("com.android.settings.ApplicationPkgName", context.packageName)
        }
        context.startActivity(intent)

    }


    /************************************************************************************************************************************************************
     *
     * 引导相关
     *
     */
    //检测引导
    fun checkGuide(): Int {
        // The guide cache lookup runs first so that the mGuideInfo checks below see what it leaves
        // in UserUtil, and a missing user id falls back to an empty key.
        UserUtil.getUserGuideCache(if (UserUtil.mUserInfo?.user_id != null) UserUtil.mUserInfo?.user_id ?: "" else "")
        // mUserInfo is force-unwrapped, so this must only be called while a user is logged in.
        if (UserUtil.mUserInfo!!.play_script_num <= 0) {
            // Example: play_script_num 0 and no cached guide returns 0, 3 played scripts and no
            // cached guide returns 4, and any cached guide returns its own guideState.
            if (UserUtil.mGuideInfo == null) {
                return 0
            } else {
                return UserUtil.mGuideInfo!!.guideState
            }
        } else {
            if (UserUtil.mGuideInfo == null) {
                return 4
            } else {
                return UserUtil.mGuideInfo!!.guideState
            }
        }
    }

    /**
     * The body is empty, so every call to this method currently does nothing.
     */
    fun backgroundModeMainView(context: Context) {
    }

}
