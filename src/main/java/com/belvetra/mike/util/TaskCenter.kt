package com.belvetra.mike.util

import android.app.Activity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.api.service.TaskService
import kotlinx.coroutines.CoroutineScope

/**
 * Reports task triggers to the server and sends the user to where an unfinished task is done.
 */
object TaskCenter {
    private val taskService: TaskService by lazy { ApiManager.initService(TaskService::class.java) }

    /**
     * Body of POST api/task/task-trigger: action (the task's trigger type), plus target_id (the
     * script or room id) when given.
     */
    private fun taskParams(action: String, targetId: String? = null): Map<String, Any> {
        val params = hashMapOf<String, Any>("action" to action)
        targetId?.let { params["target_id"] = it }
        return params
    }

    /**
     * Fire and forget: the result is not shown, a failure only gets the request's usual toast.
     */
    fun taskAction(scope: CoroutineScope?, action: String, targetId: String? = null) {
        ApiManager.request(scope, taskService.taskAction(taskParams(action, targetId))) {}
    }

    /**
     * "去完成": opens the page where a task of this trigger type is done. Unknown types go to the
     * game center, where games are played.
     */
    fun taskToOffline(activity: Activity, triggerType: String?) {
        when (triggerType) {
            "share_script" -> ActivityBuilder.startScriptListPage(activity)
            "recharge" -> ActivityBuilder.startPayPage(activity)
            else -> ActivityBuilder.startGameCenterPage(activity, 0)
        }
    }
}
