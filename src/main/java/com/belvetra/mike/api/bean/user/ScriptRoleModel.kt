/*
 * Pairs an integer player value with the list of RoleModel entries parsed from roles.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

data class ScriptRoleModel(
    @SerializedName("player")
    val player: Int,
    @SerializedName("roles")
    val roles: List<RoleModel>
)
