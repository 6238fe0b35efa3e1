/*
 * Function object that builds a ScriptApi through ApiManager each time it is invoked, so it works
 * as a lazy initializer.
 */
package com.belvetra.mike.fragment

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.ScriptApi

internal object ScriptServiceFactory : () -> ScriptApi {
    override fun invoke(): ScriptApi = ApiManager.initService(ScriptApi::class.java)
}
