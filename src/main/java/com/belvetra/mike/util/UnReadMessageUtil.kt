package com.belvetra.mike.util

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.belvetra.lib.setVisible

/**
 * Shows a red dot while the IM has unread messages, checking the total every few seconds. One
 * view at a time: starting again moves the check to the new view.
 */
object UnReadMessageUtil {
    private const val INTERVAL = 3000L
    private val handler = Handler(Looper.getMainLooper())
    private var target: View? = null

    private val check = object : Runnable {
        override fun run() {
            val view = target ?: return
            TIMConversationUtil.getUnReadCount(object : V2TIMValueCallback<Long> {
                override fun onSuccess(t: Long?) {
                    if (target === view) view.setVisible((t ?: 0L) > 0L)
                    if (target === view) (view as? TextView)?.text = (t ?: 0L).toString() // the main tab's badge shows the total
                }

                override fun onError(code: Int, desc: String?) {}
            })
            handler.postDelayed(this, INTERVAL)
        }
    }

    fun startCheckUnReadCount(view: View) {
        handler.removeCallbacks(check)
        target = view
        check.run()
    }

    fun releaseCheckUnReadCount() {
        handler.removeCallbacks(check)
        target = null
    }
}
