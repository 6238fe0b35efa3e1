/*
 * Turns WeChat payment results into app feedback: success sets the order-status bus key to true,
 * other outcomes show a toast, and then the activity closes. Responses that are not payments go to
 * the inherited handler.
 */
package com.belvetra.mike.wxapi

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.weixin.view.WXCallbackActivity
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.ToastUtils

class WXPayEntryActivity : WXCallbackActivity() {

    /**
     * Requests from WeChat are ignored, and the superclass handler is not called.
     */
    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> LiveDataBus.with("key_query_order_status", Boolean::class.java).value = true
                BaseResp.ErrCode.ERR_COMM -> ToastUtils.show("支付失败！")
                BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils.show("支付取消！")
                else -> ToastUtils.show("支付出错！")
            }
            // Closes the screen after every payment outcome, whether it succeeded or not.
            finish()

        } else {
            super.onResp(resp)
        }
    }
}
