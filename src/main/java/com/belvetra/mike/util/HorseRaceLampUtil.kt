/*
 * Queues gift marquee entries and plays them one at a time as an overlay on whichever activity is
 * on top. addHorse appends to the shared horseLooper list and starts playback only when
 * isAnimation is false. Each finished animation removes its entry and calls showRoomHorse again,
 * so the queue drains in arrival order.
 */
package com.belvetra.mike.util

import android.view.ViewGroup
import android.widget.FrameLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel
import com.belvetra.mike.widgets.HorseRaceLampView

object HorseRaceLampUtil {

    /**
     * True while an overlay is showing, so addHorse only enqueues instead of starting a second
     * view.
     */
    var isAnimation = false
    /**
     * The head entry is the one on screen; it is removed only after its animation completes.
     */
    var horseLooper: MutableList<GiftRunningModel> = mutableListOf()

    fun addHorse(giftInfo: GiftRunningModel) {
        horseLooper.add(giftInfo)
        if (!isAnimation) {
            showRoomHorse()
        }
    }

    private fun showRoomHorse() {
        if (horseLooper.size == 0) return
        // With no top activity the entries stay queued and isAnimation stays false, so the next
        // addHorse call retries.
        if (ActivityUtils.getTopActivity() == null) return
        isAnimation = true
        val topActivity = ActivityUtils.getTopActivity()
        val view = HorseRaceLampView(topActivity, null)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The overlay spans the full width and sits 80dp below the top of the content area.
        params.topMargin = SizeUtils.dp2px(80f)
        view.layoutParams = params
        (topActivity.window.decorView.findViewById(android.R.id.content) as ViewGroup).addView(view)
        view.show(horseLooper[0]) {
            isAnimation = false
            // If the activity is finishing, the view is left in place and the queue still
            // advances.
            if (!topActivity.isFinishing) {
                (topActivity.window.decorView.findViewById(android.R.id.content) as ViewGroup).removeView(
                    view
                )
            }
            horseLooper.removeAt(0)
            showRoomHorse()
        }
    }
}
