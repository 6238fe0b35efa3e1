/*
 * Supplies the script API: every invoke delegates to ApiManager.initService with ScriptApi.
 */
package com.belvetra.mike.activity.busniess.script

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.ScriptApi

internal object ScriptApiProvider : () -> ScriptApi {
    override fun invoke(): ScriptApi = ApiManager.initService(ScriptApi::class.java)
}
