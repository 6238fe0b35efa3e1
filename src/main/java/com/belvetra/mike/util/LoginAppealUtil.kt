/*
 * Decides from a user's account status and appeal status whether login may continue. Only status 0
 * or 99 invokes call. A banned account (status 1) gets a dialog or a toast depending on
 * appeal_status. Any other combination returns without calling call or showing anything.
 */
package com.belvetra.mike.util

import android.content.Context

import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil

object LoginAppealUtil {
    //根据账号状态与申诉状态决定继续登录或弹出申诉提示
    fun checkAppeal(context: Context, userInfoBean: UserInfoBean, call: () -> Unit) {
        when (userInfoBean.status) {
            0, 99 -> {
                call.invoke()
            }
            1 -> { //1状态的时候进行了封号，弹窗处理
                when (userInfoBean.appeal_status) {
                    0 -> {//被封号但是未进行申诉，进行申诉引导
                        // appeal_status 0: shows the ban reason with one button whose callback
                        // does nothing.
                        TipsDialog(context, userInfoBean.reason.orEmpty() , "" , "好的" , "") {
                        }.showDialog()
                        return
                    }
                    6 -> {//被封号正在申诉，不弹窗，跳转toast
                        ToastUtils.show("您的申诉正在处理中")
                        return
                    }
                    5 -> {
                        // appeal_status 5: when the dialog callback receives true, sets the global
                        // request token from this user. It then opens the Flutter "userAppeal"
                        // page with the appeal id as complaint_id and type "user".
                        TipsDialog(context,  userInfoBean.reason.orEmpty(), "", "去申诉", "取消") {
                            if (it) {
                                //被封号申诉拒绝，进行安抚弹窗——是否进行二次申诉
                                ApiFactory.token = userInfoBean.token.orEmpty()
                                val map = mutableMapOf<String, Any>()
                                map["complaint_id"] = userInfoBean.appeal_id.orEmpty()
                                map["type"] = "user"
                                FlutterUtil.openFlutterView("userAppeal", map)
                            }
                        }.showDialog()
                        return
                    }
                }
            }
        }
    }
}
