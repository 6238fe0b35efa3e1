/*
 * Keeps one side banner view for gift notices and feeds models into it. showSubWindowLeft creates
 * and attaches the view on first use, then hands the model to addOneGift. addOneGift puts the
 * model straight into the view when the view exists; otherwise it goes through showSubWindowLeft,
 * which creates the view first. removeAndCancelView destroys the view and clears listDatas, so the
 * next gift builds a new view.
 */
package com.belvetra.mike.widgets.giftleft

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GiftLeftAnimationModel

/**
 * 房间左侧进场动画
 */
object GiftLeftSubWindow {
    var giftLeftAnimationView: GiftLeftAnimationView? = null
    var listDatas: MutableList<GiftLeftAnimationModel> = ArrayList()
    /**
     * GiftFullScreenUtil reads this to place the full-screen view; -1 means no position is
     * recorded.
     */
    var indexofchild = -1

    //显示进场线条信息在房间
    fun showSubWindowLeft(
        context: Activity,
        giftLeftAnimationModel: GiftLeftAnimationModel
    ) {
        if (giftLeftAnimationView == null) {
            giftLeftAnimationView = addViewToWindow(context)
        }
        addOneGift(context, giftLeftAnimationModel)
    }

    //推入设置好的礼物推拉
    fun addOneGift(context: Activity, giftLeftAnimationModel: GiftLeftAnimationModel) {
        if (giftLeftAnimationView != null) {
            giftLeftAnimationView!!.put(giftLeftAnimationModel)
        } else {
            // This recursion ends because showSubWindowLeft sets giftLeftAnimationView before it
            // calls back here.
            showSubWindowLeft(context, giftLeftAnimationModel)
        }
    }

    private fun addViewToWindow(context: Activity): GiftLeftAnimationView {
        val window = context.window
        val giftLeftAnimationView =
            GiftLeftAnimationView(context)
        GiftLeftSubWindow.giftLeftAnimationView = giftLeftAnimationView
        giftLeftAnimationView.setGiftAdapter(GiftUserAdapter(context))
        val layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        layoutParams.setMargins(
            0,
            ScreenUtils.getAppScreenHeight() * 0,
            0,
            0
        )
        // Appends the banner to the activity's content area after the views already there.
        window.addContentView(giftLeftAnimationView, layoutParams)
        return giftLeftAnimationView
    }

    //释放并清理所有的信息信息
    fun removeAndCancelView(context: Activity) {
        if (giftLeftAnimationView != null) {
            giftLeftAnimationView!!.onDestroy()
            listDatas.clear()
            giftLeftAnimationView = null
        }
    }
}
