/*
 * Plays full-screen gift animations one at a time from a shared queue. addGift adds a gift to the
 * queue and starts playback only when nothing is playing. showRoomGift attaches a fresh
 * GiftFullScreenView over the activity content and plays the head of the queue. Its finish
 * callback removes that head, detaches the view and calls itself again for the next gift.
 * isAnimation, view and giftlooper are shared by every caller, and removeAndClearView empties the
 * queue and detaches the current view.
 */
package com.belvetra.mike.widgets.gift

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belvetra.mike.util.ScriptRoomGiftParam
import com.belvetra.mike.widgets.giftleft.GiftLeftSubWindow

object GiftFullScreenUtil {
    var isAnimation = false
    var view: GiftFullScreenView? = null
    var giftlooper: MutableList<ScriptRoomGiftParam> = ArrayList()
    var isRemove = true


    //推入设置好的礼物推拉
    fun addGift(aty: Activity, giftMsg: ScriptRoomGiftParam) {
        giftlooper.add(giftMsg);
        if (!isAnimation) {
            showRoomGift(aty)
        }
    }

    /**
     * 展示礼物动画播放
     */
    private fun showRoomGift(aty: Activity) {
        if (giftlooper.size == 0) {
            return
        }
        isAnimation = true
        // A new view is made for each gift, so the identity check in the callback can tell stale
        // completions apart.
        view = GiftFullScreenView(aty, null)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        view?.layoutParams = params



        (aty.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).addView(
            view, if (GiftLeftSubWindow.indexofchild != -1) GiftLeftSubWindow.indexofchild - 1 else
                -1, params
        )
        val current = view
        view?.show(giftlooper[0]) {
            // Ignores completions from a view that has since been replaced or cleared; after
            // removeAndClearView sets view to null, a late callback stops here.
            if (view !== current) return@show
            isAnimation = false
            if (giftlooper.size > 0) {
                giftlooper.removeAt(0)
            }
            view!!.clearSvga()
            (aty.window
                .decorView.findViewById<View>(android.R.id.content) as ViewGroup).removeView(view)

            showRoomGift(aty)
        }
    }

    /**
     * 资源释放
     */
    fun removeAndClearView(context: Activity) {
        isAnimation = false
        giftlooper.clear()
        if (view == null) return
        view!!.clearSvga()
        (context
            .window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).removeView(view)
        view = null
    }
}
