/*
 * Carries one recent reservation decoded from JSON: a room id, a reserve_time number and a script
 * name.
 */
package com.belvetra.mike.api.bean.home

import com.google.gson.annotations.SerializedName

data class RecentReserveModel(@SerializedName("room_id")val roomId:Long,
                              @SerializedName("reserve_time")val reserveTime:Long,
                              @SerializedName("script_name")val scriptName:String)
