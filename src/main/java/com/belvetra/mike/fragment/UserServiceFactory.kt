/*
 * Function object that builds a UserService through ApiManager each time it is invoked.
 */
package com.belvetra.mike.fragment

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.UserService

internal object UserServiceFactory : () -> UserService {
    override fun invoke(): UserService = ApiManager.initService(UserService::class.java)
}
