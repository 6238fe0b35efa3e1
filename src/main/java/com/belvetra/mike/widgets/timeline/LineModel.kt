/*
 * Holds one timeline cell's label, state string, reward list and stage number, and returns each
 * unchanged through the TimeLineEntity accessors; stage defaults to 0.
 */
package com.belvetra.mike.widgets.timeline

import com.belvetra.mike.api.bean.task.RewardX

class LineModel(var textBottom: String, var state: String, var rewards: List<RewardX>,var stage:Int=0) :
    TimeLineEntity<RewardX> {
    override fun state(): String {
        return state
    }

    override fun BottomText(): String {
        return textBottom
    }

    override fun rewards(): List<RewardX> {
        return rewards
    }

    override fun stage(): Int {
        return stage
    }
}
