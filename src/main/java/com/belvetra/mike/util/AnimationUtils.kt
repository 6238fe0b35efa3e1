/*
 * Property animations for likes, guide screens and a ready button, plus a navigation-bar check.
 * Each animation is built from ObjectAnimators, optionally grouped in an AnimatorSet with
 * play().with() so the parts run together, then started at once. Only the guide animations take an
 * onPlayEnd callback. The navigation-bar check combines a framework config flag with a system
 * property read through reflection.
 */
package com.belvetra.mike.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils

object AnimationUtils {

    /**
     * 点赞动画
     */
    fun likeAnimation(view: View) {
        // Scale runs 1 → 1.5 → 1 for a pop; X and Y are split into two sets that are started back
        // to back, and each set also drives Alpha 0 → 1, with both at the default duration.
        val animator = ObjectAnimator.ofFloat(view, "ScaleX", 1f, 1.5f, 1f)
        val alphaAnimation = ObjectAnimator.ofFloat(view, "Alpha", 0f, 1f, 1f)

        val scaleYAnimator = ObjectAnimator.ofFloat(view, "ScaleY", 1f, 1.5f, 1f)
        val alphaAnimationY = ObjectAnimator.ofFloat(view, "Alpha", 0f, 1f, 1f)

        val animatorSet = AnimatorSet()
        val animatorSet1 = AnimatorSet()

        animatorSet.play(animator).with(alphaAnimation)
        animatorSet1.play(scaleYAnimator).with(alphaAnimationY)

        animatorSet.start()
        animatorSet1.start()

    }

    /**
     * 引导页表层
     */
    fun guide1BgAnimation(view: View, onPlayEnd: ((Boolean) -> Unit)? = null) {
        // onPlayEnd gets true whether the 500 ms fade ends normally or is cancelled, so callers
        // cannot tell the two apart.
        val animator = ObjectAnimator.ofFloat(view, "Alpha", 0f, 1f)
        animator.duration = 500
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                onPlayEnd?.invoke(true)
            }

            override fun onAnimationCancel(animation: Animator?) {
                onPlayEnd?.invoke(true)
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        animator.start()
    }

    /**
     * 准备按钮
     */
    fun btnReadyAnimation(view: TextView) {
        // Each axis pulses 1 → 1.1 → 1 every 800 ms and repeats without end; the two axes are
        // joined in one set so they stay in step.
        val animator = ObjectAnimator.ofFloat(view, "ScaleX", 1f, 1.1f, 1f)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 800
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "ScaleY", 1f, 1.1f, 1f)
        scaleYAnimator.repeatCount = ValueAnimator.INFINITE
        scaleYAnimator.duration = 800
        val animatorSet = AnimatorSet()
        animatorSet.play(animator).with(scaleYAnimator)
        animatorSet.start()
    }

    /**
     * 该动画用于：
     *    1.引导页指示物上移
     *    2.指示物下的文字显示
     */
    fun guide4Animation(view: View, view2: TextView) {
        // Moves the view 56 dp up from its laid-out spot, e.g. -168 px at density 3, while the
        // text fades in over the same default duration.
        val animator =
            ObjectAnimator.ofFloat(view, "translationY", 0f, -SizeUtils.dp2px(56f).toFloat())
        val animator2 = ObjectAnimator.ofFloat(view2, "Alpha", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.play(animator).with(animator2)
        animatorSet.start()
    }

    /**
     * Returns the vertical distance in window coordinates from the source's top to the target's
     * top, e.g. source top 200 and target top 650 give 450.
     */
    private fun getHeight(viewSouces: View, viewTarget: View): Int {
        // 参照视图坐标
        val locations = IntArray(2)
        viewSouces.getLocationInWindow(locations)
        val sourceLeft = locations[0]
        val sourceTop = locations[1]

        // 目标视图坐标
        val locationd = IntArray(2)
        viewTarget.getLocationInWindow(locationd)
        val targetLeft = locationd[0]
        val targetTop = locationd[1]

        return targetTop - sourceTop
    }

    /**
     * 该动画用于：
     *    1.引导页飞机移动
     */
    fun guide7Animation(
        view: View,
        view2: View,
        viewchild: View,
        onPlayEnd: ((Boolean) -> Unit)? = null
    ) {
        val ani1 = ObjectAnimator.ofFloat(view, "rotation", 0f, -15f)
        LogUtils.e(
            "x",
            view2.x,
            view2.x + view2.width / 3 * 2 - viewchild.width/2-SizeUtils.dp2px( 32f )
        )
        // Target x lies two-thirds across view2, less half of viewchild and 25 dp. view2.width / 3
        // * 2 uses integer division, so width 300 and width 301 both give 200; with x 50,
        // viewchild width 40 and density 3 the target is 50 + 200 - 20 - 75 = 155.
        val ani2 = ObjectAnimator.ofFloat(
            view,
            "translationX",
            view.x,
            view2.x + view2.width / 3 * 2 - viewchild.width / 2 - SizeUtils.dp2px(25f)
        )
        val ani3 = ObjectAnimator.ofFloat(view, "ScaleX", 1f, 0f)
        val ani4 = ObjectAnimator.ofFloat(
            view,
            "translationY",
            view.y,
            view2.y + viewchild.height - view.y - view.height / 2
        )
        val ani5 = ObjectAnimator.ofFloat(view, "ScaleY", 1f, 0f)
        val ani6 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        val animatorSet = AnimatorSet()
        // 执行时间
        animatorSet.duration = 1000
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.play(ani1).with(ani2).with(ani3).with(ani4).with(ani5).with(ani6)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                onPlayEnd?.invoke(true)
            }

            override fun onAnimationCancel(animation: Animator?) {
                onPlayEnd?.invoke(true)
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        animatorSet.start()
    }

    /**
     * 该函数建议放到activity中
     */
    fun hasNavBar(context: Context): Boolean {
        //判断有无虚拟按键
        val resources = context.resources
        // A resource id of 0 means the framework has no config_showNavigationBar flag, so the else
        // branch falls back to the menu-key test.
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id != 0) {
            val hasNav = resources.getBoolean(id)
            // Check override
            val sNavBarOverride = getNavBarOverride().toString()
            if ("1" == sNavBarOverride) {
                return false
            } else if ("0" == sNavBarOverride) {
                return true
            } else {
                return hasNav
            }
        } else { // Fallback
            // A device without a permanent menu key is taken to have an on-screen navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey()
        }
    }

    /**
     * 读取系统属性 qemu.hw.mainkeys，失败时返回 null
     */
    private fun getNavBarOverride(): String? {
        var sNavBarOverride: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // SystemProperties is not public API, so its get(String) is looked up by
                // reflection; any exception, including a failed cast, leaves the result null.
                val c = Class.forName("android.os.SystemProperties")
                val m = c.getDeclaredMethod("get", *arrayOf<Class<*>>(String::class.java))
                m.isAccessible = true
                sNavBarOverride = m.invoke(null, "qemu.hw.mainkeys") as String
            } catch (e: Exception) {
            }
        }
        return sNavBarOverride
    }

}
