/*
 * Shows the user's IM groups in a pull-to-refresh list, opens a group chat when a row is tapped,
 * and gates group creation on certification status. getData fetches the groups through
 * TIMGroupUtil, drops those whose ID contains "S:", appends the rest to groupList and notifies
 * mAdapter. The adapter is built over groupList, so that list is the state shared by the row
 * binder, the click handler and every reload. onResume and the refresh gesture both clear
 * groupList before calling getData, because getData only appends.
 */
package com.belvetra.mike.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity
import com.belvetra.mike.activity.busniess.msg.MessageCreatGroupActivity
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.FragmentMessageGroupsBinding
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil

class MessageGroupsFragment : BaseFragment() {
    private lateinit var mBinding: FragmentMessageGroupsBinding
    private val userService by lazy { ApiManager.initService(UserService::class.java) }

    /**
     * Mutated in place by the refresh and resume handlers and by getData. The adapter is handed
     * this list when it is created.
     */
    private var groupList = mutableListOf<V2TIMGroupInfo>()
    private lateinit var mAdapter: BaseQuickAdapter<V2TIMGroupInfo, BaseViewHolder>

    private val msgService by lazy { ApiManager.initService(MessageService::class.java) }

    /**
     * Left empty because loading happens in onResume.
     */
    override fun lazyLoad() {

    }

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBinding = FragmentMessageGroupsBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        // Rows with an exactly empty faceUrl get the bundled group icon. Any other value is loaded
        // as a circular image. The member count is shown with a suffix appended.
        mAdapter = getAdapter(R.layout.item_message_group, groupList, object : AdapterConvert<V2TIMGroupInfo> {
            @SuppressLint("SetTextI18n")
            override fun onConvert(helper: BaseViewHolder, data: V2TIMGroupInfo?, position: Int) {
                val img = helper.getView<ImageView>(R.id.group_icon)
                if (data!!.faceUrl == "") {
                    img.setImageResource(R.drawable.group_common_list)
                } else {
                    helper.getView<ImageView>(R.id.group_icon).load(data.faceUrl, isCircle = true)
                }
                helper.getView<TextView>(R.id.tv_member_count).text = "${data.memberCount}人"
                helper.getView<TextView>(R.id.tv_group_name).text = data.groupName
            }
        })
        // The click position indexes groupList directly, so the list and the adapter must stay in
        // the same order.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            TIMConversationUtil.pushChatRoom(requireActivity(), groupList[position].groupName, V2TIMConversation.V2TIM_GROUP, groupList[position].groupID, MessageChatActivity::class.java)
        }
        mBinding.rvGroup.adapter = mAdapter
        // Clearing and notifying before the fetch removes stale rows at once, since getData
        // appends to whatever remains.
        mBinding.srl.setOnRefreshListener {
            groupList.clear()
            mAdapter.notifyDataSetChanged()
            getData()
        }
        // Load-more is disabled because getData fetches the whole group list in one call.
        mBinding.srl.setEnableLoadMore(false)

        mBinding.llCreatGroup.setOnClickListener {
            pushPage(MessageCreatGroupActivity::class.java)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display, and reloads after a 300 ms delay.
        Handler().postDelayed({
            groupList.clear()
            getData()
        }, 300)
    }

    /**
     * finishRefresh is called on all three outcomes, so the refresh indicator stops whether or not
     * a pull started this load.
     */
    private fun getData() {
        TIMGroupUtil.getGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(t: List<V2TIMGroupInfo>?) {
                if (t.isNullOrEmpty()) {
                    mBinding.evGroup.visibility = View.VISIBLE
                    mAdapter.notifyDataSetChanged()
                    mBinding.srl.finishRefresh()
                } else {
                    // Groups whose ID contains "S:" are excluded from the list.
                    groupList.addAll(t.filter {
                        !it.groupID.contains("S:")
                    })
                    mAdapter.notifyDataSetChanged()
                    mBinding.srl.finishRefresh()
                    mBinding.evGroup.visibility = View.GONE
                }
            }

            // A failure is shown the same way as an empty result: the empty view appears and the
            // error code and description are not displayed.
            override fun onError(code: Int, desc: String?) {
                mBinding.evGroup.visibility = View.VISIBLE
                mAdapter.notifyDataSetChanged()
                mBinding.srl.finishRefresh()
            }

        })
    }

    /**
     * Fetches the certification status. Status 0 or 1 shows a dialog whose confirm callback opens
     * the "userAuth" Flutter page, status 2 opens group creation, and any other value, including
     * null, does nothing. The create-group row in initPageBusiness opens the creation page
     * directly, without this check.
     */
    fun showAuthDialog() {
        ApiManager.request(lifecycleScope, userService.getAuthStatus()) {
            when (it?.certification_status) {
                0 -> {
                    // activity?.let skips the dialog if the fragment is no longer attached when
                    // the response arrives.
                    activity?.let {
                        TipsDialog(it, "创建群聊需实名认证，是否立即认证？", "", callBack = {
                            if (it) {
                                FlutterUtil.openFlutterView("userAuth", emptyMap())
                            }
                        }).showDialog()
                    }
                }
                1 -> {
                    activity?.let {
                        TipsDialog(it, "实名认证失败，请重新认证", "", callBack = {
                            if (it) {
                                FlutterUtil.openFlutterView("userAuth", emptyMap())
                            }
                        }).showDialog()
                    }
                }
                2 -> {
                    pushPage(MessageCreatGroupActivity::class.java)
                }
            }
        }
    }


}
