/*
 * Shows a purchase confirmation for a script: cover, name, current price and a crossed-out
 * original price. It then compares the user's balance in the script's currency with the current
 * price. If the balance falls short, the button opens PayActivity; otherwise it dismisses the
 * dialog and runs the call callback.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.user.pay.PayActivity
import com.belvetra.mike.databinding.DialogBuyScriptConfirmBinding

class BuyScriptConfirmDialog(
    val myContext: Context,
    private val mScriptDetailModel: ScriptInfo,
    val mBuyListener: BuyScriptDialog.OnBuyResultListener,
    val call: () -> Unit
) :
    BaseDialog(myContext) {


    /**
     * Assigned in initLayout; setData reads it, so initLayout must have run before initAfterShow.
     */
    private lateinit var binding: DialogBuyScriptConfirmBinding

    override fun initLayout(): ViewBinding {
        binding = DialogBuyScriptConfirmBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        setCanceledOnTouchOutside(true)
        setData()
    }

    private fun setData() {
        //剧本名 封面
        binding.ivCover1.load(
            mScriptDetailModel.cover,
            SizeUtils.dp2px(8f)
        )

        binding.tvNormalSellPrice.text = mScriptDetailModel.standardPrice.toString()
        binding.tvScriptName.text = mScriptDetailModel.name
        binding.tvNormalOriginPrice.apply {
            // Assigning flags replaces all existing paint flags, leaving only strike-through and
            // anti-aliasing, so the original price appears crossed out.
            this.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            text = mScriptDetailModel.standardUnderlinedPrice.toString()
        }

        // Starts false, so any currency other than 1 or 2 leaves the balance text unset and takes
        // the top-up path.
        var isEnough = false
        when (mScriptDetailModel.currency) {
            1 -> {
                UiHelper.setTvDrawable(
                    binding.tvNormalSellPrice,
                    R.mipmap.ic_diamond,
                    Gravity.START
                )
                binding.tvMoney.text = "我的余额:  ${UserUtil.mUserInfo!!.diamond}"
                // An equal balance counts as enough: 60 diamonds against a price of 60 gives true,
                // while 50 gives false. Throws if UserUtil.mUserInfo is null.
                isEnough = UserUtil.mUserInfo!!.diamond >= mScriptDetailModel.standardPrice
            }
            2 -> {
                UiHelper.setTvDrawable(
                    binding.tvNormalSellPrice,
                    R.mipmap.ic_coin,
                    Gravity.START
                )
                binding.tvMoney.text = "我的余额:  ${UserUtil.mUserInfo!!.gold}"
                isEnough = UserUtil.mUserInfo!!.gold >= mScriptDetailModel.standardPrice
            }
        }

        // When funds are short, a warning is shown and the button is relabelled to send the user
        // to top up.
        if (!isEnough) {
            binding.tvMoneyWarning.visibility =  View.VISIBLE
            binding.btnSure.text = "去充值"
            binding.btnSure.setOnClickDelay {
                this.dismiss()
                //跳去支付界面
                val intent = Intent(myContext, PayActivity::class.java)
                // The currency code is passed as a string, for example "2" for a gold-priced
                // script.
                intent.putExtra("param", mScriptDetailModel.currency.toString())
                myContext.startActivity(intent)
            }
        } else {
            binding.btnSure.setOnClickDelay{
                // Dismisses first, then hands the purchase to the caller through call.
                this.dismiss()
                call.invoke()
            }
        }
    }
}
