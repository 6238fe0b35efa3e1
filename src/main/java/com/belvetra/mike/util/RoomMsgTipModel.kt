/*
 * Wraps a plain tip string as the message content, adding no spans or styling.
 */
package com.belvetra.mike.util

import android.text.Spannable
import android.text.SpannableStringBuilder

//提示类型实体
data class RoomMsgTipModel(val tip: String): BaseRoomMsgModel() {
    override val itemType: Int get() = 2

    override fun getSpanContent(): Spannable {
        val text = tip
        return SpannableStringBuilder(text)
    }
}
