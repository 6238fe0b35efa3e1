/*
 * Draws a 0 to 10 score as five star images, each star covering two points. setScore resets every
 * star to ic_rating_0, gives ic_rating_2 to each star whose threshold is reached, then lets
 * setSingleStar pick a partial image for the star holding the remainder. init collects the five
 * ImageViews into mIvList in order and calls setScore(0f), so all stars start at ic_rating_0.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.belvetra.lib.R

/**
 * description:评分视图
 */
class RatingView(context: Context, attributes: AttributeSet) : FrameLayout(context, attributes) {

    private lateinit var mIv1: ImageView
    private lateinit var mIv2: ImageView
    private lateinit var mIv3: ImageView
    private lateinit var mIv4: ImageView
    private lateinit var mIv5: ImageView
    /**
     * Index i is the star for points 2i to 2i+2; setSingleStar relies on this order.
     */
    private val mIvList = mutableListOf<ImageView>()

    init {
        inflate(context, R.layout.rating_view, this)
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
        setScore(0f)
    }

    /**
     * Sets the overall score shown by the five stars.
     * @param score float, between 0-10
     */
    fun setScore(score: Float) {
        // Values outside 0..10 throw a plain Exception; NaN passes because every comparison with
        // it is false, and it leaves all stars at ic_rating_0.
        if (score < 0 || score > 10) {
            throw Exception("score need range in 0 to 10!")
        }
        mIvList.forEach {
            it.setImageResource(R.mipmap.ic_rating_0)
        }
        if (score >= 2) mIv1.setImageResource(R.mipmap.ic_rating_2)
        if (score >= 4) mIv2.setImageResource(R.mipmap.ic_rating_2)
        if (score >= 6) mIv3.setImageResource(R.mipmap.ic_rating_2)
        if (score >= 8) mIv4.setImageResource(R.mipmap.ic_rating_2)
        if (score >= 10) mIv5.setImageResource(R.mipmap.ic_rating_2)
        val intScore = score.toInt()
        // The integer part picks the star holding the remainder: 7.0 sets stars 1 to 3 to
        // ic_rating_2, falls in 6..7 and passes position 3. A score of 10 matches no branch, since
        // all five stars are already set above.
        when (intScore) {
            in 0..1 -> {
                setSingleStar(0, score)
            }
            in 2..3 -> {
                setSingleStar(1, score)
            }
            in 4..5 -> {
                setSingleStar(2, score)
            }
            in 6..7 -> {
                setSingleStar(3, score)
            }
            in 8..9 -> {
                setSingleStar(4, score)
            }
        }
    }

    private fun setSingleStar(position: Int, score: Float) {
        val iv = mIvList[position]
        // This is the remainder within the star, scaled to tenths: for 7.0, 7 % 2 = 1, times 10 is
        // 10, which gives ic_rating_1_0. A remainder under 0.1 gives 0, which matches no branch,
        // so that star keeps ic_rating_0.
        val floatScore = score % 2 * 10
        val intScore = floatScore.toInt()
        when (intScore) {
            in 1..2 -> {
                iv.setImageResource(R.mipmap.ic_rating_0_2)
            }
            in 3..4 -> {
                iv.setImageResource(R.mipmap.ic_rating_0_4)
            }
            in 5..6 -> {
                iv.setImageResource(R.mipmap.ic_rating_0_6)
            }
            in 7..8 -> {
                iv.setImageResource(R.mipmap.ic_rating_0_8)
            }
            in 9..10 -> {
                iv.setImageResource(R.mipmap.ic_rating_1_0)
            }
            in 11..12 -> {
                iv.setImageResource(R.mipmap.ic_rating_1_2)
            }
            in 13..14 -> {
                iv.setImageResource(R.mipmap.ic_rating_1_4)
            }
            in 15..16 -> {
                iv.setImageResource(R.mipmap.ic_rating_1_4)
            }
            in 17..18 -> {
                iv.setImageResource(R.mipmap.ic_rating_1_8)
            }
            in 19..20 -> {
                iv.setImageResource(R.mipmap.ic_rating_2)
            }
        }
    }

}
