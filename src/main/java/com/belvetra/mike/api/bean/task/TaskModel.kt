/*
 * Holds one task mapped by Gson, with its category, stage progress, finish state, icon and
 * per-stage Reward lists; isListShowing has no JSON key and defaults to false.
 */
package com.belvetra.mike.api.bean.task

import com.google.gson.annotations.SerializedName

data class TaskModel(
    @SerializedName("category")
    var category: String,
    @SerializedName("finish_stage")
    var finishStage: Int,
    @SerializedName("finish_status")
    var finishStatus: Int,
    @SerializedName("finish_type")
    var finishType: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("rewards")
    var rewards: List<Reward>,
    @SerializedName("stage")
    var stage: Int,
    @SerializedName("trigger_type")
    var triggerType: String,
    @SerializedName("icon")
    var icon: String,
    @SerializedName("pre_date")
    var pre_date: String = "0",
    var isListShowing: Boolean = false
) {
    // Two tasks are considered equal when they share the same id.
    override fun equals(other: Any?): Boolean {
        return id == (other as TaskModel).id
    }

    /**
     * Returning id keeps hashCode consistent with equals, so a HashSet or HashMap treats tasks
     * with equal ids as one key.
     */
    override fun hashCode(): Int {
        return id
    }
}
