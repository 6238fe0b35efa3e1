/*
 * A second guide step with a fixed anchor and fit position and 8dp offsets on both axes. It reuses
 * the same bottom layout binding as the first step but loads a different animation and voice clip.
 * getView must run first so playVideoAndAnimation has a binding; otherwise that method does
 * nothing. Audio goes through the shared AudioPlayer, which stopVideo stops.
 */
package com.belvetra.mike.activity.busniess.script

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.belvetra.lib.toast
import com.belvetra.mike.databinding.LayoutRoomGuideBottom1Binding
import com.belvetra.mike.widgets.guideview.Component

class RoomGuideBottomView2 : Component {

    override fun getAnchor(): Int {
        return 2
    }

    override fun getFitPosition(): Int {
        return 48
    }

    /**
     * Both offsets are converted from dp on every read, so they follow the device's screen
     * density.
     */
    override val xOffset: Int
        get() = SizeUtils.dp2px(8f)
    override val yOffset: Int
        get() = SizeUtils.dp2px(8f)
    private var binding: LayoutRoomGuideBottom1Binding? = null

    override fun getView(inflater: LayoutInflater): View {
        binding = LayoutRoomGuideBottom1Binding.inflate(inflater)
        return binding!!.root
    }

    fun playVideoAndAnimation(context: Context, callBack: ((Boolean) -> Unit?)? = null) {
        binding?.apply {
            lottieText.progress = 0f
            lottieText.setAnimation("guide/guide_text_6.json")
            lottieText.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // callBack receives true only when the animation ends, not on cancel or repeat.
                override fun onAnimationEnd(animation: Animator) {
                    callBack?.invoke(true)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            lottieText.playAnimation()
            // Any clip already playing on the shared AudioPlayer is stopped before this step's
            // clip starts.
            AudioPlayer.getInstance().stopPlay()
            AudioPlayer.getInstance().startPlayAssetsFile(context,
                "guide_voice/MIA_APP_006.mp3",
                {},
                { boolean, message ->
                    if (boolean) {
                        toast(message)
                    }
                })
        }
    }

    fun stopVideo() {
        AudioPlayer.getInstance().stopPlay()
    }
}
