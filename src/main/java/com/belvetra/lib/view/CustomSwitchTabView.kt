/*
 * Builds a horizontal row of text tabs inside an inflated container and highlights one of them at
 * a time. setTabs defers creation until the container has been laid out. It then adds one TextView
 * per title to mTabViewList and selects the first. Both taps and switchTab go through changeColor,
 * which restyles every tab and records mCurrentPosition. The click callback fires only for taps,
 * never for switchTab.
 */
package com.belvetra.lib.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvetra.lib.R
import com.belvetra.lib.setOnClickDelay

/**
 *
 * 描述：自定义切换标签
 */
class CustomSwitchTabView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {
    var mCurrentPosition = 0
    var mStartValue = 0f
    var mTabViewList = mutableListOf<TextView>()

    init {
        inflate(context, R.layout.layout_custom_switch_tab, this)
    }

    fun setTabs(tabs: List<String>, click: (tapIndex: Int) -> Unit) {
        findViewById<LinearLayout>(R.id.ll_tabs).apply {
            // post runs cratedTab after the pending layout pass, so the container has been
            // measured by the time the tabs are added.
            post {
                cratedTab(tabs, measuredWidth, click)
            }
        }
    }

    /**
     * An index outside the created tabs leaves every tab unhighlighted, yet it is still stored as
     * the current position.
     */
    fun switchTab(position: Int) {
        if (position == mCurrentPosition) {
            return
        }
        changeColor(position)
    }

    fun cratedTab(
        tabs: List<String>,
        width: Int,
        click: (tapIndex: Int) -> Unit
    ) {
        repeat(tabs.size) { i ->
            TextView(context).apply {
                layoutParams = WindowManager.LayoutParams().apply {
                    this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                text = tabs[i]
                textSize = 12f
                gravity = Gravity.CENTER
                // These padding values are in pixels, not dp.
                setPadding(28, 13, 28, 13)
                setTextColor(resources.getColor(R.color.T4_5C6070))
                this@CustomSwitchTabView.findViewById<LinearLayout>(R.id.ll_tabs).addView(this)
                mTabViewList.add(this)
                setOnClickDelay {
                    // Tapping the already-selected tab neither restyles anything nor calls click.
                    if (i == mCurrentPosition) {
                        return@setOnClickDelay
                    }
                    changeColor(i)
                    click.invoke(i)
                }
            }
        }
        changeColor(0)
    }

    /**
     * Every tab is restyled, not just the old and new ones, so the result does not depend on the
     * previous selection.
     */
    fun changeColor(tapIndex: Int) {
        repeat(mTabViewList.size) { index ->
            if (index == tapIndex) {
                mTabViewList[index].apply {
                    setTextColor(resources.getColor(R.color.white))
                    background = resources.getDrawable(R.drawable.bg_custom_tab_fish_r8)
                }
            } else {
                mTabViewList[index].apply {
                    setTextColor(resources.getColor(R.color.T4_5C6070))
                    setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
        mCurrentPosition = tapIndex
    }
}
