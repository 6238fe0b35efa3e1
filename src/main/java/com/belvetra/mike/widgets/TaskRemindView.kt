/*
 * Banner that shows a task-completion message and slides in from above. After three seconds it
 * slides back out and asks its owner to remove it. Its join button removes it at once and opens
 * the task centre screen.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import com.belvetra.mike.activity.busniess.task.TaskCenterActivity
import com.belvetra.mike.databinding.TaskCompleteToastItemBinding

class TaskRemindView : RelativeLayout {
    /**
     * Inflated with attachToParent true, so the layout becomes this view's child as soon as the
     * view is constructed.
     */
    private val mBinding = TaskCompleteToastItemBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    fun initView(desc: String, context: Context, removeCall: () -> Unit) {
        mBinding.tvDesc.text = desc
        mBinding.btnJoin.setOnClickListener {
            removeCall()
            context.startActivity(Intent(context, TaskCenterActivity::class.java))
        }
        enterAnimation()
        // Handler() binds to the calling thread's Looper, so initView must run on a thread that
        // has one, normally the main thread.
        Handler().postDelayed({
            leaveAnimation {
                removeCall()
            }
        }, 3000)
    }

    fun enterAnimation() {
        // Offsets are in pixels: the view starts 250 above its laid-out place and moves down to it
        // over 500 ms.
        val translateAnimation = TranslateAnimation(0f, 0f, -250f, 0f)
        translateAnimation.duration = 500
        translateAnimation.fillAfter = true
        this.startAnimation(translateAnimation)
    }

    fun leaveAnimation(removeCall: () -> Unit) {
        val animation = TranslateAnimation(0f, 0f, 0f, -250f)
        animation.duration = 500
        // fillAfter keeps the view drawn at the raised offset, so it does not jump back into place
        // before onAnimationEnd calls removeCall.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                removeCall()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        startAnimation(animation)
    }

}
