/*
 * A guide step that gives the guide view its anchor, fit position and offsets, inflates its own
 * layout, and plays a text animation together with a voice clip from assets. getView must run
 * before playVideoAndAnimation, because the latter works through the binding that getView stores
 * and does nothing while it is null. stopVideo stops the shared AudioPlayer.
 */
package com.belvetra.mike.activity.busniess.script

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.belvetra.lib.toast
import com.belvetra.mike.databinding.LayoutRoomGuideBottom1Binding
import com.belvetra.mike.widgets.guideview.Component

class RoomGuideBottomView1(val height: Int) : Component {

    /**
     * The anchor depends on whether the screen is taller than the given height. With a 2000px
     * screen, height 1500 gives 500 > 0 and returns 9, while height 2000 gives 0 and returns 8.
     */
    override fun getAnchor(): Int {
        if (ScreenUtils.getScreenHeight() - height > 0)
            return 9

        return 8
    }

    override fun getFitPosition(): Int {
        return 16
    }

    override val xOffset: Int
        get() = 0
    override val yOffset: Int
        get() = 10

    private var binding: LayoutRoomGuideBottom1Binding? = null

    override fun getView(inflater: LayoutInflater): View {
        binding = LayoutRoomGuideBottom1Binding.inflate(inflater)
        return binding!!.root
    }

    fun playVideoAndAnimation(context: Context, callBack: ((Boolean) -> Unit?)? = null) {
        binding?.apply {
            lottieText.progress = 0f
            lottieText.setAnimation("guide/guide_text_5.json")
            // Clearing listeners before adding one keeps repeated calls from firing callBack more
            // than once per animation end.
            lottieText.removeAllAnimatorListeners()
            lottieText.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // callBack receives true only when the animation ends; cancel and repeat do not
                // call it.
                override fun onAnimationEnd(animation: Animator) {
                    callBack?.invoke(true)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            lottieText.playAnimation()
            // AudioPlayer is a shared instance, so any clip already playing is stopped before this
            // one starts.
            AudioPlayer.getInstance().stopPlay()
            AudioPlayer.getInstance().startPlayAssetsFile(context,
                "guide_voice/MIA_APP_005.mp3",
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
