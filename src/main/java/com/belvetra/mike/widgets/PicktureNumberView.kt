/*
 * Renders a non-negative integer as a row of digit images inside an inflated layout, optionally
 * preceded by a multiplication-sign image, and replays an animation on every redraw. setNumber
 * draws the digits and stores the value in cacheNumber, and show redraws that stored value, so
 * calling show before any setNumber draws a single 0.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.belvetra.lib.setVisible
import com.belvetra.mike.R
import com.belvetra.mike.databinding.ViewPicktrueNumberBinding
import com.belvetra.mike.widgets.giftleft.NumAnim

class PicktureNumberView(
    val mContext: Context,
    attr: AttributeSet
) : LinearLayout(mContext, attr) {

    private var binding: ViewPicktrueNumberBinding
    /**
     * Index i holds the image for digit i, so a character c maps to
     * numPicArray[c.toString().toInt()]; for example '7' selects index 7.
     */
    private val numPicArray = arrayOf(
        R.mipmap.ic_num_0,
        R.mipmap.ic_num_1,
        R.mipmap.ic_num_2,
        R.mipmap.ic_num_3,
        R.mipmap.ic_num_4,
        R.mipmap.ic_num_5,
        R.mipmap.ic_num_6,
        R.mipmap.ic_num_7,
        R.mipmap.ic_num_8,
        R.mipmap.ic_num_9
    )
    /**
     * Last value given to setNumber, read back by show.
     */
    private var cacheNumber: Int = 0
    init {
        binding = ViewPicktrueNumberBinding.inflate(
            LayoutInflater.from(mContext),
            this,
            true
        )
    }
    fun setNumber(isShowMul: Boolean, num: Int) {
        // Old digit views are cleared first so repeated calls replace the row instead of appending
        // to it.
        binding.llNumbs.removeAllViewsInLayout()
        binding.llNumbs.removeAllViews()
        binding.ivMul.setVisible(isShowMul)
        val numStr = num.toString()
        cacheNumber = num
        // One ImageView per decimal character: 125 yields three views showing 1, 2 and 5 from left
        // to right.
        for (intEach in numStr) {
            val view = ImageView(mContext)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = LayoutParams.WRAP_CONTENT
            layoutParams.height = LayoutParams.WRAP_CONTENT
            view.layoutParams = layoutParams
            view.setImageResource(numPicArray[intEach.toString().toInt()])
            binding.llNumbs.addView(view)
        }
        // A new NumAnim is created on each call and run on the root layout.
        NumAnim().start(binding.layoutRoot)
    }

    fun show(isShowMul: Boolean) {
        binding.llNumbs.removeAllViewsInLayout()
        binding.llNumbs.removeAllViews()
        binding.ivMul.setVisible(isShowMul)
        // Same digit-building loop as setNumber, driven by the cached value instead of an
        // argument.
        for (intEach in cacheNumber.toString()) {
            val view = ImageView(mContext)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = LayoutParams.WRAP_CONTENT
            layoutParams.height = LayoutParams.WRAP_CONTENT
            view.layoutParams = layoutParams
            view.setImageResource(numPicArray[intEach.toString().toInt()])
            binding.llNumbs.addView(view)
        }
        NumAnim().start(binding.layoutRoot)
    }

}
