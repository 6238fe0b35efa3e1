/*
 * A fragment shows one of two grids of tiers, chosen by `type`. With 0 it lists diamond recharge
 * packages from `payParam` and passes the tapped package to PayHelper's payment-type dialog, with
 * its bonus currencies summed. With 1 it lists diamond-to-gold exchange grades and opens
 * DiamondExchangeDialog, whose callback posts the exchange. Each request goes through
 * `ApiManager.request` on `lifecycleScope`, and each success lambda returns early on null data.
 * All setup happens in `initPageBusiness`.
 */
package com.belvetra.mike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.adapter.PayGradeAdapter
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.bean.mall.PayGradeModel
import com.belvetra.mike.api.bean.mall.PayParamsModel
import com.belvetra.mike.api.bean.user.DiamondExchangeGoldModel
import com.belvetra.mike.api.bean.user.ExchangeGoldGradeModel
import com.belvetra.mike.api.bean.user.QueryOrderModel
import com.belvetra.mike.api.bean.user.RechargeModel
import com.belvetra.mike.api.service.CommonService
import com.belvetra.mike.databinding.FragmentPayBinding
import com.belvetra.mike.dialog.DiamondExchangeDialog
import com.belvetra.mike.widgets.PayHelper

/**
 *  充值页面
 */
class PayFragment(val type: Int, val onCallback: ((content: String) -> Unit)? = null) :
    BaseFragment() {
    /**
     * Assigned in `initLayout`, which has to run before `initPageBusiness` reads it, or the
     * lateinit access throws.
     */
    private lateinit var mBinding: FragmentPayBinding
    private val commonService: CommonService by lazy {
        ApiManager.initService(CommonService::class.java)
    }
    /**
     * Both adapters are lazy, and only the one matching `type` is created and attached to the
     * grid.
     */
    private val mAdapterDiamond by lazy {
        PayGradeAdapter<PayGradeModel>()
    }
    private val mAdapterGold by lazy {
        PayGradeAdapter<ExchangeGoldGradeModel>()
    }

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBinding = FragmentPayBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(bundle: Bundle?) {
        super.initPageUI(bundle)
    }

    override fun initPageBusiness(bundle: Bundle?) {
        // Two-column grid used for both lists.
        mBinding.rvPay.layoutManager = GridLayoutManager(activity, 2)
        // A `type` other than 0 or 1 leaves the grid without an adapter and sends no request.
        when (type) {
            0 -> {
                mAdapterDiamond.setOnItemClickListener { _, _, position ->
                    val bean = mAdapterDiamond.getItem(position)
                    if (bean != null) {
                        // Bonus totals are summed per currency code `ct`: 1 adds to `gold`, 2 to
                        // `diamond` and 3 to `sv`. Any other code is ignored. For example, items
                        // (ct 1, 100), (ct 1, 50) and (ct 3, 20) give gold 150, diamond 0 and sv
                        // 20. A null or empty list leaves all three at 0.
                        var gold = 0
                        var diamond = 0
                        var sv = 0
                        bean.payGiftItem?.payGiftCurrencyItem?.let {
                            if (it.isNotEmpty()) {
                                // The lambda parameter shadows the outer `bean`, so `ct` and
                                // `amount` here belong to the currency item, not the package.
                                it.forEach { bean ->
                                    when (bean.ct) {
                                        1 -> {
                                            gold += bean.amount
                                        }
                                        2 -> {
                                            diamond += bean.amount
                                        }
                                        3 -> {
                                            sv += bean.amount
                                        }
                                    }
                                }
                            }
                        }

                        val productParams = RechargeModel(
                            0,
                            0,
                            bean.productId,
                            bean.cash,
                            bean.amount,
                            giftGoldNumber = gold,
                            giftDiamondNumber = diamond,
                            giftHostCoinNumber = sv
                        )
                        // The summed bonuses travel in `productParams` to the payment-type dialog,
                        // so the dialog gets them already totalled.
                        PayHelper.showPayTypeDialog(requireActivity(), lifecycleScope, productParams, true)
                    }
                }
                mBinding.rvPay.adapter = mAdapterDiamond
                queryDiamondList()
            }
            1 -> {
                mAdapterGold.setOnItemClickListener { _, _, position ->
                    val bean = mAdapterGold.getItem(position)
                    if (bean != null) {
                        // The current cached diamond balance is passed, or 0 when no user info is
                        // loaded, together with the grade's diamond and gold figures. The dialog
                        // reports back the diamonds to spend and the gold to receive.
                        DiamondExchangeDialog(requireActivity(), this@PayFragment.type, UserUtil.mUserInfo?.diamond ?: 0,bean.diamond, bean.gold) { diamondNumber: Int, exchangeNumber: Int ->
                            exchangeGold(diamondNumber, exchangeNumber)
                        }.showDialog()
                    }
                }
                mBinding.rvPay.adapter = mAdapterGold
                queryExchangeGoldList()
            }
        }

    }

    private fun queryDiamondList() {
        ApiManager.request(lifecycleScope,
            commonService.payParam("android", 1),
            requireActivity(),
            true,
            {
            },
            { data: PayParamsModel? ->
                if (data == null) return@request
                // Tips are joined with "。" after each one, and the trailing separator is then
                // dropped. For example, ["a", "b"] becomes "a。b". With null or no tips the
                // callback still fires, with an empty string.
                val stringBuilder = StringBuilder()
                data.payTips?.forEach {
                    stringBuilder.append(it).append("。")
                }
                onCallback?.invoke(if (stringBuilder.isNotEmpty()) stringBuilder.dropLast(1).toString() else "")
                // Replaces the adapter's data with the returned grades.
                mAdapterDiamond.setNewData(data.payGrade)
            }
        )
    }

    private fun queryExchangeGoldList() {
        ApiManager.request(lifecycleScope,
            commonService.diamondExchangeGoldParam(),
            requireActivity(),
            true,
            {
            },
            { data: DiamondExchangeGoldModel? ->
                if (data == null) return@request
                mAdapterGold.setNewData(data.exchangeGoldGrade)
            }
        )
    }

    private fun exchangeGold(diamondNumber: Int, exchangeNumber: Int){
        // Only the diamond amount is sent. `exchangeNumber` is used only to update the cached gold
        // below.
        val map: MutableMap<String, Int> = mutableMapOf("diamond" to diamondNumber)
        ApiManager.request(lifecycleScope,
            commonService.diamondExchangeGold(map),
            requireActivity(),
            true,
            {
            },
            { data: EmptyModel? ->
               if(data == null) return@request
                // Result codes: 0 means success, 50000 shows the insufficient-balance toast, and
                // any other code shows the generic failure toast.
                if(data.code == 0) {
                    ToastUtils.show("兑换成功")
                    // Only on code 0: the cached balances take the exchange, then the listeners
                    // of "key_update_recharge_number" (a Boolean) show them.
                    UserUtil.mUserInfo?.apply { diamond -= diamondNumber; gold += exchangeNumber }
                    LiveDataBus.with("key_update_recharge_number", Boolean::class.java).value = true
                }else if(data.code == 50000){
                    ToastUtils.show("余额不足")
                }else {
                    ToastUtils.show("兑换失败")
                }
            }
        )
    }

    /**
     * Nothing is deferred here, because the lists load in `initPageBusiness`.
     */
    override fun lazyLoad() {
    }
}
