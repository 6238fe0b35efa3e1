package com.belvetra.mike.fragment

import android.os.Bundle
import com.belvetra.lib.setVisible

/**
 * The conversation list opened from inside a room (MessageRoomChatActivity), which has its own
 * title bar, so the tab's toolbar is hidden.
 */
class RoomMsgFragment : TabMsgFragment() {

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
        mBinding.toolbar.setVisible(false)
    }
}
