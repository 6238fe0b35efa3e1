/*
 * Shows one-off banner views over the current activity. Each method builds a full-width,
 * wrap-height view, pushes it below the status bar, adds it to the activity's content frame and
 * hands its initView a callback that removes the same view from that frame. The view is added
 * before initView runs, so it is already on screen while being filled. The view itself decides
 * when to invoke the callback.
 */
package com.belvetra.mike.util

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.belvetra.mike.widgets.InviteGameView
import com.belvetra.mike.widgets.MessageRemindView
import com.belvetra.mike.widgets.TaskRemindView
import org.json.JSONObject

object AlertMessageUtil {

    fun showInviteView(aty: Activity, type: Int, senderId: String, jsonObject: JSONObject) {
        val view = InviteGameView(aty, null)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The top margin equals the status bar height so the banner starts just below the bar
        // instead of under it.
        lp.topMargin = BarUtils.getStatusBarHeight()
        view.layoutParams = lp
        // android.R.id.content is the activity's root content FrameLayout, which is why
        // FrameLayout.LayoutParams are used.
        aty.window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(view)
        // The lambda looks up the content frame again at removal time and detaches exactly this
        // instance, so several banners can be shown and dismissed independently.
        view.initView(type, senderId, jsonObject) {
            aty.window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(view)
        }
    }

    fun showTaskCompleteView(aty: Activity, desc: String) {
        val view = TaskRemindView(aty, null)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = BarUtils.getStatusBarHeight()
        view.layoutParams = lp
        aty.window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(view)
        view.initView(desc, aty) {
            aty.window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(view)
        }
    }

    fun showRemindView(aty: Activity, json: JSONObject) {
        val view = MessageRemindView(aty, null)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = BarUtils.getStatusBarHeight()
        view.layoutParams = lp
        aty.window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(view)
        view.initView(json, aty) {
            aty.window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(view)
        }
    }

}
