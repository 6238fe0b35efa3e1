package com.belvetra.lib.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 登录用户信息（登录接口返回体，也存入数据库）
 */
@Entity
class UserInfoBean(@PrimaryKey var user_id: String) {
    var nickname: String? = null
    var gender: Int = 0
    var birthday: String? = null
    var avatar: String? = null
    var token: String? = null
    var bind_phone: Int = 0
    var need_update_info: Int = 0
    var level_id: Int = 0
    var expire: Int = 0
    var refresh_expire: Int = 0
    var refresh_token_time: Int = 0
    var create_time: Int = 0
    var gold: Int = 0
    var diamond: Int = 0
    var host_coin: Int = 0
    var dress_avatar_frame: String? = null
    var dress_chat_pop: String? = null
    var dress_car: String? = null
    var host_auth_status: Int = 0
    var credit_score: Int = 0
    var appeal_status: Int = 0
    var reason: String? = null
    var status: Int = 0
    var appeal_id: String? = null
    var user_certification_status: Int = 0
    var play_script_num: Int = 0
    var task_num: Int = 0
    var gudie_stage: Int = 0
    var gudie_host: Int = 0
}
