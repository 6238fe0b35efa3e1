/*
 * Sends one HTTP 400 response through collectJsonResult. It checks that the error callback
 * receives err_code and err_msg parsed from the error body, that the success callback is never
 * reached, and that the completion callback still runs.
 */
package com.belvetra.mike.viewmodel.room

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Response

class RoomVmTest {

    @Test
    fun aRefusedRoomUpdateGivesTheServersCodeAndMessage() = runBlocking {
        val body = """{"err_code":70003,"err_msg":"名称不合法"}""".toResponseBody("application/json".toMediaType())
        var error: Pair<Int, String>? = null
        var completed = false
        flowOf<Response<*>>(Response.error<Any>(400, body))
            .collectJsonResult({ fail("a 400 is no success") }, { code, msg -> error = code to msg }, { completed = true }, false)
        assertEquals(70003 to "名称不合法", error)
        assertEquals(true, completed)
    }
}
