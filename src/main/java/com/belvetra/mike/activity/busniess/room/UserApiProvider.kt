/*
 * Returns a UserService each time it is invoked, by asking ApiManager to build one for the
 * UserService interface.
 */
package com.belvetra.mike.activity.busniess.room

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.UserService

internal object UserApiProvider : Function0<UserService> {

    override fun invoke(): UserService = ApiManager.initService(UserService::class.java)

}
