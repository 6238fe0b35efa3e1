/*
 * A Dialog base with the same hook structure as the bottom sheet. onCreate sets the content from
 * initLayout, which is required, clears the background dim, zeroes the horizontal padding and
 * makes the window full width with wrap height. No gravity is set here. showDialog applies
 * animation, background and offsets, enables outside-touch cancel and then calls the hooks around
 * show().
 */
package com.belvetra.lib.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.R
import com.belvetra.lib.tools.OtherUtil

abstract class BaseTopSheetDialog(context: Context) : Dialog(context) {

    open fun layoutView(): View? {
        return null
    }

    open fun initLayout(): ViewBinding? {
        return null
    }

    /**
     * 在展示dialog之前初始化一些东西
     */
    open fun initBeforShow() {}

    /**
     * 展示dialog之后初始化一些东西
     */
    open fun initAfterShow() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewBinding = initLayout()!!
        setContentView(binding.root)

        // A dim amount of 0 leaves the content behind the dialog undarkened.
        window!!.setDimAmount(0f) //将遮罩层设置为透明
        window!!.decorView
            .setPadding(OtherUtil.dip2px(context, 0f), 0, OtherUtil.dip2px(context, 0f), 0)
        val mWindowAttributes = window!!.attributes
        mWindowAttributes.width = MATCH_PARENT
        mWindowAttributes.height = WRAP_CONTENT
        window!!.attributes = mWindowAttributes
    }

    open fun showDialog() {
        // Unlike the bottom sheet, this window setup and the cancel flag are applied on every
        // showDialog call, before show().
        windowDeploy()
        setCanceledOnTouchOutside(true)
        initBeforShow()
        show()
        initAfterShow()
    }

    open fun windowDeploy() {
        val window = window
        if(window!=null)
            window.setWindowAnimations(R.style.baseTopSheetDialog) // 添加动画

        val win = getWindow()
        if(win!=null)
            win.setBackgroundDrawableResource(R.color.dialogTransparent)
        val wl = if(getWindow()==null) null else getWindow()!!.attributes
        if (wl != null) {
            wl.x = 0
            wl.y = 0
        }
        val win1 = getWindow()
        if(win1!=null)
            win1.setAttributes(wl)
    }
}
