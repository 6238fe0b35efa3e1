/*
 * Builds the chat line announcing a new host, styling only the user name at the start.
 */
package com.belvetra.mike.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.belvetra.lib.base.BaseApplication
import com.belvetra.mike.R
import java.util.regex.Pattern

data class RoomMsgToBeHost(val userName: String): BaseRoomMsgModel() {
    override val itemType: Int get() = 17

    override fun getSpanContent(): Spannable {
        val text = userName + " 成为了主持人"
        return SpannableStringBuilder(text).apply {
            // Quoting keeps regex characters in the name literal. The ^ anchor ties the span to
            // the leading name, covering 0 up to its length.
            val p = Pattern.compile("^${Pattern.quote(userName)}").matcher(text)
            if (p.find())
                setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), p.start(), p.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
