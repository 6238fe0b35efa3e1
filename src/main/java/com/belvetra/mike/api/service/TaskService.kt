/*
 * Declares Retrofit calls for tasks: task details, the task list, sign-in, claiming rewards and
 * reporting task triggers.
 */
package com.belvetra.mike.api.service

import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.bean.task.TaskListModel
import com.belvetra.mike.api.bean.task.TaskModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface TaskService {

    /**
     * This method and the next share one endpoint as overloads. Passing an Int sends id and
     * passing a String sends category, so Kotlin picks the query by argument type.
     */
    @GET("api/task/details")
    fun getTaskDetals(@Query("id") id: Int): Deferred<Response<TaskModel>>

    @GET("api/task/details")
    fun getTaskDetals(@Query("category") category: String): Deferred<Response<TaskModel>>

    @GET("api/task/list")
    fun getTaskList(): Deferred<Response<TaskListModel>>

    /**
     * The sign-in and reward bodies allow null values, while taskAction's body does not.
     */
    @POST("api/task/sign-in")
    fun signTask(@Body params: Map<String, Any?>): Deferred<Response<EmptyModel>>

    @POST("api/task/receive-reward")
    fun rewardsComplete(@Body params: Map<String, Any?>): Deferred<Response<EmptyModel>>

    @POST("api/task/task-trigger")
    fun taskAction(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

}
