/*
 * Shows the recharge amount and lets the user pick a payment channel, passing the choice back to
 * the caller as a number.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.mike.api.bean.user.RechargeModel
import com.belvetra.mike.databinding.DialogPayBinding

class PayDialog(
    val myContext: Activity,
    val rechargeModel: RechargeModel,
    val callback: ((Int) -> Unit)? = null
) :
    BaseDialog(myContext) {
    private lateinit var binding: DialogPayBinding
    override fun initLayout(): ViewBinding {
        binding = DialogPayBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        setCanceledOnTouchOutside(true)
        // The amount is shown as it is after the ¥ sign, with no formatting.
        binding.tvPrice.text = "¥ ${rechargeModel.rechargeAmount}"
        binding.btnWechat.setOnClickListener {
            // Each button dismisses the dialog first, then reports 2 for btnWechat or 1 for
            // btnAli. If the callback is null, the dialog just closes.
            dismiss()
            callback?.invoke(2)
        }
        binding.btnAli.setOnClickListener {
            dismiss()
            callback?.invoke(1)
        }
    }
}
