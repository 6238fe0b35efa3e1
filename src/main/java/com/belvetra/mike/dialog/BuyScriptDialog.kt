/*
 * Shows a bottom-sheet purchase dialog for one script, with its cover, name, prices and the user's
 * gold or diamond balance, and offers a direct purchase or a gift to a friend. After the layout is
 * inflated, showDialog wires the click handlers and then fills the data. refreshStatus decides the
 * buy button's label, enabled state and, when the balance is too low, its click action. A
 * confirmed purchase goes through BuyScriptConfirmDialog to buyScript or buyScriptForSend, and
 * both report success through OnBuyResultListener.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.Constants
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.script.GiveFriendActivity
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.bean.mall.PayOrderModel
import com.belvetra.mike.api.bean.script.MsgCodeModel
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.DialogBuyScriptBinding
import com.belvetra.mike.widgets.PayHelper

class BuyScriptDialog(
    val myContext: Activity,
    private val mScriptDetailModel: ScriptInfo,
    val lifecycleScope: LifecycleCoroutineScope,
    val isSendBuy: Boolean = false,
    val mBuyListener: OnBuyResultListener
) :
    BaseSheetDialog(myContext) {
    private lateinit var binding: DialogBuyScriptBinding

    /**
     * Created on first access, so the Retrofit service is only built once a purchase request is
     * actually sent.
     */
    private val scriptService by lazy {
        ApiManager.initService(ScriptApi::class.java)
    }

    interface OnBuyResultListener {
        /**
         * The purchase methods call this only on success. type is the pay type for an own purchase
         * and always 2 for a gift purchase.
         */
        fun onBuy(suc: Boolean, type: Int)
    }

    override fun initLayout(): ViewBinding {
        binding = DialogBuyScriptBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    override fun showDialog() {
        super.showDialog()
        setCanceledOnTouchOutside(true)
        // binding is lateinit and is read throughout initView, so this must run after initLayout
        // has assigned it.
        initView()
    }

    fun initView() {
        initClicks()
        // setData ends in refreshStatus, which may set a recharge or exchange listener on
        // layoutNormalBuy. Running it after initClicks makes that listener the later one
        // registered on the button.
        setData()
    }

    fun initClicks() {
        //关闭弹窗
        binding.layoutClose.setOnClickListener {
            dismiss()
        }
        //普通购买
        binding.layoutNormalBuy.setOnClickDelay {
            // This dialog is dismissed before the confirmation opens. The confirmation's callback
            // then runs the request, choosing the send variant when isSendBuy is true.
            if (!isSendBuy) {
                dismiss()
                BuyScriptConfirmDialog(myContext, mScriptDetailModel, mBuyListener) {
                    buyScript(1)
                }.showDialog()

            } else {
                dismiss()
                BuyScriptConfirmDialog(myContext, mScriptDetailModel, mBuyListener) {
                    buyScriptForSend(1)
                }.showDialog()

            }

        }
        //普通购买-赠送好友
        binding.layoutNormalBuyReplace.setOnClickDelay {
            dismiss()
            val model = PayOrderModel(mScriptDetailModel, null)
            val intent =
                Intent(myContext, GiveFriendActivity::class.java)
            // GiveFriendActivity receives the script as a JSON-encoded PayOrderModel under the
            // "param" extra, with the second field left null.
            intent.putExtra("param", Gson().toJson(model))
            myContext.startActivity(intent)
        }

    }

    private fun setData() {
        // Only currency 1 (diamond) and 2 (gold) set the balance text; any other value leaves the
        // layout's default text.
        if (mScriptDetailModel.currency == 2) { //金币
            binding.tvMyMoney.text = "我的金币余额：" + UserUtil.mUserInfo!!.gold
        } else if (mScriptDetailModel.currency == 1) { //钻石
            binding.tvMyMoney.text = "我的钻石余额：" + UserUtil.mUserInfo!!.diamond
        }
        if (isSendBuy) {
            binding.layoutNormalBuyReplace.visibility = View.GONE
        }

        //cover
        binding.ivCover1.load(mScriptDetailModel.cover, SizeUtils.dp2px(8f))
        //剧本名称
        binding.tvScName.text = mScriptDetailModel.name

        //普通购买金额
        binding.tvNormalSellPrice.text = mScriptDetailModel.standardPrice.toString() + ""
        // Assigning flags replaces the paint's existing flags, so anti-aliasing is set again
        // alongside the strike-through.
        binding.tvNormalOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvNormalOriginPrice.text = mScriptDetailModel.standardUnderlinedPrice.toString() + ""

        //币种图标
        val id = when (mScriptDetailModel.currency) {
            1 -> R.mipmap.ic_diamond
            2 -> R.mipmap.ic_coin
            else -> null
        }
        UiHelper.setTvDrawable(binding.tvNormalSellPrice, id, Gravity.START)
        refreshStatus()
    }

    fun refreshStatus() {
        val initBtn = {
            if (mScriptDetailModel.currency == 2 && UserUtil.mUserInfo!!.gold < mScriptDetailModel.standardPrice || mScriptDetailModel.currency == 1 && UserUtil.mUserInfo!!.diamond < mScriptDetailModel.standardPrice) {
                binding.tvMoneyWarning.setVisible(true)
                if (mScriptDetailModel.currency == 2) {
                    binding.layoutNormalBuy.text = "去兑换"
                } else if (mScriptDetailModel.currency == 1) {
                    binding.layoutNormalBuy.text = "充值"
                }
                binding.layoutNormalBuy.setOnClickListener {
                    dismiss()
                    // The condition above only holds for currency 1 or 2, so this else branch only
                    // runs for diamond scripts.
                    if (mScriptDetailModel.currency == 2) {
                        PayHelper.showExchangeGoldDialog(
                            myContext, lifecycleScope,
                            mScriptDetailModel.standardPrice.toInt(), rechargeText = "购买剧本需要"
                        )
                    } else {
                        PayHelper.showRechargeDiamondDialog(
                            myContext,
                            lifecycleScope,
                            Constants.RECHARGE_TYPE.DIAMOND,
                            mScriptDetailModel.standardPrice.toInt(), rechargeText = "购买剧本需要"
                        ) {
                        }
                    }
                }
            }
        }
        // In send mode payType is ignored, because the user may gift a script they already own.
        if (!isSendBuy) {
            when (mScriptDetailModel.payType) {
                0 -> {
                    binding.layoutNormalBuy.isEnabled = true
                    binding.layoutNormalBuy.text = "支付"
                    initBtn.invoke()
                }
                // payType 1 and 2 are both shown as owned: the button is disabled, the owned badge
                // appears and the card is faded. payType 3 only disables the button and relabels
                // it. Other values leave the layout as it is.
                1 -> {
                    binding.layoutNormalBuy.isEnabled = false
                    binding.layoutNormalBuy.text = myContext.getString(R.string.already_have)
                    binding.layoutAlreadyHaveNormal.setVisible(true)
                    binding.layoutNormalScript.alpha = 0.4f
                }
                2 -> {
                    binding.layoutNormalBuy.isEnabled = false
                    binding.layoutNormalBuy.text = myContext.getString(R.string.already_have)

                    binding.layoutAlreadyHaveNormal.setVisible(true)
                    binding.layoutNormalScript.alpha = 0.4f
                }
                3 -> {
                    binding.layoutNormalBuy.isEnabled = false
                    binding.layoutNormalBuy.text =
                        myContext.getString(R.string.already_have)
                }
            }
        } else {
            binding.layoutNormalBuy.isEnabled = true
            binding.layoutNormalBuy.text = "赠送剧本"
            initBtn.invoke()
        }


    }


    /**
     * 购买剧本
     */
    private fun buyScript(buyType: Int) {
        // The request body is script_id plus pay_type, and the callers always pass 1 here.
        val map = HashMap<String, Any>()
        map["script_id"] = mScriptDetailModel.id
        map["pay_type"] = buyType
        ApiManager.request<MsgCodeModel>(null, deferred = scriptService.buyScript(map),
            context = myContext,
            isShowDialog = true,
            suc = {
                it?.let {
                    if (it.code == 0) {
                        toast("购买成功")
                        if (mScriptDetailModel.currency == 2) { //金币
                            // The cached balance is lowered locally rather than fetched again.
                            // Example: gold 200 and price 80 give 120. Any currency other than 2
                            // is taken from diamonds.
                            UserUtil.mUserInfo!!.gold = UserUtil.mUserInfo!!.gold - mScriptDetailModel.standardPrice.toInt()
                        } else {
                            UserUtil.mUserInfo!!.diamond = UserUtil.mUserInfo!!.diamond - mScriptDetailModel.standardPrice.toInt()
                        }

                        //执行回调
                        mBuyListener?.onBuy(true, buyType)
                        dismiss()
                    } else {
                        // A null response does nothing; a non-zero code shows the server message,
                        // or an empty toast if there is none.
                        toast(it.msg.orEmpty())
                    }

                }


            })
    }

    /**
     * 赠送剧本
     */
    private fun buyScriptForSend(buyType: Int) {
        val map = HashMap<String, Any>()
        map["script_id"] = mScriptDetailModel.id
        map["pay_type"] = buyType
        // Unlike buyScript, no context or progress dialog is passed and the cached balance is not
        // reduced on success.
        ApiManager.request<EmptyModel>(null, deferred = scriptService.buySendScript(map),
            suc = {
                it?.let {
                    if (it.code == 0) {
                        toast("购买成功")
                        //执行回调
                        mBuyListener.onBuy(true, 2)

                        dismiss()
                    } else {
                        toast(it.msg)
                    }

                }
            })
    }

}
