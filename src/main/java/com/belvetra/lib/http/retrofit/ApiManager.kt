/*
 * Gives callers one entry point: initService builds a service through ApiFactory, and request
 * hands its arguments unchanged to parseData. loginOutAction is shared state that parseData calls
 * once the user confirms the 401 login-expired dialog.
 */
package com.belvetra.lib.http.retrofit

import android.content.Context
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import retrofit2.Response

object ApiManager {

    var loginOutAction: (() -> Unit)? = null

    /**
     * @param service 接口service类
     */
    fun <Service> initService(service: Class<Service>): Service {
        return ApiFactory.create(service)
    }

    fun <T> request(
        scope: CoroutineScope?,
        deferred: Deferred<Response<T>>,
        context: Context? = null,
        isShowDialog: Boolean = false,
        fail: ((HttpErrorModel) -> Unit)? = null,
        suc: (T?) -> Unit
    ) {
        parseData(scope, deferred, context, isShowDialog, fail, suc)
    }
}
