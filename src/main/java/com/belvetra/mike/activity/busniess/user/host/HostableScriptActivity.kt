/*
 * Lists the scripts the current user can host, fetched page by page from UserService and shown in
 * a pull-to-refresh list with an empty-state view. A pull to refresh resets page to 1 and replaces
 * the rows, while load-more requests the current page and appends to them. The page counter is the
 * state shared by these paths: it advances only when a response reports hasMore, so the next
 * load-more asks for the following page. Tapping a row opens that script's detail screen.
 */
package com.belvetra.mike.activity.busniess.user.host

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
import com.belvetra.lib.databinding.LayoutEmptyBinding
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.RatingView
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.BasePageModel
import com.belvetra.mike.api.bean.user.HostAcceptScriptModel
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityHostableScriptBinding
import com.belvetra.mike.util.ScriptUtil

/**
 * 可主持剧本 Activity
 */
class HostableScriptActivity : BaseTitleActivity() {

    private val userService by lazy { ApiManager.initService(UserService::class.java) }
    private lateinit var mBinding: ActivityHostableScriptBinding
    /**
     * Next page to request. It starts at 1, is reset by refresh, and is bumped after each response
     * whose hasMore is true.
     */
    private var page = 1
    private lateinit var adapterHostableScript :BaseQuickAdapter<HostAcceptScriptModel,BaseViewHolder>

    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityHostableScriptBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        setTitleText("可主持剧本")
        // adapterHostableScript is lateinit, so initAdapter must run before any query callback
        // touches it.
        initAdapter()
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        mBinding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                queryHostableScript(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                queryHostableScript(false)
            }
        })

        // The first load goes through the refresh path, so the first page replaces the empty list.
        queryHostableScript(true)
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        adapterHostableScript = getAdapter<HostAcceptScriptModel>(R.layout.item_hostable_script, arrayListOf()) { helper, item, position ->
            if (item != null) {
                // A rating of exactly 0f counts as unrated, so the score layout and rating view
                // are toggled on the opposite condition to the no-score label.
                helper.setText(R.id.tv_script_name, item.name)
                    .setText(R.id.tv_host_times, "${item.hostNum}")
                    .setText(R.id.tv_person_count, ScriptUtil.getPlayerCount2(item.roles))
                    .setText(R.id.tv_difficulty, ScriptUtil.getScriptLevel(item.level))
                    .setText(R.id.tv_theme, ScriptUtil.getScriptTheme(item.theme))
                    .setText(R.id.tv_duration, ScriptUtil.getScriptTime(item.duration))
                    .setText(R.id.tv_score, "" + item.rating)
                    .setGone(R.id.ll_score, item.rating != 0f)  //评分布局
                    .setGone(R.id.rating_view, item.rating != 0f)  //评分布局
                    .setGone(R.id.tv_no_score,item.rating == 0f)  //无评分
                helper.getView<ImageView>(R.id.iv_cover).load(item.cover, SizeUtils.dp2px(8f), placeholderResId = R.drawable.bg_a2_333848_r8)
                helper.getView<RatingView>(R.id.rating_view).setScore(item.rating)
            }
        }
        // Adds the shared empty layout only when the adapter has no empty view yet, so a second
        // call does not replace it.
        if (adapterHostableScript.emptyViewCount <= 0) {
            val emptyView = LayoutEmptyBinding.inflate(layoutInflater)
            adapterHostableScript.setEmptyView(emptyView.root)
        }
        // Looks up the tapped row's model by position and opens its detail, passing the fixed
        // value 5 unchanged.
        adapterHostableScript.setOnItemClickListener { adapter, view, position ->
            ActivityBuilder.startScriptDetailActivity(
                this,
                (adapterHostableScript.data[position]as HostAcceptScriptModel).id,
                5
            )
        }
        adapterHostableScript.openLoadAnimation()
        mBinding.listScript.adapter = adapterHostableScript
    }

    /**
     * 查询可主持剧本列表
     * @param refresh Boolean
     */
    private fun queryHostableScript(refresh :Boolean){
        // The first lambda stops both the refresh and load-more indicators. The second lambda
        // receives the page model.
        ApiManager.request(lifecycleScope, userService.queryHostableScriptList(UserUtil.mUserInfo?.user_id?:"",page), this, false,{
            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()
        }){ data: BasePageModel<HostAcceptScriptModel>? ->
            if (data == null) {
                // A null page only stops the indicators, leaving page and the rows unchanged.
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
            }
            data?.let {
                // For example, a refresh that loads page 1 with hasMore true moves page to 2, so
                // the next load-more fetches 2. If hasMore is false, page stays put.
                if (it.hasMore) page++
                if (refresh) {
                    mBinding.srl.finishRefresh()
                    adapterHostableScript.setNewData(it.list)
                } else {
                    mBinding.srl.finishLoadMore()
                    adapterHostableScript.addData(it.list)
                }
                // When hasMore is false, load-more is turned off until a refresh re-enables it.
                mBinding.srl.setNoMoreData(it.hasMore.not())
            }
        }
    }
}
