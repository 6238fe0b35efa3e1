/*
 * Success callback for a follow request that hides the focus view inside the root view and shows
 * the chat view in its place.
 */
package com.belvetra.mike.activity.busniess.room

import android.view.View
import com.belvetra.lib.setVisible
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.login.EmptyModel

class FollowSuccessHandler(private val rootView: View) : (EmptyModel?) -> Unit {
    /**
     * The response model is never read.
     */
    override fun invoke(model: EmptyModel?) {
        val ivFocus = rootView.findViewById<View>(R.id.layout_focus_focus)
        ivFocus.setVisible(false)
        val ivChat = rootView.findViewById<View>(R.id.layout_focus_chat)
        ivChat.setVisible(true)
    }
}
