/*
 * Route path strings for page navigation, kept as const vals in a companion object so callers read
 * them as ARouterUtil.ROUTE_... without creating an instance. Because they are compile-time
 * constants, each value is copied into every call site, so changing a path means recompiling the
 * code that uses it.
 */
package com.belvetra.mike.util

class ARouterUtil {
    companion object {
        const val ROUTE_SCRIPT_HALL = "/page/scriptHall" // 剧本大厅
        const val ROUTE_SCRIPT_DETAIL = "/page/scriptDetail" // 剧本详情
        const val ROUTE_BORAML_ROOM = "/page/normalRoom" // 普通房间
        const val ROUTE_SCRIPT_ROOM = "/page/scriptRoom" // 拼读房间
        const val ROUTE_COMPERE_CENTER = "/page/hostCenter" // 主持人中心
        const val ROUTE_User_Info = "/page/userInfo" //玩家资料
        const val ROUTE_SCRIPT_ORDER = "/page/scriptOrder" // 剧本订单

        const val ROUTE_FLUTTER_ARTICLE = "/page/leaflet" // 一起拼读跳转到近期文章
        const val ROUTE_FLUTTER_USER_DRESS = "/page/dressUp" // 形象（装扮）
        const val ROUTE_FLUTTER_BACKPACK = "/page/knapsack" // 背包
        const val ROUTE_FLUTTER_USER_SING = "/page/userSetting" //个人设置
        const val ROUTE_FLUTTER_COMPLAINT = "/page/userAppeal" //投诉

        const val ROUTE_FLUTTER_RANGK_LIST = "/page/rankList"   //打榜

        const val ROUTE_GOBING_HOME = "/page/bingHome"  //首页->绑定页

        const val ROUTE_GOBIND_PHONE = "/page/bingPhone"  //开启一键登录界面绑定手机

        const val ROUTE_PAY_PAGE = "/page/payPage"         //跳转支付地址
        const val ROUTE_BACK_HOME = "/page/backHome"         //返回原生首页
        const val ROUTE_WEB_URL = "/page/webURL"         //webView加载链接
    }
}
