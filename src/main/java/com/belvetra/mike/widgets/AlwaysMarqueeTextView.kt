/*
 * Keeps a single line of text scrolling for good: the marquee never stops repeating and runs even
 * when the view has no focus.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line TextView that keeps its marquee running without focus.
 */
class AlwaysMarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    /**
     * The marquee only runs while the view reports focus, so answering true always keeps it
     * moving.
     */
    override fun isFocused(): Boolean = true
}
