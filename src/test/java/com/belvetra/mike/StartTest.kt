package com.belvetra.mike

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
    private fun tap(v: View) = AppRun.tap(v)
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** From the login screen of a first start: agree to the notice and the terms, open the phone login. */
    private fun openPhoneLogin(): LoginOtherWayActivity {
        val login = AppRun.launch() as LoginActivity
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        tap(login.mBinding.flOpenPhoneNumber)
        assertEquals(login.getString(R.string.check_argument), toast())
        tap(login.mBinding.icArgument.cbArgument)
        assertTrue(login.mBinding.icArgument.cbArgument.isChecked)
        Thread.sleep(700) // the app ignores a second click on the same view within 600 ms
        tap(login.mBinding.flOpenPhoneNumber)
        return AppRun.follow() as LoginOtherWayActivity
    }

    private fun typeCode(screen: LoginOtherWayActivity, code: String) {
        screen.mBinding.etSMSCode.setText(code)
        AppRun.idle(10_000) { toast() != null }
    }

    @Test
    fun firstStartSetsUpTheAppReachesLoginAndRefusesAnEmptyPhone() {
        val screen = openPhoneLogin()
        assertEquals(AppServer.start(), ConfigInfo.ip) // the stored address, and VSPNApp's setup after it ran
        assertNotNull(HttpResponseCache.getInstalled())
        ShadowToast.reset()
        tap(screen.mBinding.btnGetCode)
        AppRun.idle(5_000) { toast() != null }
        assertEquals("请输入正确的手机号", toast())
    }

    @Test
    fun newUserLogsInBySmsCodeAndReachesMainOnEveryStart() {
        val screen = openPhoneLogin()
        "13800001234".forEach { screen.mBinding.etPhont.append(it.toString()) }
        assertEquals("138 0000 1234", screen.mBinding.etPhont.text.toString())
        tap(screen.mBinding.btnGetCode)
        AppRun.idle(10_000) { screen.mBinding.llLoginCode.visibility == View.VISIBLE }
        assertEquals(screen.getString(R.string.sms_send_success), toast())

        val code = AppServer.smsCodes.getValue("13800001234")
        ShadowToast.reset()
        typeCode(screen, if (code == "0000") "1111" else "0000")
        assertEquals("验证码错误", toast())
        assertTrue(AppRun.top is LoginOtherWayActivity)

        screen.mBinding.etSMSCode.setText(code)
        val info = AppRun.follow() as LoginSetUserInfoActivity
        info.mBinding.etName.setText("小侦探")
        tap(info.mBinding.rbWoman)
        tap(info.mBinding.btnSure)
        val guide = AppRun.follow() as BeginnerGuideActivity // a new user has played no script
        AppRun.idle(5_000) { guide.mBinding.tvJump.isShown } // shown once the background animation has started
        tap(guide.mBinding.tvJump)
        Thread.sleep(700)
        tap(guide.mBinding.tvReady)
        // The main screen opens the beginner script room for a user who has played no script yet.
        val room = AppRun.follow() as ScriptRoomActivity
        assertEquals(MainActivity::class.java, AppRun.trail[AppRun.trail.size - 2])
        room.finish()
        val main = AppRun.follow() as MainActivity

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
        assertEquals(listOf(SplashActivity::class.java, MainActivity::class.java), AppRun.trail)
        val saved = AppServer.state.users.values.single { it.phone == "13800001234" }
        assertEquals("小侦探" to 2, saved.nickname to saved.gender)
    }
}
