/*
 * Binds one row layout for two kinds of grade items: paid recharge grades (PayGradeModel) and
 * diamond-to-gold exchange grades (ExchangeGoldGradeModel). Items of any other type are left
 * unbound. Both kinds show selection state, an amount and a unit icon. Paid grades may also show
 * an extra-gift title and one bonus amount with its currency icon. For paid grades, the unit icon
 * depends on mRechargeType, so setRechargeType must be called before rows are bound for it to
 * apply.
 */
package com.belvetra.mike.adapter

import android.widget.TextView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.mall.PayGradeModel
import com.belvetra.mike.api.bean.user.ExchangeGoldGradeModel

/**
 *  支持两种适配
 * 1、需要充值的列表
 * 2、兑换的列表
 */
class RoomRechargeGradeAdapter<T> :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_room_recharge) {
    /**
     * Read only in the PayGradeModel branch; exchange rows always use the gold icon.
     */
    private var mRechargeType: Int = 1// 1 钻石充值，其他值显示主持券图标

    override fun convert(helper: BaseViewHolder, item: T) {
        when (item) {
            is PayGradeModel -> {
                // The extra-gift title and bonus block are reset to hidden on every bind, so a
                // recycled row does not keep a previous grade's gift info; the block below shows
                // them again when needed.
                helper.setGone(R.id.iv_select, item.select).setBackgroundRes(R.id.rl_content, if (item.select) R.drawable.bg_stroke_a081ff_43495b_2dp_r8 else R.drawable.bg_a1_43495b_r8)
                    .setText(R.id.tv_amount, " " + item.cash).setText(R.id.tv_number, " " + item.amount)
                    .setImageResource(R.id.iv_recharge_type, if (mRechargeType == 1) R.mipmap.ic_pay_unit_diamond1 else R.mipmap.ic_host_coupon_1).setVisible(R.id.tv_extra_gift, false)
                    .setGone(R.id.ll_gift_number, false)

                item.payGiftItem?.let { payGiftItem ->
                    helper.setVisible(R.id.tv_extra_gift, true).setText(R.id.tv_extra_gift, payGiftItem.payGiftTitle)
                    // True only when the list is non-null and has at least one entry.
                    val isNotEmpty = payGiftItem.payGiftCurrencyItem?.isNullOrEmpty() == false
                    if (isNotEmpty) {
                        // Every isSub entry writes to the same views, so when there are several,
                        // the last one shown wins.
                        payGiftItem.payGiftCurrencyItem?.forEach {
                            if (it.isSub) {
                                helper.setGone(R.id.ll_gift_number, true).setText(R.id.tv_gift_number, "赠${it.amount}").setImageResource(
                                    R.id.iv_gift_number, when (it.ct) {
                                        1 -> R.mipmap.ic_diamond_60_60
                                        2 -> R.mipmap.ic_gold_60_60
                                        // Codes 1, 2 and 3 choose the diamond, gold and
                                        // host-coupon icons; any other code falls back to the
                                        // diamond icon.
                                        3 -> R.mipmap.ic_host_coupon_60_60
                                        else -> R.mipmap.ic_diamond_60_60
                                    }
                                )
                            }
                        }
                    }
                }
            }
            is ExchangeGoldGradeModel -> {
                helper.setGone(R.id.iv_select, item.select).setBackgroundRes(R.id.rl_content, if (item.select) R.drawable.bg_stroke_a081ff_43495b_2dp_r8 else R.drawable.bg_a1_43495b_r8)
                    .setText(R.id.tv_amount, " " + item.diamond).setText(R.id.tv_number, " " + item.gold)
                    .setImageResource(R.id.iv_recharge_type, R.mipmap.ic_pay_unit_gold1)
                // Puts a diamond icon at the start of the amount text.
                helper.getView<TextView>(R.id.tv_amount).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_diamond, 0, 0, 0);
            }
        }
    }

    /**
     * Affects only rows bound after the call.
     */
    fun setRechargeType(rechargeType: Int) {
        this.mRechargeType = rechargeType
    }
}
