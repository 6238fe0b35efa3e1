/*
 * Shows and removes the network attention banner across activities. showAttention acts only while
 * NetUtil.NOW_STATE is -1. On the top activity's UI thread it adds one NetWorkAttentionView below
 * the status bar in that activity's content view, and records the pair in listshowActivitys.
 * dismissAttention walks that map, removes each banner from its own activity and then drops the
 * map, so the next showAttention starts with a fresh one.
 */
package com.belvetra.lib.view

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.belvetra.lib.tools.NetUtil

/**
 * 网络状态异常提示   业务方无需理会
 */
internal object NetWorkWindowUtil {
    // 正在显示提示的页面及其提示视图，移除时统一关闭
    var listshowActivitys: MutableMap<Activity, NetWorkAttentionView>? = null

    //显示
    fun showAttention() {
        if (NetUtil.NOW_STATE == -1) {
            ActivityUtils.getTopActivity().runOnUiThread {
                // The map is created lazily here because dismissAttention sets it back to null.
                if (listshowActivitys == null) {
                    listshowActivitys = mutableMapOf()
                }
                // At most one banner per activity; a repeat call for the same top activity does
                // nothing.
                if (listshowActivitys!!.containsKey(ActivityUtils.getTopActivity())) {
                    return@runOnUiThread
                }
                val view: NetWorkAttentionView = NetWorkAttentionView(ActivityUtils.getTopActivity())

                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.topMargin = BarUtils.getStatusBarHeight()
                view.layoutParams = layoutParams

                ActivityUtils.getTopActivity()
                        .window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(view)

                listshowActivitys!!.put(ActivityUtils.getTopActivity(), view)
            }
        }
    }

    //移除
    fun dismissAttention() {
        if (listshowActivitys != null) {
            for ((k, v) in listshowActivitys!!) {
                k.window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(v)
            }
            listshowActivitys!!.clear()
            listshowActivitys = null
        }
    }
}
