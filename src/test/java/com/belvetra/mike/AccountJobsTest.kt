/*
 * Drives login, first-time profile set-up and the settings' account jobs through the app's
 * activities under Robolectric, against AppServer, whose state holding users and sent SMS codes
 * the test reads directly. The helpers find a user by phone, pick an SMS code that is sure to be
 * wrong, open SettingActivity from the me tab, and run the phone-code step. Each test moves from
 * screen to screen with AppRun.tap and AppRun.followTo, then checks both what the screen shows or
 * toasts and what AppServer stored. The settings test is one long sequence, and each step leaves
 * the app on the screen the next step starts from.
 */
package com.belvetra.mike

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import appserver.AppServer
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.tools.ConfigInfo
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.lib.tools.UserUtil
import org.robolectric.shadows.ShadowToast
import com.belvetra.mike.Screen.dialog
import com.belvetra.mike.Screen.text
import com.belvetra.mike.Screen.toast
import com.belvetra.mike.activity.busniess.user.NotifyAttentionActivity
import com.belvetra.mike.activity.busniess.user.SettingActivity
import com.belvetra.mike.activity.busniess.user.TeenagerActivity
import com.belvetra.mike.activity.busniess.user.TeenagerPassWordActivity
import com.belvetra.mike.activity.busniess.user.accountManager.BindAccountActivity
import com.belvetra.mike.activity.busniess.user.accountManager.BindAccountChangePhoneActivity
import com.belvetra.mike.activity.busniess.user.accountManager.BindAccountDeleteUserActivity
import com.belvetra.mike.activity.login.LoginActivity
import com.belvetra.mike.activity.login.LoginBindPhoneActivity
import com.belvetra.mike.activity.login.LoginSetUserInfoActivity
import com.belvetra.mike.activity.login.guide.BeginnerGuideActivity
import com.contrarywind.view.WheelView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Login, set-up and the settings' account jobs, through the app's screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountJobsTest {
    /**
     * This is a getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * single throws when no user, or more than one, has the phone, so a duplicate registration
     * fails the test at this point.
     */
    private fun user(phone: String) = AppServer.state.users.values.single { it.phone == phone }

    /**
     * Whichever code the server sent, this returns the other of the two values, so it can never be
     * the right code.
     */
    private fun wrong(phone: String) = if (AppServer.smsCodes[phone] == "0000") "1111" else "0000"

    /**
     * Logs the phone's user in to the main screen, opens the me tab, taps its settings entry, and
     * returns the SettingActivity that opens.
     */
    private fun settings(phone: String): SettingActivity {
        val main = LoggedIn.launch(phone)
        AppRun.tap(main.findViewById(R.id.layout_tab_me))
        AppRun.tap(Screen.seen(main.findViewById(R.id.layout_setting)))
        return AppRun.followTo<SettingActivity>() as SettingActivity
    }

    /** Sends the code for phone (typed as a user types it) from a phone-code screen and answers a wrong code, then the right one. */
    private fun codeFor(phone: String, activity: android.app.Activity) {
        // Types the number split 3-4-4 with spaces, so 13800019101 becomes "138 0001 9101". The
        // wait that follows ends only if the server received the number without spaces.
        activity.findViewById<android.widget.EditText>(R.id.et_phont).setText("${phone.take(3)} ${phone.substring(3, 7)} ${phone.takeLast(4)}")
        AppRun.tap(activity.findViewById(R.id.btn_getCode))
        AppRun.idle(AppRun.WAIT) { AppServer.smsCodes[phone] != null }
        val code = activity.findViewById<android.widget.EditText>(R.id.etSMSCode)
        // No button is tapped. The wrong-code toast appears on typing alone, and the callers
        // likewise expect the next screen as soon as the right code is set.
        code.setText(wrong(phone))
        AppRun.idle(AppRun.WAIT) { toast == "验证码错误" }
        assertEquals("验证码错误", toast)
        code.setText(AppServer.smsCodes[phone])
    }

    @Test
    fun aWechatUserBindsAPhoneAndSetsUpTheProfile() {
        AppRun.launch()
        val login = AppRun.followTo<LoginActivity>() as LoginActivity
        // The terms checkbox is ticked first; the one-key test shows that every way in is refused
        // without it.
        AppRun.tap(login.mBinding.icArgument.cbArgument)
        // Umeng's answer for a WeChat user, as the login callback hands it to the screen.
        login.wxLoginAction(mapOf("openid" to "wx-19001", "name" to "微信用户", "gender" to "2", "profile_image_url" to ""))
        val bind = AppRun.followTo<LoginBindPhoneActivity>() as LoginBindPhoneActivity
        codeFor("13800019101", bind)
        val setUp = AppRun.followTo<LoginSetUserInfoActivity>() as LoginSetUserInfoActivity
        // The bind has reached the server before set-up opens, with bindPhone set to 1 for this
        // number.
        assertEquals(1, user("13800019101").bindPhone)

        // An empty nickname is refused with a toast, and the screen stays open.
        setUp.mBinding.etName.setText("")
        AppRun.tap(setUp.mBinding.btnSure)
        assertEquals("请输入昵称~", toast)

        // The avatar: the picker's result as PictureSelector hands it back, uploaded through COS.
        AppRun.tap(setUp.mBinding.flHead)
        // Only the picker's launch is checked here. Its result is fed in below through
        // PictureSelectionConfig's static listener, not through an activity result.
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.startsWith("com.luck.picture"))
        // The photo's 256 distinct bytes let the final check find its exact copy among the
        // uploaded files.
        val photo = File(app.filesDir, "photo.png").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = photo.path; cutPath = photo.path }))
        // Done once the upload has put a non-empty avatar URL on the in-memory user.
        AppRun.idle(AppRun.WAIT) { !UserUtil.mUserInfo!!.avatar.isNullOrEmpty() }

        // The birthday: the year wheel swiped, then 确定.
        AppRun.tap(setUp.mBinding.llBirth)
        val picker = dialog
        // Swipes the first WheelView in the picker dialog by -150, so the picked date must differ
        // from 2000-01-01 as asserted below.
        Screen.swipe(Screen.first<WheelView>(picker), -150f)
        AppRun.tap(text(picker, "确定"))
        val birthday = setUp.mBinding.tvBirth.text.toString()
        assertNotEquals("2000-01-01", birthday)

        setUp.mBinding.etName.setText("小红")
        // The 700 ms pause separates this tap from the earlier tap on the same button.
        Thread.sleep(700)
        AppRun.tap(setUp.mBinding.btnSure)
        assertTrue(AppRun.followTo<BeginnerGuideActivity>() is BeginnerGuideActivity)
        val saved = user("13800019101")
        // The server's record must match the typed name, the date the wheel produced and the
        // avatar URL the upload set.
        assertEquals(listOf("小红", birthday, UserUtil.mUserInfo!!.avatar), listOf(saved.nickname, saved.birthday, saved.avatar))
        // A file under filesDir/cos with the photo's exact bytes shows that the picked file was
        // the one uploaded.
        assertTrue(File(app.filesDir, "cos").walk().any { it.isFile && it.readBytes().contentEquals(photo.readBytes()) })
    }

    @Test
    fun oneKeyWechatAndQqLoginsAskForTheTermsAndSignNobodyIn() {
        // Shanyan's stand-in fetches no number, so the login screen offers WeChat, QQ and the phone.
        AppRun.launch()
        val login = AppRun.followTo<LoginActivity>() as LoginActivity
        val terms = login.getString(R.string.check_argument)
        // Clears the recorded toasts, taps the given way in, and is true only if the terms toast
        // was shown, so each check sees only its own tap.
        fun refused(way: View) = ShadowToast.reset().also { AppRun.tap(way) }.let { ShadowToast.showedToast(terms) }
        assertTrue(refused(login.mBinding.icWxLoginNophone.root) && refused(login.mBinding.icQqLoginNophone.root))
        // With a number from Shanyan, as the splash screen passes it on, the screen offers one-key login.
        val oneKey = AppRun.follow(Intent(app, LoginActivity::class.java).putExtra("param", "138****0000")) as LoginActivity
        val b = oneKey.mBinding
        assertTrue(refused(b.btnLogin) && refused(b.icWxLogin.root) && refused(b.icQqLogin.root))
        AppRun.tap(b.icArgument.cbArgument)
        Thread.sleep(700)
        AppRun.tap(b.btnLogin)
        // With the terms ticked, the one-key request goes out and ends in the "一键登录不可用" toast.
        AppRun.idle(AppRun.WAIT) { ShadowToast.showedToast("一键登录不可用") }
        assertTrue(ShadowToast.showedToast("一键登录不可用"))
        Thread.sleep(700)
        AppRun.tap(b.icWxLogin.root)
        Thread.sleep(700)
        AppRun.tap(b.icQqLogin.root)
        // The WeChat and QQ taps are expected to change nothing, so the test idles for a fixed
        // second and has no condition to wait for.
        AppRun.idle(1000)
        assertTrue(AppRun.follow() is LoginActivity)
        assertNull(UserUtil.mUserInfo)
    }

    @Test
    fun aStartInTeenagerModeGoesOnToTheMainScreenOnceTheModeIsOff() {
        AppRun.idle(AppRun.WAIT) { ConfigInfo.ip.isNotEmpty() }
        LoggedIn.launch("13800019004")
        DataStoreUtil.save(DataStoreKey.TEENAGER_PASS, "1234") // as the teenager page saves it
        ActivityUtils.finishAllActivities(); AppRun.idle() // the app is closed and started again
        // Clears the in-memory user, so the restart depends only on what was stored.
        UserUtil.mUserInfo = null
        AppRun.launch()
        val teen = AppRun.followTo<TeenagerActivity>() as TeenagerActivity
        // Because the stored password puts the start in teenager mode, this button and its confirm
        // dialog lead to the password page.
        AppRun.tap(teen.binding.btnOpen)
        AppRun.tap(dialog.findViewById(R.id.tv_sure))
        (AppRun.followTo<TeenagerPassWordActivity>() as TeenagerPassWordActivity).binding.etCode.setText("1234")
        // Typing the stored 1234 ends the mode, and the start carries on to MainActivity.
        AppRun.followTo<MainActivity>()
        assertTrue(teen.isFinishing) // back from the main screen leaves the app
    }

    @Test
    fun settingsCacheNotificationsTeenagerBindingPhoneDeleteAndLogout() {
        val phone = "13800019003"
        AppRun.idle(AppRun.WAIT) { ConfigInfo.ip.isNotEmpty() }
        LoggedIn.login(phone)
        // Gives the user a WeChat binding, so the account page has one to unbind.
        user(phone).wx = "wx-19003"
        // A 4096-byte file makes the cache size nonzero before the settings page measures it.
        File(app.cacheDir, "old.bin").writeBytes(ByteArray(4096))
        // With notifications disabled, the notification page offers its button to the system
        // settings.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val setting = settings(phone)

        // Cache: its measured size, then cleared.
        assertTrue(Regex("[1-9][\\d.]*K?B|[\\d.]+(KB|MB|GB)").matches(setting.binding.tvCacheSize.text) && setting.binding.tvCacheSize.text != "0KB")
        AppRun.tap(Screen.seen(setting.binding.layoutClearCache))
        assertEquals("0KB", setting.binding.tvCacheSize.text.toString())
        assertEquals(app.getString(R.string.clear_cache_suc), toast)
        assertFalse(File(app.cacheDir, "old.bin").exists())

        // Notifications off: the page offers the system's notification settings.
        AppRun.tap(Screen.seen(setting.binding.liSettingPrivacy))
        val notify = AppRun.followTo<NotifyAttentionActivity>() as NotifyAttentionActivity
        AppRun.tap(notify.binding.btnSetting)
        // The button's only observable effect is starting the system's app-notification settings
        // activity.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        notify.onBackPressed()
        AppRun.follow()

        // Teenager mode: on with a password typed twice (a mismatch refused), off with it.
        AppRun.tap(Screen.seen(setting.binding.llTeenager))
        val teen = AppRun.followTo<TeenagerActivity>() as TeenagerActivity
        AppRun.tap(teen.binding.btnOpen)
        var pass = AppRun.followTo<TeenagerPassWordActivity>() as TeenagerPassWordActivity
        // Entries 1234 and then 1235 do not match, so the page shows the pass_not_same toast and
        // waits for another entry.
        pass.binding.etCode.setText("1234"); AppRun.idle()
        pass.binding.etCode.setText("1235"); AppRun.idle()
        assertEquals(app.getString(R.string.pass_not_same), toast)
        // Retyping 1234 matches the first entry, and the page closes on its own.
        pass.binding.etCode.setText("1234")
        AppRun.follow()
        // The button's label switching to close_teenager is what shows that the mode is on.
        AppRun.idle(AppRun.WAIT) { teen.binding.btnOpen.text == app.getString(R.string.close_teenager) }
        assertEquals(app.getString(R.string.close_teenager), teen.binding.btnOpen.text.toString())
        Thread.sleep(700)
        AppRun.tap(teen.binding.btnOpen)
        AppRun.tap(dialog.findViewById(R.id.tv_sure))
        // Turning the mode off takes a single entry of the stored password.
        pass = AppRun.followTo<TeenagerPassWordActivity>() as TeenagerPassWordActivity
        pass.binding.etCode.setText("1234")
        AppRun.followTo<TeenagerActivity>() // the page closes once it has read the stored password
        AppRun.idle(AppRun.WAIT) { teen.binding.btnOpen.text == app.getString(R.string.open_teenager) }
        assertEquals(app.getString(R.string.open_teenager), teen.binding.btnOpen.text.toString())
        teen.onBackPressed()
        AppRun.follow()

        // Account binding: WeChat unbound after a cancel, then the phone changed by SMS code.
        AppRun.tap(Screen.seen(setting.binding.llAccount))
        val accounts = AppRun.followTo<BindAccountActivity>() as BindAccountActivity
        // text() fails until the page has shown its unbind label, so runCatching is used as a
        // poll.
        AppRun.idle(AppRun.WAIT) { runCatching { text(accounts, "解绑") }.isSuccess }
        AppRun.tap(text(accounts, "解绑"))
        // Cancelling the dialog must leave the server's WeChat id unchanged.
        AppRun.tap(dialog.findViewById(R.id.tv_cancle))
        assertEquals("wx-19003", user(phone).wx)
        AppRun.tap(text(accounts, "解绑"))
        AppRun.tap(dialog.findViewById(R.id.tv_sure))
        AppRun.idle(AppRun.WAIT) { user(phone).wx.isEmpty() }
        AppRun.idle(AppRun.WAIT) { runCatching { text(accounts, "去绑定") }.isSuccess }
        // Once WeChat is unbound, two rows show the bind label.
        assertEquals(2, Screen.texts(accounts.window.decorView).count { it == "去绑定" })

        // The record is kept here, because after the phone change user(phone) would no longer find
        // it.
        val me = user(phone)
        // The bound number shown on the account page is the entry that opens the change-phone
        // page.
        AppRun.tap(text(accounts, phone))
        val change = AppRun.followTo<BindAccountChangePhoneActivity>() as BindAccountChangePhoneActivity
        AppRun.tap(change.mBinding.btnSelfBind)
        codeFor("13800019903", change)
        AppRun.followTo<BindAccountActivity>() // the page closes once the server has changed the phone
        // The same record object now carries the new number, so the server changed this user in
        // place.
        assertEquals("13800019903", me.phone)
        AppRun.idle(15_000) { runCatching { text(accounts, "13800019903") }.isSuccess }

        // Delete the account: back to login, and the phone then logs in as a new user.
        AppRun.tap(accounts.mBinding.llDelete)
        val delete = AppRun.followTo<BindAccountDeleteUserActivity>() as BindAccountDeleteUserActivity
        AppRun.tap(delete.mBinding.btnDelete)
        AppRun.tap(dialog.findViewById(R.id.tv_sure))
        assertTrue(AppRun.followTo<LoginActivity>() is LoginActivity)
        assertNull(UserUtil.mUserInfo)
        // The deleted user's id is gone from the server's users.
        assertFalse(me.id in AppServer.state.users)

        // Log out: back to login with the user cleared.
        val again = settings("13800019903")
        // The changed number, now free after the deletion, logs in as a new user with a different
        // id.
        assertNotEquals(me.id, user("13800019903").id)
        AppRun.tap(Screen.seen(again.binding.layoutLogout))
        AppRun.tap(dialog.findViewById(R.id.tv_sure))
        assertTrue(AppRun.followTo<LoginActivity>() is LoginActivity)
        assertNull(UserUtil.mUserInfo)
    }
}
