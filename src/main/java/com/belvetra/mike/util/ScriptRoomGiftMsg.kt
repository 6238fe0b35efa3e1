/*
 * Turns a gift event, held in a ScriptRoomGiftParam, into one styled chat line: sender, a fixed
 * phrase, comma-separated receivers, gift name and a trailing "img" marker. With a null param the
 * line stays empty. The sender and the receivers share one text appearance, and the gift name gets
 * another.
 */
package com.belvetra.mike.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.google.gson.annotations.SerializedName
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import java.util.regex.Pattern

data class ScriptRoomGiftMsg(
    @SerializedName("param")
    var param: ScriptRoomGiftParam? = null,
    @SerializedName("custom_type")
    var type: String = ""
) : BaseRoomMsgModel() {
    override val itemType: Int get() {
        return -9
    }

    override fun getSpanContent(): Spannable {
        var spannable = SpannableStringBuilder("")
        if (param != null) {
            var userlistStr = StringBuffer()
            // Requires a non-null userlist with at least one entry and a logged-in user in
            // UserUtil.mUserInfo, since both are read with !!. For nicknames A and B this builds
            // "A,B,", and the substring below drops the final comma to give "A,B".
            param!!.userlist!!.forEach {
                userlistStr.append("${it.nickname},")
            }
            var receivedNames = userlistStr.substring(0, userlistStr.length - 1)

            // When the sender id equals the current user's id, compared as Long, the literal "我"
            // replaces the sender's name.
            var senderName = if (param!!.senderId == UserUtil.mUserInfo!!.user_id.toLong()) {
                "我"
            } else {
                param!!.senderName
            }
            var giftName = "$senderName 送给 $receivedNames ${param!!.giftName}img"
            spannable = SpannableStringBuilder(giftName)
            var matcher =
                Pattern.compile("^" + Pattern.quote(senderName)).matcher(spannable)
            if (matcher.find()) {
                spannable.setSpan(
                    TextAppearanceSpan(
                        BaseApplication.application,
                        R.style.text_t2_e4e6ec
                    ), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // This pattern is not anchored, so find() styles the first match anywhere in the line,
            // which can fall inside the sender name if it contains the same text.
            matcher =
                Pattern.compile(Pattern.quote(receivedNames)).matcher(spannable)
            if (matcher.find()) {
                spannable.setSpan(
                    TextAppearanceSpan(
                        BaseApplication.application,
                        R.style.text_t2_e4e6ec
                    ), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The gift name is also taken at its first occurrence, and the trailing "img" marker
            // is never styled.
            matcher =
                Pattern.compile(Pattern.quote(param!!.giftName)).matcher(spannable)
            if (matcher.find()) {
                spannable.setSpan(
                    TextAppearanceSpan(
                        BaseApplication.application,
                        R.style.text_b3_ffcd4d
                    ), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }
}
