/*
 * Groups the RewardX items tied to one stage number, mapped from JSON by Gson.
 */
package com.belvetra.mike.api.bean.task

import com.google.gson.annotations.SerializedName

data class Reward(
    @SerializedName("rewards")
    var rewards: List<RewardX>,
    @SerializedName("stage")
    var stage: Int
)
