package com.belvetra.mike.activity.other.guidechild

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.mike.databinding.LayoutHomeGuideBottom3Binding
import com.belvetra.mike.widgets.guideview.Component

/**
 * Home guide step 4 (TabHomeFragment.showGuideView2): points at the home feature buttons.
 * The text animation and the voice start when the guide is shown; "知道了" stops the voice and
 * reports true to the play-end callback.
 */
class HomeGuideBottomView3(val height: Int) : Component {

    private var binding: LayoutHomeGuideBottom3Binding? = null

    private var onPlayEndCallback: ((Boolean) -> Unit)? = null

    override fun getView(inflater: LayoutInflater): View {
        binding = LayoutHomeGuideBottom3Binding.inflate(inflater)
        binding!!.tvKnow.setOnClickDelay {
            AudioPlayer.getInstance().stopPlay()
            onPlayEndCallback?.invoke(true)
        }
        return binding!!.root
    }

    override fun getAnchor(): Int {
        // Same placement rule as HomeGuideView: the bottom bar's y against the screen height.
        return if (ScreenUtils.getScreenHeight() - height > 0) {
            9
        } else {
            8
        }
    }

    override fun getFitPosition(): Int {
        return 48
    }

    override val xOffset: Int
        get() = 0
    override val yOffset: Int
        get() = 10

    /**
     * Does nothing before getView. The "know" button is enabled once the text animation ends.
     */
    fun playVideoAndAnimation(context: Context) {
        binding?.run {
            lottieText.setVisible(true)
            lottieText.progress = 0f
            lottieText.setAnimation("guide/guide_text_8.json")
            lottieText.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding?.tvKnow?.isEnabled = true
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            lottieText.playAnimation()
            // Stops any clip still playing so the guide voice does not overlap it.
            AudioPlayer.getInstance().stopPlay()
            AudioPlayer.getInstance().startPlayAssetsFile(context, "guide_voice/MIA_APP_008.mp3", {}, { error, msg ->
                if (error) {
                    toast(msg)
                }
            })
        }
    }

    /**
     * Passing null clears the callback.
     */
    fun setPlayEndCallback(onPlayEnd: ((Boolean) -> Unit)? = null) {
        this.onPlayEndCallback = onPlayEnd
    }
}
