/*
 * Returns a BackUpService from ApiManager.initService on every invocation; this object keeps no
 * cached instance itself.
 */
package com.belvetra.mike.fragment.giftpop

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.BackUpService

object BackUpServiceProvider:Function0<BackUpService>{
        override fun invoke(): BackUpService {
            return   ApiManager.initService(BackUpService::class.java)
        }
}
