/*
 * Shows a fixed five-star rating. The constructor inflates the star layout and collects the five
 * star views in order, and setScore fills the first value stars and greys the rest.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.belvetra.mike.R

class StaticRatingView : LinearLayout {
    // 渲染数据
    var rateValue: Int = 0
    private val mIvList = ArrayList<ImageView>()
    private lateinit var mIv1: ImageView
    private lateinit var mIv2: ImageView
    private lateinit var mIv3: ImageView
    private lateinit var mIv4: ImageView
    private lateinit var mIv5: ImageView

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        View.inflate(context, R.layout.static_rating_view, this)

        mIv1 = findViewById(R.id.iv_rating_1)
        mIv2 = findViewById(R.id.iv_rating_2)
        mIv3 = findViewById(R.id.iv_rating_3)
        mIv4 = findViewById(R.id.iv_rating_4)
        mIv5 = findViewById(R.id.iv_rating_5)

        mIvList.add(mIv1)
        mIvList.add(mIv2)
        mIvList.add(mIv3)
        mIvList.add(mIv4)
        mIvList.add(mIv5)
    }

    /**
     * Stores the value and redraws. For example, 3 fills indices 0 to 2 and greys 3 and 4. Zero or
     * less greys every star, and five or more fills them all. Assigning rateValue directly does
     * not redraw.
     */
    fun setScore(value: Int) {
        rateValue = value
        for (i in 0 until mIvList.size) {
            if (i < value) {
                mIvList[i].setImageResource(R.drawable.ic_star)
            } else {
                mIvList[i].setImageResource(R.drawable.ic_star_gray)
            }
        }

    }
}
