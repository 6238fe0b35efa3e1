/*
 * Collects the app's shared constant values in one singleton, grouped into nested objects and
 * enums: page keys, integer codes for costs, payment, recharge tiers, item categories and
 * statuses, and string tags for tasks, tokens and parameters. Apart from HASQUESTIONADDR, every
 * member is a compile-time constant or an enum entry, so its value is fixed for the whole run.
 */
package com.belvetra.lib.model

object Constants {

    /**
     * Values are exact, case-sensitive strings, and some differ in spelling from their constant
     * names, such as "hosterApply" and "problemCategroy".
     */
    object FLUTTER_PAGE {
        const val SHOP_MALL = "shopMall"
        const val KNAPSACK = "knapsack"
        const val USER_SETTING = "userSetting"
        const val DRESS_UP = "dressUp"
        const val USER_AUTH="userAuth"
        const val LEAFLET="leaflet"
        const val TOBE_DM = "applyDm"//成为dm
        const val SCRIPT_REPORT = "scriptReport" // 剧本举报
        const val CHATROOM_REPORT = "chatRoomReport" // 房间举报
        const val USER_AGREEMENT = "agreement" // 用户协议
        const val USER_APPEAL = "userAppeal"//申诉
        const val FEED_BACK = "feedBack"// 用户反馈
        const val EXCHANGE_CODE = "exchangeCode" // 兑换码
        const val USER_REPORT = "userReport" // 用户举报
        const val RANK_LIST = "rankList" // 排行榜
        const val HELP_CENTER = "helpCenter" // 帮助中心
        const val HOST_APPLY ="hosterApply" // 申请主持人
        const val EDIT_HOST_INFO="hosterInfoEdit" // 修改主持人信息
        const val HOST_PROBLEM_CATEGROY="problemCategroy" // 常见问题
    }

    const val EXTRA_GIFT_GOLD = 5000

    /**
     * GOLD is 2 here but RECHARGE_TYPE.GOLD is 3, so these codes and the recharge codes are not
     * interchangeable.
     */
    object BUY_SCRIPT_COST_TYPE{
        const val FREE = 0              //免费
        const val DIAMOND = 1              //钻石
        const val GOLD = 2              //金币


    }

    object THIRD_PART {
        const val AGORA_APP_ID = 0
    }

    /**
     * 支付购买剧本类型
     */
    object PAY_TYPE {
        /**
         * Zero means not bought, so an Int left at its default of 0 reads as NO_BUY.
         */
        const val NO_BUY = 0
        const val BUY_NORMAL = 1
        const val BUY_SHARE = 2
        const val BUY_FREE = 3
    }

    /**
     * The code is a field, not the ordinal, so GOLD.ordinal is 2 while GOLD.type is 3.
     */
    enum class RECHARGE_TYPE(val type: Int, val unit: String) {
        DIAMOND(1, "钻石"),
        HOST_COIN(2, "券"),
        GOLD(3, "金币")
    }

    /**
     *  充值钻石档位
     */
    object RECHARGE_DIAMONDS_GRADE {
        /**
         * Each name repeats its value, for example GRADE_30 is 30, and the tiers ascend from 6 to
         * 648.
         */
        const val GRADE_6 = 6
        const val GRADE_12 = 12
        const val GRADE_30 = 30
        const val GRADE_98 = 98
        const val GRADE_128 = 128
        const val GRADE_648 = 648
    }

    object RECHARGE_TEXT {
        /**
         * Each text is an unfinished phrase ending in "需要", naming what the payment is for.
         */
        const val RECHARGE_TEXT_1 = "支付主持券需要"
        const val RECHARGE_TEXT_2 = "购买剧本需要"
        const val RECHARGE_TEXT_3 = "兑换金币需要"
        const val RECHARGE_TEXT_4 = "购买礼物需要"
    }

    object PROP_CAT {
        /**
         * Top-level categories are 1 to 3, and the child codes below are five-digit values, so a
         * category and a child code never collide.
         */
        const val SPLITE = 1            // 线索
        const val GIFT = 2              //礼物
        const val DRESS = 3             //装扮
    }

    object PROP_CHILD_CAT {
        const val AVATAR_FRAME = 30001   //头像框
        const val CHAT_POP = 30002       //聊天气泡
        const val CAR = 30003            //座驾
        const val USER_CARD = 30004      //用户卡片
    }


    /**
     * The only mutable member, it starts as an empty string and keeps the last value assigned for
     * as long as the process runs.
     */
    var HASQUESTIONADDR = ""

    /**
     * 通知渠道
     */
    enum class NOTIFICATION_CHANNEL(val channelId: String, val channelName: String, val desc: String) {
        SYS("im_channel_sys", "GOGO语音", "系统通知"),
        MESSAGE("im_channel_msg", "聊天消息", "用于显示聊天通知"),
        ROOM("app_channel_room", "房间", "用于显示正在直播的房间")
    }

    /**
     * 评论操作
     */
    object COMMENT_OPERATE {
        /**
         * These codes are not bit flags: MODIFY or DELETE, 1 or 2, gives 3, which is REPORT, not
         * MODIFY_DELETE.
         */
        const val DELETE = 2                //删除评论
        const val MODIFY = 1                //编辑评论
        const val REPORT = 3                //举报评论
        const val MODIFY_DELETE=4          //编辑 、 删除
    }

    object GENDER {
        const val OTHER = 0             //其他
        const val MALE = 1              //男
        const val FEMALE = 2            //女
    }

    object FRIEND_STATUS {
        const val NO_FRIENDSHIP = 0     //无关系
        const val FOLLOWED = 1          //关注
        const val FRIEND = 2            //好友
    }

    object ONLINESTATUS {
        /**
         * Values start at 1, so a 0 matches neither ONLINE nor OFFLINE.
         */
        const val ONLINE = 1
        const val OFFLINE = 2
    }

    // 0:未申请 1已拒绝 2已通过
    object AUTHSTATUS {
        const val AUTHNo = 0
        const val AUTHFAIL = 1
        const val AUTHPASS = 2
    }

    object LOGINTYPE {
        const val WECHAT = "wechat"
        const val QQ = "qq"
        const val ONEKEY = "oneKey"
        const val PHONE = "phone"
    }

    object ScoreType {
        const val USER = 0
        const val DM = 1
    }

    /**
     * 任务状态
     * 0未开始 1等待完成 2已完成 3续期中
     */
    object TaskFinishStatus {
        /**
         * TASKSTEPCOMPLETE is 3, above TASKCOMPLETE, so a test such as status >= 2 counts both.
         */
        const val TASKNOTSTART = 0
        const val TASKWAITTOCOMPLETE = 1
        const val TASKCOMPLETE = 2
        const val TASKSTEPCOMPLETE = 3
    }


    /**
     * 任务的类型
     *
     */
    object TaskType {
        /**
         * The text "sign_in" is also TaskAction.TaskTriggerTpSignIn, so the bare string cannot
         * tell a task type from a trigger action.
         */
        const val TaskTpSignIn = "sign_in" // 完成一次签到
        const val TaskTpDaily  = "daily"
        const val TaskTpWeekly = "weekly"
        const val TaskTpGrowing = "growing"
    }

    /**
     * 任务的完成情况
     *
     */
    object TaskFinishingType{
        /**
         * "non-continuous" uses a hyphen, unlike the underscores in TaskAction.
         */
        const val TaskFinishTpFirst = "first"
        const val TaskFinishTpContinuous = "continuous"
        const val TaskFinishTpNonContinuous = "non-continuous"
        const val TaskFinishTpTotal = "total"
    }



    /**
     * 任务完成的动作
     *
     */
    object TaskAction {
        const val TaskTriggerTpOpenApp ="open_app"
        const val TaskTriggerTpSignIn = "sign_in"
        const val TaskTriggerTpAddFriend  ="add_friend"

        const val TaskTriggerTpFinishScript = "finish_script"
        const val TaskTriggerTpGiveGifts = "give_gifts"
        const val TaskTriggerTpRecvGifts = "recv_gifts"
        const val TaskTriggerTpRecharge  = "recharge"

        const val TaskTriggerTpUseProp = "use_prop"
        const val TaskTriggerTpBindPhone = "bind_phone"
        const val TaskTriggerTpBindWx  = "bind_wx"
        const val TaskTriggerTpSetSignature = "set_signature"

        const val TaskTriggerTpShareRoom = "share_room"
        const val TaskTriggerTpShareScript = "share_script"
        const val TaskTriggerTpStartGame  = "start_game"

        const val TaskTriggerTpSubmitSuggest = "submit_suggest"
    }

    object GAME_STATUS {
        const val GAME_UNSTART = 0
        const val GAME_PLAYING = 1
        const val GAME_FINISHED = 2
    }

    object TOKEN_TYPE {
        /**
         * Each token type name is a distinct string ending in "_token".
         */
        const val USER_TOKEN = "user_token"
        const val USER_IM = "im_token"
        const val USER_COS = "cos_token"
    }
    // 传递参数的key
    const val TYPE = "param_type"
    const val ID = "param_id"
    const val PARAM = "param"
    const val POSITION = "param_position"
}
