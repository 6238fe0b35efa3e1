/*
 * Drives ApiManager.request end to end against a MockWebServer whose URL becomes the API base,
 * with bodies decoded into a small Profile type. Each test queues responses, starts requests, and
 * lets AppRun.idle pump until a callback field is filled, then asserts which of success and
 * failure was set. The cases cover a decoded body, an error body's code and message, an empty
 * error body as a parse error, a thousand requests behind a token check, and a 401 that shows a
 * tips dialog instead of calling fail.
 */
package com.belvetra.lib

import android.app.Activity
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.dialog.BaseTipsDialog
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.AppRun
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParseException
import kotlinx.coroutines.Deferred
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response
import retrofit2.http.GET

/** ApiManager.request through Retrofit and the app's OkHttp client against a loopback server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ApiManagerTest {
    /**
     * The type Retrofit decodes the success body into.
     */
    data class Profile(val nickname: String)

    interface ProfileService {
        /**
         * Resolved against the base URL that setUp gives ApiFactory.
         */
        @GET("user/profile")
        fun profile(): Deferred<Response<Profile>>
    }

    /**
     * JUnit makes a new instance for each test, so the server and both result fields start fresh
     * every time.
     */
    private val server = MockWebServer()
    private var success: Profile? = null
    private var failure: HttpErrorModel? = null

    @Before
    fun setUp() {
        // On a device utilcode's UtilsFileProvider (from its manifest) does this at start.
        Utils.init(RuntimeEnvironment.getApplication())
        // No user and no token check left over from the app screens other tests started.
        UserUtil.mUserInfo = null
        server.start()
        // Must follow start, since url() needs the bound port. initService then builds its
        // services against this server.
        ApiFactory.initRequestIp(server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * One queued response per call. fail fills failure and the trailing lambda fills success.
     */
    private fun request(response: MockResponse) {
        server.enqueue(response)
        val service = ApiManager.initService(ProfileService::class.java)
        ApiManager.request(null, service.profile(), fail = { failure = it }) { success = it }
    }

    @Test
    fun successBodyReachesSuc() {
        request(MockResponse().setBody("""{"nickname":"Ann"}"""))
        // Once success arrives, failure must still be null, so the call reached only one side.
        AppRun.idle(AppRun.WAIT) { success != null }
        assertEquals("Ann", success?.nickname)
        assertNull(failure)
    }

    @Test
    fun errorBodyMessageReachesFail() {
        // The assertions expect err_code and err_msg from the body to arrive as errCode and
        // errMsg.
        request(MockResponse().setResponseCode(400).setBody("""{"err_code":10001,"err_msg":"昵称已存在","sub_msg":""}"""))
        AppRun.idle(AppRun.WAIT) { failure != null }
        assertEquals(10001, failure?.errCode)
        assertEquals("昵称已存在", failure?.errMsg)
        assertNull(success)
    }

    @Test
    fun anEmptyErrorBodyReachesFailAsAParseError() {
        // A 500 with no body is expected to reach failure carrying a JsonParseException.
        request(MockResponse().setResponseCode(500))
        AppRun.idle(AppRun.WAIT) { failure != null }
        assertTrue(failure?.exception is JsonParseException)
        assertNull(success)
    }

    @Test
    fun requestsMadeTogetherEachPassTheTokenCheck() {
        // a logged-in user: each request waits for the token check that one of them runs; a fresh token passes it at once,
        // as in MainActivity's check (a plain list once lost a request that queued as the check ended)
        UserUtil.mUserInfo = UserInfoBean("10001")
        // The check finishes at once by calling done, as a fresh token would. The finally block
        // clears it so later tests run without a check.
        ApiFactory.initTokenErrorCallBack { done -> done() }
        try {
            var answered = 0
            val service = ApiManager.initService(ProfileService::class.java)
            // A thousand requests start back to back with one response queued for each. The count
            // must reach 1000, so no request may be dropped while the check is pending.
            repeat(1000) {
                server.enqueue(MockResponse().setBody("""{"nickname":"Ann"}"""))
                ApiManager.request(null, service.profile()) { answered++ }
            }
            AppRun.idle(AppRun.WAIT) { answered == 1000 }
            assertEquals(1000, answered)
        } finally {
            ApiFactory.tokenCheckCallBack = null
        }
    }

    @Test
    fun expiredLoginShowsTheDialogInsteadOfFail() {
        // A resumed activity exists before the 401 arrives. The test then expects a showing
        // BaseTipsDialog and no call to fail.
        Robolectric.buildActivity(Activity::class.java).setup()
        request(MockResponse().setResponseCode(401).setBody("""{"err_code":401,"err_msg":"token expired"}"""))
        AppRun.idle(AppRun.WAIT) { ShadowDialog.getLatestDialog() is BaseTipsDialog }
        assertTrue(ShadowDialog.getLatestDialog() is BaseTipsDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(failure)
    }
}
