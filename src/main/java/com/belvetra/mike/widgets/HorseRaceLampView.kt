/*
 * Shows a gift broadcast banner. show fills in the sender, gift and receiver list and fades the
 * banner in. runEnterAnimation then waits for layout, measures the banner and its inner run row,
 * and slides that row leftwards across it. When the slide ends, closeAnimation fades the banner
 * out and calls the caller's finish callback, so the caller learns when the view can go. The
 * measured widths and the stored callback are also read by scrollRunnable, a manual 5-pixel scroll
 * step that ends by calling the same callback.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel
import com.tencent.qcloud.tim.uikit.im.util.bean.Receiver
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.databinding.ViewGiftHorseRaceLampBinding

/**
 * 跑马灯动画view
 */
class HorseRaceLampView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private val binding: ViewGiftHorseRaceLampBinding = ViewGiftHorseRaceLampBinding.inflate(LayoutInflater.from(context), this, true)
    private var mFinishCall: (() -> Unit)? = null
    /**
     * Width of llRunView. It is set only after layout, inside runEnterAnimation, and is 0 before
     * that.
     */
    var runViewWidth = 0
    /**
     * Width of rlGiftView, set together with runViewWidth.
     */
    var selfWidth = 0
    /**
     * Pixels scrolled so far by scrollRunnable; nothing here resets it.
     */
    private var offset = 0
    private val mHandler = Handler()
    /**
     * Each run scrolls sc by 5 px and reposts itself 5 ms later until offset passes runViewWidth +
     * selfWidth (1600 for widths 1000 and 600). It then invokes mFinishCall, which stays null
     * until runEnterAnimation sets it.
     */
    private val scrollRunnable = object : Runnable {
        override fun run() {
            binding.sc.scrollBy(5, 0)
            offset += 5
            if (offset > runViewWidth + selfWidth) {
                Thread.currentThread().interrupt()
                mFinishCall?.invoke()
            } else {
                mHandler.postDelayed(this, 5)
            }
        }

    }

    /**
     * finishCall runs only after both the enter slide and the fade-out finish. The 500 ms fade-in
     * uses fillAfter, so the banner stays opaque afterwards.
     */
    fun show(gift: GiftRunningModel, finishCall: () -> Unit) {

        val animation = AlphaAnimation(0.1f, 1.0f)
        animation.duration = 500
        animation.fillAfter = true
        binding.rlGiftView.startAnimation(animation)
        // Tapping the banner opens the room the gift was sent in, by its id.
        binding.rlGiftView.setOnClickDelay {
            ActivityBuilder.startRoomPage(context, gift.roomInfo.id.toString())
        }

        binding.tvSenderName.text = gift.sender.nickname
        binding.imgSenderImg.load(gift.sender.avatar, isCircle = true)

        binding.imgDialogGiftIcon.load(gift.propInfo.picUrl)
        binding.tvGiftCount.text = "${gift.propInfo.count}个"
        binding.tvGiftName.text = "${gift.propInfo.name}!"

        //设置滚动列表
        setUsersList(gift)
        runEnterAnimation(finishCall = finishCall)
    }

    private fun runEnterAnimation(finishCall: () -> Unit) {
        // Consumes every touch on sc, so the user cannot scroll the row by hand.
        binding.sc.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }

        })

        // The nested posts defer the work until both views are laid out, so the measured widths
        // are not 0.
        binding.rlGiftView.post {
            binding.llRunView.post {
                selfWidth = binding.rlGiftView.measuredWidth
                runViewWidth = binding.llRunView.measuredWidth

                val layoutParams = binding.llRunView.layoutParams
                val params = layoutParams as LinearLayout.LayoutParams
                // Starts the row right of centre. With selfWidth 1000, runViewWidth 600 and
                // dp2px(30.5f) giving 92, leftMargin is 500 + 300 - 92 = 708. The cast requires
                // llRunView's parent to be a LinearLayout.
                params.leftMargin = selfWidth / 2 + runViewWidth / 2 - SizeUtils.dp2px(30.5f)
                binding.llRunView.layoutParams = params
                mFinishCall = finishCall
                // Moves the row left by the banner width, its own width and 30.5 dp, so it fully
                // clears the left edge. The duration is (selfWidth + runViewWidth) / 0.15 ms, a
                // speed of 0.15 px per ms, so widths 1000 and 600 give about 10666 ms.
                val animation = TranslateAnimation(0f, -(selfWidth + binding.llRunView.width + SizeUtils.dp2px(30.5f)).toFloat(), 0f, 0f)

                //速度
                val d = 0.15
                //动画时长
                animation.duration = ((selfWidth + runViewWidth) / d).toLong()
                // fillAfter keeps the row at its end position instead of snapping back before the
                // fade-out.
                animation.fillAfter = true
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Chains the fade-out, which in turn calls finishCall.
                        closeAnimation(finishCall)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                })
                binding.llRunView.startAnimation(animation)
            }
        }
    }

    /**
     * 入场动画结束后，执行此函数
     */
    fun closeAnimation(finishCall: () -> Unit) {
        // Fades rlGiftView from opaque to transparent over 100 ms. fillAfter holds it transparent,
        // and finishCall fires only when the fade ends.
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 100
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                finishCall.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        binding.rlGiftView.startAnimation(animation)
    }


    private fun setUsersList(gift: GiftRunningModel) {
        // Binds each receiver's circular avatar and nickname from gift.receivers.
        val adapter = object : BaseQuickAdapter<Receiver, BaseViewHolder>(R.layout.item_horse_lamp_recicver, gift.receivers) {
            override fun convert(helper: BaseViewHolder, item: Receiver) {
                val icon = helper.getView<ImageView>(R.id.img_recicver_icon)
                icon.load(item.avatar, isCircle = true)
                helper.getView<TextView>(R.id.tv_recicver_name).text = item.nickname
            }

        }
        (binding.recyclerRecivcerList.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        // The layout must already give recyclerRecivcerList a LinearLayoutManager, or the cast
        // above throws. Setting it horizontal lays the receivers out in a row.
        binding.recyclerRecivcerList.adapter = adapter

    }


}
