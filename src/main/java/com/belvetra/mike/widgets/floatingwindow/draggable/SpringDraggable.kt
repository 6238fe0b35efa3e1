/*
 * Attaches a touch listener to the toast's content view. The listener rewrites the toast's window
 * params, calling update() after each change. On touch down, it pins the window to an absolute
 * top-left position. Each move shifts the window by the finger's change. Release animates x to the
 * left edge or to the right edge, whichever is nearer the view's centre.
 */
package com.belvetra.mike.widgets.floatingwindow.draggable

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.belvetra.mike.widgets.floatingwindow.XToast

/**
 * Lets an XToast be dragged; on release it springs to the nearer side of the screen.
 */
class SpringDraggable {

    companion object {
        private const val SLOP = 10
    }

    @SuppressLint("ClickableViewAccessibility")
    fun start(toast: XToast<*>) {
        val view = toast.contentView ?: return
        // The drag state lives in locals captured by the listener, so each toast given to start
        // has its own.
        var lastX = 0f
        var lastY = 0f
        var downX = 0f
        var downY = 0f
        var moved = false
        view.setOnTouchListener { v, event ->
            val params = toast.windowParams
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Measure from the top left from now on, wherever the gravity put it.
                    val loc = IntArray(2).also { v.getLocationOnScreen(it) }
                    params.gravity = Gravity.TOP or Gravity.START
                    params.x = loc[0]
                    params.y = loc[1]
                    lastX = event.rawX
                    lastY = event.rawY
                    downX = lastX
                    downY = lastY
                    moved = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moves by the change since the last event, not since touch down, so rounding
                    // each step to whole pixels is all the error there is.
                    params.x += (event.rawX - lastX).toInt()
                    params.y += (event.rawY - lastY).toInt()
                    // Once the finger has moved more than SLOP px from the down point on either
                    // axis, the touch counts as a drag until the next down.
                    moved = moved || Math.abs(event.rawX - downX) > SLOP || Math.abs(event.rawY - downY) > SLOP
                    lastX = event.rawX
                    lastY = event.rawY
                    toast.update()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val screenWidth = v.resources.displayMetrics.widthPixels
                    // Example: on a 1080 px screen with a 200 px view, x = 300 puts the centre at
                    // 400, left of 540, so the window snaps to 0. At x = 500 the centre is 600, so
                    // it snaps to 880.
                    val end = if (params.x + v.width / 2 < screenWidth / 2) 0 else screenWidth - v.width
                    // Each animation frame writes x into the same params and relayouts, so the
                    // window slides over 300 ms instead of jumping.
                    ValueAnimator.ofInt(params.x, end).apply {
                        duration = 300
                        addUpdateListener {
                            params.x = it.animatedValue as Int
                            toast.update()
                        }
                        start()
                    }
                }
            }
            // A drag is not also a click on the content.
            moved && event.action == MotionEvent.ACTION_UP
        }
    }
}
