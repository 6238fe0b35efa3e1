/*
 * Shows the host's income screen: a wallet summary header above a paged list of bill entries, with
 * pull-to-refresh and load-more. initPageUI builds the adapter and header first, then
 * initPageBusiness wires the refresh layout and starts the first wallet and bill queries. The
 * shared page counter is set back to 1 on every full reload and moves forward only when a response
 * reports more data. The last wallet response is stored, so the exchange button, the exchange
 * dialog and the back-press result all read the same income.
 */
package com.belvetra.mike.activity.busniess.user.host

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.databinding.LayoutEmptyBinding
import com.belvetra.lib.getColorInt
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.toast
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.user.UserBillModel
import com.belvetra.mike.api.bean.user.UserWalletInfoModel
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityHostIncomeBinding
import com.belvetra.mike.databinding.HeaderHostIncomeBinding
import com.belvetra.mike.dialog.HostIncomeExchangeDiamondDialog
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil

class HostIncomeActivity : BaseTitleActivity() {
    private lateinit var mBinding: ActivityHostIncomeBinding
    private lateinit var adapterHostIncome: BaseQuickAdapter<UserBillModel, BaseViewHolder>
    private lateinit var headerBinding: HeaderHostIncomeBinding
    private val userService: UserService by lazy {
        ApiManager.initService(
            UserService::class.java
        )
    }
    /**
     * Next page to request; it advances only after a response with hasMore true.
     */
    var page = 1
    /**
     * Stays null until queryUserWalletInfo succeeds; until then the exchange click treats income
     * as 0 and onBackPressed sets no result.
     */
    private var userWalletInfoModel: UserWalletInfoModel? = null
    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityHostIncomeBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        setTitleText("我的收益")
        initAdapter()
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        setTitleRightImg(R.mipmap.ic_question) {
            FlutterUtil.openFlutterView("leaflet", mapOf("id" to "61b198969892a2a78f2dce0b"))
        }
        mBinding.srl.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                queryHostBillList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                queryHostBillList(false)
            }
        })
        queryUserWalletInfo()
        queryHostBillList(true)

    }

    private fun initAdapter() {
        adapterHostIncome = getAdapter(R.layout.item_host_income, arrayListOf(), object: BaseActivity.AdapterConvert<UserBillModel> {
            override fun onConvert(helper: BaseViewHolder, data: UserBillModel?, position: Int) {
                data?.apply {
                    // A positive amount gets a plus sign and the accent color, e.g. 50 shows
                    // "+50"; 0 or -50 are shown unchanged in the muted color. Any busType not
                    // listed falls back to the income icon.
                    helper.setText(R.id.tv_title, title)
                        .setText(R.id.tv_time, time)
                        .setText(R.id.tv_number, (if (amount.toInt() > 0) "+$amount" else amount).toString())
                        .setTextColor(R.id.tv_number, getColorInt(if (amount.toInt() > 0) R.color.B6_A081FF else R.color.T2_E4E6EC))
                        .setImageResource(R.id.iv_type, when(busType) {
                            "settle_script_game" -> R.mipmap.ic_host_income
                            "user_withdraw" -> R.mipmap.ic_host_withdraw
                            "user_exchange" -> R.mipmap.ic_host_exchange
                            else -> R.mipmap.ic_host_income
                        })
                }
            }
        })
        headerBinding = HeaderHostIncomeBinding.inflate(layoutInflater)
        headerBinding.btnWithdraw.setOnClickDelay {
        }
        // Starts disabled and dimmed; only queryUserWalletInfo enables it, when income is above 0.
        headerBinding.btnExchange.apply {
            isEnabled = false
            alpha = 0.4f
            // The zero check also covers a wallet that has not loaded yet, so the dialog never
            // opens with an income of 0.
            setOnClickDelay {
                //跳转兑换钻石

                if ((userWalletInfoModel?.income ?: 0) == 0) {
                    toast("您没有收益可以兑换")
                } else {
                    // The dialog gets the current income; when its callback reports true, the
                    // wallet and the first page are reloaded so the header and the list show the
                    // exchange.
                    HostIncomeExchangeDiamondDialog(this@HostIncomeActivity, lifecycleScope, userWalletInfoModel?.income ?: 0){
                        if (it) {
                            queryUserWalletInfo()
                            page = 1
                            queryHostBillList(true)
                        }
                    }.showDialog()
                }
            }
        }
        adapterHostIncome.addHeaderView(headerBinding.root)
        // Keeps the header visible when the list is empty, so the wallet summary still shows when
        // there are no bills.
        adapterHostIncome.setHeaderAndEmpty(true)
        // Only adds the empty view if none is set yet, so it is never added twice.
        if (adapterHostIncome.emptyViewCount <= 0) {
            adapterHostIncome.setEmptyView(LayoutEmptyBinding.inflate(layoutInflater).root)
        }
        mBinding.listIncome.adapter = adapterHostIncome
    }

    /**
     * With refresh true the loaded page replaces the list; with false it is appended. The request
     * uses whatever page holds at call time.
     */
    fun queryHostBillList(refresh: Boolean) {
        HashMap<String, Any>().apply {
            this["page"] = page
            this["limit"] = "20"
            this["bill_type"] = 99//99获主持人账单
            // This first callback stops both the refresh and the load-more spinner, so neither is
            // left running.
            ApiManager.request(lifecycleScope, userService.getUserBill(this), this@HostIncomeActivity, false, {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
            }, {
                // A null body gets the same treatment, because the apply block below is skipped.
                if (it == null) {
                    mBinding.srl.finishRefresh()
                    mBinding.srl.finishLoadMore()
                }
                it?.apply {
                    if (hasMore) {
                        page++
                    }
                    if (refresh) {
                        mBinding.srl.finishRefresh()
                        adapterHostIncome.setNewData(list)
                    } else {
                        mBinding.srl.finishLoadMore()
                        adapterHostIncome.addData(list)
                    }
                    // With hasMore false, load-more is switched off until a refresh turns it back
                    // on.
                    mBinding.srl.setNoMoreData(!hasMore)
                }
            })
        }

    }

    /**
     * Fills the header totals and enables the exchange button only for an income above 0, e.g. 0
     * leaves it disabled at alpha 0.4.
     */
    fun queryUserWalletInfo() {
        ApiManager.request(lifecycleScope, userService.queryUserWalletInfo(), this@HostIncomeActivity, false, {

        }, {
            userWalletInfoModel = it
            it?.apply {
                headerBinding.tvHostIncome.text = "$income"
                headerBinding.tvHostIncomeCumulative.text = "$hostIncomeSum"
                headerBinding.btnExchange.apply {
                    if (income <= 0) {
                        isEnabled = false
                        alpha = 0.4f
                    } else {
                        isEnabled = true
                        alpha = 1f
                    }
                }
            }
        })

    }

    override fun onBackPressed() {
        userWalletInfoModel?.apply {
            // Returns the last known income under "hostIncome" so the calling screen can update
            // its display.
            setResult(Activity.RESULT_OK, Intent().putExtra("hostIncome", income))
        }
        super.onBackPressed()
    }
}
