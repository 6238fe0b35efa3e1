/*
 * Builds a chat line of the form "userName: content", with the leading name and colon styled by
 * text_t3_9397a6, and reports itself as RoomMsgHelper.TYPE_NORMAL_CHAT.
 */
package com.belvetra.mike.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.belvetra.lib.base.BaseApplication
import com.belvetra.mike.R
import java.util.regex.Pattern

/**
 * 聊天记录
 */
data class RoomMsgChatModel(val userName:String,val content:String):BaseRoomMsgModel(){
    override fun getSpanContent(): Spannable {
        val text = "$userName: $content"
        val builder = SpannableStringBuilder(text)
        // The name is quoted so regex characters in it match literally, and ^ anchors the match to
        // the start, so in "Ann: hi Ann:" only the first "Ann:" is styled.
        val p = Pattern.compile("^${Pattern.quote(userName)}:")
        val matcher = p.matcher(text)
        if(matcher.find()){
            builder.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6),matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder
    }

    override val itemType: Int get() {
        return RoomMsgHelper.TYPE_NORMAL_CHAT
    }
}
