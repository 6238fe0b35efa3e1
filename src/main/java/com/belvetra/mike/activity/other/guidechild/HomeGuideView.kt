/*
 * Supplies a guide-overlay component that plays a scripted sequence. getView inflates the layout
 * and binds the dismiss button. playCardAnimation must come after getView, because every step goes
 * through the nullable binding. It plays a card animation with the given name inserted. When the
 * card ends, the dismiss button is shown and the star animation, text animation and a voice clip
 * start. When the text animation ends, the mine icon appears and the dismiss button is enabled.
 * Tapping the button stops everything, hides the animated parts and runs a closing animation whose
 * Boolean result goes to the callback from setPlayEndCallback.
 */
package com.belvetra.mike.activity.other.guidechild

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.mike.databinding.LayoutHomeGuide1Binding
import com.belvetra.mike.util.AnimationUtils
import com.belvetra.mike.widgets.guideview.Component
import org.libpag.PAGFile
import org.libpag.PAGView

class HomeGuideView(val height: Int) : Component {

    private var binding: LayoutHomeGuide1Binding? = null

    /**
     * Receives the Boolean from guide7Animation's completion; while it is null, that result is
     * dropped.
     */
    private var onPlayEndCallback: (( Boolean) -> Unit)? = null

    override fun getView(inflater: LayoutInflater): View {
        // 通过 LayoutInflater 动态创建 View，传递给GuideView
        binding = LayoutHomeGuide1Binding.inflate(inflater)

        binding?.run {
            //关闭
            tvKnow.setOnClickDelay {
                AudioPlayer.getInstance().stopPlay()
                lottieStar.cancelAnimation()
                lottieText.cancelAnimation()
                lottieStar.setVisible(false)
                llBottomAnimation.setVisible(false)
                tvKnow.setVisible(false)
                AnimationUtils.guide7Animation(rlPag,
                    liBottom, rlMine){
                    onPlayEndCallback?.invoke( it)
                }
            }

        }
        // binding was assigned just above, so the non-null assertion does not fail here.
        return binding!!.root
    }

    override fun getAnchor(): Int {
        // Chooses the anchor by comparing the screen height with the height given at construction:
        // with a 1920 screen, height 1800 gives 9 and height 1920 gives 8.
        return if (ScreenUtils.getScreenHeight() - height > 0) {
            9
        } else {
            8
        }
    }

    //播放卡片动画
    fun playCardAnimation(mContext: Context,nikeName:String){
        val pagView = PAGView(mContext);
        pagView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // If getView has not run, binding is null and the PAG view is never attached to the
        // layout.
        binding?.rlPag?.addView(pagView)

        val pagFile = PAGFile.Load(mContext.assets, "guide/card.pag")
        editText(pagFile, pagView,nikeName)
        pagView.setComposition(pagFile)
        pagView.setRepeatCount(1)
        pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView) {

            }

            // Chains the rest of the sequence off the card's end: the dismiss button is shown,
            // then the star and text animations and the voice clip start together.
            override fun onAnimationEnd(pagView: PAGView) {
                binding?.tvKnow?.setVisible(true)
                playStarAnimation()
                playVideoAndAnimation(mContext)

            }

            override fun onAnimationCancel(pagView: PAGView) {

            }

            override fun onAnimationRepeat(pagView: PAGView) {

            }
        })
        pagView.play()
    }
    private fun editText(pagFile: PAGFile?, pagView: PAGView?,nikeName:String) {
        if (pagFile == null || pagView == null) {
            return
        }
        // A composition without text layers is played as loaded, without the name.
        if (pagFile.numTexts() <= 0) {
            return
        }
        /* 获取原始文本以及修改新的文本*/
        val textData = pagFile.getTextData(0)
        // Reuses the first text layer's existing data and swaps only its string.
        textData.text = nikeName
        pagFile.replaceText(0, textData)
    }

    fun playVideoAndAnimation(context:Context){
        binding?.run {
            lottieText.setVisible(true)
            lottieText?.run {
                setProgress(0f)
                setAnimation("guide/guide_text_7.json")
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // Enabling the dismiss button is tied to the end of the text animation.
                    override fun onAnimationEnd(animation: Animator) {
                        binding?.run {
                            ivMine.setVisible(true)
                            tvKnow.setEnabled(true)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                playAnimation()
            }
            // Stops any clip already playing before starting the guide voice; only a failed start
            // reports its message as a toast.
            AudioPlayer.getInstance().stopPlay()
            AudioPlayer.getInstance().startPlayAssetsFile(context,"guide_voice/MIA_APP_007.mp3",{},{ error, msg ->
                if (error){
                    toast(msg)
                }
            })

        }

    }
    fun playStarAnimation(){
        binding?.run {
            lottieStar.setVisible(true)
            lottieStar?.run {
                setProgress(0f)
                setAnimation("guide/guide_star.json")
                playAnimation()
            }
        }
    }

    override fun getFitPosition(): Int {
        return 48
    }

    override val xOffset: Int get() {
        return 0
    }

    override val yOffset: Int get() {
        return -10
    }

    fun setPlayEndCallback(onPlayEnd: (( Boolean) -> Unit)? = null) {
        this.onPlayEndCallback = onPlayEnd
    }

}
