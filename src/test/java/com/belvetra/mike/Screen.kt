package com.belvetra.mike

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What a user sees: the shown view with a text, the latest dialog, the latest toast. */
object Screen {
    private fun all(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(all(root.getChildAt(i)))
    }

    fun texts(root: View) = all(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    fun text(root: View, text: String): TextView =
        all(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text } ?: error("no \"$text\" shown in ${texts(root)}")

    fun text(activity: Activity, text: String) = text(activity.window.decorView, text)

    val dialog: View get() = ShadowDialog.getLatestDialog().window!!.decorView

    val toast: String? get() = ShadowToast.getTextOfLatestToast()

    /** Brings view into its window, as a user's swipe does, and returns it. */
    fun <V : View> seen(view: V): V = view.also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); AppRun.idle() }
}
