/*
 * Provides a tappable five-star rating. The constructor inflates the star layout, collects the
 * five stars in order and binds each through setOnClickDelay to setScore with its position.
 * setScore redraws the stars and then reports the value to the single listener registered with
 * addRateListener.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.belvetra.lib.setOnClickDelay
import com.belvetra.mike.R

class StretchRatingView : LinearLayout {
    private val mIvList = ArrayList<ImageView>()
    private lateinit var mIv1: ImageView
    private lateinit var mIv2: ImageView
    private lateinit var mIv3: ImageView
    private lateinit var mIv4: ImageView
    private lateinit var mIv5: ImageView

    private var listener: ((Int) -> Unit)? = null

    var rateValue: Int = 0

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        View.inflate(context, R.layout.strech_rating_view, this)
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

        mIv1.setOnClickDelay { setScore(1) }
        mIv2.setOnClickDelay { setScore(2) }
        mIv3.setOnClickDelay { setScore(3) }
        mIv4.setOnClickDelay { setScore(4) }
        mIv5.setOnClickDelay { setScore(5) }
    }


    /**
     * Fills the stars below value and greys the rest; for example, 4 fills indices 0 to 3. The
     * listener fires for calls from code as well as for taps. Assigning rateValue directly neither
     * redraws nor notifies.
     */
    fun setScore(value: Int) {
        rateValue = value
        kotlin.repeat(mIvList.size) {
            if (it < value) {
                mIvList[it].setImageResource(R.drawable.ic_star)
            } else {
                mIvList[it].setImageResource(R.drawable.ic_star_gray)
            }
        }

        listener?.invoke(value)
    }

    /**
     * Replaces any earlier listener.
     */
    fun addRateListener(call: (num: Int) -> Unit) {
        listener = call
    }
}
