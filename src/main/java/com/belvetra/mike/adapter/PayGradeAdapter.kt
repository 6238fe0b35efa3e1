/*
 * Binds one purchase option per row from either of two model types, chosen by a runtime type
 * check. PayGradeModel rows show a cash price, diamond amount and optional bonus gift, while
 * ExchangeGoldGradeModel rows show a diamond cost and gold amount. Items of any other type leave
 * the row untouched.
 */
package com.belvetra.mike.adapter

import android.widget.TextView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.mall.PayGradeModel
import com.belvetra.mike.api.bean.user.ExchangeGoldGradeModel

class PayGradeAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_pay) {

    override fun convert(helper: BaseViewHolder, item: T) {

        if (item is PayGradeModel) {
            // Both gift views first get a false flag, so a recycled row drops the previous item's
            // gift. They get true only when payGiftItem is present.
            helper
                .setText(R.id.tv_need_money, "\u00A5${item.cash}")
                .setText(R.id.tv_value, item.amount.toString())
                .setImageResource(R.id.iv_icon, R.mipmap.ic_pay_unit_diamond1)
                .setGone(R.id.tv_extra_gift, false)
                .setGone(R.id.ll_gift_number, false)

            item.payGiftItem?.let {
                helper.setGone(R.id.tv_extra_gift, true)
                helper.setText(R.id.tv_extra_gift, it.payGiftTitle)

                if (!it.payGiftCurrencyItem.isNullOrEmpty()) {
                    // Each isSub entry overwrites the same gift views, so the last one wins. With
                    // entries (isSub, amount 5, ct 2) then (isSub, amount 10, ct 3), the row shows
                    // 赠10 with the coupon icon.
                    for (subItem in it.payGiftCurrencyItem) {
                        if (subItem.isSub) {
                            helper.setGone(R.id.ll_gift_number, true)
                                .setText(R.id.tv_gift_number, "赠${subItem.amount}")
                                .setImageResource(
                                    R.id.iv_gift_number,
                                    when (subItem.ct) {
                                        1 -> R.mipmap.ic_diamond_60_60   // 钻石
                                        2 -> R.mipmap.ic_gold_60_60      // 金币
                                        3 -> R.mipmap.ic_host_coupon_60_60 // 时长券
                                        else -> R.mipmap.ic_diamond_60_60
                                    })
                        }
                    }
                }
            }

        } else if (item is ExchangeGoldGradeModel) {
            helper
                .setText(R.id.tv_need_money, "${item.diamond}个")
                .setText(R.id.tv_value, item.gold.toString())
                .setImageResource(R.id.iv_icon, R.mipmap.ic_pay_unit_gold1)
            helper.getView<TextView>(R.id.tv_need_money).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_diamond, 0, 0, 0)
        }
    }

}
