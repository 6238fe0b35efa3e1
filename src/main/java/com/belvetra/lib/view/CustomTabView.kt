/*
 * Lays out equal-width text tabs across an inflated container and slides a separate marker view,
 * v_fish, under the selected tab with a spring animation. setTabs waits for the container's layout
 * to learn its width, then builds the tabs and selects the first. After that, taps, switchTab and
 * either bindVp overload all go through changeColor and changeFishPosition. mCurrentPosition is
 * updated only inside changeFishPosition's posted block, so it lags the colour change until that
 * block runs. mStartValue carries the marker's target offset from one move to the next.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.belvetra.lib.R
import com.belvetra.lib.setOnClickDelay

/**
 *
 * 描述：自定义标签页
 */
class CustomTabView(context: Context, attrs: AttributeSet, ) :
    RelativeLayout(context, attrs) {
    /**
     * Captured in cratedTab and used both for each tab's width and for the marker offsets.
     */
    private var mLayoutWidth = 0
    var mCurrentPosition = 0
    var mStartValue = 0f
    var mTabViewList = mutableListOf<TextView>()
    var bold = false

    init {
        inflate(context, R.layout.layout_custom_tab, this)
    }

    fun enableBlod() {
        bold = true
    }

    /**
     * 创建标签
     */
    fun setTabs(tabs: List<String>, click: (tapIndex: Int) -> Unit) {
        findViewById<LinearLayout>(R.id.ll_tabs).apply {
            post {
                cratedTab(tabs, measuredWidth, click)
            }
        }
    }


    /**
     * 切换标签
     */
    fun switchTab(position: Int) {
        if (position == mCurrentPosition) {
            return
        }
        changeColor(position)
        changeFishPosition(position)
    }

    fun cratedTab(
        tabs: List<String>,
        width: Int,
        click: (tapIndex: Int) -> Unit
    ) {
        mLayoutWidth = width
        repeat(tabs.size) { i ->
            TextView(context).apply {
                layoutParams = WindowManager.LayoutParams().apply {
                    // Each tab gets an integer share of the width, so tabs must not be empty. For
                    // example, 1000 px over 3 tabs gives 333 each, leaving 1 px unused.
                    this.width = width / tabs.size
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                text = tabs[i]
                if (bold) {
                    textSize = 20f
                    gravity = Gravity.CENTER
                    setTextColor(resources.getColor(R.color.T4_5C6070))
                } else {
                    textSize = 15f
                    gravity = Gravity.CENTER
                    setTextColor(resources.getColor(R.color.T3_9397A6))
                }
                this@CustomTabView.findViewById<LinearLayout>(R.id.ll_tabs).addView(this)
                mTabViewList.add(this)
                setOnClickDelay {
                    if (i == mCurrentPosition) {
                        return@setOnClickDelay
                    }
                    changeColor(i)
                    changeFishPosition(i)
                    click.invoke(i)
                }
            }
        }
        // mCurrentPosition is still 0 at this point, so the move distance is zero and the spring
        // simply places the marker at its starting offset under tab 0.
        changeColor(0)
        changeFishPosition(0)
    }

    fun changeColor(tapIndex: Int) {
        repeat(mTabViewList.size) { index ->
            if (index == tapIndex) {
                mTabViewList[index].apply {
                    setTextColor(resources.getColor(R.color.white))
                    textSize = 17f
                }
            } else {
                mTabViewList[index].apply {
                    setTextColor(resources.getColor(R.color.T3_9397A6))
                    textSize = 15f
                }
            }
        }
    }

    /**
     * 切换鱼的位置
     */
    fun changeFishPosition(tapIndex: Int) {
        // Posting waits until the marker has been measured, since its measuredWidth is needed for
        // centring.
        findViewById<View>(R.id.v_fish).post {
            // The start offset is the centre of the first tab minus half the marker width. For
            // example, with a width of 600, 3 tabs and a 40 px marker, it is 600/6 - 40/2 = 80. A
            // computed value of exactly 0 is recalculated on every call.
            if (mStartValue == 0f) {
                mStartValue =
                    (mLayoutWidth / (mTabViewList.size * 2) - findViewById<View>(R.id.v_fish).measuredWidth / 2).toFloat()
            }
            val itemWidth = mLayoutWidth / mTabViewList.size
            // The distance is relative to the current tab. Moving from tab 0 to tab 2 with
            // 200-wide tabs gives 400, so the target is 80 + 400 = 480.
            val moveNum = (itemWidth * (tapIndex - mCurrentPosition)).toFloat()
            SpringAnimation(findViewById<View>(R.id.v_fish), DynamicAnimation.TRANSLATION_X, mStartValue + moveNum).apply {
                setStartValue(mStartValue)
                spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
                spring.stiffness = SpringForce.STIFFNESS_MEDIUM
            }.start()
            // The stored offset jumps straight to the target, so a move that interrupts a running
            // animation starts from that target rather than from the marker's on-screen position.
            mStartValue += moveNum
            mCurrentPosition = tapIndex
        }
    }

    /**
     * Page changes drive the tabs in this direction only. Tapping a tab does not move the pager
     * unless the click callback passed to setTabs does so.
     */
    fun bindVp(vp: ViewPager2) {
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                switchTab(position)
            }
        })
    }

    /**
     * tabSelect receives every selected page, including one that is already current, where
     * switchTab returns early.
     */
    fun bindVp(vp: ViewPager, tabSelect : ( (position: Int) -> Unit)? = null) {
        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                switchTab(position)
                tabSelect?.invoke(position)
            }
        })
    }

    /**
     * Throws IndexOutOfBoundsException before the tabs are created or when the position is out of
     * range.
     */
    fun getTabView(position: Int): TextView{
        return mTabViewList[position]
    }
}
