/*
 * Builds the chat line shown when the room owner picks a script. getSpanContent builds the
 * sentence from the two constructor values, then finds each styled part by regex and attaches a
 * TextAppearanceSpan to it. The application context is used to resolve the styles.
 */
package com.belvetra.mike.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.belvetra.lib.base.BaseApplication
import com.belvetra.mike.R
import java.util.regex.Pattern

data class RoomMsgOwnerSelScriptModel(val ownerName: String, val scriptName: String): BaseRoomMsgModel() {
    override val itemType: Int get() = 5

    override fun getSpanContent(): Spannable {
        val text = ownerName + "[房主] 选择了剧本 《${scriptName}》"
        return SpannableStringBuilder(text).apply {
            // Pattern.quote makes the name match literally even if it holds regex characters. With
            // ownerName "Ann", the span covers 0..7: the name plus the four-character tag.
            var matcher = Pattern.compile("^${Pattern.quote(ownerName)}\\[房主\\]").matcher(text)
            if (matcher.find())
                setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            matcher = Pattern.compile("《${Pattern.quote(scriptName)}》$").matcher(text)
            if (matcher.find())
                setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_b3_ffcd4d), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
