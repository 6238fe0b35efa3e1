/*
 * Function object that builds a TaskService through ApiManager each time it is invoked.
 */
package com.belvetra.mike.fragment

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.TaskService

internal object TaskServiceFactory : () -> TaskService {
    override fun invoke(): TaskService = ApiManager.initService(TaskService::class.java)
}
