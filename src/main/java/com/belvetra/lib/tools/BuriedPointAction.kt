/*
 * Fixed user-action labels. Each value, not the Kotlin name, is the literal text recorded when it
 * is passed as an action to the event builders. The labels are grouped loosely by screen: room
 * controls, lobby and script entry points, profile menu entries, script purchase, home tabs, and
 * login and registration steps.
 */
package com.belvetra.lib.tools

object BuriedPointAction {
     val ACTION_ROOM_EXIT = "退出房间"
     val ACTION_ROOM_READY = "准备"
     val ACTION_DM_SELECT = "DM位"
     val ACTION_SEARCH_ROOM = "搜索"

     /**
      * The lobby and script-page versions of create and fast-join are separate labels, so the two
      * entry points are recorded apart.
      */
     val ACTION_CREATE_ROOM = "组队大厅创建房间"
     val ACTION_FAST_JOIN_ROOM = "组队大厅快速加入"

     val ACTION_CREATE_ROOM_SCRIPT = "剧本创建房间"
     val ACTION_FASTJOIN_ROOM_SCRIPT = "剧本快速加入"

     val ACTION_FOLLOW_ROOM = "点击跟房"
     val ACTION_GOTO_ROOM = "点击房间"
     val ACTION_ME_DM = "成为主持人"
     val ACTION_ME_MALL = "道具商城"
     val ACTION_ME_BACKUP = "我的背包"
     val ACTION_ME_DRESS = "我的装扮"
     val ACTION_ME_SMALL_HOME = "我的小窝"
     val ACTION_ME_TASK = "任务中心"

     val ACTION_CHARGE_PAGE = "充值按钮"
     val ACTION_MAIN_ME = "我的" // 我的
     val ACTION_MAIN_MSG = "消息" // 消息
     val ACTION_WANTS_PLAY = "想玩" // 想玩
     val ACTION_WANTS_PLAY_CANCEL = "取消想玩" // 取消想玩
     val ACTION_SCPRPIT_SEND = "赠送" // 赠送
     val ACTION_SCPRPIT_SEND_CONFIORM = "确定赠送" // 确定赠送
     val ACTION_BUY_SCRIPT_PAY = "支付" // 支付
     val ACTION_FREE_GET = "免费获取" // 免费获取
     val ACTION_BUY_SCRPIT = "购买剧本" // 购买剧本


     val ACTION_MAIN_SCRIPT = "剧本" // 剧本
     val ACTION_MIAN_SCRPIT_INFO = "点击主页剧本" // 点击主页剧本
     val ACTION_MAIN_SCRPIT_LIBIRY_INFO = "点击剧本库剧本" // 点击剧本库剧本



    val ACTION_BANNER_CLICK = "banner"
    val ACTION_MALL = "商城"
    val ACTION_TASK = "任务"
    val ACTION_SCRIPTE_LIBIBRY = "剧本库"
    /**
     * ACTION_ROOM_CENTER and ACTION_GAME_CENTER hold the same text, so events named with either
     * one cannot be told apart by name.
     */
    val ACTION_ROOM_CENTER = "组队大厅"


    val ACTION_USER_BIND_JUMP = "跳过绑定"
    val ACTION_USER_REG_COMPLETE = "完成注册"
    val ACTION_USER_NAME_SET = "设置昵称"
    val ACTION_LOGIN_BY_PHONE_SMS_CODE = "验证码登录"
    val ACTION_LOGIN_GET_SMS_CODE = "获取验证码"
    val ACTION_MAIN_HOME = "主页"
    val ACTION_GAME_CENTER = "组队大厅"

    /**
     * Unlike most labels here, this value is lowercase Latin text. Reference the constant exactly
     * as spelled, including its non-ASCII character.
     */
    val ACTION_LOΩIN = "login"
    val ACTION_LOGIN_AGREEMENT_AGREE = "同意协议"
    val ACTION_LOGIN_AGREEMENT_DISAGREE = "不同意协议"
    val ACTION_LOGIN_BY_PHONE = "手机号登录"
    val ACTION_LOGIN_BY_WECHAT = "微信登录"
    val ACTION_LOGIN_BY_QQ = "QQ登录"
    val ACTION_LOGIN_BIND_PHOME = "第三方绑定手机"

}
