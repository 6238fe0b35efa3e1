/*
 * Builds the chat line reporting a new host price, styling the user name and the price number
 * separately.
 */
package com.belvetra.mike.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.belvetra.lib.base.BaseApplication
import com.belvetra.mike.R
import java.util.regex.Pattern

data class RoomMsgSetHostCoin(val userName: String, val price: Long): BaseRoomMsgModel() {
    override val itemType: Int get() = 16

    override fun getSpanContent(): Spannable {
        val text = userName + " 修改主持价格为： " + price
        return SpannableStringBuilder(text).apply {
            var p = Pattern.compile("^${Pattern.quote(userName)}").matcher(text)
            if (p.find())
                setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), p.start(), p.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The price needs no quoting, because a Long prints as digits with an optional minus
            // sign. The trailing $ anchors the match to the end, so for price 200 the span covers
            // the last three characters.
            p = Pattern.compile("$price$").matcher(text)
            if (p.find())
                setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_b3_ffcd4d), p.start(), p.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
