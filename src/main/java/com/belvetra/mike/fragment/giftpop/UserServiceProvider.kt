/*
 * Returns a UserService from ApiManager.initService on every invocation; no instance is cached
 * here.
 */
package com.belvetra.mike.fragment.giftpop

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.UserService

object UserServiceProvider : Function0<UserService> {
    override fun invoke(): UserService {
        return ApiManager.initService(UserService::class.java)
    }
}
