/*
 * Shows the IM conversation list for the messages tab and opens the matching page for a tapped
 * row. The rows live in one mutable list shared with the adapter. loadConversations refills it
 * from the IM and refreshes the adapter, and it runs on resume, on pull-to-refresh, on IM listener
 * events and on initChat. The conversation listener is added in onResume and removed in onPause,
 * so live updates arrive only while the fragment is resumed. A tip to enable notifications shows
 * while they are off, unless the user closed it during this fragment instance's life.
 */
package com.belvetra.mike.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.loadAvatar
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity
import com.belvetra.mike.activity.busniess.msg.MessageOfficalActivity
import com.belvetra.mike.activity.busniess.msg.MessageSystemActivity
import com.belvetra.mike.activity.busniess.msg.MessageUsersActivity
import com.belvetra.mike.databinding.FragmentTabMsgBinding
import com.belvetra.mike.util.SettingUtils
import java.util.Date

/**
 * The messages tab: the IM conversations (system and official notices open their own pages,
 * others the chat), the entry to friends, follows, fans and groups, and a tip to turn on
 * notifications while they are off.
 */
open class TabMsgFragment : BaseFragment() {

    /**
     * Protected so subclasses such as RoomMsgFragment can adjust the toolbar after initPageUI.
     */
    protected lateinit var mBinding: FragmentTabMsgBinding
    /**
     * The list handed to the adapter; it is cleared and refilled in place, so the adapter keeps
     * the same reference.
     */
    private val conversations = mutableListOf<V2TIMConversation>()
    private lateinit var mAdapter: BaseQuickAdapter<V2TIMConversation, BaseViewHolder>
    /**
     * Held only in memory, so a closed tip comes back once the fragment is recreated.
     */
    private var tipClosed = false
    /** Reloads the list as the IM reports new or changed conversations, while the tab is shown (onResume to onPause). */
    private val imListener = object : V2TIMConversationListener() {
        // The delivered list is ignored, and the whole first page is reloaded instead.
        override fun onNewConversation(conversationList: List<V2TIMConversation>) = loadConversations()
        override fun onConversationChanged(conversationList: List<V2TIMConversation>) = loadConversations()
    }

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBinding = FragmentTabMsgBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
        mBinding.tvLeftTitle.text = "消息"
        mBinding.viewRedPoint.setVisible(false)
        mAdapter = getAdapter(R.layout.item_conversation_list, conversations, object : AdapterConvert<V2TIMConversation> {
            @SuppressLint("SetTextI18n")
            override fun onConvert(helper: BaseViewHolder, data: V2TIMConversation, position: Int) {
                helper.getView<ImageView>(R.id.conversation_icon).loadAvatar(data.faceUrl)
                helper.getView<TextView>(R.id.tv_name).text = data.showName
                // A non-empty draft takes precedence: the draft label shows and the draft text
                // replaces the last-message preview.
                val draft = data.draftText
                helper.getView<TextView>(R.id.tv_drft_attention).setVisible(!draft.isNullOrEmpty())
                helper.getView<TextView>(R.id.tv_message).text =
                    if (!draft.isNullOrEmpty()) draft else data.lastMessage?.textElem?.text ?: ""
                helper.getView<TextView>(R.id.tv_time).text = data.lastMessage?.let {
                    // The IM timestamp is in seconds, and Date needs milliseconds, so 1,000 s
                    // becomes 1,000,000 ms.
                    DateTimeUtil.getTimeFormatText(Date(it.timestamp * 1000L))
                } ?: ""
                val unread = helper.getView<TextView>(R.id.tv_unread_count)
                unread.setVisible(data.unreadCount > 0)
                // Counts above 99 are capped: 120 shows "99+" and 99 shows "99"; the badge is
                // hidden at zero.
                unread.text = if (data.unreadCount > 99) "99+" else data.unreadCount.toString()
            }
        })
        // The position indexes the same list the adapter draws, so it stays valid until the next
        // reload refills that list.
        mAdapter.setOnItemClickListener { _, _, position -> openConversation(conversations[position]) }
        mBinding.rvConversation.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvConversation.adapter = mAdapter
        // Only pull-to-refresh is enabled because the list loads a single page.
        mBinding.srl.setEnableLoadMore(false)
        mBinding.srl.setOnRefreshListener { loadConversations() }
        mBinding.llRight.setOnClickDelay { pushPage(MessageUsersActivity::class.java) }
        mBinding.btnOpenRemind.setOnClickDelay { SettingUtils.toSelfSetting(requireContext()) }
        mBinding.ivColseRemind.setOnClickDelay {
            tipClosed = true
            mBinding.llTipsOption.setVisible(false)
        }
    }

    override fun lazyLoad() {}

    override fun onResume() {
        super.onResume()
        // This is rechecked on every resume, so returning from the settings page hides the tip
        // once notifications are on.
        mBinding.llTipsOption.setVisible(!tipClosed && !SettingUtils.isNotfiyEnable(requireContext()))
        loadConversations()
        // Added here and removed in onPause, so each resume registers the listener once, and
        // updates stop while another page covers the tab.
        TIMConversationUtil.conversationListener(imListener)
    }

    override fun onPause() {
        super.onPause()
        V2TIMManager.getConversationManager().removeConversationListener(imListener)
    }

    /**
     * Called by MainActivity once the IM has logged in.
     */
    fun initChat() {
        // Skips calls made before the view exists or after the fragment is detached, when mBinding
        // and mAdapter cannot be used.
        if (isAdded && view != null) loadConversations()
    }

    private fun loadConversations() {
        // Fetches up to 100 conversations starting at position 0, so anything beyond the first 100
        // is not listed.
        TIMConversationUtil.getConversationList(100, 0, object : V2TIMValueCallback<V2TIMConversationResult?> {
            override fun onSuccess(t: V2TIMConversationResult?) {
                // The callback can arrive after the view is destroyed; returning then avoids
                // touching a stale binding.
                if (view == null) return
                conversations.clear()
                // A null result leaves the list empty.
                t?.conversationList?.let { conversations.addAll(it) }
                mAdapter.notifyDataSetChanged()
                mBinding.srl.finishRefresh()
            }

            override fun onError(code: Int, desc: String?) {
                // On failure the previous rows stay, and only the refresh indicator is stopped.
                if (view != null) mBinding.srl.finishRefresh()
            }
        })
    }

    private fun openConversation(conversation: V2TIMConversation) {
        // The system and official sender ids are matched first, so those conversations open their
        // notice pages rather than a chat. Groups open by group id, and anything else opens as a
        // one-to-one chat by user id; both carry the unread count.
        when {
            conversation.userID == ConfigInfo.imSystemSenderName -> pushPage(MessageSystemActivity::class.java)
            conversation.userID == ConfigInfo.imOfficialSenderName -> pushPage(MessageOfficalActivity::class.java)
            conversation.type == V2TIMConversation.V2TIM_GROUP -> TIMConversationUtil.pushChatRoom(
                requireActivity(), conversation.showName ?: "", V2TIMConversation.V2TIM_GROUP,
                conversation.groupID, MessageChatActivity::class.java, conversation.unreadCount
            )
            else -> TIMConversationUtil.pushChatRoom(
                requireActivity(), conversation.showName ?: "", V2TIMConversation.V2TIM_C2C,
                conversation.userID, MessageChatActivity::class.java, conversation.unreadCount
            )
        }
    }
}
