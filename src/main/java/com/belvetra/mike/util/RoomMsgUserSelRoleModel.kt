/*
 * Builds the chat line announcing that a user picked a role: the user name, a fixed phrase and the
 * role name, separated by spaces. The name and the role each get their own text appearance, and
 * the item type is the constant 4.
 */
package com.belvetra.mike.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.belvetra.lib.base.BaseApplication
import com.belvetra.mike.R
import java.util.regex.Pattern

data class RoomMsgUserSelRoleModel(
    val userName: String,
    val roleName: String
) :
    BaseRoomMsgModel() {

    override fun getSpanContent(): Spannable {
        var spannable = SpannableStringBuilder("$userName 选择了角色 $roleName")
        var matcher =
            Pattern.compile("^" + Pattern.quote(userName)).matcher(spannable)
        if (matcher.find()) {
            spannable.setSpan(
                TextAppearanceSpan(
                    BaseApplication.application,
                    R.style.text_t3_9397a6
                ), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The quoted role name is anchored with $, so only its trailing occurrence is styled. A
        // role name whose text also appears in the user name or the phrase is therefore never
        // picked up there first.
        matcher =
            Pattern.compile(Pattern.quote(roleName) + "$").matcher(spannable)
        if (matcher.find()) {
            spannable.setSpan(
                TextAppearanceSpan(
                    BaseApplication.application,
                    R.style.text_b4_8bd750
                ), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    override val itemType: Int get() {
        return 4
    }
}
