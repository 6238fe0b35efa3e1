package com.belvetra.mike.widgets.giftleft

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.LinearLayout
import com.belvetra.mike.databinding.GiftLeftViewBinding

/**
 * The left-side gift strip of a room: up to [MAX_ROWS] rows, one per running gift. A gift equal
 * to a shown one (GiftAdapter.checkUnique) adds to that row's combo and restarts its time; a new
 * gift takes a free row or kicks out the oldest. A row leaves with the adapter's out animation
 * after [SHOW_TIME] ms without a combo.
 */
class GiftLeftAnimationView(context: Context) : LinearLayout(context) {

    companion object {
        const val MAX_ROWS = 2
        const val SHOW_TIME = 3000L
    }

    /**
     * Binds gift beans to rows and supplies their animations and combo rule.
     */
    interface GiftAdapter<T> {
        fun onInit(view: View, bean: T): View
        fun onUpdate(view: View, o: T, t: T): View
        fun onKickEnd(bean: T)
        fun onComboEnd(bean: T)
        fun addAnim(view: View)
        fun outAnim(): AnimationSet
        fun checkUnique(o: T, t: T): Boolean
        fun generateBean(bean: T): T?
    }

    private inner class Row(val view: View, val bean: Any) {
        val end = Runnable { removeRow(this, kicked = false) }
    }

    private var adapter: GiftAdapter<Any>? = null
    private val rows = mutableListOf<Row>()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        orientation = VERTICAL
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> setGiftAdapter(adapter: GiftAdapter<T>) {
        this.adapter = adapter as GiftAdapter<Any>
    }

    fun put(bean: Any) {
        val adapter = adapter ?: return
        val same = rows.firstOrNull { adapter.checkUnique(it.bean, bean) }
        if (same != null) {
            adapter.onUpdate(same.view, same.bean, bean)
            mainHandler.removeCallbacks(same.end)
            mainHandler.postDelayed(same.end, SHOW_TIME)
            return
        }
        if (rows.size >= MAX_ROWS) removeRow(rows.first(), kicked = true)
        val copy = adapter.generateBean(bean) ?: bean
        val view = adapter.onInit(GiftLeftViewBinding.inflate(LayoutInflater.from(context), this, false).root, copy)
        val row = Row(view, copy)
        rows.add(row)
        addView(view)
        adapter.addAnim(view)
        mainHandler.postDelayed(row.end, SHOW_TIME)
    }

    private fun removeRow(row: Row, kicked: Boolean) {
        if (!rows.remove(row)) return
        mainHandler.removeCallbacks(row.end)
        val adapter = adapter
        if (kicked) {
            adapter?.onKickEnd(row.bean)
            removeView(row.view)
            return
        }
        adapter?.onComboEnd(row.bean)
        val out = adapter?.outAnim()
        if (out == null) {
            removeView(row.view)
            return
        }
        out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Removed after the current draw pass, which is still running the animation.
                post { removeView(row.view) }
            }
        })
        row.view.startAnimation(out)
    }

    fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        rows.clear()
        removeAllViews()
        (parent as? android.view.ViewGroup)?.removeView(this)
    }
}
