/*
 * Hands a list of user IDs to the IM SDK, which returns those users' full profiles to the
 * callback.
 */
package com.tencent.qcloud.tim.uikit.im

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

object TIMFriendUtil {
    fun getUserInfo(
        userids: List<String>,
        callback: V2TIMValueCallback<List<V2TIMUserFullInfo>>
    ) {
        V2TIMManager.getInstance().getUsersInfo(userids, callback)
    }
}
