/*
 * Returns a MallService from ApiManager.initService on every invocation; no instance is cached
 * here.
 */
package com.belvetra.mike.fragment.giftpop

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.MallService

object MallServiceProvider:Function0<MallService>{
    override fun invoke(): MallService {
        return ApiManager.initService(MallService::class.java)
    }

}
