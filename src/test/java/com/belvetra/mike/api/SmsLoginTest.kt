/*
 * Drives the SMS login path against a local AppServer. The address is stored with AppSetting,
 * HttpInitUtil reads it into ConfigInfo.ip, and ApiManager then sends an SMS-code request and a
 * code login through LoginService. setUp starts the server and initialises utilcode before any
 * request is made. tearDown stops the server and clears ConfigInfo.ip so a later test does not
 * start with this address. Results arrive through callbacks run on the main looper, so each step
 * waits in idleUntil until its value is set.
 */
package com.belvetra.mike.api

import android.os.Looper
import appserver.AppServer
import appserver.AppSetting
import com.belvetra.lib.base.BaseApplication
import com.blankj.utilcode.util.Utils
import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.mike.AppRun
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.util.HttpInitUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app reaches the server stand-in through the stored address and logs in by SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SmsLoginTest {
    /**
     * Base address returned by AppServer.start; it is stored as the server address and then
     * expected back in ConfigInfo.ip.
     */
    private lateinit var base: String

    @Before
    fun setUp() {
        // What utilcode's own startup provider does in an installed app (not in this manifest).
        Utils.init(RuntimeEnvironment.getApplication())
        base = AppServer.start()
    }

    @After
    fun tearDown() {
        AppServer.stop()
        ConfigInfo.ip = ""
    }

    /**
     * Polls the condition, running queued main-looper work and sleeping 10 ms between tries, until
     * it holds or AppRun.WAIT milliseconds pass; the final assertTrue turns a timeout into a test
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + AppRun.WAIT
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun storedAddressTakesTheSmsLoginToTheStandIn() {
        AppSetting.storeServerAddress(base)
        var ready = false
        HttpInitUtil().initIp(null, RuntimeEnvironment.getApplication()) { ready = true }
        idleUntil { ready }
        assertEquals(base, ConfigInfo.ip)

        val phone = "13912345678"
        val service = ApiManager.initService(LoginService::class.java)
        var sent: EmptyModel? = null
        ApiManager.request(null, service.sendSms(mapOf("mobile" to phone, "ip" to "")), suc = { sent = it })
        idleUntil { sent != null }
        var user: UserInfoBean? = null
        // The code is read from AppServer.smsCodes, which the sendSms request filled for this
        // phone; getValue throws if no code was recorded for that number.
        val body = mapOf("mobile" to phone, "device_id" to "test", "code" to AppServer.smsCodes.getValue(phone))
        ApiManager.request(null, service.codeLogin(body), suc = { user = it })
        idleUntil { user != null }
        assertEquals(1, user!!.need_update_info)
        assertTrue(user!!.token!!.isNotEmpty())
    }
}
