/*
 * Builds a Retrofit client over an OkHttp interceptor that answers every call with one fixed JSON
 * body, then calls getRecnetResverve. It checks the path that reached the interceptor, the path
 * declared in the method's @GET annotation, and Gson's mapping of room_id.
 */
package com.belvetra.mike.api.service

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.converter.gson.GsonConverterFactory

class CommonServiceTest {

    @Test
    fun recentReserveAsksTheServersOwnPath() {
        var path = ""
        // The interceptor never calls proceed, so nothing goes over the network; it records the
        // request's encoded path and returns a 200 response built by hand.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            path = chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"room_id":7,"reserve_time":90,"script_name":"s"}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        val service = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(CommonService::class.java)

        // await runs inside runBlocking on the Deferred from the coroutine call adapter; body()!!
        // fails the test if no body was converted.
        val model = runBlocking { service.getRecnetResverve().await() }.body()!!
        assertEquals("/api/script-room/recent-reserve", path)
        // OkHttp trims a stray space on the wire; the declared path itself carries none.
        val declared = CommonService::class.java.getMethod("getRecnetResverve").getAnnotation(GET::class.java)!!.value
        assertEquals("/api/script-room/recent-reserve", declared)
        // room_id 7 in the JSON arrives as the Long 7L in roomId.
        assertEquals(7L, model.roomId)
    }
}
