/*
 * Shows the user's game records as a paged list with pull-to-refresh and load-more. initPageUI
 * sets the title and builds the adapter, and its search icon opens GameRecordSearchActivity.
 * initPageBusiness wires the refresh layout and loads the first page. Both listeners go through
 * queryGameRecordList, which shares the page counter with them: a refresh replaces the list and a
 * load-more appends to it. Tapping an item's detail text opens GameRecordDetailActivity with that
 * record's detailId.
 */
package com.belvetra.mike.activity.busniess.user.gamerecord

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.databinding.LayoutEmptyBinding
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.user.GameRecordListModel
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityGameRecordListBinding

/**
 * 开局记录列表界面
 */
class GameRecordListActivity : BaseTitleActivity() {

    private val userService: UserService by lazy { ApiManager.initService(UserService::class.java) }
    private lateinit var mBinding: ActivityGameRecordListBinding
    private lateinit var adapterGameRecord: BaseQuickAdapter<GameRecordListModel, BaseViewHolder>
    /**
     * The next page to request. It is reset to 1 on refresh and advanced only when a response has
     * hasMore. Example: page 1 returns hasMore true, so page becomes 2. If page 2 then returns
     * hasMore false, page stays 2 and load-more is disabled.
     */
    private var page = 1

    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityGameRecordListBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        setTitleText("开局记录")
        setTitleRightImg(R.mipmap.ic_room_search){
            pushPage(GameRecordSearchActivity::class.java)
        }
        // adapterGameRecord is lateinit and queryGameRecordList writes into it, so the adapter has
        // to exist before any query runs.
        initAdapter()
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {

        mBinding.srl.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page=1
                queryGameRecordList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                queryGameRecordList(false)
            }
        })

        // The first load is a refresh, so its result replaces the empty list.
        queryGameRecordList(true)
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter(){
        adapterGameRecord = getAdapter(R.layout.item_game_record, arrayListOf(),
            object :BaseActivity.AdapterConvert<GameRecordListModel>{
                override fun onConvert(
                    helper: BaseViewHolder,
                    data: GameRecordListModel?,
                    position: Int
                ) {
                    data?.let {
                        // startTime is multiplied by 1000 before formatting, so the code treats it
                        // as seconds; for example, 1700000000 becomes 1700000000000.
                        helper.setText(R.id.tv_script_name,it.name)
                            .setText(R.id.tv_start_time,"开始时间：${TimeUtils.longDateToString(it.startTime *1000,"yyyy-MM-dd HH:mm:ss")}")
                            .setText(R.id.tv_duration,"本局耗时：${TimeUtils.MinutesToHours(it.duration)}")
                            .addOnClickListener(R.id.tv_detail)

                        val ivCover = helper.getView<ImageView>(R.id.iv_cover)
                        ivCover.run {
                            load(it.cover, SizeUtils.dp2px(8f), placeholderResId = R.drawable.bg_a2_333848_r8)
                        }
                    }
                }
            })
        // An empty-state view is added only if the adapter has none yet.
        if (adapterGameRecord.emptyViewCount <= 0){
            val binding = LayoutEmptyBinding.inflate(layoutInflater)
            adapterGameRecord.setEmptyView(binding.root)
        }

        adapterGameRecord.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.tv_detail ->{
                    // position indexes the adapter's current data, so it matches the row after
                    // both refreshes and appends.
                    pushPage(GameRecordDetailActivity::class.java, adapterGameRecord.data[position].detailId)
                }
            }
        }

        mBinding.listGameRecord.adapter = adapterGameRecord
    }

    /**
     * 查询开局记录列表
     */
    private fun queryGameRecordList(isRefresh:Boolean) {

        ApiManager.request(
            lifecycleScope,userService.queryGameRecordList(page),this,false,
            fail = {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
                      },
            suc = {
                if (it == null) {
                    // A null response is handled like a failure: both indicators stop and the data
                    // is left alone.
                    mBinding.srl.finishRefresh()
                    mBinding.srl.finishLoadMore()
                }
                if (it != null) {
                    // page advances only on hasMore, so a last page that is not full does not move
                    // the counter past it.
                    if (it.hasMore) {
                        page++
                    }

                    if (isRefresh) {
                        mBinding.srl.finishRefresh()
                        adapterGameRecord.setNewData(it.list)
                    } else {
                        mBinding.srl.finishLoadMore()
                        adapterGameRecord.addData(it.list)
                    }
                    // This runs after every non-null response, so a refresh that reports more
                    // pages turns load-more back on.
                    mBinding.srl.setNoMoreData(!it.hasMore)
                }

            }
        )
    }

}
