package com.belvetra.mike.api.bean.push

import com.google.gson.annotations.SerializedName

/**
 * jump_status : null
 * jump_words : 审核未通过！因涉及到信息, 已下架, 需处理
 * jump_params : 1
 * jump_platform : 2
 * jump_path : /page/version/id
 * jump_type : 1
 */
data class OfflinePushModel(
    /**
     * 页面路径
     */
    @SerializedName("jump_path")
    var jumpPath: String,
    /**
     * 是否登录
     */
    @SerializedName("jump_status")
    var jumpStatus: String,
    /**
     * 页面上展示的文字
     */
    @SerializedName("jump_words")
    var jumpWords: String,
    /**
     * 带的参数
     */
    @SerializedName("jump_params")
    var jumpParams: String,
    /**
     * 1 app端 2小程序
     */
    @SerializedName("jump_platform")
    var jumpPlatform: Int,
    /**
     * 1 跳转内部页面
     */
    @SerializedName("jump_type")
    var jumpType: Int
)
