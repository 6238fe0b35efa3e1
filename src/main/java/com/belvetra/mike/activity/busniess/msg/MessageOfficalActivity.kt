/*
 * Shows the official sender's message history as a paged list with pull-to-refresh and load-more.
 * initPageBusiness marks that conversation read, builds the row adapter over msgList and wires the
 * refresh layout. getData fetches one page anchored on the last loaded message and appends it to
 * msgList. msgList is the one list shared by the adapter and the paging logic. mPageStep counts
 * how many messages would have arrived if every page were full, which is how getData tells that
 * the end was reached.
 */
package com.belvetra.mike.activity.busniess.msg

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgAnalysisUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.load
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.databinding.ActivitySysMessageBinding
import com.belvetra.mike.util.OfflinePushUtils
import java.util.Date

class MessageOfficalActivity : BaseTitleActivity() {
    private lateinit var mAdapter:BaseQuickAdapter<V2TIMMessage, BaseViewHolder>
    lateinit var mBinding: ActivitySysMessageBinding
    /**
     * Grows by mPageSize after each non-empty page and is compared with msgList.size to detect a
     * short final page.
     */
    private var mPageStep: Int = 0
    private var mPageSize: Int = 20
    private val msgList = mutableListOf<V2TIMMessage>()


    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivitySysMessageBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
        setTitleText("官方消息")
        getData()
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        TIMConversationUtil.markMessageAsRead(false, ConfigInfo.imOfficialSenderName)
        // Each row parses its message into an official-message bean. Every optional part sets its
        // visibility in both branches because row views are reused and would otherwise keep the
        // previous message's state.
        mAdapter = getAdapter(R.layout.item_system_message,msgList, object : BaseActivity.AdapterConvert<V2TIMMessage>{
            override fun onConvert(helper: BaseViewHolder, item: V2TIMMessage?, position: Int) {
                val bean = TIMMsgAnalysisUtil.analysisOfficial(item!!)
                helper.getView<TextView>(R.id.tv_detail).text = bean?.content ?: ""
                // The timestamp is multiplied by 1000 because Date takes milliseconds, so the
                // value is in seconds.
                helper.getView<TextView>(R.id.tv_time).text = DateTimeUtil.getTimeFormatText(Date(item.timestamp * 1000))
                if(bean?.title.isNullOrEmpty()){
                    helper.getView<TextView>(R.id.tv_title).visibility = View.GONE
                }else{
                    helper.getView<TextView>(R.id.tv_title).text = bean?.title ?: ""
                    helper.getView<TextView>(R.id.tv_title).visibility = View.VISIBLE
                }
                if(bean?.image_url.isNullOrEmpty()){
                    helper.getView<ImageView>(R.id.iv_msg_cover).visibility = View.GONE
                }else{
                    helper.getView<ImageView>(R.id.iv_msg_cover).visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.iv_msg_cover).load(bean?.image_url, 15)
                }
                // The link row shows only when a jump exists and its jumpStatus is 1; a click
                // passes that jump serialized to JSON.
                if(bean?.jump != null){
                    if(bean.jump.jumpStatus == 1){
                        helper.getView<TextView>(R.id.tv_leep_name).text = bean.jump.jumpWords
                        helper.getView<LinearLayout>(R.id.ll_link).visibility = View.VISIBLE
                        helper.getView<LinearLayout>(R.id.ll_link).setOnClickListener {
                            OfflinePushUtils().gotoPage(this@MessageOfficalActivity, GsonUtils.toJson(bean.jump))
                        }
                    }else{
                        helper.getView<LinearLayout>(R.id.ll_link).visibility = View.GONE
                    }
                }else{
                    helper.getView<LinearLayout>(R.id.ll_link).visibility = View.GONE
                }
            }
        })
        mBinding.rv.adapter = mAdapter
        mBinding.srl.setOnRefreshListener {
            // Resetting the step and clearing the list before fetching makes getData start over
            // with no anchor, so the first page is loaded again.
            mPageStep = 0
            msgList.clear()
            mAdapter.notifyDataSetChanged()
            getData()
        }
        mBinding.srl.setOnLoadMoreListener {
            getData()
        }
    }

    /**
     * Loads the next page, or only closes the load-more indicator once the end is reached. Example
     * with a page size of 20: pages of 20 then 7 give mPageStep 40 against 27 messages, so the
     * next call stops. Pages of 20 then 20 give 40 against 40, so one more request is made.
     */
    private fun getData() {
        // The last page came back short, so there is nothing more to load
        if (mPageStep > msgList.size) {
            mBinding.srl.finishLoadMore()
            return
        }
        // The last message in the list is the anchor for the next page; it is null on the first
        // load or after a refresh.
        var markMsg = if (msgList.size > 0) msgList[msgList.size - 1] else null
        TIMMsgUtil.getMessageList(
            ConfigInfo.imOfficialSenderName,
            1,
            mPageSize,
            markMsg,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>?) {
                    mBinding.srl.finishRefresh()
                    mBinding.srl.finishLoadMore()
                    // Only a non-empty page advances mPageStep, so an empty reply leaves the end
                    // check unchanged.
                    if (!t.isNullOrEmpty()){
                        msgList.addAll(t)
                        mAdapter.notifyDataSetChanged()
                        mPageStep += mPageSize
                    }else if (msgList.size == 0){
                        // With nothing loaded at all, the empty view replaces the refresh layout.
                        mBinding.evEmpty.visibility = View.VISIBLE
                        mBinding.srl.visibility = View.GONE
                    }else{
                        // An empty extra page keeps the already loaded list visible.
                        mBinding.evEmpty.visibility = View.GONE
                        mBinding.srl.visibility = View.VISIBLE
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    // On error the list and mPageStep stay as they were and only the indicators
                    // stop, so the same page can be requested again.
                    mBinding.srl.finishRefresh()
                    mBinding.srl.finishLoadMore()
                }
            })
    }
}
