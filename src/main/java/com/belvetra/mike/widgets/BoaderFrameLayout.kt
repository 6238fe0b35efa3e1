package com.belvetra.mike.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame of a sign-in day cell; its border comes from the foreground the cell sets.
 */
class BoaderFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
