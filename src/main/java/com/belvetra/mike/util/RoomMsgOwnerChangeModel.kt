/*
 * Builds a room notice saying the owner changed to ownerName, styling the trailing name with
 * text_t3_9397a6; its itemType of 7 is the same value as RoomMsgHelper.TYPE_OWNER_CHANGE.
 */
package com.belvetra.mike.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.belvetra.lib.base.BaseApplication
import com.belvetra.mike.R
import java.util.regex.Pattern

/**
 * 现房主发生变化
 */
data class RoomMsgOwnerChangeModel(val ownerName:String):BaseRoomMsgModel(){
    override fun getSpanContent(): Spannable {
        val text = "[房主]变更为 $ownerName"
        val builder = SpannableStringBuilder(text)
        // The $ anchors the match to the end, where the text places the name, and quoting keeps
        // any regex characters in the name literal.
        val p = Pattern.compile("${Pattern.quote(ownerName)}$")
        val matcher = p.matcher(text)
        if(matcher.find()){
           builder.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6),matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder
    }

    override val itemType: Int get() {
        return 7
    }
}
