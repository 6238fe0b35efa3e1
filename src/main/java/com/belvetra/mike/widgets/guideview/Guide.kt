/*
 * Dims the whole activity window and cuts a rounded hole at the target, then lays each component's
 * view out around that hole or against the window edges. show measures the target once, inflates
 * the builder's components into a MaskView with each child tagged with its Component, and adds the
 * mask on top of the decor view. MaskView.onLayout then asks place for every tagged child's left
 * and top. dismiss takes the mask down and clears the field, so show can run again, and the
 * listener hears each show and each dismiss. The hole is fixed when show runs and does not follow
 * a target that moves later.
 */
package com.belvetra.mike.widgets.guideview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils

/**
 * A mask over the whole window with a hole at the target view and the components around it. The
 * mask takes every touch; with auto dismiss a touch closes it.
 */
class Guide internal constructor(private val builder: GuideBuilder) {

    private var mask: MaskView? = null

    /**
     * While a mask is up, show does nothing, so two masks never stack; dismiss sets mask back to
     * null.
     */
    fun show(activity: Activity) {
        if (mask != null) return
        val decor = activity.window.decorView as ViewGroup
        // The target rect is computed here, in decor coordinates, and no later layout recomputes
        // it.
        val view = MaskView(activity, targetRect(decor))
        val inflater = LayoutInflater.from(activity)
        // A component whose getView returns null is skipped. The tag lets onLayout find the
        // component again, and children are added in builder order, so a later one draws over an
        // earlier one.
        builder.components.forEach { component ->
            component.getView(inflater)?.let { child ->
                child.setTag(TAG_KEY, component)
                view.addView(child, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        // Added last with full size, so the mask covers every existing decor child.
        decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask = view
        builder.listener?.onShown()
    }

    fun dismiss() {
        // A dismiss before show, or a second dismiss, returns here without calling onDismiss.
        val view = mask ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        mask = null
        builder.listener?.onDismiss()
    }

    /**
     * Gives the target's bounds relative to the decor, grown by the padding on every side. For
     * example, a 200x80 target at window (100, 300), with the decor at (0, 0) and a 16 px padding,
     * gives Rect(84, 284, 316, 396). With no target the rect is empty, and onDraw then cuts no
     * hole.
     */
    private fun targetRect(decor: View): Rect {
        val target = builder.targetView ?: return Rect()
        // Subtracting the decor's own window position keeps the rect right when the decor does not
        // start at the window origin.
        val decorLoc = IntArray(2).also { decor.getLocationInWindow(it) }
        val loc = IntArray(2).also { target.getLocationInWindow(it) }
        val left = loc[0] - decorLoc[0]
        val top = loc[1] - decorLoc[1]
        val pad = SizeUtils.dp2px(builder.highTargetPaddingDp.toFloat())
        return Rect(left - pad, top - pad, left + target.width + pad, top + target.height + pad)
    }

    companion object {
        private val TAG_KEY = com.belvetra.mike.R.id.guide_component

        /**
         * Left and top of a w x h component in a parent of parentW x parentH, [contentBottom]
         * being the bottom of the page content, placed against [target].
         */
        fun place(c: Component, target: Rect, w: Int, h: Int, parentW: Int, parentH: Int, contentBottom: Int): IntArray {
            // Horizontal alignment for top and bottom anchors: start lines up left edges, end
            // lines up right edges, center lines up centres, and FIT_NONE puts x at the parent's
            // left edge.
            fun alongX() = when (c.getFitPosition()) {
                Component.FIT_START -> target.left
                Component.FIT_END -> target.right - w
                Component.FIT_CENTER -> target.centerX() - w / 2
                else -> 0
            }
            // Vertical alignment for left and right anchors. Unlike alongX, any value other than
            // start or end, FIT_NONE included, centres the component on the target.
            fun alongY() = when (c.getFitPosition()) {
                Component.FIT_START -> target.top
                Component.FIT_END -> target.bottom - h
                else -> target.centerY() - h / 2
            }
            // Window anchors ignore the target; FIT_START and FIT_NONE both give 0.
            fun inWindowX() = when (c.getFitPosition()) {
                Component.FIT_END -> parentW - w
                Component.FIT_CENTER -> (parentW - w) / 2
                else -> 0
            }
            // Example: ANCHOR_BOTTOM with FIT_CENTER, target (84, 284, 316, 396), w 100 and h 40
            // gives x = 200 - 50 = 150 and y = 396, just under the hole. An anchor not listed,
            // ANCHOR_OVER included, centres the component on the target.
            val xy = when (c.getAnchor()) {
                Component.ANCHOR_LEFT -> intArrayOf(target.left - w, alongY())
                Component.ANCHOR_TOP -> intArrayOf(alongX(), target.top - h)
                Component.ANCHOR_RIGHT -> intArrayOf(target.right, alongY())
                Component.ANCHOR_BOTTOM -> intArrayOf(alongX(), target.bottom)
                Component.ANCHOR_WINDOW_TOP -> intArrayOf(inWindowX(), 0)
                Component.ANCHOR_WINDOW_BOTTOM -> intArrayOf(inWindowX(), parentH - h)
                Component.ANCHOR_CONTENT_BOTTOM -> intArrayOf(inWindowX(), contentBottom - h)
                else -> intArrayOf(target.centerX() - w / 2, target.centerY() - h / 2)
            }
            // The offsets apply after every anchor, so they can nudge a component in any
            // direction, even over the hole.
            xy[0] += c.xOffset
            xy[1] += c.yOffset
            return xy
        }
    }

    @SuppressLint("ViewConstructor")
    private inner class MaskView(context: Context, private val target: Rect) : FrameLayout(context) {
        private val maskColor = Color.argb(builder.alpha, 0, 0, 0)
        private val corner = SizeUtils.dp2px(builder.highTargetCornerDp.toFloat()).toFloat()
        /**
         * The CLEAR mode makes the rounded rect erase pixels instead of painting them, which opens
         * the hole.
         */
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            // FrameLayout skips onDraw by default, so the mask would never paint without this.
            setWillNotDraw(false)
            isClickable = true
        }

        /**
         * super places the children first. Every tagged child is then moved to the spot place
         * gives, using its measured size from the wrap_content measure pass.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            // android.R.id.content is looked up in the parent to give ANCHOR_CONTENT_BOTTOM a
            // bottom edge. When it is missing, the mask's own height is used.
            val content = (parent as? View)?.findViewById<View>(android.R.id.content)
            val contentBottom = content?.let { it.top + it.height } ?: height
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val component = child.getTag(TAG_KEY) as? Component ?: continue
                val xy = place(component, target, child.measuredWidth, child.measuredHeight, width, height, contentBottom)
                child.layout(xy[0], xy[1], xy[0] + child.measuredWidth, xy[1] + child.measuredHeight)
            }
        }

        override fun onDraw(canvas: Canvas) {
            // Drawing into an offscreen layer means CLEAR erases only the mask colour just drawn,
            // so the page underneath shows through the hole.
            val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawColor(maskColor)
            if (!target.isEmpty) canvas.drawRoundRect(RectF(target), corner, corner, clearPaint)
            canvas.restoreToCount(layer)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Dismissing on ACTION_UP lets the gesture finish first. Returning true for every
            // event keeps all touches, including those inside the hole, from reaching the views
            // below.
            if (builder.autoDismiss && event.action == MotionEvent.ACTION_UP) dismiss()
            return true
        }
    }
}
