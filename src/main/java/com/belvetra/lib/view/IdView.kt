/*
 * Shows a user ID inflated from a layout. Clicking anywhere on the view passes the displayed text
 * to OtherUtil.copyText through setOnClickDelay.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belvetra.lib.R
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.OtherUtil

class IdView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    val mTextView: TextView
    val mImageView: ImageView

    init {
        inflate(context, R.layout.layout_id_view, this)
        mTextView = findViewById(R.id.tv_id)
        mImageView = findViewById(R.id.iv_copy)
        this.setOnClickDelay { OtherUtil.copyText(context, mTextView.text.toString()) }
    }

    fun setUserId(pid: Long?) {
        setVisible(true)
        // The view is made visible even when pid is null, and in that case toString on the
        // nullable value shows the text null.
        mTextView.text = pid.toString()
    }
}
