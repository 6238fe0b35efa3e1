package com.belvetra.mike

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What a user sees: the shown view with a text, the latest dialog, the latest toast. */
object Screen {
    fun all(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(all(root.getChildAt(i)))
    }

    fun texts(root: View) = all(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    fun text(root: View, text: String): TextView =
        all(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text } ?: error("no \"$text\" shown in ${texts(root)}")

    fun text(activity: Activity, text: String) = text(activity.window.decorView, text)

    val dialog: View get() = ShadowDialog.getLatestDialog().window!!.decorView

    val toast: String? get() = ShadowToast.getTextOfLatestToast()

    /** The list row that holds view. */
    fun row(view: View): View = if (view.parent is androidx.recyclerview.widget.RecyclerView) view else row(view.parent as View)

    /** A finger's swipe of dy pixels over view, from its centre, through its window. */
    fun swipe(view: View, dy: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((action, to) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + dy / 2, MotionEvent.ACTION_UP to y + dy))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, to, 0))
        AppRun.idle()
    }

    inline fun <reified V : View> first(root: View): V = all(root).filterIsInstance<V>().first()

    /** Brings view into its window, as a user's swipe does, and returns it. */
    fun <V : View> seen(view: V): V = view.also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); AppRun.idle() }

    /** Brings the activity's toolbar into sight and taps its navigation (back) button, as a user leaves a titled page. */
    fun toolbarBack(activity: Activity) = tap(first<ImageButton>(activity.findViewById(R.id.toolbar)))

    /** Brings view into its window, as a user's swipe does, then taps it. */
    fun tap(view: View) = AppRun.tap(seen(view))
}
