package com.belvetra.mike.widgets.giftleft

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator

/**
 * The pop of a gift count: the view grows to 1.6x and springs back to its size.
 */
class NumAnim {
    private var lastAnimator: AnimatorSet? = null

    fun start(view: View) {
        lastAnimator?.cancel()
        lastAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1.6f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.6f, 1f)
            )
            duration = 300
            interpolator = OvershootInterpolator()
            start()
        }
    }
}
