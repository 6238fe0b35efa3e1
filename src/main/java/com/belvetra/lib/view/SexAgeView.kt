/*
 * Shows an age number with a sex-specific icon, background and text colour, or hides itself. init
 * inflates the layout and finds the icon and text views once, and setSexAndAge then styles them on
 * each call.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belvetra.lib.R
import com.belvetra.lib.setVisible

/**
 * description:性别年龄
 */
class SexAgeView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    private val mImageView: ImageView
    private val mTextView: TextView

    init {
        inflate(context, R.layout.layout_sex_and_age, this)
        mImageView = findViewById(R.id.iv)
        mTextView = findViewById(R.id.tv)
    }

    /**
     * @param sex Int 1:male 2:female, other values hide the view
     */
    fun setSexAndAge(sex: Int?, age: Int?) {
        // A null sex or age hides the view before the age text is touched, so the previous text
        // stays in place.
        if (sex == null || age == null) {
            setVisible(false)
            return
        }
        mTextView.text = "$age"
        // Only 1 and 2 style and show the view; any other value hides it, although the age text
        // has already been set.
        when (sex) {
            1 -> {
                setBackgroundResource(R.drawable.bg_sex_male)
                mImageView.setImageResource(R.mipmap.ic_male)
                mTextView.setTextColor(context.resources.getColor(R.color.color_sex_male))
                setVisible(true)
            }
            2 -> {
                setBackgroundResource(R.drawable.bg_sex_female)
                mImageView.setImageResource(R.mipmap.ic_female)
                mTextView.setTextColor(context.resources.getColor(R.color.color_sex_female))
                setVisible(true)
            }
            else -> {
                setVisible(false)
            }
        }
    }
}
