/*
 * A bottom sheet that lets the current user spend host coins on a host price. If the balance
 * covers the price, the main button runs the callback and closes. Otherwise the main button closes
 * the sheet and opens a host-coin recharge dialog. showDialog calls initView, which reads the
 * binding, so initLayout must have run first.
 */
package com.belvetra.mike.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.model.Constants
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.databinding.DialogPayHostBinding
import com.belvetra.mike.widgets.PayHelper

class PayHostDialog(
        val myContext: Activity,
        val lifecycleScope: LifecycleCoroutineScope,
        val hostPrice: Long,
        val call: () -> Unit) :
    BaseSheetDialog(myContext) {

    private lateinit var binding: DialogPayHostBinding

    override fun initLayout(): ViewBinding {
        binding = DialogPayHostBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    @SuppressLint("SetTextI18n")
    override fun showDialog() {
        super.showDialog()
        setCanceledOnTouchOutside(true)
        initView()
    }

    fun initView() {
        // The comparison includes equality. For example, a balance of 50 against a price of 50
        // takes the paying branch. The !! throws if no user info is loaded.
        if (UserUtil.mUserInfo!!.host_coin >= hostPrice) {
            // 如果主持券大于等于指定数额
            binding.layoutNormalBuy.isEnabled = true
            binding.layoutNormalBuy.text = "准备"
            binding.layoutNormalBuyReplace.setVisible(false)
            // The callback runs before dismiss, so the caller acts while the sheet is still open.
            binding.layoutNormalBuy.setOnClickDelay {
                call()
                dismiss()
            }
        } else {
            binding.tvMoneyWarning.setVisible(true)
            binding.layoutNormalBuy.setOnClickDelay {
                dismiss()
                // The price is passed to the recharge dialog as an Int, with HOST_COIN as the
                // recharge type.
                PayHelper.showRechargeDiamondDialog(myContext,lifecycleScope, Constants.RECHARGE_TYPE.HOST_COIN,hostPrice.toInt(),"支付主持券需要"){

                }
            }
        }
        // The balance shown is read at the moment the sheet is shown and is not refreshed while it
        // stays open.
        binding.tvMyHostCoin.text = "我的主持券余额：${UserUtil.mUserInfo!!.host_coin}"
        binding.tvHostPrice.text = hostPrice.toString()
        // The close and alternate buttons get their handlers here, on every initView call.
        initClicks()
    }

    fun initClicks() {
        binding.layoutClose.setOnClickListener {
            dismiss()
        }
        binding.layoutNormalBuyReplace.setOnClickDelay {
            dismiss()
            ToastUtils.show("暂未开发")
        }
    }
}
