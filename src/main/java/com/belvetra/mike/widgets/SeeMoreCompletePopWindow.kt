/*
 * A popup that shows an image layout in the bottom-right corner of the window. init inflates and
 * configures it, onViewClickListener attaches a delayed-click handler to the content, and
 * showBottom displays it. init must run first, because the listener is attached only when rootview
 * exists.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.belvetra.lib.setOnClickDelay
import com.belvetra.mike.R

class SeeMoreCompletePopWindow : PopupWindow() {

    private var rootview: View? = null
    fun init(context: Context) {
        rootview =
            LayoutInflater.from(context).inflate(R.layout.image_pop_task, null)
        contentView = rootview
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        setAnimationStyle(R.style.PictureThemeWindowStyle)
        isOutsideTouchable = false
        // Being neither focusable nor outside-touchable, the popup does not take key focus.
        isFocusable = false

    }

    fun onViewClickListener(call: () -> Unit) {
        rootview?.setOnClickDelay {
           call()
        }
    }

    fun showBottom(view: View) {
        // With BOTTOM|RIGHT gravity and zero offsets, the popup sits at the window's bottom-right
        // corner. The anchor view only identifies which window that is.
        showAtLocation(
            view, Gravity.BOTTOM or Gravity.RIGHT, 0,
            0
        )
        isFocusable = false
    }

}
