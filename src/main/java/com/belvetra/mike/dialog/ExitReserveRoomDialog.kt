/*
 * Asks the user to confirm leaving a reserved room, showing reserveTime and reporting the choice
 * through call: true for confirm, false for cancel, each followed by dismiss. The class is
 * declared open, so it can be subclassed.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.mike.databinding.DialogExitReserveRoomBinding

open class ExitReserveRoomDialog(
    val myContext: Context, val reserveTime: String,
    val call: (sure: Boolean) -> Unit
): BaseDialog(myContext) {

    private lateinit var mBinding: DialogExitReserveRoomBinding

    override fun initLayout(): ViewBinding {
        mBinding = DialogExitReserveRoomBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        // An outside tap closes the dialog without going through either click handler below.
        setCanceledOnTouchOutside(true)
        mBinding.tvReserveTime.text = reserveTime
        mBinding.tvCancel.setOnClickDelay {
                call(false)
                dismiss()
        }
        mBinding.tvSure.setOnClickDelay {
            call(true)
            dismiss()
        }
    }
}
