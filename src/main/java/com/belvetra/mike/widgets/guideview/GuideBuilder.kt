package com.belvetra.mike.widgets.guideview

import android.view.View

/**
 * Collects what a Guide shows: the target to highlight, the mask's alpha (0..255), the corner of
 * the highlight in dp, whether a touch anywhere closes it, and its components.
 */
class GuideBuilder {

    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismiss()
    }

    internal var targetView: View? = null
    internal var alpha = 150
    internal var highTargetCornerDp = 0
    internal var highTargetPaddingDp = 0
    internal var autoDismiss = true
    internal var listener: OnVisibilityChangedListener? = null
    internal val components = mutableListOf<Component>()

    fun setTargetView(view: View): GuideBuilder = apply { targetView = view }

    fun setAlpha(alpha: Int): GuideBuilder = apply { this.alpha = alpha.coerceIn(0, 255) }

    fun setHighTargetCorner(cornerDp: Int): GuideBuilder = apply { highTargetCornerDp = cornerDp }

    fun setHighTargetPadding(paddingDp: Int): GuideBuilder = apply { highTargetPaddingDp = paddingDp }

    fun setAutoDismiss(autoDismiss: Boolean): GuideBuilder = apply { this.autoDismiss = autoDismiss }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener): GuideBuilder =
        apply { this.listener = listener }

    fun addComponent(component: Component): GuideBuilder = apply { components.add(component) }

    fun createGuide(): Guide = Guide(this)
}
