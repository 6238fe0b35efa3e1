/*
 * Shows a confirm dialog for exchanging diamondNumber diamonds into exchangeNumber of another
 * unit. When myDiamondNumber is lower, the dialog turns into a recharge prompt. Its one button
 * either passes both amounts to onConfirm or posts a recharge request on LiveDataBus, and closes
 * the dialog in both cases.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.mike.R
import com.belvetra.mike.databinding.DialogExchangeGoldBinding

/**
 * 功能：钻石兑换弹窗
 */
class DiamondExchangeDialog(
    val myContext: Activity,
    val type: Int,
    val myDiamondNumber: Int,
    val diamondNumber: Int,
    val exchangeNumber: Int,
    val onConfirm: ((Int, Int) -> Unit)? = null,
) : BaseDialog(myContext) {


    private lateinit var binding: DialogExchangeGoldBinding

    override fun initLayout(): ViewBinding {
        binding = DialogExchangeGoldBinding.inflate(LayoutInflater.from(myContext))
        return binding
    }

    override fun initAfterShow() {
        super.initAfterShow()

        setCanceledOnTouchOutside(true)
        // Example: owning 50 with a cost of 100 switches to the recharge prompt, while owning 100
        // with a cost of 100 keeps the exchange path.
        if (myDiamondNumber < diamondNumber) {
            binding.tvDiamondWarning.visibility = View.VISIBLE
            binding.btnConfirmExchange.text = "前往充值"
        }
        if (type == 2) {
            binding.ivBgGold.setImageResource(R.mipmap.bg_pay_gold_exchange)
            binding.ivGold.setImageResource(R.mipmap.ic_pay_unit_gold1)
        }
        binding.tvDiamondNumber.text = diamondNumber.toString()
        binding.tvGoldNumber.text = exchangeNumber.toString()

        binding.btnConfirmExchange.setOnClickDelay {

            // The button label alone picks the branch, so only this exact text reaches onConfirm;
            // any other label, including the recharge one above, goes to recharge.
            if (binding.btnConfirmExchange.text == "确认兑换") {
                onConfirm?.invoke(diamondNumber, exchangeNumber)
                dismiss()
            } else {
                LiveDataBus.with(
                    "key_to_recharge",
                    Boolean::class.java
                ).setValue(true)
                dismiss()
            }
        }
    }
}
