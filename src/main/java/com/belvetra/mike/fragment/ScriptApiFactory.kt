/*
 * Supplies the ScriptApi retrofit service through ApiManager, typed as a function so it fits () ->
 * ScriptApi parameters.
 */
package com.belvetra.mike.fragment

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.ScriptApi

/** Script retrofit factory used by [TabHomeFragment]. */
internal object ScriptApiFactory : () -> ScriptApi {
    override fun invoke(): ScriptApi =
        ApiManager.initService(ScriptApi::class.java)
}
