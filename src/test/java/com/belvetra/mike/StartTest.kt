package com.belvetra.mike

import com.belvetra.mike.Screen.tap
import android.net.http.HttpResponseCache
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import appserver.AppServer
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.mike.activity.login.LoginActivity
import com.belvetra.mike.activity.login.LoginOtherWayActivity
import com.belvetra.mike.activity.login.LoginSetUserInfoActivity
import com.belvetra.mike.activity.login.guide.BeginnerGuideActivity
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.fragment.TabHomeFragment
import com.belvetra.mike.fragment.TabMeFragment
import com.belvetra.mike.fragment.TabMsgFragment
import com.belvetra.mike.fragment.TabScriptFragment
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.tools.UserUtil
import com.blankj.utilcode.util.Utils
import android.app.Activity
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.game.UnityGameActivity
import com.belvetra.mike.widgets.TaskSignInDialog
import com.belvetra.mike.dialog.SecretRemindDialog
import android.content.ComponentName
import com.belvetra.mike.service.ScriptRoomService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import android.graphics.Rect
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The start and the login path, driven through the app's own screens against the stand-ins (see TestVSPNApp). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** From the login screen of a first start: agree to the notice and the terms, open the phone login. */
    private fun openPhoneLogin(): LoginOtherWayActivity {
        AppRun.launch()
        val login = AppRun.followTo<LoginActivity>() as LoginActivity
        AppRun.idle(AppRun.WAIT) { (ShadowDialog.getLatestDialog() as? SecretRemindDialog)?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        tap(login.mBinding.flOpenPhoneNumber)
        assertEquals(login.getString(R.string.check_argument), toast())
        tap(login.mBinding.icArgument.cbArgument)
        assertTrue(login.mBinding.icArgument.cbArgument.isChecked)
        Thread.sleep(700) // the app ignores a second click on the same view within 600 ms
        tap(login.mBinding.flOpenPhoneNumber)
        return AppRun.followTo<LoginOtherWayActivity>() as LoginOtherWayActivity
    }

    /** From a first start, asks an SMS code for phone on the phone login. */
    private fun askCode(phone: String): LoginOtherWayActivity {
        val screen = openPhoneLogin()
        phone.forEach { screen.mBinding.etPhont.append(it.toString()) }
        tap(screen.mBinding.btnGetCode)
        AppRun.idle(AppRun.WAIT) { screen.mBinding.llLoginCode.visibility == View.VISIBLE }
        return screen
    }

    /** Types the code sent to phone and sets the new user up, to the beginner guide's ready (a new user has played no script). */
    private fun setUp(screen: LoginOtherWayActivity, phone: String): BeginnerGuideActivity {
        screen.mBinding.etSMSCode.setText(AppServer.smsCodes.getValue(phone))
        val info = AppRun.followTo<LoginSetUserInfoActivity>() as LoginSetUserInfoActivity
        info.mBinding.etName.setText("小侦探")
        tap(info.mBinding.rbWoman)
        tap(info.mBinding.btnSure)
        val guide = AppRun.followTo<BeginnerGuideActivity>() as BeginnerGuideActivity
        AppRun.idle(AppRun.WAIT) { guide.mBinding.tvJump.isShown } // shown once the background animation has started
        tap(guide.mBinding.tvJump)
        Thread.sleep(700)
        return guide
    }

    private fun typeCode(screen: LoginOtherWayActivity, code: String) {
        screen.mBinding.etSMSCode.setText(code)
        AppRun.idle(AppRun.WAIT) { toast() != null }
    }

    @Test
    fun firstStartSetsUpTheAppReachesLoginAndRefusesAnEmptyPhone() {
        val screen = openPhoneLogin()
        assertEquals(AppServer.start(), ConfigInfo.ip) // the stored address, and VSPNApp's setup after it ran
        assertNotNull(HttpResponseCache.getInstalled())
        ShadowToast.reset()
        tap(screen.mBinding.btnGetCode)
        AppRun.idle(AppRun.WAIT) { toast() != null }
        assertEquals("请输入正确的手机号", toast())
    }

    @Test
    fun newUserLogsInBySmsCodeAndReachesMainOnEveryStart() {
        val screen = askCode("13800001234")
        assertEquals("138 0000 1234", screen.mBinding.etPhont.text.toString())
        assertEquals(screen.getString(R.string.sms_send_success), toast())

        val code = AppServer.smsCodes.getValue("13800001234")
        ShadowToast.reset()
        typeCode(screen, if (code == "0000") "1111" else "0000")
        assertEquals("验证码错误", toast())
        assertTrue(AppRun.top is LoginOtherWayActivity)

        tap(setUp(screen, "13800001234").mBinding.tvReady)
        // The main screen opens the beginner script room for a user who has played no script yet.
        val room = AppRun.followTo<ScriptRoomActivity>() as ScriptRoomActivity
        assertEquals(MainActivity::class.java, AppRun.trail[AppRun.trail.size - 2])
        room.finish()
        val main = AppRun.followTo<MainActivity>() as MainActivity

        val vp = main.findViewById<ViewPager2>(R.id.vp)
        listOf(R.id.layout_tab_dynamic to TabScriptFragment::class.java, R.id.layout_tab_msg to TabMsgFragment::class.java,
            R.id.layout_tab_me to TabMeFragment::class.java, R.id.layout_tab_home to TabHomeFragment::class.java)
            .forEach { (tab, page) ->
                tap(main.findViewById(tab))
                val shown = main.supportFragmentManager.findFragmentByTag("f${vp.currentItem}")!! // ViewPager2's tag
                assertEquals(page, shown.javaClass)
                assertTrue(shown.isAdded && shown.view != null)
            }
        tap(main.findViewById(R.id.layout_tab_fun))
        assertEquals("功能开发中", toast())

        // The second start: the saved user goes from the splash screen straight to the main screen.
        ActivityUtils.finishAllActivities()
        AppRun.idle()
        AppRun.launch()
        AppRun.followTo<MainActivity>()
        assertEquals(listOf(SplashActivity::class.java, MainActivity::class.java), AppRun.trail)
        val saved = AppServer.state.users.values.single { it.phone == "13800001234" }
        assertEquals("小侦探" to 2, saved.nickname to saved.gender)
    }

    /** The guide on top of activity: the mask that Guide lays over its window. */
    private fun guideOn(activity: Activity) = (activity.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    @Test
    fun newUserIsGuidedThroughTheBeginnerRoomToTheHomeTab() {
        // Animations are off, a user's setting: Lottie shows a text's last frame and reports its end at once (Robolectric
        // shows no window for it to play in; the guides wait for that end).
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val guide = setUp(askCode("13800004321"), "13800004321")
        // The IM logs in through the main screen's own refreshIMSign as it opens, before the beginner room reads its
        // user (README, hidden strings).
        val imSign = object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity) { (activity as? MainActivity)?.refreshIMSign { } }
        }
        ActivityUtils.addActivityLifecycleCallbacks(imSign)
        // The room binds its service as on a device.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ScriptRoomService::class.java),
            Robolectric.setupService(ScriptRoomService::class.java).onBind(null))
        tap(guide.mBinding.tvReady)
        val room = AppRun.followTo<ScriptRoomActivity>() as ScriptRoomActivity
        ActivityUtils.removeActivityLifecycleCallbacks(imSign)
        assertEquals(UserUtil.mUserInfo!!.user_id, room.mCurrentUserId)
        // The first guide points at the first role: its text and voice play, then its check box closes it.
        assertTrue(AppRun.idle(AppRun.WAIT) { guideOn(room).findViewById<View>(R.id.iv_check_box)?.isEnabled == true })
        val first = guideOn(room)
        tap(first.findViewById(R.id.iv_check_box))
        assertNull(first.parent)
        // The user takes that role; the second guide points at the ready button, and its own ready button closes it.
        tap(room.binding.rvRole.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btn_select_role))
        assertTrue(AppRun.idle(AppRun.WAIT) { guideOn(room).findViewById<View>(R.id.tv_ready)?.isEnabled == true })
        val second = guideOn(room)
        tap(second.findViewById(R.id.tv_ready))
        assertNull(second.parent)
        // The room's own 准备: the script's bundle downloads, then the server marks the user ready.
        tap(room.binding.tvReady)
        AppRun.follow(quietMs = 500) // the storage permission it asks is allowed
        val me = UserUtil.mUserInfo!!.user_id.toInt()
        assertTrue(AppRun.idle(AppRun.WAIT) { me in AppServer.state.rooms.getValue(room.mRoomId!!).ready })

        // The beginner script is played: the game opens as the server's start message opens it (the stand-in starts a
        // game when every role is ready, which a lone beginner's 4-role room never is) and ends as the game tells the app.
        room.openUnity()
        val game = AppRun.followTo<UnityGameActivity>() as UnityGameActivity
        game.finishGame(1000) // what its receiver does with the game's apiCloseGame (Robolectric would also hand that to the manifest's copy)
        AppRun.idle()
        shadowOf(room).receiveResult(shadowOf(room).nextStartedActivityForResult.intent, shadowOf(game).resultCode, null)
        val main = AppRun.followTo<MainActivity>() as MainActivity
        // The home tab's first guide: the card plays, then its text; 我知道了 closes it and opens the second.
        assertTrue(AppRun.idle(AppRun.WAIT) { guideOn(main).findViewById<View>(R.id.tv_know)?.isShown == true })
        val card = guideOn(main)
        tap(card.findViewById(R.id.tv_know))
        assertTrue(AppRun.idle(AppRun.WAIT) { card.parent == null })
        // The second points at the home features; 我知道了 closes it and the version check runs (status 2: the daily
        // sign-in panel follows).
        val features = guideOn(main)
        assertNull(features.findViewById<View>(R.id.lottie_star))
        assertTrue(AppRun.idle(AppRun.WAIT) { features.findViewById<View>(R.id.tv_know)?.isEnabled == true })
        tap(features.findViewById(R.id.tv_know))
        assertNull(features.parent)
        assertEquals(4, ActivityBuilder.checkGuide())
        assertTrue(AppRun.idle(AppRun.WAIT) { ShadowDialog.getLatestDialog() is TaskSignInDialog })
    }
}
