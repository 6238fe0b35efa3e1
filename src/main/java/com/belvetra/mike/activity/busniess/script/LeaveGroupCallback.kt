/*
 * Receives the result of leaving an IM group and ignores both success and error.
 */
package com.belvetra.mike.activity.busniess.script

import com.tencent.imsdk.v2.V2TIMCallback

/**
 * 退出群组结果回调
 */
internal class LeaveGroupCallback : V2TIMCallback {
    override fun onSuccess() {

    }

    override fun onError(code: Int, desc: String?) {
    }

}
