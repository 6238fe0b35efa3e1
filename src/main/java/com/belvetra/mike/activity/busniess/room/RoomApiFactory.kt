/*
 * Returns a ScriptRoomApi from ApiManager.initService, requesting it again on every invoke.
 */
package com.belvetra.mike.activity.busniess.room

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.ScriptRoomApi

object RoomApiFactory : () -> ScriptRoomApi {
    override fun invoke(): ScriptRoomApi = ApiManager.initService(ScriptRoomApi::class.java)
}
