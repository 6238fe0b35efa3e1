package com.belvetra.lib.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 新手指引进度
 */
@Entity
class BeginnerGuideBean(@PrimaryKey var userId: String) {
    //指引阶段 0..4
    var guideState: Int = 0
    //主持人指引 0未看 1已看
    var guideHost: Int = 0
}
