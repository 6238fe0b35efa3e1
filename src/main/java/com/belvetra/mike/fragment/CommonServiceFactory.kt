/*
 * Supplies the CommonService retrofit service as a zero-argument function, so callers get it just
 * by invoking the object.
 */
package com.belvetra.mike.fragment

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.CommonService

/** Common-service retrofit factory used by [TabHomeFragment]. */
internal object CommonServiceFactory : () -> CommonService {
    override fun invoke(): CommonService =
        ApiManager.initService(CommonService::class.java)
}
