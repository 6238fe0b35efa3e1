/*
 * Reports how an operation ended: onSuccess with no data, or onError with a numeric code and
 * description.
 */
package com.tencent.qcloud.tim.uikit.im.util

interface TIMCallBack {
    fun onSuccess()
    fun onError(code: Int, desc: String)
}
