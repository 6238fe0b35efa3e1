package com.belvetra.mike.fragment

import com.tencent.imsdk.v2.V2TIMCallback

/** Ignores the result of leaving the IM group. */
class LeaveGroupCallbackIgnored : V2TIMCallback {
    override fun onSuccess() = Unit

    /**
     * Success and failure both end silently, and the error code is dropped.
     */
    override fun onError(code: Int, desc: String?) = Unit
}
