/*
 * Shows a reminder dialog with two ways out. btnKnow only dismisses it, while llOpenTeenager
 * starts TeenagerActivity and then dismisses. initLayout creates the binding that the listeners
 * use once the dialog is shown.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.Window

import androidx.viewbinding.ViewBinding

import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.mike.activity.busniess.user.TeenagerActivity
import com.belvetra.mike.databinding.DialogTeenagerRemindBinding

class TeenagerRemindDialog(val myContext: Context) : BaseDialog(myContext) {

    private lateinit var mBinding: DialogTeenagerRemindBinding

    override fun initLayout(): ViewBinding {
        mBinding = DialogTeenagerRemindBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        mBinding.btnKnow.setOnClickListener { dismiss() }
        mBinding.llOpenTeenager.setOnClickListener {
            context.startActivity(Intent(context, TeenagerActivity::class.java))
            dismiss()
        }
    }

    /**
     * Pads the decor view by 32 dp, converted to pixels with dip2px, on the left, right and
     * bottom, and leaves the top at 0.
     */
    override fun setWindowPadding(window: Window) {
        val root = window.decorView
        root.setPadding(
            OtherUtil.dip2px(context, 32F),
            0,
            OtherUtil.dip2px(context, 32F),
            OtherUtil.dip2px(context, 32F)
        )
    }
}
