/*
 * Lists comment tags separated by divider lines. Two adapter-wide switches, set through showTimes
 * and setTextOmitted, change how each tag's text looks on its next bind.
 */
package com.belvetra.mike.adapter

import android.text.TextUtils
import android.widget.TextView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.user.HostCommentTagModel

class HostTagAdapter : BaseQuickAdapter<HostCommentTagModel, BaseViewHolder>(R.layout.item_host_tag) {
    private var mShowTimes: Boolean = false
    private var mTextOmitted: Boolean = false

    override fun convert(helper: BaseViewHolder, item: HostCommentTagModel) {
        // The divider's flag is false only for the last item, so with 4 tags only position 3 gets
        // false. With mShowTimes on, a tag named Nice used 3 times reads Nice(3).
        helper.setGone(R.id.divide_line, helper.layoutPosition != data.size - 1).setText(
            R.id.tv_host_tag,
            if (mShowTimes) item.tagName + "(" + item.tagTimes + ")" else item.tagName
        )

        if (mTextOmitted) {
            helper.getView<TextView>(R.id.tv_host_tag).apply {
                maxEms = 4
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    /**
     * 是否显示标签次数
     */
    fun showTimes(showTimes: Boolean) {
        // Neither setter rebinds rows, so the adapter has to be refreshed for the change to show.
        mShowTimes = showTimes
    }

    /**
     * 是否省略显示文本
     */
    fun setTextOmitted(textOmitted: Boolean) {
        mTextOmitted = textOmitted
    }
}
