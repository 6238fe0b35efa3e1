/*
 * Shows a paged list of bill records of one type, fetched from the user service and shown through
 * a quick adapter. The first load comes from lazyLoad, and later loads come from the refresh
 * layout. A pull to refresh resets the page to 1 and replaces the list, and a load-more appends to
 * it. Both paths go through loadBillList, which shares the page counter with the listener. The
 * response handler uses the lateinit adapter, so initPageBusiness must have run before any
 * response arrives.
 */
package com.belvetra.mike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.user.UserBillModel
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.FragmentPayOrderBinding

class PayOrderFragment(): BaseFragment() {
    // The type is kept in the arguments: after a rotation or a restore the system makes this
    // fragment again through the constructor without arguments.
    constructor(type: Int) : this() { arguments = Bundle().apply { putInt("type", type) } }
    val type get() = requireArguments().getInt("type")

    private lateinit var mBinding: FragmentPayOrderBinding

    /**
     * The service is created on first use, which is the first bill request.
     */
    private val userService by lazy { ApiManager.initService(UserService::class.java) }
    private var page = 1

    private lateinit var mBillAdapter: BaseQuickAdapter<UserBillModel, BaseViewHolder>

    override fun initLayout(inflater: LayoutInflater, containter: ViewGroup?): ViewBinding {
        mBinding = FragmentPayOrderBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun lazyLoad() {
        loadBillList(true)
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)

        // Rows with null data are left unbound.
        mBillAdapter = getAdapter(R.layout.item_pay_order, arrayListOf(), { helper, data, _ ->
            data ?: return@getAdapter

            helper.getView<TextView>(R.id.tv_bill_title).text = data.title
            helper.getView<TextView>(R.id.tv_bill_time).text = data.time

            helper.getView<TextView>(R.id.tv_bill_amount).apply {
                // Positive amounts get a plus sign, so 5 shows as "+5", while 0 and -3 show
                // unchanged.
                text = (if (data.amount.toDouble() > 0) "+${data.amount}" else data.amount).toString()
                setTextColor(
                    ContextCompat.getColor(requireContext(),
                        if (data.amount.toDouble() > 0) R.color.B6_A081FF else R.color.T2_E4E6EC))
            }
        })

        mBinding.rvPayOrder.adapter = mBillAdapter

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadBillList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadBillList(false)
            }
        })
    }

    private fun loadBillList(isRefresh:Boolean) {
        val map = hashMapOf<String, Any>()
        map["page"] = page
        map["limit"] = "20"
        // The stored type is zero-based on the client, so type 0 is sent as bill_type 1.
        map["bill_type"] = type + 1

        ApiManager.request(
            lifecycleScope,
            userService.getUserBill(map),
            requireActivity(),
            false,
            {
                // Both indicators are finished here because this callback cannot tell whether a
                // refresh or a load-more started the request.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            },
            {
                // A null body stops the indicators but leaves the list, the page and the empty
                // view as they were.
                if (it == null) {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    return@request
                }

                // The page moves on only when the server reports more data, so the next load-more
                // asks for the following page, and the page stays put otherwise.
                if (it.hasMore) page++
                if (isRefresh) {
                    mBinding.refreshLayout.finishRefresh()
                    mBillAdapter.setNewData(it.list)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    mBillAdapter.addData(it.list)
                }
                mBinding.refreshLayout.setNoMoreData(!it.hasMore)
                mBinding.evEmpty.setEmptyText("暂无主持币记录")
                // The empty view shows only after a refresh that returned no rows, and any
                // load-more hides it.
                mBinding.evEmpty.visibility = if (it.list.isNullOrEmpty() && isRefresh) View.VISIBLE else View.GONE
            }
        )

    }

}
