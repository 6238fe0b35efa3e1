/*
 * A small text badge, white and centered, that shows a level number on a background drawable
 * chosen by the range the level falls in.
 */
package com.belvetra.lib.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.belvetra.lib.R
import com.belvetra.lib.setVisible

class LevelView(context: Context, attributeSet: AttributeSet) : androidx.appcompat.widget.AppCompatTextView(context, attributeSet) {

    init {
        setBackgroundResource(R.drawable.bg_level_1_15)
        setTextColor(Color.WHITE)
        text = "0"
        textSize = 11F
        gravity = Gravity.CENTER
    }

    fun setLevel(level: Int?) {
        // Null, zero and negative levels hide the badge, but the text below is still set, so a
        // null level becomes the text null.
        setVisible(level != null && level > 0)
        text = level.toString()
        // Levels above 60 match no branch and keep the last background set. For example, level 70
        // shown after level 20 keeps the 16 to 30 drawable.
        if (level in 1..15) {
            setBackgroundResource(R.drawable.bg_level_1_15)
        } else if (level in 16..30) {
            setBackgroundResource(R.drawable.bg_level_16_30)
        } else if (level in 31..45) {
            setBackgroundResource(R.drawable.bg_level_31_45)
        } else if (level in 46..60) {
            setBackgroundResource(R.drawable.bg_level_46_60)
        }
    }
}
