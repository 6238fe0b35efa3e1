/*
 * Declares one parameterless Retrofit GET that fetches the user's decoration list as a Deferred
 * Response.
 */
package com.belvetra.mike.api.service

import com.tencent.qcloud.tim.uikit.im.util.bean.room.DecorationListModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

interface DecorationService {

    @GET("api/user/decoration/list")
    fun getDecoration(): Deferred<Response<DecorationListModel>>

}
