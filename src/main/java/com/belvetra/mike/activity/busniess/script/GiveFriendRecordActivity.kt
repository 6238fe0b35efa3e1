/*
 * Shows a paged, pull-to-refresh list of script gift records. Each row shows the cover, script
 * name, recipient, receive time and whether the gift has been claimed. initPageUI wires the
 * adapter and the refresh layout, and initPageBusiness then fetches the first page. loadRoomList
 * is the one path used for the first load, for refresh and for load-more. scriptList is shared by
 * the adapter, the item click handler and loadRoomList, while page holds the number of the next
 * page to request.
 */
package com.belvetra.mike.activity.busniess.script

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.getResColor
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.script.SendScriptRecordModel
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.ActivityScriptRecordLibraryBinding
import java.util.Date

class GiveFriendRecordActivity : BaseTitleActivity() {

    /**
     * lateinit, so initAdapter must set it inside initPageUI before any load result or item click
     * touches it.
     */
    private lateinit var mAdapter: BaseQuickAdapter<SendScriptRecordModel, BaseViewHolder>
    private val scriptService by lazy { ApiManager.initService(ScriptApi::class.java) }
    private val scriptList = mutableListOf<SendScriptRecordModel>()
    val binding by lazy { ActivityScriptRecordLibraryBinding.inflate(layoutInflater) }
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only when the server reports
     * that more data exists.
     */
    var page = 1

    override fun contentLayoutBinding(): ViewBinding = binding

    override fun initPageUI(bundle: Bundle?) {
        initAdapter()
        binding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The reset comes before the fetch: page goes back to 1 and the list is emptied
                // (with the adapter told), so the new first page is not appended after the old
                // rows.
                page = 1
                scriptList.clear()
                mAdapter.notifyDataSetChanged()
                loadRoomList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadRoomList()
            }

        })
    }

    override fun initPageBusiness(bundle: Bundle?) {
        loadRoomList()
    }

    private fun initAdapter() {
        mAdapter = getAdapter(
            R.layout.item_script_record,
            scriptList,
            object : BaseActivity.AdapterConvert<SendScriptRecordModel> {
                override fun onConvert(
                    helper: BaseViewHolder,
                    data: SendScriptRecordModel?,
                    position: Int
                ) {
                    helper.getView<ImageView>(R.id.iv_cover)
                        .load(data!!.script_cover, SizeUtils.dp2px(8f))
                    helper.setText(R.id.tv_script_name, data.script_name)
                    helper.setText(R.id.tv_get_user, "领取人:${data.receive_user_name}")
                    helper.setText(R.id.tv_script_mode, "(直接赠予)")
                    // receive_time is multiplied by 1000 because Date takes milliseconds, so a
                    // value of 60 becomes Date(60000).
                    helper.setText(R.id.tv_get_time,
                        "${TimeUtils.date2String(
                            Date(data.receive_time * 1000),
                            "yyyy-MM-dd HH:mm"
                        )}"
                    )
                    // An empty recipient name counts as unclaimed. It overwrites the recipient
                    // text set above with a placeholder and uses a different status text and
                    // colour from the claimed branch.
                    if (data.receive_user_name == "") {
                        helper.setText(R.id.tv_get_user, "领取人:暂无")
                        helper.setText(R.id.tv_give_status, "未领取")
                        helper.getView<TextView>(R.id.tv_give_status)
                            .setTextColor(getResColor(R.color.color_A081FF))
                    } else {
                        helper.setText(R.id.tv_give_status, "已领取")
                        helper.getView<TextView>(R.id.tv_give_status)
                            .setTextColor(getResColor(R.color.T4_5C6070))
                    }
                }

            })
        // position indexes scriptList directly; the adapter was built over this same list and is
        // notified after every change to it.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ActivityBuilder.startScriptDetailActivity(this, scriptList[position].script_id)
        }
        binding.rv.adapter = mAdapter
        mAdapter.openLoadAnimation()
    }

    /**
     * Requests the current page with 20 rows per page. When the result is null, both refresh and
     * load-more indicators are stopped and nothing else changes, so page stays the same and the
     * next attempt asks for the same page.
     */
    private fun loadRoomList() {
        ApiManager.request(
            lifecycleScope,
            scriptService.getSendScriptList(page, "20"),
            this,
            false
        ) {
            if (it == null) {
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
            }
            it?.apply {
                // Only the indicator that is active is finished, because one callback serves both
                // refresh and load-more.
                if (binding.srl.isRefreshing)
                    binding.srl.finishRefresh()
                if (binding.srl.isLoading)
                    binding.srl.finishLoadMore()
                // Rows are only ever appended here; the list is replaced only through the clear in
                // onRefresh.
                scriptList.addAll(list)
                mAdapter.notifyDataSetChanged()
                // page advances only after a page has been appended, so the next load-more asks
                // for the following page. When has_more is false, the layout is told there is no
                // more data.
                if (has_more) {
                    page++
                } else {
                    binding.srl.setNoMoreData(true)
                }
                // The empty view follows the total accumulated list, not just this page, so an
                // empty later page leaves the empty view hidden.
                if (scriptList.size == 0) {
                    binding.evEmpty.visibility = View.VISIBLE
                } else {
                    binding.evEmpty.visibility = View.GONE
                }
            }
        }
    }
}
