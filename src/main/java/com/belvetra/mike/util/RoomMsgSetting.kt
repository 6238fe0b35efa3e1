/*
 * Builds the chat line for a room setting change, with the setting text appended after a fixed
 * prefix.
 */
package com.belvetra.mike.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.belvetra.lib.base.BaseApplication
import com.belvetra.mike.R
import java.util.regex.Pattern

//房间设置变动实体
data class RoomMsgSetting(val setting: String) : BaseRoomMsgModel() {
    override val itemType: Int get() = 18

    override fun getSpanContent(): Spannable {
        val text = "房间设置变动 $setting"
        return SpannableStringBuilder(text).apply {
            val p = Pattern.compile(Pattern.quote(setting)).matcher(text)
            if (p.find()) {
                // Styles everything before the match, not the setting itself. For setting "abc"
                // the match starts at 7, so the prefix and its space are styled.
                setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), 0, p.start(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
