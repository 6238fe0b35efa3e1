/*
 * Builds and shows a floating window through WindowManager. The setters fill in a content view and
 * the layout params; the gravity and offset setters need update() or show() to take effect on a
 * window already showing. show() adds the view once and later calls only relayout it. cancel()
 * removes it. A draggable, if set, is attached when the window is first shown.
 */
package com.belvetra.mike.widgets.floatingwindow

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.belvetra.mike.widgets.floatingwindow.draggable.SpringDraggable

/**
 * A small window over the app (over other apps when made from a non-Activity context, which needs
 * the overlay permission): a content layout placed by gravity and offsets, optionally draggable.
 */
class XToast<C : Context>(private val context: C) {

    /**
     * All methods that show, move or remove the window go through this one manager.
     */
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val windowParams = WindowManager.LayoutParams().apply {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        // An Activity context gets an ordinary app window tied to that activity. Any other context
        // needs an overlay window.
        type = if (context is Activity) {
            WindowManager.LayoutParams.TYPE_APPLICATION
        } else {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
    }
    /**
     * Null until setContentView, and show() then does nothing.
     */
    var contentView: View? = null
        private set
    var isShowing = false
        private set
    private var draggable: SpringDraggable? = null

    fun setContentView(layoutId: Int): XToast<C> {
        // Inflating against a throwaway FrameLayout gives the root its layout params without
        // attaching it anywhere.
        contentView = LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)
        return this
    }

    fun setGravity(gravity: Int): XToast<C> {
        windowParams.gravity = gravity
        return this
    }

    fun setYOffset(y: Int): XToast<C> {
        windowParams.y = y
        return this
    }

    fun setDraggable(draggable: SpringDraggable): XToast<C> {
        this.draggable = draggable
        return this
    }

    /**
     * Works only after setContentView. Otherwise, or if the id is not found, no listener is set.
     */
    fun setOnClickListener(id: Int, listener: (XToast<*>, View?) -> Unit): XToast<C> {
        contentView?.findViewById<View>(id)?.setOnClickListener { listener(this, it) }
        return this
    }

    fun show() {
        val view = contentView ?: return
        // A second show does not add the view again; it only applies the present params.
        if (isShowing) {
            update()
            return
        }
        windowManager.addView(view, windowParams)
        isShowing = true
        // Started after the view is in the window, because the drag code reads positions on
        // screen.
        draggable?.start(this)
    }

    fun update() {
        // Before show, params changes are only stored; show applies them.
        if (isShowing) windowManager.updateViewLayout(contentView, windowParams)
    }

    fun cancel() {
        if (!isShowing) return
        // Removes the view at once rather than on a later pass. A later show can add it again.
        windowManager.removeViewImmediate(contentView)
        isShowing = false
    }
}
