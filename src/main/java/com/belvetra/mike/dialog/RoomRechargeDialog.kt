/*
 * Shows a bottom-sheet dialog that tells the user how far their balance falls short of a required
 * amount and lets them pick one grade from a two-column grid. Recharge type 3 lists gold exchange
 * grades, and types 1 and 2 list paid diamond grades. Item clicks fill the selection state fields:
 * the product, amount, cash and summed gift currencies, or, for gold, which action the button
 * takes. The confirm handler reads those fields and hands them to whichever callback matches
 * clickType. The grid must be filled by initAdapter before confirm can find a selected grade.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.model.Constants
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.adapter.RoomRechargeGradeAdapter
import com.belvetra.mike.api.bean.mall.PayGradeModel
import com.belvetra.mike.api.bean.user.ExchangeGoldGradeModel
import com.belvetra.mike.api.bean.user.RechargeModel
import com.belvetra.mike.databinding.DialogRoomRechargeBinding
import com.belvetra.mike.widgets.GridDividerItemDecoration

class RoomRechargeDialog(
    val mContext: Context,
    val rechargeType: Constants.RECHARGE_TYPE,
    val needNumber: Int,
    val payText: String = "支付主持券需要",
    val diamondGradeList: MutableList<PayGradeModel>? = null,
    val goldGradeList: MutableList<ExchangeGoldGradeModel>? = null,
    val confirmExchange: ((diamond: Int, gold: Int) -> Unit)? = null,
    val rechargeTips: String = "",
    val toRecharge: ((diamond: Int) -> Unit)? = null,
    val confirmRecharge: ((RechargeModel) -> Unit)? = null
) : BaseDialog(mContext) {

    /**
     * Assigned in initLayout, which must run before initAfterShow reads any view through it.
     */
    private lateinit var mBinding: DialogRoomRechargeBinding
    private var mAdapterDiamond: RoomRechargeGradeAdapter<PayGradeModel>? = null
    private var mAdapterGold: RoomRechargeGradeAdapter<ExchangeGoldGradeModel>? = null
    /**
     * Shared by both adapters, though only one adapter is built per dialog; -1 means no grade has
     * been picked yet.
     */
    private var prePosition = -1// 点击位置
    private var clickType = 0// 按钮点击类型，1表示确定兑换，2表示前往充值，3表示充值
    private var productId: String = ""// 商品ID
    private var payType = 0// 支付方式
    private var rechargeNumber = 0// 充值数量
    /**
     * Holds the cash of the selected grade and goes straight into RechargeModel.
     */
    private var rechargeAmount: Number = 0
    /**
     * The three gift totals are reset to zero on each new diamond-grade selection, then summed
     * from its gift items.
     */
    private var giftDiamondNumber = 0
    private var giftGoldNumber = 0
    private var giftHostCoinNumber = 0

    override fun initLayout(): ViewBinding {
        mBinding = DialogRoomRechargeBinding.inflate(LayoutInflater.from(mContext))
        return mBinding
    }

    /**
     * Sets the labels, shows the balance and shortfall, builds the grid and wires the close and
     * confirm buttons.
     */
    override fun initAfterShow() {
        // Only type 3 keeps clickType at 0 here, because its real action (1 or 2) is chosen when a
        // grade is clicked.
        when (rechargeType.type) {
            3 -> {//兑换
                mBinding.tvTitle.text = "金币兑换"
                mBinding.btnConfirm.text = "确定兑换"
            }

            else -> clickType = 3
        }
        // Type 2 shows only the host coupon balance; all other types show diamond and gold
        // balances.
        if (rechargeType.type == 2) {
            mBinding.tvOwnedDiamond.setVisible(false)
            mBinding.tvOwnedGold.setVisible(false)
            mBinding.tvOwnedHostCoupon.setVisible(true)
            mBinding.tvOwnedHostCoupon.text = (UserUtil.mUserInfo?.host_coin ?: 0).toString()
        } else {
            mBinding.tvOwnedDiamond.text = (UserUtil.mUserInfo?.diamond ?: 0).toString()
            mBinding.tvOwnedGold.text = (UserUtil.mUserInfo?.gold ?: 0).toString()
        }

        val unit = rechargeType.unit
        // The when has no else, so each enum constant must be listed; a missing user profile
        // counts as a balance of 0.
        val count = when (rechargeType) {
            Constants.RECHARGE_TYPE.DIAMOND -> UserUtil.mUserInfo?.diamond ?: 0
            Constants.RECHARGE_TYPE.HOST_COIN -> UserUtil.mUserInfo?.host_coin ?: 0
            Constants.RECHARGE_TYPE.GOLD -> UserUtil.mUserInfo?.gold ?: 0
        }
        // For example, needing 100 with 40 owned gives 60. If the balance already covers the need,
        // the value is zero or negative and is still shown.
        val difference = needNumber - count
        val formatText = String.format(
            mContext.getString(R.string.pay_insufficient_balance),
            payText + " " + needNumber + " " + unit, difference.toString() + " " + unit
        )
        // Passes unit length plus one so the skipped tail covers the space and the unit, leaving
        // only the difference digits colored.
        mBinding.tvDifference.text = getSpannableString(formatText, difference.toString().length, unit.length + 1)

        initAdapter()
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.btnConfirm.setOnClickListener {
            // Checks the model list passed in rather than the adapter, which works because clicks
            // set select on the same objects that setNewData received.
            val selected = if (rechargeType.type == 3) goldGradeList?.filter { it.select } else diamondGradeList?.filter { it.select }
            // With nothing selected the dialog shows a toast and stays open.
            if (selected.isNullOrEmpty()) {
                ToastUtils.show(if (rechargeType.type == 3) "请选择兑换数量" else "请选择充值数量")
                return@setOnClickListener
            }
            when (clickType) {
                1 -> {
                    val model = getSelectItem()
                    confirmExchange?.invoke(model.first, model.second)
                }
                2 -> {
                    val model = getSelectItem()
                    toRecharge?.invoke(model.first)
                }
                3 -> {
                    // Builds the request from the fields last written by a diamond-grade click.
                    confirmRecharge?.invoke(RechargeModel(rechargeType.type, payType, productId, rechargeAmount, rechargeNumber, giftDiamondNumber, giftGoldNumber, giftHostCoinNumber))
                }
            }
            // Each path that passes the selection check closes the dialog, even when the chosen
            // callback is null.
            dismiss()
        }
    }

    /**
     * Sets up a two-column grid with a 16dp divider and builds only the adapter that matches the
     * recharge type.
     */
    private fun initAdapter() {
        mBinding.listRecharge.layoutManager = GridLayoutManager(mContext, 2)
        val itemDecoration = GridDividerItemDecoration()
        itemDecoration.gridDividerItemDecoration(
            SizeUtils.dp2px(16.0f),
            0,
            ContextCompat.getColor(mContext, R.color.A2_333848)
        )
        mBinding.listRecharge.addItemDecoration(itemDecoration)
        when (rechargeType.type) {
            1, 2 -> {
                // The null check keeps a second call from replacing an adapter that already holds
                // selection state.
                if (mAdapterDiamond == null) {
                    mAdapterDiamond = RoomRechargeGradeAdapter()
                    mAdapterDiamond!!.setRechargeType(rechargeType.type)
                    mAdapterDiamond!!.setOnItemClickListener { _, _, position ->
                        if (!mAdapterDiamond!!.data[position].select) {
                            mAdapterDiamond!!.data[position].select = true
                            productId = mAdapterDiamond!!.data[position].productId
                            rechargeNumber = mAdapterDiamond!!.data[position].amount
                            rechargeAmount = mAdapterDiamond!!.data[position].cash
                            giftDiamondNumber = 0
                            giftGoldNumber = 0
                            giftHostCoinNumber = 0
                            val payGiftItem = mAdapterDiamond!!.data[position].payGiftItem
                            if (payGiftItem?.payGiftCurrencyItem != null && payGiftItem.payGiftCurrencyItem!!.isNotEmpty()) {
                                // Adds up the gift amounts per currency code. For example, two
                                // items with ct 1 and amounts 10 and 5 give giftDiamondNumber 15.
                                // Codes other than 1, 2 and 3 are ignored.
                                for (i in payGiftItem.payGiftCurrencyItem!!) {
                                    // 1：钻石，2：金币，3：主持券
                                    when (i.ct) {
                                        1 -> {
                                            giftDiamondNumber += i.amount
                                        }
                                        2 -> {
                                            giftGoldNumber += i.amount
                                        }
                                        3 -> {
                                            giftHostCoinNumber += i.amount
                                        }
                                    }
                                }
                            }

                            mAdapterDiamond!!.notifyItemChanged(position)
                        }
                        // Runs after the new grade is marked, so only the previous grade is
                        // cleared and exactly one grade stays selected.
                        if (prePosition != position) {
                            if (prePosition != -1) {
                                mAdapterDiamond!!.data[prePosition].select = false
                                mAdapterDiamond!!.notifyItemChanged(prePosition)
                            }
                            prePosition = position
                        }
                    }
                    mBinding.listRecharge.adapter = mAdapterDiamond
                    mAdapterDiamond!!.setNewData(diamondGradeList)
                }
            }
            3 -> {
                if (mAdapterGold == null) {
                    mAdapterGold = RoomRechargeGradeAdapter()
                    mAdapterGold!!.setOnItemClickListener { _, _, position ->
                        if (!mAdapterGold!!.data[position].select) {
                            clickType = 1
                            mAdapterGold!!.data[position].select = true
                            mAdapterGold!!.notifyItemChanged(position)

                            val diamond = mAdapterGold!!.data[position].diamond
                            val owned = UserUtil.mUserInfo?.diamond ?: 0
                            // For example, a grade costing 120 diamonds with 100 owned leaves 20
                            // short. The button then switches to recharge (clickType 2), and
                            // toRecharge later receives 120.
                            if (diamond - owned > 0) {
                                mBinding.tvInsufficientBalanceReminder.setVisible(true)
                                mBinding.btnConfirm.text = "前往充值"
                                clickType = 2
                            } else {
                                // When the balance is enough, the button switches back to exchange
                                // and clears the warning left by any earlier short grade.
                                mBinding.btnConfirm.text = "确认兑换"
                                mBinding.tvInsufficientBalanceReminder.setVisible(false)
                            }
                        }
                        if (prePosition != position) {
                            if (prePosition != -1) {
                                mAdapterGold!!.data[prePosition].select = false
                                mAdapterGold!!.notifyItemChanged(prePosition)
                            }
                            prePosition = position
                        }
                    }
                    mBinding.listRecharge.adapter = mAdapterGold
                    mAdapterGold!!.setNewData(goldGradeList)
                }
            }
        }
    }

    /**
     * Colors a range counted back from the end of the text: it starts numberLength + indexEnd
     * characters from the end and stops indexEnd characters from the end. With difference "60" and
     * a two-character unit, the last 3 characters are skipped and the 2 before them are colored.
     * This marks the right digits only if the formatted string ends with the difference argument.
     */
    private fun getSpannableString(
        text: String,
        numberLength: Int,
        indexEnd: Int
    ): SpannableString {
        val spannableString = SpannableString(text)
        val background = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.B1_F65D75))
        spannableString.setSpan(
            background, spannableString.length - (numberLength + indexEnd), spannableString.length - indexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    // 获取选中档位的钻石和金币数量
    private fun getSelectItem(): Pair<Int, Int> {
        // Scans only goldGradeList, so for diamond types this returns (0, 0). The callers at
        // clickType 1 and 2 are reached only in the gold flow.
        goldGradeList?.let {
            for (i in it) {
                if (i.select) {
                    // Returns the first selected grade as (diamond, gold).
                    return Pair(i.diamond, i.gold)
                }
            }
        }
        return Pair(0, 0)
    }

    /**
     * Shows the dialog at the bottom, full width and only as tall as its content, with a
     * transparent background and sheet animation; it returns early if no window is attached.
     */
    override fun setWindowAttributes() {
        val window = window ?: return

        window.setWindowAnimations(R.style.baseSheetDialog)
        window.setBackgroundDrawableResource(R.color.dialogTransparent)
        window.setGravity(Gravity.BOTTOM)

        setWindowPadding(window)
        val wl = window.attributes
        wl.x = 0
        wl.y = 0
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT

        window.attributes = wl
    }

    /**
     * Applies 16dp padding on the left, right and bottom, so the sheet does not touch the screen
     * edges.
     */
    override fun setWindowPadding(window: Window) {
        window.decorView.setPadding(
            OtherUtil.dip2px(context, 16f),//dialog外容器左边距
            0,
            OtherUtil.dip2px(context, 16f),//dialog外容器右边距
            OtherUtil.dip2px(context, 16f)  //dialog外容器底部边距
        )
    }

    /**
     * Lets a tap outside the sheet close it, which skips every callback.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

}
