package com.belvetra.mike.fragment

import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity
import com.belvetra.mike.dialog.TipsDialog

/**
 * Callback for looking up the user of an offline push message.
 * On success, opens the chat with that user; on failure, shows a
 * "user missing" tip dialog.
 */
class ShareUserCallback(
    private val fragment: TabHomeFragment,
    private val msgPush: OfflineMessageBean
) : V2TIMValueCallback<List<V2TIMUserFullInfo>> {

    override fun onSuccess(t: List<V2TIMUserFullInfo>?) {
        // Only the first user in the result opens a chat; any further entries are ignored.
        val userInfo = t?.firstOrNull()
        if (userInfo == null) {
            onError(0, null)
            return
        }
        // The chat type comes from the push message, while the nickname and ID come from the
        // looked-up user.
        TIMConversationUtil.pushChatRoom(
            fragment.requireContext(),
            userInfo!!.nickName,
            msgPush.chatType,
            userInfo.userID,
            MessageChatActivity::class.java
        )
    }

    /**
     * The error code and description are dropped; the dialog text is fixed.
     */
    override fun onError(code: Int, desc: String?) {
        TipsDialog(
            fragment.requireActivity(),
            "当前用户不存在",
            "提示",
            "确认",
            ""
        ) { ShareErrorDismissAction(it) }.show()
    }
}
