/*
 * Hosts an embedded Unity game full screen. initPageBusiness prepares the Unity context and
 * creates and initialises the player. It then attaches the player's view to rlGame, registers
 * UnityBroadcast for the native-to-Unity action and plays the loading cover's entry animation.
 * Lifecycle, configuration, window focus and multiple-key events are forwarded to the player.
 * finishGame and onDestroy share isReceiverRegistered, so onDestroy skips unregistering once
 * finishGame has done it. playGameAnimation opens the loading cover and hides rlLoad when it
 * finishes, and the back key shows a tips dialog instead of leaving the game.
 */
package com.belvetra.mike.activity.busniess.game

import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.content.Context
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.mike.R
import com.belvetra.mike.broadcast.UnityBroadcast
import com.belvetra.mike.databinding.ActivityUnityGameBinding
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.platformUtil.unity.UnityCustomPlayer
import com.belvetra.mike.util.platformUtil.unity.UnityUtil
import org.json.JSONObject

class UnityGameActivity : BaseActivity() {

    /**
     * Created in initPageBusiness; onPause, onResume, onDestroy and the event forwards all use it,
     * so they depend on initPageBusiness having run first.
     */
    lateinit var mUnityPlayer: UnityCustomPlayer
    lateinit var mBinding: ActivityUnityGameBinding
    val broadcast = UnityBroadcast()
    var isCloseLoad =false
    private var isReceiverRegistered = false

    override fun initLayout(): ViewBinding {
        mBinding = ActivityUnityGameBinding.inflate(layoutInflater)
        return mBinding
    }
    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        UnityUtil.initGameContext(this)
        mUnityPlayer = UnityCustomPlayer(this)
        // Reads gles_mode from the player's own settings, falling back to 1 when no value is
        // stored.
        val glesMode = mUnityPlayer.settings.getInt("gles_mode", 1)
        val trueColor8888 = false
        mUnityPlayer.init(glesMode, trueColor8888)
        // add Unity view
        mBinding.rlGame.addView(mUnityPlayer.view)
        val filter = IntentFilter()
        filter.addAction("com.belvetra.mike.native.call.unity")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is
        // unregistered in finishGame or onDestroy, so it must be registered before any finishGame call.
        registerReceiver(broadcast, filter, Context.RECEIVER_NOT_EXPORTED)
        isReceiverRegistered = true

        enterGameAnimation()

    }

    override fun onDestroy() {
        // The player quits before the receiver is released and before super.onDestroy.
        mUnityPlayer.quit()
        // After finishGame has unregistered the receiver, the flag is false, so this block is
        // skipped.
        if (isReceiverRegistered) {
            isReceiverRegistered = false
            unregisterReceiver(broadcast)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mUnityPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume; 0 is the colour int for fully transparent.
        BarUtils.setStatusBarColor(this,0)
        mUnityPlayer.resume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mUnityPlayer.configurationChanged(newConfig)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mUnityPlayer.windowFocusChanged(hasFocus)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only ACTION_MULTIPLE events go to the player's onKeyMultiple; every other event, and a
        // null one, takes the default dispatch.
        return if (event != null && event.action == KeyEvent.ACTION_MULTIPLE) {
            mUnityPlayer.onKeyMultiple(event.keyCode, event.repeatCount, event)
        } else super.dispatchKeyEvent(event)
    }

    fun finishGame( code : Int) {
        // The result code is set before finishing so the launching screen receives it.
        this.setResult(code)
        unregisterReceiver(broadcast)
        isReceiverRegistered = false
        super.finish()
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens a dialog asking the player not to quit mid-game and does not finish the
            // activity; other keys fall through to the default handling.
            TipsDialog(this,"为了不影响其他玩家的游戏体验，请不要中途跳车哦～", "", cancelText = "") { }.showDialog()
        } else return super.onKeyDown(keyCode, event)
        return false
    }

    override fun canSetOri(): Boolean {
        return false
    }

    lateinit var mSetAdapter: BaseQuickAdapter<JSONObject, BaseViewHolder>

    /**
     * Closes the loading cover: the top piece slides in from above and the bottom piece from
     * below, both over 800 ms with the same decelerate interpolator.
     */
    fun enterGameAnimation(){
        val topToBottomAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_top)
        topToBottomAnim.duration = 800
        val bottomToUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
        bottomToUpAnim.duration = 800
        val decelerateInterpolator = DecelerateInterpolator()
        topToBottomAnim.interpolator = decelerateInterpolator
        bottomToUpAnim.interpolator = decelerateInterpolator
        mBinding.ivGameLoadTop.startAnimation(topToBottomAnim)
        mBinding.ivGameLoadBottom.startAnimation(bottomToUpAnim)
        // Only the top animation has a listener. Both halves last 800 ms, so svgImage becomes
        // visible at about the moment both pieces meet.
        topToBottomAnim.setAnimationListener(object : AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mBinding.svgImage.visibility =View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }

    /**
     * Opens the loading cover in reverse. svgImage is hidden and both pieces slide out over 700
     * ms. At the same time ivLight plays a 500 ms light animation.
     */
    fun playGameAnimation(){
        mBinding.svgImage.visibility =View.GONE
        val topToBottomAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_top)
        topToBottomAnim.duration = 700
        val bottomToUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)
        bottomToUpAnim.duration = 700
        val decelerateInterpolator = DecelerateInterpolator()
        val lightAnimation = AnimationUtils.loadAnimation(this,R.anim.anim_game_load_lgiht)
        // fillAfter holds the light's final frame after its 500 ms end, until rlLoad is hidden at
        // the 700 ms mark.
        lightAnimation.fillAfter =true
        lightAnimation.duration = 500

        topToBottomAnim.interpolator = decelerateInterpolator
        bottomToUpAnim.interpolator = decelerateInterpolator
        lightAnimation.interpolator = decelerateInterpolator

        mBinding.ivLight.visibility =View.VISIBLE
        // A transparent background lets the game view show through the gap as the two pieces slide
        // apart.
        mBinding.rlLoad.setBackgroundColor(Color.TRANSPARENT)

        mBinding.ivGameLoadTop.startAnimation(topToBottomAnim)
        mBinding.ivGameLoadBottom.startAnimation(bottomToUpAnim)
        mBinding.ivLight.startAnimation(lightAnimation)
        topToBottomAnim.setAnimationListener(object : AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Hiding rlLoad when the top slide ends removes the whole cover, including
                // ivLight, about 200 ms after the light animation stopped.
                mBinding.rlLoad.visibility =View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

    }



}
