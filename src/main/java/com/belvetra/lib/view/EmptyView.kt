/*
 * Shows a placeholder layout with a tip text and an icon, both read from XML attributes when the
 * view is inflated; the text can be replaced later from code.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvetra.lib.R

class EmptyView(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {
    private var tipText = ""
    private var icon = R.mipmap.ic_empty

    init {
        inflate(context, R.layout.layout_empty, this)

        val typeArr = context.obtainStyledAttributes(attributeSet, R.styleable.EmptyView)
        // Only the attributes actually set in XML are visited, so any unset one keeps the default
        // from the inflated layout.
        for (i in 0 until typeArr.indexCount) {
            when (val attr = typeArr.getIndex(i)) {
                R.styleable.EmptyView_emptyText -> {
                    // The string template turns a null attribute value into the literal text null.
                    tipText = "${typeArr.getString(attr)}"
                    findViewById<TextView>(R.id.tv_tip).text = tipText
                }
                R.styleable.EmptyView_emptyIcon -> {
                    icon = typeArr.getResourceId(attr, R.mipmap.ic_empty)
                    findViewById<ImageView>(R.id.iv_icon).setImageResource(icon)
                }
            }
        }
        // The typed array is recycled once all its attributes have been read, and it is not used
        // after this.
        typeArr.recycle()
    }

    fun setEmptyText(text: String) {
        findViewById<TextView>(R.id.tv_tip).text = text
        invalidate()
    }
}
