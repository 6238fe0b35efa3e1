/*
 * Robolectric tests of SplashActivity, run against a local AppServer whose loopback address is set
 * as the app's server address before each test and cleared after it. One test answers the
 * phone-state permission request and drains the activity's started intents while idling, so a
 * second screen opened later would still be caught. Another checks that a view intent carrying
 * only a link keeps the splash open. The third checks that the expired-login dialog shows only its
 * confirm button.
 */
package com.belvetra.mike

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import appserver.AppServer
import com.belvetra.lib.base.BaseApplication
import com.blankj.utilcode.util.Utils
import com.belvetra.lib.R as LibR
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.mike.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SplashActivityTest {

    @Before
    fun pointAtTheLoopbackServer() {
        // What utilcode's startup provider does in an installed app.
        Utils.init(RuntimeEnvironment.getApplication())
        // AppServer.start() returns the address, which both ConfigInfo and ApiFactory must hold so
        // that the splash screen's requests reach the local server.
        ConfigInfo.ip = AppServer.start()
        ApiFactory.initRequestIp(ConfigInfo.ip)
    }

    @After
    fun tearDown() {
        // The server is stopped and the static address emptied so the next test starts from its
        // own server.
        AppServer.stop()
        ConfigInfo.ip = ""
    }

    /** Idles the main looper until [done] holds or [ms] pass (DataStore answers from another thread). */
    private fun idleUntil(ms: Long, done: () -> Boolean) {
        // The deadline is fixed once. If done already holds, the method returns without idling. On
        // timeout it returns quietly, so each caller asserts on its own.
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the DataStore thread time to post its answer before the next idle.
            Thread.sleep(20)
        }
    }

    @Test
    fun permissionAnswerOpensExactlyOneNextScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The granted answer is handed straight to the activity, as the system would deliver it
        // after its prompt.
        splash.onRequestPermissionsResult(
            5, arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        val started = mutableListOf<String>()
        // Screens of this app only (the permission prompt is not one).
        val collect = { generateSequence { shadowOf(splash).nextStartedActivity }.forEach { i -> i.component?.let { started.add(it.className) } } }
        // This wait ends at the first screen found.
        idleUntil(AppRun.WAIT) { collect(); started.isNotEmpty() }
        // give a second run of initFun the time to open its screen too
        idleUntil(1000) { collect(); false }
        assertEquals(listOf(LoginActivity::class.java.name), started)
    }

    @Test
    fun aShareLinkWithoutATypeStillOpensTheSplash() {
        // The intent has an action and data but no MIME type.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/open?id=7"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        assertFalse(splash.isFinishing)
    }

    @Test
    fun expiredLoginDialogOffersOnlyTheConfirmButton() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.showExitDialog("登录信息已经过期，请重新登录")
        // Idling lets the dialog be shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(LibR.id.tv_sure).visibility)
        assertEquals(View.GONE, dialog.findViewById<TextView>(LibR.id.tv_cancle).visibility)
    }
}
