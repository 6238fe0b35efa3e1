/*
 * A popup menu with copy, recall and delete rows for one chat message, drawn above the message's
 * view. The constructor inflates the layout and finds the rows. show picks the visible rows from
 * sender, type and age, binds each row to its listener and places the popup. Each lateinit
 * listener must be assigned before its row is tapped.
 */
package com.tencent.qcloud.tim.uikit.wedgit

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class PopChatPanpelWindow(context: Context) : PopupWindow() {
    var contextnow: Context
    lateinit var rootview: View
    lateinit var liCopy: LinearLayout
    lateinit var liReCall: LinearLayout
    lateinit var liDelete: LinearLayout
    lateinit var sharpView: SharpLinearLayout
    private var mIndicatorView: View? = null
    lateinit var onDeleteClicklistener: OnDeleteClicklistener
    lateinit var onReCallClicklistener: OnReCallClicklistener
    lateinit var onCopyClicklistener: OnCopyClicklistener

    init {
        this.contextnow = context
        initview(context)
    }

    private fun initview(act: Context) {
        rootview = LayoutInflater.from(act).inflate(R.layout.pop_chat_panpel_window, null)
        this.contentView = rootview

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.PictureThemeWindowStyle
        isFocusable = true
        isOutsideTouchable = true
        liCopy = rootview.findViewById(R.id.li_panpel_copy)
        liDelete = rootview.findViewById(R.id.li_panpel_delete)
        liReCall = rootview.findViewById(R.id.li_panpel_recall)
        sharpView = rootview.findViewById(R.id.li_panpel_sharp)


    }

    fun show(view: View, pos: Int, messageInfo: MessageInfo) {
        var x: Int
        var y: Int
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // This clears the style set in initview, so the popup appears without that animation.
        animationStyle = 0
        // Another user's message anchors 60dp right of the view's left edge with the pointer at
        // 15%; own messages anchor 90dp left of the right edge with the pointer at 85%.
        if (!messageInfo.isSelf) {
            liReCall.visibility = View.GONE
            x = (view.x + SizeUtils.dp2px(60f)).toInt()
            y = (view.y + SizeUtils.dp2px(-8f)).toInt()
            sharpView.renderProxy.setRelativePosition(0.15f)

        } else {
            liReCall.visibility = View.VISIBLE
            sharpView.renderProxy.setRelativePosition(0.85f)
            x = (view.x + view.width - SizeUtils.dp2px(90f)).toInt()
            y = (view.y + SizeUtils.dp2px(-8f)).toInt()
        }

        if (messageInfo.msgType == 0) {
            liCopy.visibility = View.VISIBLE
        } else {
            liCopy.visibility = View.GONE
        }
        // msgTime is in seconds; after 120 seconds recall is hidden even for own messages.
        if (System.currentTimeMillis() / 1000 - messageInfo.msgTime > 60 * 2) {
            liReCall.visibility = View.GONE
        }
        // Listeners are rebound on every call so the captured pos and messageInfo belong to the
        // current message.
        liReCall.setOnClickListener { onReCallClicklistener.onReCall(pos, messageInfo) }
        liDelete.setOnClickListener { onDeleteClicklistener.onDelete(pos, messageInfo) }
        liCopy.setOnClickListener { onCopyClicklistener.onCopy(pos, messageInfo) }
        if (!isShowing) {
            // Subtracting half the measured width centres the popup on x, and subtracting the full
            // height lifts it above y; adding 0.5 rounds positive values.
            showAtLocation(
                view,
                Gravity.NO_GRAVITY,
                (location[0] + x - getViewWidth(rootview) / 2.0f + 0.5f).toInt(),
                (location[1] + y - getViewHeight(rootview) + 0.5f).toInt()
            )
        }

    }


    /**
     * Unspecified specs let the wrap-content layout report its natural size before it is shown.
     */
    private fun getViewWidth(view: View): Int {
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(w, h)
        return view.measuredWidth
    }

    private fun getViewHeight(view: View): Int {
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(w, h)
        return view.measuredHeight
    }


    interface OnDeleteClicklistener {
        fun onDelete(pos: Int, messageInfo: MessageInfo)
    }

    interface OnReCallClicklistener {
        fun onReCall(pos: Int, messageInfo: MessageInfo)
    }

    interface OnCopyClicklistener {
        fun onCopy(pos: Int, messageInfo: MessageInfo)
    }

}
