/*
 * Shows a confirmation dialog that charges either the script price or, when a room model is
 * passed, a host fee. initAfterShow picks one of two setups. Each setup fills the price and
 * balance texts, compares the cost with the balance in UserUtil.mUserInfo, and then wires either
 * cancel and confirm buttons or a recharge button. Results reach the caller only through report,
 * which the reported flag limits to one call. The script path pays through ScriptRoomApi.treatPay,
 * while the host path sends no request.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.Constants
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.user.pay.PayActivity
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.databinding.DialogTreatBinding
import com.belvetra.mike.widgets.PayHelper

class TreatConfirmDialog(
    val myContext: Activity, val lifecycleScope: LifecycleCoroutineScope,
    private val mScriptDetailModel: ScriptInfo,
    val mRoomModel: RoomDetailModel? = null,
    val call: (isPayed: Boolean) -> Unit
) : BaseDialog(myContext) {
    /**
     * Assigns binding, which every setup method reads, so they depend on this having run first.
     */
    override fun initLayout(): ViewBinding {
        binding = DialogTreatBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    private lateinit var binding: DialogTreatBinding
    private val scriptRoomService by lazy {
        ApiManager.initService(ScriptRoomApi::class.java)
    }

    override fun initAfterShow() {
        super.initAfterShow()
        // Clearing the flag lets a dialog that is shown again report a fresh result.
        reported = false
        setCanceledOnTouchOutside(true)
        // A null room model selects the script payment; any room model selects the host fee, even
        // if the script also has a price.
        if (mRoomModel == null) {
            setData()
        } else {
            //主持人特权
            setHostData()
        }
    }

    private fun setData() {
        binding.tvNormalTreatPrice.text = mScriptDetailModel.payAllPrice.toString()
        // Flags are replaced, not combined with the existing ones, so the original price is drawn
        // struck through and antialiased.
        binding.tvNormalTreatOriginPrice.paint
            .flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvNormalTreatOriginPrice.text =
            mScriptDetailModel.payAllUnderLinedPrice.toString()
        // The when yields whether the balance covers standardPrice. Currency 1 checks diamond,
        // currency 2 checks gold, and any other currency counts as not enough.
        when (mScriptDetailModel.currency) {
            1 -> {
                binding.ivPayType.setImageResource(R.mipmap.ic_diamond)
                //我的金币余额
                binding.tvMoney.text = "我的金币余额:  " + UserUtil.mUserInfo!!.diamond
                //判断余额是否足够支付
                UserUtil.mUserInfo!!.diamond >= mScriptDetailModel.standardPrice
            }

            2 -> {
                binding.ivPayType.setImageResource(R.mipmap.ic_coin)
                //我的钻石余额
                binding.tvMoney.text = "我的钻石余额:  " + UserUtil.mUserInfo!!.gold
                //判断余额是否足够支付
                UserUtil.mUserInfo!!.gold >= mScriptDetailModel.standardPrice
            }

            else -> false
        }.let {
            // When the balance is short, the pay row is hidden and only recharge works. That
            // closes the dialog, reporting false, and then opens PayActivity with the currency
            // code as a string.
            if (!it) {
                //余额不足
                binding.tvMoneyWarning.visibility = View.VISIBLE
                binding.llPay.visibility = View.GONE
                //充值
                binding.btnCharge.setOnClickDelay {
                    dismiss()
                    myContext.startActivity(Intent(myContext, PayActivity::class.java).apply {
                        putExtra("param", mScriptDetailModel.currency.toString())
                    })
                }
            } else {
                //充值
                binding.btnCharge.visibility = View.GONE
                binding.btnCancel.setOnClickDelay {
                    dismiss()
                }
                // The request body is built once here and reused by every confirm tap.
                val map = mutableMapOf<String, Any>()
                map["script_id"] = mScriptDetailModel.id
                //确定支付
                binding.btnSure.setOnClickDelay {
                    ApiManager.request(
                        null,
                        scriptRoomService.treatPay(map), myContext, true
                    ) {
                        // Code 0 means success. The script is marked paid and the cached balance
                        // is lowered locally. For example, gold 100 with payAllPrice 30 leaves 70.
                        // Currency 2 deducts gold and anything else deducts diamond.
                        if (it?.code == 0) {
                            mScriptDetailModel.is_pay_all_script = true
                            if (mScriptDetailModel.currency == 2) {
                                UserUtil.mUserInfo!!.gold =
                                    UserUtil.mUserInfo!!.gold - mScriptDetailModel.payAllPrice.toInt()
                            } else {
                                UserUtil.mUserInfo!!.diamond =
                                    UserUtil.mUserInfo!!.diamond - mScriptDetailModel.payAllPrice.toInt()
                            }
                            // Reporting true before dismiss means the false that dismiss sends is
                            // ignored.
                            report(true)
                            dismiss()
                        } else {
                            // On failure, dismiss passes false to the caller after the toast.
                            toast("请客付款失败")
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun setHostData() {
        binding.tvTitle.text = "本次请主持费用需要花费"
        binding.ivPayType.setImageResource(R.mipmap.ic_host_coupon_84_84)

        // The fee is per role. A hostCoin of 5 with 4 roles costs 20.
        val l: Long = mRoomModel!!.hostCoin * mRoomModel.scriptRoleList.size
        binding.tvNormalTreatOriginPrice.setVisible(false)
        binding.tvNormalTreatPrice.text = "$l"

        binding.tvMoney.text = "我的主持券额:  " + UserUtil.mUserInfo!!.host_coin
        //判断余额是否足够支付
        if (UserUtil.mUserInfo!!.host_coin >= l) {
            //充值
            binding.btnCharge.visibility = View.GONE
            binding.btnCancel.setOnClickDelay {
                dismiss()
                report(false)
            }
            //确定支付
            binding.btnSure.setOnClickDelay {
                // No request is made here; the caller is told to pay through call(true) before
                // the dialog is dismissed.
                report(true)
                dismiss()
            }
        } else {
            //余额不足
            binding.tvMoneyWarning.visibility = View.VISIBLE
            binding.llPay.visibility = View.GONE
            //充值
            binding.btnCharge.setOnClickDelay {
                dismiss()
                report(false)
                // The shortfall amount is narrowed to Int for the recharge dialog, so totals
                // beyond the Int range would wrap.
                PayHelper.showRechargeDiamondDialog(
                    myContext, lifecycleScope,
                    Constants.RECHARGE_TYPE.HOST_COIN, l.toInt(),
                    "支付主持券需要"
                )
            }
        }
    }

    /**
     * Set by the first report call and cleared in initAfterShow.
     */
    private var reported = false

    /**
     * Only the first result per showing reaches call; later calls, including the one from dismiss,
     * return early.
     */
    private fun report(isPayed: Boolean) {
        if (reported) return
        reported = true
        call(isPayed)
    }

    /**
     * Every close goes through here, so the callback gets false on dismiss unless a result has
     * already been reported; the callback is invoked at most once per showing.
     */
    override fun dismiss() {
        super.dismiss()
        report(false)
    }
}
