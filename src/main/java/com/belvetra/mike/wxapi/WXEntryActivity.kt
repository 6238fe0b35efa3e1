/*
 * Receives WeChat callback responses and passes each one unchanged to the inherited handler.
 */
package com.belvetra.mike.wxapi

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp) {
        super.onResp(resp)
    }
}
