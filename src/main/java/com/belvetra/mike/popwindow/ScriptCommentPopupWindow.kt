/*
 * Builds a small popup menu with one action row whose icon and label come from type: 1 shows
 * delete and 2 shows report. The constructor inflates the layout and sets its content, so show can
 * be called right after construction. Tapping the row sends the same type back through onCallback
 * and then closes the popup. show reads where the anchor is on screen and measures the popup at
 * its natural size. It then places the popup either above the anchor with the bubble background
 * flipped, or below it. In both cases the popup's right edge sits 10dp past the anchor's right
 * edge.
 */
package com.belvetra.mike.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.belvetra.mike.R
import com.belvetra.mike.databinding.PopScriptCommentBinding

/**
 * DESCRIPTION：评论操作菜单（删除/举报）
 */

class ScriptCommentPopupWindow(
    val context: Context, val type:Int,
    val onCallback: ((type:Int) -> Unit)? = null): PopupWindow() {

    private lateinit var mBinding: PopScriptCommentBinding

    init {
        initView()
    }

    private fun initView(){
        mBinding = PopScriptCommentBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true  //这些都是popupwindow 固定写法

        // Any type other than 1 or 2 keeps the layout's default icon and text, but that type is
        // still passed to onCallback on tap.
        when(type){
            // 1：删除
            1 -> {
                mBinding.ivPopOperate.setImageResource(R.mipmap.ic_delete_grey_w24)
                mBinding.tvPopOperate.text = "删除"
            }
            // 2：举报
            2 -> {
                mBinding.ivPopOperate.setImageResource(R.mipmap.ic_warning_grey_w24)
                mBinding.tvPopOperate.text = "举报"
            }
        }
        mBinding.llOperate.setOnClickListener {
            // The callback runs before dismiss. When no callback is given, a tap only closes the
            // popup.
            onCallback?.invoke(type)
            dismiss()
        }
    }

    fun show(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val rootViewWidth = getRootViewWidth(mBinding.root)
        // The test uses only the anchor's top edge. For example, with a screen height of 2000px
        // and 110dp = 330px, an anchor at y=1700 leaves 300px, which is at most 330, so the popup
        // opens above the anchor.
        if (ScreenUtils.getScreenHeight() - location[1] <= SizeUtils.dp2px(110f)) {
            //上面的空间足够展示PopupWindow
            mBinding.ivBgBubble.rotationX = 180f
            // The 7dp padding goes on the side of the row nearer the anchor, so it swaps between
            // the two branches.
            mBinding.llOperate.setPadding(0, 0, 0, SizeUtils.dp2px(7f))
            // For example, with anchor x=900, anchor width 60, popup width 300 and 10dp = 30, x =
            // 690, which puts the popup's right edge at 990.
            showAtLocation(
                view,
                Gravity.NO_GRAVITY,
                location[0] - rootViewWidth + view.width + SizeUtils.dp2px(10f),//调整x的位置,展示在view的左侧
                location[1] - getRootViewHeight(mBinding.root) - SizeUtils.dp2px(4f)//调整y的位置，展示在view的top高度
            )
        } else {
            //下面的空间足够展示PopupWindow
            mBinding.llOperate.setPadding(0, SizeUtils.dp2px(7f), 0, 0)
            // Offsets are relative to the anchor's bottom-left corner, so the same horizontal rule
            // applies, and the popup sits 4dp below the anchor.
            showAsDropDown(
                view,
                -rootViewWidth + view.width + SizeUtils.dp2px(10f),//使PopupWindow展示在view的左侧
                SizeUtils.dp2px(4f)                                   //PopupWindow和view的距离为4dp
            )
        }
    }
    private fun getRootViewWidth(view: View): Int {
        // An UNSPECIFIED spec in both directions gives the content's natural wrap size even before
        // the popup is shown. getRootViewHeight measures the same way again.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                 0, View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(
                 0, View.MeasureSpec.UNSPECIFIED
            )
        )
        return view.measuredWidth
    }

    private fun getRootViewHeight(view: View): Int {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                 0, View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(
                 0, View.MeasureSpec.UNSPECIFIED
            )
        )
        return view.measuredHeight
    }
}
