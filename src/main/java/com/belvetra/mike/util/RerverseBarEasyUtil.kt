/*
 * Fetches the user's most recent reserved game and fills the reserve bar in the page layout with
 * its script name and time, wiring the enter button to join that room. A failed request or an
 * empty result hides the bar. Once filled, the bar becomes draggable, with its translation clamped
 * so it stays inside its parent.
 */
package com.belvetra.mike.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.api.service.CommonService
import java.util.Date

/**
 * The reserve bar of RerverseBarUtil, shown inside the page's own layout (view_reserve_bar
 * included in rlMove) instead of a floating window.
 */
object RerverseBarEasyUtil {
    /**
     * Created on first use and then reused for every check.
     */
    private val commonService: CommonService by lazy { ApiManager.initService(CommonService::class.java) }

    /**
     * Shows rlMove with the recent reserved game, or hides it when there is none. Tapping enter
     * joins that room; the bar can be dragged within its parent.
     */
    fun checkNewReserveGame(activity: FragmentActivity, rlMove: View, icRoot: View) {
        // The error callback also hides the bar, so a failed request and an empty response end the
        // same way.
        ApiManager.request(activity.lifecycleScope, commonService.getRecnetResverve(), null, false, { rlMove.setVisible(false) }) { model ->
            if (model == null) {
                rlMove.setVisible(false)
                return@request
            }
            rlMove.setVisible(true)
            icRoot.findViewById<TextView>(R.id.tv_name).text = model.scriptName
            // reserveTime is in seconds.
            val time = DateTimeUtil.getTimeFormatText(Date(model.reserveTime * 1000L))
            icRoot.findViewById<TextView>(R.id.tv_time).text = "$time 预约房"
            icRoot.findViewById<View>(R.id.iv_enter).setOnClickDelay {
                // Uses the room id captured from this response; a later response rebinds the click
                // with its own id.
                ScriptRoomActivity.joinRoom(activity, activity.lifecycleScope, model.roomId, "")
            }
            // Each successful response installs a fresh touch listener, replacing the earlier one
            // along with its last-position state.
            dragInParent(icRoot)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun dragInParent(view: View) {
        // The last raw touch position is carried between events in the listener's closure; raw
        // coordinates are screen-based, so they stay steady while the view itself moves.
        var lastX = 0f
        var lastY = 0f
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // A view without a View parent has no bounds to clamp to, so the move is not
                    // handled.
                    val parent = v.parent as? View ?: return@setOnTouchListener false
                    // Adds the finger's movement since the last event to the translation, clamped
                    // so both edges stay inside the parent. With left 20, right 120 and a parent
                    // width of 400, translationX stays between -20 and 280.
                    v.translationX = (v.translationX + event.rawX - lastX)
                        .coerceIn(-v.left.toFloat(), (parent.width - v.right).toFloat())
                    v.translationY = (v.translationY + event.rawY - lastY)
                        .coerceIn(-v.top.toFloat(), (parent.height - v.bottom).toFloat())
                    lastX = event.rawX
                    lastY = event.rawY
                }
            }
            // Leaves the event unconsumed, so the view's own touch handling still runs after each
            // drag step.
            false
        }
    }
}
