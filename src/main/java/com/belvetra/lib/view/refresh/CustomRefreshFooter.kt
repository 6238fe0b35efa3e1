/*
 * Shows a load-more footer whose text label and SVGA animation are driven by the refresh layout
 * through the RefreshFooter callbacks: onStartAnimator starts the animation, onStateChanged picks
 * a label for each new state, and onFinish stops it and shows the result. A no-more-data flag, set
 * through setNoMoreData, hides the animation and pins the label to a tip text that setLoadEndTip
 * can replace.
 */
package com.belvetra.lib.view.refresh

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.belvetra.lib.R
import com.belvetra.lib.setVisible

open class CustomRefreshFooter(context: Context) : FrameLayout(context), RefreshFooter {

    private val layoutLoad: View
    private val tvLoadStr: TextView
    private val lav: SVGAImageView
    /**
     * Starts false; while it is true, onStateChanged ignores the new state and shows only the tip
     * text.
     */
    private var mNoMoreData: Boolean = false
    /**
     * Tip shown when there is no more data. It starts from a string resource, and changing it
     * through setLoadEndTip does not update a label that is already showing it.
     */
    private var DEFAULT_NO_MORE_DATA: String

    init {
        View.inflate(context, R.layout.custom_refresh_footer, this)
        layoutLoad = findViewById(R.id.layout_load)
        tvLoadStr = findViewById(R.id.tv_load)
        lav = findViewById(R.id.lav_load)
        DEFAULT_NO_MORE_DATA = context.getString(R.string.loading_complete)
    }


    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        lav.startAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        lav.stopAnimation()
        if (success) {
            tvLoadStr.text = "加载完成"
        } else {
            tvLoadStr.text = "加载失败"
        }
        // Returns 100 on both success and failure, and the refresh layout uses this as the delay
        // in milliseconds before it finishes.
        return 100
    }

    /**
     * 设置数据全部加载完成，将不再触发加载事件
     *
     * @param noMoreData 是否没有更多数据
     * @return 是否设置成功
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Acts only on a change, so passing the current value again leaves the label as it is; the
        // result is true either way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            lav.setVisible(!noMoreData)
            tvLoadStr.text = if (noMoreData) DEFAULT_NO_MORE_DATA else "上拉加载更多"
        }
        return true
    }

    /**
     * 设置尾部主动加载完成提示语
     *
     * @param str 尾部主动加载完成提示语
     */
    fun setLoadEndTip(str: String) {
        DEFAULT_NO_MORE_DATA = str
    }


    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // While the flag is set, the animation's visibility is left alone, so it stays hidden by
        // setNoMoreData.
        if (!mNoMoreData) {
            lav.setVisible(true)
            when (newState) {
                RefreshState.None, RefreshState.PullUpToLoad -> {
                    tvLoadStr.text = "上拉加载更多"
                }
                RefreshState.Loading, RefreshState.LoadReleased -> {
                    tvLoadStr.text = "加载中..."
                }
                // The footer also shows the loading text while the header refreshes.
                RefreshState.Refreshing -> {
                    tvLoadStr.text = "加载中..."
                }
                RefreshState.ReleaseToLoad -> {
                    tvLoadStr.text = "释放加载更多"
                }
                else -> {}
            }
        } else {
            tvLoadStr.text = DEFAULT_NO_MORE_DATA
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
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
