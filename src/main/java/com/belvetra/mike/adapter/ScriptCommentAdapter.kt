/*
 * Binds each ScriptCommentModel to an item_script_comment_1 row, filling in author, date, content,
 * counters, level icon, like icon, rating and avatar. Taps on the avatar, content, more-operate
 * icon, like icon and reply count go to the base adapter's child-click handling. Expand and
 * collapse of long content is handled here and is kept in item.contentExpend, so it survives
 * rebinding. convertPayloads updates only the like or reply views when the row is notified with a
 * matching payload string.
 */
package com.belvetra.mike.adapter

import android.widget.ImageView
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptCommentModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.loadAvatar
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.util.AnimationUtils
import com.belvetra.mike.util.StatusUtils
import com.belvetra.mike.widgets.StaticRatingView

class ScriptCommentAdapter(val contentClickCallback: ((ScriptCommentModel) -> Unit)? = null) : BaseQuickAdapter<ScriptCommentModel, BaseViewHolder>(R.layout.item_script_comment_1) {


    override fun convert(helper: BaseViewHolder, item: ScriptCommentModel) {
        // updateTime is multiplied by 1000, so it is read as seconds and formatted as
        // milliseconds. The more-operate icon's visibility depends on whether the author's userId
        // string equals the current user's user_id, and a null mUserInfo never matches.
        helper.setText(R.id.tv_name, item.userInfo.nickname)
            .setText(R.id.tv_time, TimeUtils.longDateToString(item.updateTime * 1000, "yyyy.MM.dd"))
            .setText(R.id.tv_content, item.content)
            .setText(R.id.tv_comment_like_num, item.likeNum.toString())
            .setText(R.id.tv_comment_num, item.replyNum.toString())
            .setText(R.id.tv_user_level, item.userInfo.level.toString())
            .setImageResource(
                R.id.iv_user_level, StatusUtils.getUserLevel(
                    item.userInfo.level
                )
            )
            .setImageResource(
                R.id.iv_comment_like,
                if (item.isLike) R.mipmap.ic_comment_like_pre else R.mipmap.ic_comment_like
            )
            .setGone(R.id.iv_more_operate, item.userInfo.userId.toString() == UserUtil.mUserInfo?.user_id)
            .addOnClickListener(
                R.id.iv_avatar,
                R.id.tv_content,
                R.id.iv_more_operate,
                R.id.iv_comment_like,
                R.id.tv_comment_num
            )
        helper.getView<ImageView>(R.id.iv_avatar)
            .loadAvatar(item.userInfo.avatar)
        helper.getView<StaticRatingView>(R.id.rating_view).setScore(item.totalLevel)
        val contentView = helper.getView<TextView>(R.id.tv_content)
        val expandView = helper.getView<TextView>(R.id.tv_expand)
        // 50 lines counts as expanded and 4 lines as collapsed.
        contentView.maxLines = if (item.contentExpend) 50 else 4
        expandView.text = if (item.contentExpend) "收起" else "展开"
        contentView.post {
            helper.setGone(R.id.tv_expand, contentView.lineCount > 4)
        }
        helper.setGone(R.id.tv_expand, item.content.length > 90)
        // Changes the item itself, so a later rebind restores the same expanded or collapsed
        // state.
        expandView.setOnClickListener {
            if (item.contentExpend) {
                contentView.maxLines = 4
                item.contentExpend = false
                expandView.text = "展开"
            } else {
                contentView.maxLines = 50
                item.contentExpend = true
                expandView.text = "收起"
            }
        }
    }

    override fun convertPayloads(
        helper: BaseViewHolder,
        item: ScriptCommentModel?,
        payloads: MutableList<Any>
    ) {
        // Each payload is applied in turn, so two refreshLikeNum payloads change the count twice.
        payloads.forEach { _payload ->
            if (_payload == "refreshLikeNum") {
                item?.let {
                    // isLike must already hold the new state before notifying. For example,
                    // likeNum 5 with isLike true becomes 6, and with isLike false becomes 4.
                    item.likeNum =
                        if (item.isLike) item.likeNum + 1 else item.likeNum - 1
                    helper
                        .setText(R.id.tv_comment_like_num, item.likeNum.toString())
                        .setImageResource(
                            R.id.iv_comment_like,
                            if (item.isLike) R.mipmap.ic_comment_like_pre else R.mipmap.ic_comment_like
                        )
                    // The animation plays only when the comment becomes liked.
                    if (item.isLike)
                        AnimationUtils.likeAnimation(helper.getView(R.id.iv_comment_like))
                }
            } else if (_payload == "refreshReplyNum") {
                // Shows replyNum as it is on the item; this path does not change it.
                helper.setText(R.id.tv_comment_num, (item?.replyNum).toString())
            }
        }
    }
}
