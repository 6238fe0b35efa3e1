/*
 * Shows a searchable, paged list of game records filtered by script name, with pull-to-refresh and
 * load-more. The search box, refresh and load-more all go through queryGameRecordList, which sends
 * the shared page and scriptName fields. Search and refresh reset page to 1 and replace the list.
 * Load-more appends, and only a response reporting more data moves page forward. Tapping an item's
 * detail view opens the detail screen for that record.
 */
package com.belvetra.mike.activity.busniess.user.gamerecord

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belvetra.lib.load
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.databinding.LayoutEmptyBinding
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.user.GameRecordListModel
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityGameRecordSearchBinding

class GameRecordSearchActivity : BaseTitleActivity() {
    private val userService by lazy { ApiManager.initService(UserService::class.java) }
    private lateinit var adapterGameRecord: BaseQuickAdapter<GameRecordListModel, BaseViewHolder>
    private lateinit var mBinding: ActivityGameRecordSearchBinding
    override fun contentLayoutBinding(): ViewBinding {
        // mBinding is lateinit, and initAdapter and initPageBusiness both read it, so they depend
        // on this running before them.
        mBinding = ActivityGameRecordSearchBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(bundle: Bundle?) {
        setTitleText("搜索开局记录")
        initAdapter()
    }

    /**
     * Holds the next page to request: 1 after a search or refresh, and raised only by a response
     * whose hasMore is true.
     */
    private var page = 1
    /**
     * Starts empty until the first search, and every later refresh or load-more reuses the last
     * search term.
     */
    private var scriptName = ""
    override fun initPageBusiness(bundle: Bundle?): Unit = mBinding.run {
        // Each submitted term resets paging so the new results replace the old list instead of
        // being appended.
        searchView.initSearchView("请输入剧本名称搜索", false) {
            scriptName = it
            page = 1
            queryGameRecordList(true)
        }
        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                queryGameRecordList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Leaves page untouched and relies on the previous response having already
                // advanced it.
                queryGameRecordList(false)
            }
        })
    }

    private fun initAdapter() {
        adapterGameRecord = getAdapter(R.layout.item_game_record, ArrayList(),
            object : BaseActivity.AdapterConvert<GameRecordListModel> {
                override fun onConvert(
                    helper: BaseViewHolder,
                    data: GameRecordListModel?,
                    position: Int
                ) {
                    if (data != null) {
                        helper.run {
                            // startTime is multiplied by 1000 before formatting, so for example 90
                            // becomes 90000.
                            setText(R.id.tv_script_name, data.name).setText(
                                R.id.tv_start_time,
                                "开始时间：${TimeUtils.longDateToString(data.startTime * 1000, "yyyy-MM-dd HH:mm:ss")}"
                            )
                                .setText(
                                    R.id.tv_duration,
                                    "本局耗时：${TimeUtils.MinutesToHours(data.duration)}"
                                )
                                .addOnClickListener(R.id.tv_detail)
                            // SizeUtils turns 8dp into pixels for the current screen density
                            // before passing it to load.
                            helper.getView<ImageView>(R.id.iv_cover).load(
                                data.cover,
                                SizeUtils.dp2px(8f),
                                false,
                                false,
                                R.drawable.bg_a2_333848_r8
                            )
                        }
                    }
                }
            })
        // Adds the shared empty layout only when the adapter has no empty view yet, so it is not
        // attached twice.
        if (adapterGameRecord.emptyViewCount <= 0) {
            adapterGameRecord.setEmptyView(LayoutEmptyBinding.inflate(layoutInflater).root)
        }
        adapterGameRecord.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_detail) {
                // position indexes the adapter's current data, and only that record's detailId is
                // passed on.
                pushPage(GameRecordDetailActivity::class.java, adapterGameRecord.data[position].detailId)
            }
        }
        mBinding.listGameRecord.adapter = adapterGameRecord
    }

    private fun queryGameRecordList(isRefresh: Boolean) {
        ApiManager.request(lifecycleScope, userService.queryGameRecordList(page, scriptName = scriptName), this, false,
            {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
            }, {
                // With a null result nothing changes but both indicators are finished.
                if (it == null) {
                    mBinding.srl.finishRefresh()
                    mBinding.srl.finishLoadMore()
                }
                if (it != null) {
                    // Example: a refresh sends page 1 and gets hasMore true, so page becomes 2 and
                    // the next load-more asks for page 2. With hasMore false, page stays put.
                    if (it.hasMore) {
                        page += 1
                    }
                    // isRefresh decides between replacing the list (search or refresh) and
                    // appending to it (load-more), and only the matching indicator is finished.
                    if (isRefresh) {
                        mBinding.srl.finishRefresh()
                        adapterGameRecord.setNewData(it.list)
                    } else {
                        mBinding.srl.finishLoadMore()
                        adapterGameRecord.addData(it.list)
                    }
                    // Once hasMore is false, load-more is switched to its no-more-data state, and
                    // the next response with more data switches it back.
                    mBinding.srl.setNoMoreData(!it.hasMore)
                }

            })
    }
}
