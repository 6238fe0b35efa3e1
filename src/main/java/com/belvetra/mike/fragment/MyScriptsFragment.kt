/*
 * Shows a paged, pull-to-refresh list of scripts fetched through ScriptApi.getMyScripts, appending
 * each page into myScriptsList, which backs the adapter. lazyLoad makes the first request. Refresh
 * resets the page and clears the list before requesting again, while load-more asks for the page
 * mPage points at. Each successful response stores the script and over counts, and when the host
 * is MyScriptsActivity writes them into its header; onResume repeats that write. Row binding
 * depends on type: types 0 and 3 show a purchase time, every other type shows a play time.
 */
package com.belvetra.mike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.MyScriptListInfo
import com.tencent.qcloud.tim.uikit.im.util.bean.room.MyScriptModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.getResColor
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.lib.view.RatingView
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.user.MyScriptsActivity
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.FragmentMyScriptsBinding
import com.belvetra.mike.dialog.ShareDialog
import com.belvetra.mike.util.ScriptUtil

/**
 * Paged list of the user's scripts; [type] selects which list is requested.
 */
class MyScriptsFragment() : BaseFragment() {
    // The type is kept in the arguments: after a rotation or a restore the system makes this
    // fragment again through the constructor without arguments.
    constructor(type: Int) : this() { arguments = Bundle().apply { putInt("type", type) } }
    /**
     * Read from the arguments on every access, so it stays correct after the fragment is
     * recreated; requireArguments throws IllegalStateException if no arguments were set.
     */
    val type get() = requireArguments().getInt("type")
    private lateinit var mBinding: FragmentMyScriptsBinding
    private lateinit var mAdapter: BaseQuickAdapter<MyScriptModel, BaseViewHolder>
    /**
     * Totals from the last successful response, kept so onResume can redraw the header; both stay
     * 0 until a response arrives.
     */
    private var scriptCount: Int = 0
    private var overCount: Int = 0
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh and advances only after a
     * response whose list is non-null.
     */
    private var mPage: Int = 1
    private var mPageSize: Int = 20
    /**
     * The adapter reads this list directly, so each change is followed by notifyDataSetChanged.
     */
    private val myScriptsList = mutableListOf<MyScriptModel>();
    /**
     * A new dialog is created on each share click, replacing the previous one.
     */
    var loadingDialog: LoadingDialog? = null
    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentMyScriptsBinding.inflate(layoutInflater).also {
            mBinding = it
        }
    }
    /**
     * Writes the counts again when the fragment returns to the foreground; the over count is
     * written only when type is not 0.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MyScriptsActivity)?.let {
            it.mBinding.tvNumScript.text = scriptCount.toString()
            if (type != 0) {
                it.mBinding.tvOverUserCount.text = overCount.toString()
            }
        }
    }

    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        val viewType = when (activity) {
            is MyScriptsActivity -> {
                0
            }
            else -> {
                1
            }
        }
        mAdapter = getAdapter(
                R.layout.item_script,
                myScriptsList,
                object : AdapterConvert<MyScriptModel> {
                    // Visibility of the share icon, rating, user count and user layout is set on
                    // every bind, so a reused row does not keep another row's state.
                    override fun onConvert(
                            helper: BaseViewHolder, scriptInfo: MyScriptModel?, position: Int
                    ) {

                        helper.getView<ImageView>(R.id.iv_share).visibility = View.VISIBLE
                        helper.setText(R.id.tv_script_name, scriptInfo?.script_name.orEmpty())
                        helper.getView<RatingView>(R.id.rating_view).visibility = View.GONE
                        helper.getView<TextView>(R.id.tv_user_count).visibility = View.GONE
                        helper.getView<LinearLayout>(R.id.layout_user).visibility = View.VISIBLE
                        scriptInfo?.let{
                            // True shows the score block and hides the label image; any other
                            // value does the reverse.
                            when(it.is_threshold){
                                true->{
                                    helper.getView<LinearLayout>(R.id.ll_score).visibility = View.VISIBLE
                                    helper.getView<ImageView>(R.id.img_label_view).visibility = View.GONE
                                }
                                else->{
                                    helper.getView<LinearLayout>(R.id.ll_score).visibility = View.GONE
                                    helper.getView<ImageView>(R.id.img_label_view).visibility = View.VISIBLE
                                }
                            }
                            // Copies this row's desc, id, name and cover into a ScriptInfo for
                            // ShareDialog, then dismisses the loading dialog as soon as showDialog
                            // returns.
                            helper.getView<View>(R.id.iv_share).setOnClickDelay { _ ->
                                loadingDialog = LoadingDialog(requireActivity(), "请稍等")
                                val scriptInfo = ScriptInfo()
                                scriptInfo.desc = it.desc
                                scriptInfo.id = it.script_id
                                scriptInfo.name = it.script_name
                                scriptInfo.cover = it.cover
                                ShareDialog(requireActivity(),scriptInfo,null,null,loadingDialog!!).showDialog()
                                loadingDialog!!.dismiss()
                            }
                            helper.setText(R.id.tv_script_mode, ScriptUtil.getScriptLevel(it.level))
                            helper.setText(R.id.tv_person_count, ScriptUtil.getPlayerCount(it.players).toString())
                            helper.setText(R.id.tv_script_type, ScriptUtil.getScriptType(it.type))
                            helper.setText(R.id.tv_score, it.script_rate.toString())
                            helper.getView<TextView>(R.id.tv_currency).apply {
                                // 0, 2 and 1 each set their own text, colour and background; any
                                // other value leaves this view as it was.
                                when(it.currency){
                                    0->{
                                        this.setVisible(true)
                                        text = this@MyScriptsFragment.getString(R.string.free)
                                        setTextColor(getResColor(R.color.B4_8BD750))
                                        setBackgroundResource(R.drawable.bg_script_room_pay_type_free)
                                    }
                                    2->{
                                        this.setVisible(true)
                                        text = this@MyScriptsFragment.getString(R.string.gold)
                                        setTextColor(getResColor(R.color.B3_FFCD4D))
                                        setBackgroundResource(R.drawable.bg_script_room_pay_type_gold)
                                    }
                                    1->{
                                        this.setVisible(true)
                                        text = this@MyScriptsFragment.getString(R.string.diamond)
                                        setTextColor(getResColor(R.color.B5_5BB1F0))
                                        setBackgroundResource(R.drawable.bg_script_room_pay_type_diamond)
                                    }
                                }

                            }
                        }

                        // The second argument is 8dp converted to pixels for the current screen
                        // density.
                        helper.getView<ImageView>(R.id.iv_cover).load(
                                scriptInfo?.cover, SizeUtils.dp2px(8f)
                        )
                        // Times are multiplied by 1000 to turn seconds into milliseconds, e.g.
                        // 1700000000 becomes 1700000000000. The !! throws if the model is null,
                        // unlike the null-tolerant calls above.
                        if (type == 0 || type == 3) {
                            helper.getView<TextView>(R.id.tv_time).text =  TimeUtils.getYYMMDD(scriptInfo!!.buy_time.toLong() * 1000) + " 购买"
                        }else{
                            helper.getView<TextView>(R.id.tv_time).text =  TimeUtils.getYYMMDD(scriptInfo!!.play_time.toLong() * 1000) + " 玩过"
                        }
                    }
                })
        // Opens the detail screen for the tapped row's script_id; nothing happens while the
        // fragment is detached.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (activity != null) {
                val model = adapter.getItem(position) as MyScriptModel
                activity?.let {
                    ActivityBuilder.startScriptDetailActivity(it,model.script_id)
                }
            }
        }
        mBinding.rvGroup.adapter = mAdapter

        // Clearing the list before the request means the first page's response replaces the old
        // rows instead of being appended to them.
        mBinding.srl.setOnRefreshListener {
            mPage = 1
            myScriptsList.clear()
            getData()
        }
        // Asks for mPage as left by the last successful response, so pages follow each other
        // without gaps.
        mBinding.srl.setOnLoadMoreListener {
            getData()
        }
    }

    /**
     * First fetch when the fragment becomes visible, using page 1 unless a refresh already ran.
     */
    override fun lazyLoad() {
        getData()
    }

    /**
     * The service is built on first use and then reused for every request.
     */
    private val msgService: ScriptApi by lazy {
        ApiManager.initService(ScriptApi::class.java)
    }

    /**
     * Sends page, page size and type as strings. Both success and failure finish refresh and
     * load-more on srl, so whichever indicator is running stops. Failure leaves the list and mPage
     * untouched, so the next attempt requests the same page.
     */
    private fun getData() {
        ApiManager.request(
                lifecycleScope,
                msgService.getMyScripts(
                        mPage.toString(),
                        mPageSize.toString(),
                        type.toString(),
                ),
                suc = { info: MyScriptListInfo? ->
                    mBinding.srl.finishRefresh();mBinding.srl.finishLoadMore()
                    info!!.let {
                        // The counts come from the response itself, not from the number of rows
                        // loaded so far.
                        scriptCount = it.script_num
                        overCount = it.over_num
                        // Example: page 1 returns 20 items, so mPage becomes 2; page 2 returns 5,
                        // so mPage becomes 3. A null list leaves mPage unchanged, and the next
                        // load-more asks for the same page again.
                        if (info.list != null) {
                            myScriptsList.addAll(it.list)
                            mAdapter.notifyDataSetChanged()
                            mPage++
                        } else {
                            mAdapter.notifyDataSetChanged()
                        }
                        // Checked against the whole accumulated list, so an empty later page does
                        // not bring back the empty view while earlier rows are shown.
                        if (myScriptsList.size == 0) {
                            mBinding.evEmpty.visibility = View.VISIBLE;
                        } else {
                            mBinding.evEmpty.visibility = View.GONE;
                        }
                        (activity as? MyScriptsActivity)?.let {
                            it.mBinding.tvNumScript.text = scriptCount.toString()
                            if (type != 0) {
                                it.mBinding.tvOverUserCount.text = overCount.toString()
                            }
                        }
                    }
                },
                fail = {
                    mBinding.srl.finishRefresh()
                    mBinding.srl.finishLoadMore()
                    mAdapter.notifyDataSetChanged()
                }
        )
    }
}
