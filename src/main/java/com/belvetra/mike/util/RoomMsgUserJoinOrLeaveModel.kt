/*
 * Builds a chat line from a user name and a message text joined by one space, and gives only the
 * leading name its own text appearance; its item type is the constant 3.
 */
package com.belvetra.mike.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.belvetra.lib.base.BaseApplication
import com.belvetra.mike.R
import java.util.regex.Pattern

data class RoomMsgUserJoinOrLeaveModel(
    val userName: String,
    val content: String
) :
    BaseRoomMsgModel() {

    override fun getSpanContent(): Spannable {
        var spannable = SpannableStringBuilder("$userName $content")
        // Quoting makes characters such as dots or brackets in the name match literally, and the ^
        // anchor styles only the leading name, even if the same text also appears inside content.
        var matcher = Pattern.compile("^" + Pattern.quote(userName)).matcher(spannable)
        if (matcher.find()) {
            spannable.setSpan(
                TextAppearanceSpan(
                    BaseApplication.application,
                    R.style.text_t3_9397a6
                ), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    override val itemType: Int get() {
        return 3
    }

}
