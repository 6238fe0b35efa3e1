/*
 * Shows a pull-to-refresh header. While the user pulls, an indicator arrow turns from 0 to 180
 * degrees once the pull passes the release point. On Refreshing, the arrow is swapped for a
 * loading layout with text and an SVGA animation. onReleased starts the animation, and onFinish
 * stops it, shows a success or failure label and returns 100.
 */
package com.belvetra.lib.view.refresh

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.belvetra.lib.R
import com.belvetra.lib.setVisible

class CustomRefreshHeader(context: Context) : FrameLayout(context), RefreshHeader {
    /**
     * Must stay above the property initializers: Kotlin runs init blocks and initializers in
     * declaration order, and the findViewById calls below need the inflated layout.
     */
    init {
        View.inflate(context, R.layout.custom_refresh_header, this)
    }

    private val ivIndicator: ImageView = findViewById(R.id.iv_indicator)
    private val tvLoadStr: TextView = findViewById(R.id.tv_load)
    private val layoutLoad: View = findViewById(R.id.layout_load)
    private val lav: SVGAImageView = findViewById(R.id.lav_load)

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        lav.stopAnimation()
        if (success) {
            tvLoadStr.text = "刷新完成"
        } else {
            tvLoadStr.text = "刷新失败"
        }
        return 100
    }


    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            // Returning to None or pulling again hides the loading layout, so the result text from
            // onFinish stays visible until then.
            RefreshState.None, RefreshState.PullDownToRefresh -> {
                layoutLoad.setVisible(false)
                ivIndicator.setVisible(true)
                ivIndicator.animate().rotation(0f)
            }
            RefreshState.ReleaseToRefresh -> {
                // Only the arrow turns here; visibility keeps whatever the pull state set.
                ivIndicator.animate().rotation(180f)
            }
            RefreshState.Refreshing -> {
                tvLoadStr.text = "加载中..."
                layoutLoad.setVisible(true)
                ivIndicator.setVisible(false)
            }
            else -> {}
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // The animation starts at release, while its layout is made visible in onStateChanged on
        // Refreshing.
        lav.startAnimation()
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }
}
