/*
 * Shows a modal tips dialog with an optional title, a message and up to two buttons. Each button
 * reports true or false through one callback and then dismisses the dialog. initLayout stores the
 * inflated binding in mBinding and initAfterShow reads it, so initLayout must run first. The text
 * values decide which views appear, and canCancleDialog controls both outside-touch cancelling and
 * back-key handling.
 */
package com.belvetra.lib.dialog

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.databinding.DialogTipsBinding
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible

open class BaseTipsDialog(
    val myContext_: Context,
    val tipStr_: CharSequence,
    val titleStr_: CharSequence? = "提示",
    val sureText_: CharSequence? = "确认",
    val cancelText_: CharSequence? = "取消",
    val canCancleDialog: Boolean,//控制 屏幕和手机back，都可取消dialog
    val callBack_: (isSure: Boolean) -> Unit //true是sure
) : BaseDialog(myContext_) {
    private lateinit var mBinding: DialogTipsBinding
    /**
     * Applied to the message only inside initAfterShow, so setContentGravity has an effect only
     * when called before that point.
     */
    private var contentGravity = Gravity.CENTER

    override fun initLayout(): ViewBinding {
        mBinding = DialogTipsBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        mBinding.tvTips.gravity = contentGravity
        mBinding.tvTips.text = tipStr_

        if (titleStr_.isNullOrEmpty()) {
            mBinding.tvTitle.setVisible(false)
        } else {
            mBinding.tvTitle.setVisible(true)
            mBinding.tvTitle.text = titleStr_
        }

        // A null label still shows the button with the default text; only an empty label hides it,
        // and hiding either button also hides the divider vLine.
        if (cancelText_?.isEmpty() == true) {
            mBinding.tvCancle.visibility = View.GONE
            mBinding.vLine.visibility = View.GONE
        } else {
            mBinding.tvCancle.visibility = View.VISIBLE
            mBinding.tvCancle.text = cancelText_ ?: "取消"
        }
        if (sureText_?.isEmpty() == true) {
            mBinding.tvSure.visibility = View.GONE
            mBinding.vLine.visibility = View.GONE
        } else {
            mBinding.tvSure.visibility = View.VISIBLE
            mBinding.tvSure.text = sureText_ ?: "确认"
        }
        mBinding.tvSure.setOnClickDelay {
            this.callBack_(true)
            dismiss()
        }
        mBinding.tvCancle.setOnClickDelay {
            this.callBack_(false)
            dismiss()
        }
        if (canCancleDialog) {
            setCanceledOnTouchOutside(true)
        }
    }

    //控制 返回不让dismiss
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When cancelling is not allowed, the back key returns false without reaching super, so
        // the base back handling never runs; all other keys go to super unchanged.
        return if (canCancleDialog) {
            super.onKeyDown(keyCode, event)
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK)
                false
            else
                super.onKeyDown(keyCode, event);
        }
    }

    fun setContentGravity(gravity: Int) {
        contentGravity = gravity
    }
}
