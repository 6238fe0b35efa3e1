/*
 * A TextView that applies the typeface from FontManager.getHormonyTypeface in each of its three
 * constructors, so XML-built and code-built instances match.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * description:使用正确的数字字体(不是emoji图标)
 */
class NumTextView : AppCompatTextView {

    /**
     * A null context fails at the !! with NullPointerException before the typeface is set.
     */
    constructor(context: Context?) : super(context!!) {
        typeface = FontManager.getHormonyTypeface(this.context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        typeface = FontManager.getHormonyTypeface(this.context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        typeface = FontManager.getHormonyTypeface(this.context)
    }

}
