/*
 * Shows a paged list of scripts with pull-to-refresh and load-more. lazyLoad fetches the first
 * page as a refresh. Refresh resets the page counter to 1, and each response with more data moves
 * the counter forward for the next load-more. Tapping an item either hands the script id back to a
 * picking ScriptLibraryActivity or opens its detail screen, and both paths log a click event. The
 * title is hidden unless the host is MainActivity.
 */
package com.belvetra.mike.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.script.ScriptLibraryActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.adapter.ScriptAdapter
import com.belvetra.mike.api.bean.BasePageModel
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.FragmentTabScriptBinding

@Suppress("unused")
class TabScriptFragment : BaseFragment() {

    /**
     * Inflated on first access. initLayout returns this same instance, so the view is built once
     * per fragment.
     */
    val binding by lazy { FragmentTabScriptBinding.inflate(layoutInflater) }

    /**
     * Built through ScriptServiceFactory on first use, then reused.
     */
    private val scriptService : ScriptApi by lazy(ScriptServiceFactory)
    /**
     * Next page to request: 1 after a refresh, then increased only when a response reports more
     * data.
     */
    var page = 1

    private var mAdapter : ScriptAdapter? = null

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return binding
    }

    override fun initPageUI(bundle: Bundle?) {
        initAdapter()
        if (activity !is MainActivity) binding.tvTitle.setVisible(false)
        binding.apply {
            srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Reset before the request so that a refresh always fetches page 1.
                    page = 1
                    loadRoomList(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Uses the page that the previous response already advanced.
                    loadRoomList(false)
                }
            })
        }
    }

    private fun initAdapter() {
        with(binding.rv) {
            mAdapter = ScriptAdapter().apply {
                setContext(requireActivity())
                setOnItemClickListener { baseQuickAdapter, view, i ->
                    val data = baseQuickAdapter.getItem(i) as ScriptInfo
                    // A ScriptLibraryActivity with a non-zero mType is choosing a script. The id
                    // goes back to it, and the early return skips opening the detail screen and
                    // logging the second event.
                    if(activity is ScriptLibraryActivity && (activity as ScriptLibraryActivity).mType != 0){
                        (activity as ScriptLibraryActivity).chooseScript(data.id)
                        BuriedPointUtil.initClickAction(
                            requireContext(), null,
                            "MainActivity", "ScriptDetailActivity",
                            BuriedPointAction.ACTION_MAIN_SCRPIT_LIBIRY_INFO
                        )
                        return@setOnItemClickListener
                    }
                    // With no activity, navigation is skipped.
                    activity?.let { it1 ->
                        ActivityBuilder.startScriptDetailActivity(it1,data.id)
                    }
                    BuriedPointUtil.initClickAction(
                        requireContext(), null,
                        "MainActivity", "ScriptDetailActivity",
                        BuriedPointAction.ACTION_MIAN_SCRPIT_INFO
                    )
                }
            }
            adapter = mAdapter
            mAdapter?.openLoadAnimation()
        }
    }

    private fun loadRoomList(refresh: Boolean) {
        val params = HashMap<String, Any>()
        params["page"] = page
        // The limit is sent as the string "20", while the page is an Int.
        params["limit"] = "20"
        ApiManager.request(lifecycleScope, scriptService.getScriptList(params), activity, false) { data: BasePageModel<ScriptInfo>? ->
            if (data == null) {
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
            }
            // Example: a refresh gets page 1 with hasMore true, so page becomes 2 and the next
            // load-more asks for 2. If hasMore is false, page stays and the footer is marked as
            // having no more data.
            data?.let { model ->
                if (model.hasMore) page++
                if (refresh) {
                    binding.srl.finishRefresh()
                    // A refresh replaces the adapter's list, while load-more appends to it.
                    mAdapter?.setNewData(model.list)
                } else {
                    binding.srl.finishLoadMore()
                    mAdapter?.addData(model.list)
                }
                binding.srl.setNoMoreData(!model.hasMore)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the status bar is transparent whenever this screen is
        // visible.
        BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
    }

    /**
     * The first load is a refresh, so its data replaces any list contents.
     */
    override fun lazyLoad() {
        loadRoomList(true)
    }
}
