/*
 * Shows the covers of a list of scripts one at a time in a single ImageView. A self-reposting
 * Runnable on the main handler moves the index on every INTERVAL ms and wraps at the end of the
 * list. Each new list, and clearAll, first removes the pending Runnable, so only one rotation loop
 * is ever queued. A tap opens the script at the present index.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.load
import com.belvetra.mike.activity.ActivityBuilder

/**
 * The home header's banner of pinned scripts: shows one cover at a time, moving to the next every
 * few seconds; tapping a cover opens that script.
 */
class IndexScriptBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        private const val INTERVAL = 3000L
    }

    private val scripts = mutableListOf<ScriptInfo>()
    private var index = 0
    private val mainHandler = Handler(Looper.getMainLooper())
    private val cover = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
    /**
     * Schedules itself again after each step, so the rotation keeps going until removeCallbacks
     * drops it.
     */
    private val next = object : Runnable {
        override fun run() {
            showAt(index + 1)
            mainHandler.postDelayed(this, INTERVAL)
        }
    }

    init {
        addView(cover)
        cover.setOnClickListener {
            scripts.getOrNull(index)?.let { ActivityBuilder.startScriptDetailActivity(context, it.id) }
        }
    }

    fun showBanner(list: List<ScriptInfo>) {
        // Drops any queued step before the list is replaced, so repeated calls do not stack timers
        // that would speed up the rotation.
        mainHandler.removeCallbacks(next)
        scripts.clear()
        scripts.addAll(list)
        if (scripts.isEmpty()) return
        showAt(0)
        // A single script gets no timer and stays put.
        if (scripts.size > 1) mainHandler.postDelayed(next, INTERVAL)
    }

    fun clearAll() {
        mainHandler.removeCallbacks(next)
        scripts.clear()
        // Stops the rotation and blanks the cover. A tap then finds no script and does nothing.
        cover.setImageDrawable(null)
    }

    private fun showAt(position: Int) {
        if (scripts.isEmpty()) return
        // The modulo wraps the index. With 3 scripts, index 2 + 1 = 3 becomes 0.
        index = position % scripts.size
        cover.load(scripts[index].cover, corner = 8)
    }
}
