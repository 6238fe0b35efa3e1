/*
 * Shows a paged list of the scripts the user has marked as wanting to play, inside a swipe-refresh
 * layout. initPageBusiness sets up the header, row binding, click handlers and the refresh and
 * load-more listeners, then starts the first getData call. getData fetches one page of mPageSize
 * items for mPage, appends it to myScriptsList, moves mPage forward and shows or hides the empty
 * view. myScriptsList is the one list read by the adapter, the item-click handler and the refresh
 * logic, so a refresh clears it and resets mPage before fetching again.
 */
package com.belvetra.mike.activity.busniess.user

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.MyScriptModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.getResColor
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.lib.view.RatingView
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.room.ScriptRoomCenterActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.FragmentMyScriptsBinding
import com.belvetra.mike.dialog.ShareDialog
import com.belvetra.mike.util.ScriptUtil

//我想玩的剧本
class MyWantPlayActivity : BaseTitleActivity() {

    /**
     * Next page number to request, starting at 1; getData advances it only after a page arrives
     * with a non-null list.
     */
    private var mPage = 1
    private var mPageSize = 20

    /**
     * Assigned in contentLayoutBinding; every other method reads it, so that call must come first.
     */
    private lateinit var mBinding: FragmentMyScriptsBinding

    private val msgService: ScriptApi by lazy {
        ApiManager.initService(
            ScriptApi::class.java
        )
    }

    private var mAdapter: BaseQuickAdapter<MyScriptModel, BaseViewHolder>? = null
    var loadingDialog: LoadingDialog? = null

    /**
     * Backing list handed to the adapter; getData only appends rows to it, and it is emptied all
     * at once on refresh.
     */
    private val myScriptsList: MutableList<MyScriptModel> =
        ArrayList<MyScriptModel>()

    override fun contentLayoutBinding(): ViewBinding {
        mBinding = FragmentMyScriptsBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)

        mBinding.rlWantNumView.setVisible(true)
        // The header count comes from the launch parameter, falling back to "0" when none is
        // passed.
        mBinding.tvNumScript.text = getParam() ?: "0"
        mBinding.btnJoin.setOnClickDelay {
            pushPage(ScriptRoomCenterActivity::class.java)
        }

        val adapter = getAdapter<MyScriptModel>(
            R.layout.item_script,
            myScriptsList,
            object : BaseActivity.AdapterConvert<MyScriptModel> {
                override fun onConvert(
                    helper: BaseViewHolder,
                    scriptInfo: MyScriptModel?,
                    position: Int
                ) {
                    // These visibilities are the same for every row and are set again on each
                    // bind: the share icon and user layout are shown, the rating and user count
                    // are hidden.
                    helper.getView<ImageView>(R.id.iv_share).visibility = View.VISIBLE

                    helper.setText(R.id.tv_script_name, scriptInfo?.script_name ?: "")
                    helper.getView<RatingView>(R.id.rating_view).visibility = View.GONE
                    helper.getView<TextView>(R.id.tv_user_count).visibility = View.GONE
                    helper.getView<LinearLayout>(R.id.layout_user).visibility = View.VISIBLE



                    scriptInfo?.run {
                        // is_threshold is compared with true, so null counts as false; true shows
                        // the score row and hides the label image, and any other value does the
                        // opposite.
                        if (is_threshold == true) {
                            helper.getView<LinearLayout>(R.id.ll_score).visibility = View.VISIBLE

                            helper.getView<ImageView>(R.id.img_label_view).visibility = View.GONE

                        } else {
                            helper.getView<LinearLayout>(R.id.ll_score).visibility = View.GONE

                            helper.getView<ImageView>(R.id.img_label_view).visibility = View.VISIBLE

                        }
                        helper.getView<View>(R.id.iv_share).setOnClickDelay {
                            // Each click creates a new LoadingDialog and stores it in the field
                            // before passing it, non-null, to ShareDialog.
                            loadingDialog = LoadingDialog(this@MyWantPlayActivity, "请稍等")
                            ShareDialog(
                                this@MyWantPlayActivity,
                                ScriptInfo().apply {
                                    desc =scriptInfo.desc
                                    id =scriptInfo.script_id
                                    name =scriptInfo.script_name
                                    cover =scriptInfo.cover
                                },
                                null,
                                null,
                                loadingDialog!!
                            ).showDialog()
                        }

                        helper.setText(R.id.tv_script_mode, ScriptUtil.getScriptLevel(level))
                        helper.setText(
                            R.id.tv_person_count,
                            ScriptUtil.getPlayerCount(players).toString()
                        )
                        helper.setText(R.id.tv_script_type, ScriptUtil.getScriptType(type))
                        helper.setText(R.id.tv_score, scriptInfo.script_rate.toString())
                        val tvCurrency = helper.getView<TextView>(R.id.tv_currency)
                        // currency 0 means free, with green text and its own background; 1 means
                        // diamond and 2 means gold, each with an icon drawn at the start; any
                        // other value leaves the view as it was.
                        if (currency == 0) {
                            tvCurrency.setVisible(true)
                            tvCurrency.text = getString(R.string.free)
                            tvCurrency.setTextColor(getResColor(R.color.B4_8BD750))
                            tvCurrency.setBackgroundResource(R.drawable.bg_script_room_pay_type_free)
                        } else if (currency == 2) {
                            tvCurrency.setVisible(true)
                            tvCurrency.text = getString(R.string.gold)
                            UiHelper.setTvDrawable(
                                tvCurrency,
                                R.mipmap.ic_coin,
                                Gravity.START
                            )

                        } else if (currency == 1) {
                            tvCurrency.setVisible(true)
                            tvCurrency.text = getString(R.string.diamond)
                            UiHelper.setTvDrawable(
                                tvCurrency,
                                R.mipmap.ic_diamond,
                                Gravity.START
                            )
                        }

                    }


                    //剧本封面
                    helper.getView<ImageView>(R.id.iv_cover).load(
                        scriptInfo?.cover,
                        SizeUtils.dp2px(8f).toInt()
                    )

                    val tv = helper.getView<TextView>(R.id.tv_time)
                    // collect_time is in seconds and is multiplied by 1000 for the millisecond
                    // formatter, so 1,000 s becomes 1,000,000 ms; the suffix is appended to the
                    // formatted date.
                    tv.text = TimeUtils.getYYMMDD(scriptInfo!!.collect_time.toLong() * 1000) + " 想玩"

                }

            })
        mAdapter=adapter
        // The position indexes myScriptsList directly, which holds because the adapter displays
        // that same list.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->

            ActivityBuilder.startScriptDetailActivity(
                this@MyWantPlayActivity,
                myScriptsList[position].script_id
            )
        }

        mBinding.rvGroup.adapter = mAdapter
        //initRefresh
        mBinding.srl.setOnRefreshListener {
            // A refresh restarts at page 1 and empties the list, with a notify, before the
            // request, so old rows disappear even if the request fails.
            mPage = 1
            myScriptsList.clear()
            mAdapter?.notifyDataSetChanged()
            getData()
        }
        // Load-more requests mPage, which already points past the last page appended.
        mBinding.srl.setOnLoadMoreListener {
            getData()
        }
        getData()


    }

    /**
     * Both callbacks stop the refresh and load-more indicators, so neither spinner stays active
     * after a request ends, whether it succeeds or fails.
     */
    private fun getData() {
        ApiManager.request(this.lifecycleScope,
            msgService.getMyScripts(mPage.toString(), mPageSize.toString(), 1.toString()),
            null,
            false,
            fail = {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
            },
            suc = {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()

                it?.run {
                    // A null list or a null response only re-renders; mPage stays the same, so the
                    // next load-more asks for the same page again.
                    if (this.list != null) {
                        myScriptsList.addAll(this.list)
                        mAdapter!!.notifyDataSetChanged()
                        mPage++
                    } else {
                        mAdapter!!.notifyDataSetChanged()
                    }
                } ?: kotlin.run {
                    mAdapter!!.notifyDataSetChanged()
                }
                if (myScriptsList.size==0){
                    // The empty view depends on the total rows held after the response, not on the
                    // size of this page.
                    mBinding.evEmpty.visibility=View.VISIBLE
                }else{
                    mBinding.evEmpty.visibility=View.GONE
                }
            }
        )
    }
}
