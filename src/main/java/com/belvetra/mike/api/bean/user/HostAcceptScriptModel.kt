/*
 * Holds one script record decoded from JSON by Gson. Each property is bound to a fixed snake_case
 * key through @SerializedName, and HostCenterModel nests lists of it.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleListModel

data class HostAcceptScriptModel(
    @SerializedName("authors")
    val authors: List<String>,
    @SerializedName("background")
    val background: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("host_num")
    val hostNum: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("roles")
    val roles: List<ScriptRoleListModel>,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("theme")
    val theme: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("video")
    val video: String
)
