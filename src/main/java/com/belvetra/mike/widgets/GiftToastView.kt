/*
 * Plays the enter and exit animations of a gift notification on an inflated gift row and reports
 * when that row may be removed. giftEnterIn stores the gift and starts the enter animation. Both
 * animations report to this view: the first end it sees only increments playcount. Every later end
 * calls onAnimationOutEndListener with the stored gift and the row's root. Both the listener and a
 * gift must be set before that second end arrives.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel
import com.belvetra.mike.R
import com.belvetra.mike.databinding.DialogRuningGiftViewBinding

/**
 * 礼物飞屏
 */
class GiftToastView(context: Context) : FrameLayout(context), Animation.AnimationListener {
    lateinit var animationIn: Animation
    lateinit var onAnimationOutEndListener: GiftToastView.AnimationOutEndListener
    lateinit var animationOut: Animation

    var binding = DialogRuningGiftViewBinding.inflate(LayoutInflater.from(context), null, false)

    private lateinit var gift: GiftRunningModel


    var listgiftenter = mutableListOf<GiftRunningModel>()

    init {
        initAnimation()
    }

    private fun initAnimation() {
        animationIn = AnimationUtils.loadAnimation(context, R.anim.gift_enter_in)
        // fillAfter keeps the row at each animation's final position instead of letting it snap
        // back.
        animationIn.fillAfter = true
        animationOut = AnimationUtils.loadAnimation(context, R.anim.gift_enter_out)
        animationOut.fillAfter = true
        animationOut.setAnimationListener(this)
        animationIn.setAnimationListener(this)
    }

    fun giftEnterIn(giftRunningModel: GiftRunningModel) {
        gift = giftRunningModel
        binding.root.startAnimation(animationIn)
    }

    var playcount = 0;


    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        if (playcount == 0) {
            playcount++
        } else {
            onAnimationOutEndListener.animationOutAndEnd(gift, binding.root.rootView)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    /**
     * 礼物飞屏完毕 ，表示已经离开，准备回收
     */
    interface AnimationOutEndListener {
        fun animationOutAndEnd(gift: GiftRunningModel, needRemoveView: View)
    }
}
