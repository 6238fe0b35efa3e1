/*
 * Shows the host's complaint records in a paged pull-to-refresh list. queryHostComplaintList
 * fetches the current page from userService; a refresh replaces the adapter data, and a load-more
 * appends to it. The shared page counter is reset to 1 by pull-to-refresh and by onResume, and it
 * moves forward only when a response reports hasMore. Each row shows the title, reason, time,
 * frozen amount and appeal state. The appeal button opens the Flutter "userAppeal" view with that
 * row's complaint id.
 */
package com.belvetra.mike.activity.busniess.user.host

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.databinding.LayoutEmptyBinding
import com.belvetra.lib.getColorInt
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.view.refresh.CustomRefreshFooter
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.user.HostComplaintModel
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityHostComplaintBinding
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import java.util.ArrayList
import java.util.Date

/**
 * @describe:  我的投诉
 */
class HostComplaintActivity : BaseTitleActivity() {

    /**
     * The service is built on first use, so the first request creates it.
     */
    private val userService by lazy {
        ApiManager.initService(UserService::class.java)
    }

    /**
     * Holds the page number sent with the next request. For example, a refresh loads page 1, and
     * hasMore=true moves the counter to 2, so the next load-more asks for page 2. If hasMore is
     * false, it stays at 2.
     */
    private var page = 1

    /**
     * Assigned in contentLayoutBinding, and reading it before then throws because it is lateinit.
     */
    private lateinit var mBinding: ActivityHostComplaintBinding
    private lateinit var adapterHostComplaint: BaseQuickAdapter<HostComplaintModel, BaseViewHolder>

    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityHostComplaintBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        setTitleText("我的投诉")

        initAdapter()
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        mBinding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                queryHostComplaintList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                queryHostComplaintList(false)
            }
        })

        // This is a static, process-wide default on SmartRefreshLayout, not a setting on
        // mBinding.srl. It gives footers built from the default creator white colors and this
        // end-of-list tip.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.white, R.color.white)
            return@setDefaultRefreshFooterCreator CustomRefreshFooter(context).apply {
                this.setLoadEndTip("没有更多记录了哦～\n当前仅显示30天内的记录")
            }
        }
    }

    override fun onResume() {
        // Each return to the foreground, including the first start, reloads from page 1 and
        // replaces the current list.
        page = 1
        queryHostComplaintList(true)

        super.onResume()
    }
    private fun initAdapter() {
        // Starts with an empty list; rows are filled only by onConvert as data arrives.
        adapterHostComplaint = getAdapter(R.layout.item_host_complaint, ArrayList(), object : BaseActivity.AdapterConvert<HostComplaintModel> {
            override fun onConvert(helper: BaseViewHolder, data: HostComplaintModel?, position: Int) {
                data ?: return

                helper.setText(R.id.tv_title, data.scriptName)
                    .setText(R.id.tv_reason, data.cateName)
                    .setText(R.id.tv_time, TimeUtils.date2String(Date(data.createTime * 1000), "yyyy-MM-dd HH:mm").toString())
                    .setText(R.id.tv_number, data.freezeAmount.toString())
                    .setGone(R.id.tv_appeal_status, listOf(4, 6).contains(data.status))
                    .setGone(R.id.btn_appeal, data.status == 5)
                    .addOnClickListener(R.id.btn_appeal)

                // The label's text and color change only for statuses 4 and 6; any other status
                // leaves the view as it is.
                setStatus(helper.getView(R.id.tv_appeal_status), data.status, data.result)
            }
        })

        // Adds the empty view only when none is set, so it is not added twice.
        if (adapterHostComplaint.emptyViewCount <= 0) {
            val emptyView = LayoutEmptyBinding.inflate(layoutInflater)
            adapterHostComplaint.setEmptyView(emptyView.root)
        }

        adapterHostComplaint.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_appeal -> {
                    // 我要申诉
                    val param = mutableMapOf<String, Any>()
                    // position indexes the adapter's current data, so the id comes from the row
                    // that was tapped.
                    param["complaint_id"] = adapterHostComplaint.data[position].id
                    param["type"] = "host"
                    FlutterUtil.openFlutterView("userAppeal", param)
                }
            }
        }

        mBinding.listComplaint.adapter = adapterHostComplaint
    }

    /**
     *status	状态：4-完成申诉、5-待申诉、6-申诉中
     */
    private fun setStatus(textView: TextView, status: Int, result: Int) {
        when (status) {
            4 -> {
                // 完成申诉（申诉结果： 3申诉失败 4申诉成功）
                val colorId = when (result) {
                    3 -> R.color.B1_F65D75
                    4 -> R.color.B4_8BD750
                    else -> R.color.T2_E4E6EC
                }
                textView.setTextColor(getColorInt(colorId))
                textView.setText(
                    when (result) {
                        3 -> "申诉失败"
                        4 -> "申诉成功"
                        else -> ""
                    }
                )
            }
            6 -> {
                textView.setTextColor(getColorInt(R.color.T2_E4E6EC))
                textView.setText("申诉中")
            }
        }
    }

    private fun queryHostComplaintList(refresh: Boolean) {
        // Which animation is running is not tracked, so a failure ends both the refresh and the
        // load-more.
        ApiManager.request(lifecycleScope, userService.queryHostComplaintList(page), this, false, fail = {
            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()
        }) {
            // A null body is handled like a failure: both animations stop, and page and data are
            // left unchanged.
            if (it == null) {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
                return@request
            }

            if (it.hasMore) {
                // The page advances before the data is applied, so a later load-more requests the
                // next page.
                page++
            }

            // refresh picks between replacing the data (pull-to-refresh or resume) and appending
            // it (load-more).
            if (refresh) {
                mBinding.srl.finishRefresh()
                adapterHostComplaint.setNewData(it.list)
            } else {
                mBinding.srl.finishLoadMore()
                adapterHostComplaint.addData(it.list)
            }

            // Set on every response, so a refresh with hasMore=true turns load-more back on after
            // an earlier end.
            mBinding.srl.setNoMoreData(!it.hasMore)
        }
    }
}
