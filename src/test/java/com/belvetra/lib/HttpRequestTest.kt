/*
 * Runs HttpRequest against a local MockWebServer whose dispatcher answers by path: /empty gets an
 * empty body, /html gets a 502 HTML page, and any other path gets JSON whose n field echoes the
 * path. Each request is given a callback from caller(), which records its outcome under its own
 * name in answers. Tests then compare the whole map once AppRun.idle has seen enough entries. The
 * server starts before each test and shuts down after it, and the shared UserUtil.mUserInfo is
 * cleared so no token carries over into the next test.
 */
package com.belvetra.lib

import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.http.request.HttpCallBack
import com.belvetra.lib.http.request.HttpRequest
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.AppRun
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** HttpRequest (the token refresh and the chat's script gift use it) against a loopback server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HttpRequestTest {
    private val server = MockWebServer()
    private val answers = mutableMapOf<String, String>()

    /**
     * On success the callback records "ok" plus the JSON's n field, so /a yields "ok a". On
     * failure it records "fail" plus the error text, which can be empty, as the /html case shows.
     */
    private fun caller(name: String) = object : HttpCallBack {
        override fun onSuccess(t: JSONObject) { answers[name] = "ok " + t.optString("n") }
        override fun onFail(err: String, t: JSONObject) { answers[name] = "fail $err" }
    }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Any query string is cut off before matching, so a request to /a?k=1 still routes as
            // /a and receives {"n":"a"}.
            override fun dispatch(request: RecordedRequest) = when (val path = request.path!!.substringBefore('?')) {
                "/empty" -> MockResponse().setBody("")
                "/html" -> MockResponse().setResponseCode(502).setBody("<html>Bad Gateway</html>")
                else -> MockResponse().setBody("{\"n\":\"${path.substring(1)}\"}")
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
        UserUtil.mUserInfo = null
    }

    @Test
    fun twoRequestsInFlightOnOneInstanceEachSendTheirOwnTokenAndAnswerTheirOwnCaller() {
        val http = HttpRequest()
        UserUtil.mUserInfo = UserInfoBean("10001").apply { token = "first" }
        http.httpRequest(null, true, false, server.url("/a").toString(), mapOf("k" to 1), caller("a"))
        // The token changes only after the first call has been issued. Expecting "first" on /a
        // therefore shows that each request took the token that was current when it was called.
        UserUtil.mUserInfo!!.token = "second"
        http.httpRequest(null, false, false, server.url("/b").toString(), mapOf("k" to 2), caller("b"))
        AppRun.idle(AppRun.WAIT) { answers.size == 2 }
        assertEquals(mapOf("a" to "ok a", "b" to "ok b"), answers)
        // takeRequest hands requests back in arrival order, which need not match call order, so
        // they are keyed by path before the comparison.
        val sent = listOf(server.takeRequest(), server.takeRequest()).associate { it.path!!.substringBefore('?') to it.headers.values("Authorization") }
        assertEquals(mapOf("/a" to listOf("first"), "/b" to listOf("second")), sent)
    }

    @Test
    fun bodiesThatAreNotJsonReachOnFail() {
        HttpRequest().httpRequest(null, false, false, server.url("/empty").toString(), emptyMap(), caller("empty"))
        HttpRequest().httpRequest(null, false, false, server.url("/html").toString(), emptyMap(), caller("html"))
        AppRun.idle(AppRun.WAIT) { answers.size == 2 }
        assertEquals(mapOf("empty" to "fail 请重新尝试", "html" to "fail "), answers)
    }
}
