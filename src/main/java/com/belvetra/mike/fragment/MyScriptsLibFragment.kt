/*
 * Loads scripts page by page from ScriptApi for the type kept in the arguments and shows them in a
 * list with pull-to-refresh and load-more. initPageBusiness wires the refresh and load-more
 * gestures and builds the adapter, and lazyLoad starts the first fetch. getData appends each
 * returned page to myScriptsList, advances mPage and rebuilds the adapter's data from the whole
 * accumulated list. A tap on an item either hands the script id to ScriptLibraryActivity or opens
 * the detail screen. onResume dereferences mAdapter with !!, so initAdapter must have run before
 * it.
 */
package com.belvetra.mike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.MyScriptModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.script.ScriptLibraryActivity
import com.belvetra.mike.adapter.ScriptAdapter
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.FragmentMyScriptsBinding

class MyScriptsLibFragment() : BaseFragment() {
    // The type is kept in the arguments: after a rotation or a restore the system makes this
    // fragment again through the constructor without arguments.
    constructor(type: Int) : this() { arguments = Bundle().apply { putInt("type", type) } }
    /**
     * requireArguments throws when the fragment has no arguments, so an instance made directly
     * with the empty constructor fails on first read of type.
     */
    val type get() = requireArguments().getInt("type")

    private lateinit var mBinding: FragmentMyScriptsBinding
    private var mAdapter: ScriptAdapter? = null

    private var overCount: Int = 0
    private var scriptCount: Int = 0

    /**
     * mPage is the next page to request: it starts at 1, rises only after a response that carries
     * a list, and goes back to 1 on refresh.
     */
    private var mPage = 1
    private var mPageSize = 20
    private val myScriptsList: MutableList<MyScriptModel> = mutableListOf()

    private val msgService: ScriptApi by lazy { ApiManager.initService(ScriptApi::class.java) }

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBinding = FragmentMyScriptsBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)


        mBinding.srl.setOnRefreshListener {
            // Resetting the page and clearing the list first makes the fetched page replace the
            // old content instead of being appended to it.
            mPage = 1
            myScriptsList.clear()
            getData()
        }

        mBinding.srl.setOnLoadMoreListener {
            // Load-more keeps the current mPage, so it fetches the page after the last one
            // received.
            getData()
        }

        initAdapter()
    }

    override fun lazyLoad() {
        getData()
    }

    private fun getData() {
        // Both outcomes stop the refresh and the load-more indicators, since either gesture may
        // have started the request.
        ApiManager.request(lifecycleScope,
            msgService.getMyScripts(mPage.toString(), mPageSize.toString(), type.toString()),
            fail = { err ->
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
            },
            suc = { data ->
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
                scriptCount = data!!.script_num
                overCount = data.over_num
                data.list?.let {
                    myScriptsList.addAll(it)
                    // Any non-null list advances the page, even an empty one; for example, after
                    // pages 1 and 2 have arrived mPage is 3.
                    mPage++
                    // Rebuild the whole adapter list from every page loaded so far
                    mAdapter?.setNewData(myScriptsList.map { it.run {
                        ScriptInfo(
                            id = script_id,
                            name = script_name,
                            theme = theme,
                            rating = script_rate,
                            cover = cover,
                            type = type,
                            rating_num = rating_num,
                            players = players?.toMutableList(),
                            level = level,
                            is_threshold = is_threshold,
                            currency = currency,
                            desc = desc,
                        )
                    } })
                }
                if (myScriptsList.size == 0) {
                    // The empty view reflects the whole accumulated list, not just the latest
                    // page.
                    mBinding.evEmpty.visibility = View.VISIBLE
                } else {
                    mBinding.evEmpty.visibility = View.GONE
                }
            })
    }

    fun initAdapter() {
        mAdapter = ScriptAdapter()
        mAdapter!!.setContext(requireActivity())
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val scriptItem = adapter.getItem(position) as ScriptInfo
            when(activity) {
                is ScriptLibraryActivity -> {
                    val act = (activity as ScriptLibraryActivity)
                    // When mType is not 0, a tap selects the script through chooseScript and
                    // returns before the detail screen is opened.
                    if(act.mType != 0) {
                        act.chooseScript(scriptItem.id)
                        return@setOnItemClickListener
                    }
                }
            }
            // The null check skips navigation when the fragment is no longer attached to an
            // activity.
            activity?.let { ActivityBuilder.startScriptDetailActivity(it, scriptItem.id) }
        }
        mBinding.rvGroup.adapter = mAdapter
        mAdapter?.openLoadAnimation()
    }

    override fun onResume() {
        super.onResume()
        mAdapter!!.closeShareLoading()

    }


}
