/*
 * Builds the chat line announcing that two users swapped roles, giving both names the
 * text_t3_9397a6 appearance.
 */
package com.belvetra.mike.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.belvetra.lib.base.BaseApplication
import com.belvetra.mike.R
import java.util.regex.Pattern

data class RoomMsgRoleSwitchModel(val fromUserName: String, val toUserName: String): BaseRoomMsgModel() {
    override val itemType: Int get() = 6

    override fun getSpanContent(): Spannable {
        val text = fromUserName + " 与 " + toUserName + " 交换了角色"
        return SpannableStringBuilder(text).apply {
            // Anchored at the start, so this span always lands on fromUserName.
            var p = Pattern.compile("^${Pattern.quote(fromUserName)}").matcher(text)
            if (p.find())
                setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), p.start(), p.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Not anchored, so the span goes on the first place toUserName appears anywhere in the
            // text.
            p = Pattern.compile(Pattern.quote(toUserName)).matcher(text)
            if (p.find())
                setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), p.start(), p.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
