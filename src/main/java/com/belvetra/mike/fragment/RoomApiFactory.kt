/*
 * Supplies the ScriptRoomApi retrofit service through ApiManager, typed as a function so it fits
 * any () -> ScriptRoomApi parameter.
 */
package com.belvetra.mike.fragment

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.ScriptRoomApi

/** Script-room retrofit factory used by [TabHomeFragment]. */
internal object RoomApiFactory : () -> ScriptRoomApi {
    override fun invoke(): ScriptRoomApi =
        ApiManager.initService(ScriptRoomApi::class.java)
}
