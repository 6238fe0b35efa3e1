/*
 * Shows a paged list of IM system messages from the system sender and lets the user follow back
 * the sender of follow notifications. initPageBusiness marks that conversation read, binds an
 * adapter over the shared msgList, and wires pull-to-refresh and load-more to getData; initPageUI
 * also calls getData. getData pages onward from the last loaded message, appends each page to
 * msgList and tracks requested messages in mPageStep. A follow tap calls the server, then removes
 * the message from the list and from IM storage, switching to the empty view once the list is
 * drained.
 */
package com.belvetra.mike.activity.busniess.msg

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgAnalysisUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.databinding.ActivityMessageFriendRequestListBinding

class MessageSystemActivity : BaseTitleActivity() {

    private val messageService by lazy { ApiManager.initService(MessageService::class.java) }

    /**
     * Page size passed to getMessageList and added to mPageStep after each non-empty page.
     */
    private var mPageSize = 20

    /**
     * Grows by mPageSize per non-empty page and is compared with msgList.size in getData to stop
     * paging. Example: a first page of 12 messages makes it 20 against a size of 12, so the next
     * load-more ends at once.
     */
    private var mPageStep = 0

    lateinit var mBinding: ActivityMessageFriendRequestListBinding

    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityMessageFriendRequestListBinding.inflate(layoutInflater)
        return mBinding
    }

    internal lateinit var mAdapter: BaseQuickAdapter<V2TIMMessage, BaseViewHolder>

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
        setTitleText("系统通知")
        getData()
    }

    /**
     * Backing list of the adapter, shared by getData, the follow callbacks and the refresh
     * listener.
     */
    internal val msgList = ArrayList<V2TIMMessage>()

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)

        // Clears the unread count of the one-to-one conversation with the system sender when the
        // page opens.
        TIMConversationUtil.markMessageAsRead(isGroup = false, id = ConfigInfo.imSystemSenderName)

        mAdapter = getAdapter(R.layout.item_message_friend_request_list, msgList, object : BaseActivity.AdapterConvert<V2TIMMessage> {
            override fun onConvert(helper: BaseViewHolder, bean: V2TIMMessage?, position: Int) {
                // Parses the raw IM message into a typed system message, whose type decides how
                // the row is filled.
                val systemMessageBean = TIMMsgAnalysisUtil.analysisSystemMsg(bean!!)
                // Only follow notifications populate the row; other system message types clear its
                // views.
                if (systemMessageBean.type == "SystemNotifyAttention") {
                    helper.getView<ImageView>(R.id.iv_avatar)
                        .load(systemMessageBean.systemMessageInviteBean!!.avatar, isCircle = true)

                    helper.getView<ImageView>(R.id.iv_avatar).setOnClickListener {
                        pushPage(UserDetailActivity::class.java, systemMessageBean.systemMessageInviteBean!!.follow_user_id)
                    }

                    helper.getView<TextView>(R.id.tv_name)
                        .setText(systemMessageBean.systemMessageInviteBean!!.nickname)

                    helper.getView<TextView>(R.id.tv_follow).setOnClickListener {
                        val map = mutableMapOf<String, Any>()
                        map["user_id"] = systemMessageBean.systemMessageInviteBean!!
                            .follow_user_id.toInt()
                        // Success and failure both remove the message from msgList and delete it
                        // from IM storage; only success shows the toast. The null delete callback
                        // means the deletion result is ignored.
                        ApiManager.request(lifecycleScope, messageService.followUser(map), suc = {
                            ToastUtils.show("回关成功")

                            msgList.remove(bean)
                            mAdapter.notifyDataSetChanged()

                            if (msgList.size == 0) {
                                mBinding.evEmpty.visibility = View.VISIBLE
                                mBinding.srl.visibility = View.GONE
                            }

                            V2TIMManager.getMessageManager().deleteMessages(listOf(bean), null)
                        }, fail = {
                            msgList.remove(bean)
                            mAdapter.notifyDataSetChanged()
                            V2TIMManager.getMessageManager().deleteMessages(listOf(bean), null)
                            if (msgList.size == 0) {
                                mBinding.evEmpty.visibility = View.VISIBLE
                                mBinding.srl.visibility = View.GONE
                            }
                        })
                    }
                } else {
                    // Rows are recycled, so clearing here keeps a reused row from showing the
                    // avatar, name or click handlers of an earlier follow notification.
                    helper.getView<ImageView>(R.id.iv_avatar).setImageDrawable(null)
                    helper.getView<ImageView>(R.id.iv_avatar).setOnClickListener(null)
                    helper.getView<TextView>(R.id.tv_name).text = ""
                    helper.getView<TextView>(R.id.tv_follow).setOnClickListener(null)
                }
            }

        })
        mBinding.rv.adapter = mAdapter

        mBinding.srl.setOnRefreshListener {
            // Resetting the step and the list together makes getData start with a null anchor and
            // pass the mPageStep check again.
            mPageStep = 0
            msgList.clear()
            mAdapter.notifyDataSetChanged()
            getData()
        }
        mBinding.srl.setOnLoadMoreListener {
            getData()
        }
    }

    private fun getData() {
        // Paging has ended once more messages were requested than are held, either because a page
        // came back short or because follow taps removed rows.
        if (mPageStep > msgList.size) {
            mBinding.srl.finishLoadMore()
            return
        }
        // A null anchor asks for the first page; otherwise the query continues from the last
        // message already in the list.
        var start: V2TIMMessage? = null
        if (msgList.size > 0) {
            start = msgList[msgList.size - 1]
        }

        TIMMsgUtil.getMessageList(
            ConfigInfo.imSystemSenderName, 1, mPageSize, start,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) {
                    mBinding.srl.finishRefresh()
                    mBinding.srl.finishLoadMore()
                    // An empty page leaves mPageStep unchanged and only decides between the empty
                    // view and the list, based on whether anything is loaded.
                    if (!t.isEmpty()) {
                        msgList.addAll(t)
                        mAdapter.notifyDataSetChanged()
                        mPageStep += mPageSize
                    } else {
                        if(msgList.size == 0){
                            mBinding.evEmpty.visibility = View.VISIBLE
                            mBinding.srl.visibility = View.GONE
                        }else{
                            mBinding.evEmpty.visibility = View.GONE
                            mBinding.srl.visibility = View.VISIBLE
                        }
                    }
                }

                // Errors only stop the refresh and load-more indicators; msgList and mPageStep
                // stay as they were, so a later pull can retry.
                override fun onError(code: Int, desc: String?) {
                    mBinding.srl.finishRefresh()
                    mBinding.srl.finishLoadMore()
                }

            })
    }

}
