/*
 * Runs a four-step beginner guide: once the background animation from assets has been decoded and
 * its intro callback fires, each step plays a Lottie text animation from text_animation_file
 * together with a voice clip from text_voice_file, both picked by the index process. When a step's
 * text animation ends, steps 0 to 2 enable the full-screen tap that moves process on, while step 3
 * shows the ready button, which leads to MainActivity. The skip button jumps straight to the last
 * frame of step 3. onPause and onResume share mIsRestart so the screen can be put back into a
 * waiting state after a step was cut short.
 */
package com.belvetra.mike.activity.login.guide

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.toast
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.databinding.ActivityBeginnerGuideBinding
import com.belvetra.mike.util.AnimationUtils

/**
 * 新手引导
 */
class BeginnerGuideActivity : BaseActivity() {
    lateinit var mBinding: ActivityBeginnerGuideBinding
    /**
     * Set by onPause and cleared by onResume once the waiting UI for the current step has been
     * restored.
     */
    private var mIsRestart = false
    private var textAnimationList: List<String> = emptyList()
    private var textVoiceList: List<String> = emptyList()
    /**
     * Current step, used as the index into both asset arrays. It starts at 0, is raised by
     * full-screen taps and is set to 3 by skip; 3 is the last step.
     */
    private var process = 0
    val roomApi: ScriptRoomApi by lazy { ApiManager.initService(ScriptRoomApi::class.java) }

    override fun initLayout(): ViewBinding {
        mBinding = ActivityBeginnerGuideBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        textAnimationList = resources.getStringArray(R.array.text_animation_file).toList()
        textVoiceList = resources.getStringArray(R.array.text_voice_file).toList()

        // Taps stay off until the first step's text animation ends, so the user cannot advance
        // before the guide has started.
        mBinding.allScreen.isEnabled = false
        playBgAnimation()
        onClick()
    }

    private fun onClick() {
        mBinding.tvJump.setOnClickDelay {
            // Skip shows step 3 at its last frame without playing it or its voice, so the ready
            // button appears at once instead of waiting for onAnimationEnd.
            process = 3
            AudioPlayer.getInstance().stopPlay()
            mBinding.ivContinue.setVisible(false)
            mBinding.lottieContinue.setVisible(false)
            mBinding.tvJump.setVisible(false)
            mBinding.allScreen.isEnabled = false
            mBinding.lottieText.cancelAnimation()
            mBinding.lottieText.setAnimation(textAnimationList[process])
            mBinding.lottieText.progress = 1f
            mBinding.tvReady.setVisible(true)
            AnimationUtils.btnReadyAnimation(mBinding.tvReady)
            AnimationUtils.guide4Animation(mBinding.lottieText, mBinding.tvReady)
        }

        mBinding.allScreen.setOnClickDelay {
            // Each tap moves one step. For example, going from 2 to 3 also hides skip and turns
            // taps off, because step 3 ends with the ready button rather than another tap.
            process++
            if (process == 3) {
                mBinding.tvJump.setVisible(false)
                mBinding.allScreen.isEnabled = false
            }
            if (process > 3) return@setOnClickDelay
            playTextAnimation()
            playVideo()
        }

        mBinding.tvReady.setOnClickDelay {
            // Passes 1 to UserUtil.updateUserGuide, then opens MainActivity and finishes this
            // screen, so Back does not return to the guide.
            UserUtil.updateUserGuide(1)
            pushPage(MainActivity::class.java)
            finish()
        }
    }

    private fun queryBeginnerGuideScriptRoom() {
        ApiManager.request(
            lifecycleScope,
            roomApi.queryBeginnerGuideScriptRoom(),
            this,
            true,
            suc = {
                it?.apply {
                    ScriptRoomActivity.joinRoom(this@BeginnerGuideActivity, lifecycleScope, roomId, mIsGuide = true)
                    finish()
                }
            },
        )
    }

    /**
     * Resets the previous step's text and continue animations, turns taps off while the new text
     * plays, and installs one listener that decides what follows the text.
     */
    internal fun playTextAnimation() {
        stopTextAnimation()
        // The static continue icon shows while text plays in steps 0 to 2; step 3 never shows it.
        mBinding.ivContinue.setVisible(process != 3)
        mBinding.lottieContinue.setVisible(false)
        mBinding.allScreen.isEnabled = false
        stopContinueAnimation()
        if (process > textAnimationList.size) return
        mBinding.lottieText.setAnimation(textAnimationList[process])
        // A new listener is added for each step, so the old ones are removed first; otherwise
        // earlier listeners would also run when this animation ends.
        mBinding.lottieText.removeAllAnimatorListeners()
        mBinding.lottieText.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Step 3 reveals the ready button. Any other step swaps the static icon for the
                // animated continue hint and turns the full-screen tap back on.
                if (process == 3) {
                    mBinding.tvReady.setVisible(true)
                    AnimationUtils.btnReadyAnimation(mBinding.tvReady)
                    AnimationUtils.guide4Animation(mBinding.lottieText, mBinding.tvReady)
                } else {
                    mBinding.ivContinue.setVisible(false)
                    mBinding.lottieContinue.setVisible(true)
                    mBinding.allScreen.isEnabled = true
                    playContinueAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        mBinding.lottieText.playAnimation()
    }

    private fun showReady() {
        // Returns early if the button is already shown, so a resume or a voice error after the
        // text has ended does not replay its entrance animations.
        if (mBinding.tvReady.visibility == View.VISIBLE) return
        mBinding.tvReady.setVisible(true)
        AnimationUtils.btnReadyAnimation(mBinding.tvReady)
        AnimationUtils.guide4Animation(mBinding.lottieText, mBinding.tvReady)
    }

    private fun stopTextAnimation() {
        mBinding.lottieText.cancelAnimation()
        // A progress of 1 leaves the text on its final frame instead of clearing it.
        mBinding.lottieText.progress = 1f
    }

    private fun playContinueAnimation() {
        stopContinueAnimation()
        mBinding.lottieContinue.playAnimation()
    }

    private fun stopContinueAnimation() {
        mBinding.lottieContinue.cancelAnimation()
        // A progress of 0 makes the next play of the continue hint start from its first frame.
        mBinding.lottieContinue.progress = 0f
    }

    private fun playBgAnimation() {
        val parser = SVGAParser(this)
        parser.decodeFromAssets(
            "svg/guide_plot.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    mBinding.svgaBg.setImageDrawable(drawable)
                    mBinding.svgaBg.startAnimation()
                    // The first step and the skip button only come after this callback, because
                    // onError does nothing.
                    AnimationUtils.guide1BgAnimation(mBinding.svgaBg) {
                        mBinding.tvJump.setVisible(true)
                        playTextAnimation()
                        playVideo()
                    }
                }

                override fun onError() {
                }
            },
        )
    }

    internal fun playVideo() {
        if (process > textAnimationList.size) return
        // Stops the previous step's clip first, so it does not keep playing over the new one.
        AudioPlayer.getInstance().stopPlay()
        // The voice file is picked with the same index as the text, so both arrays need an entry
        // for each step from 0 to 3. On error, the step is finished at once so the user can still
        // go on.
        AudioPlayer.getInstance().startPlayAssetsFile(this, textVoiceList[process], {}) { error, errorMsg ->
            if (error) {
                toast(errorMsg)
                if (process == 3) {
                    stopTextAnimation()
                    showReady()
                } else {
                    mBinding.ivContinue.setVisible(false)
                    mBinding.lottieContinue.setVisible(true)
                    mBinding.allScreen.isEnabled = true
                    stopTextAnimation()
                    playContinueAnimation()
                }
            }
        }
    }

    private fun stopAllAnimation() {
        AudioPlayer.getInstance().stopPlay()
        stopTextAnimation()
        mBinding.lottieContinue.cancelAnimation()
        mBinding.svgaBg.stopAnimation(true)
    }

    override fun onResume() {
        // onPause jumped the text to its end and stopped the voice, so on return the step is
        // treated as finished. Steps 0 to 2 wait for a tap with the continue hint, and step 3
        // shows the ready button. The first resume does nothing because the flag is still false.
        if (mIsRestart && process < 3) {
            mBinding.lottieContinue.setVisible(true)
            mBinding.allScreen.isEnabled = true
            playContinueAnimation()
            mIsRestart = false
        } else if (mIsRestart && process == 3) {
            showReady()
            mIsRestart = false
        }
        super.onResume()
    }

    override fun onPause() {
        mIsRestart = true
        AudioPlayer.getInstance().stopPlay()
        // The static icon is hidden here, and onResume shows the animated continue hint in its
        // place.
        mBinding.ivContinue.setVisible(false)
        stopTextAnimation()
        super.onPause()
    }

    override fun onDestroy() {
        // Stops the voice, text, continue hint and background together as the screen is destroyed.
        stopAllAnimation()
        super.onDestroy()
    }
}
