/*
 * Shows a paged, refreshable list of the users being followed, with a two-tab filter and a per-row
 * unfollow action. Tab changes and pull-to-refresh reset the paging offset and clear userList,
 * then getData fetches a page through MessageService and appends it; load-more fetches the next
 * page. getCountData fetches a follow count on its own, and both requests write the same count
 * label. The adapter is built over userList, and each change to that list is followed by
 * notifyDataSetChanged.
 */
package com.belvetra.mike.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.getResColor
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.databinding.FragmentMessageFollowedBinding
import com.belvetra.mike.dialog.TipsDialog
import java.util.ArrayList
import java.util.LinkedHashMap

class MessageFollowedFragment : BaseFragment() {
    internal lateinit var mAdapter: BaseQuickAdapter<User, BaseViewHolder>
    private val msgService: MessageService by lazy { ApiManager.initService(MessageService::class.java) }
    private lateinit var mBinding: FragmentMessageFollowedBinding
    /**
     * Tab index sent to getFollow as the online filter; the value 1 also picks the online-specific
     * empty-state text.
     */
    private var mIsOnline = 0
    /**
     * Offset of items requested so far, advanced by mPageSize per successful page rather than by
     * the number returned; the page sent is mPageStep / mPageSize + 1, so 40 / 20 + 1 requests
     * page 3.
     */
    private var mPageStep = 0
    private var mPageSize = 20
    internal var userList: MutableList<User> = ArrayList()
    /**
     * Null until getCountData succeeds; until then getData falls back to showing userList.size in
     * the count label.
     */
    private var mFollowCount: String? = null

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBinding = FragmentMessageFollowedBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
        val tabList: MutableList<String> = ArrayList<String>()
        tabList.add("全部")
        tabList.add("在线")
        // The tab index becomes the filter, and the offset and list are reset so the next fetch
        // starts at page 1; the cleared list is only redrawn once getData succeeds.
        mBinding.cstvStatus.setTabs(tabList) { index ->
            mIsOnline = index
            mPageStep = 0
            userList.clear()
            getData()
        }
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        // Every row view is set on each bind because holders are reused, e.g. ll_followed is shown
        // and tv_follow hidden every time; t is forced non-null.
        mAdapter = this.getAdapter(R.layout.item_message_user, userList, object : AdapterConvert<User> {
            override fun onConvert(helper: BaseViewHolder, t: User?, position: Int) {
                (helper.getView<View>(R.id.group_icon) as ImageView).load(t!!.avatar, isCircle = true)
                (helper.getView<View>(R.id.tv_name) as TextView).text = t.nickname
                (helper.getView<View>(R.id.tv_age) as TextView).text = t.age.toString()
                // Only an exactly empty signature gets the placeholder text; the server value is
                // shown otherwise.
                if (t.sign == "") {
                    (helper.getView<View>(R.id.tv_sign) as TextView).text = "暂无个性签名"
                } else {
                    (helper.getView<View>(R.id.tv_sign) as TextView).text = t.sign
                }
                (helper.getView<View>(R.id.ll_followed) as LinearLayout).visibility = View.VISIBLE
                (helper.getView<View>(R.id.tv_follow) as TextView).visibility = View.GONE
                // Status 2 shows the mutual-follow label and icon, status 1 the single-follow
                // ones.
                if (t.status == 2) {
                    (helper.getView<View>(R.id.tv_followed) as TextView).text = "互相关注"
                    (helper.getView<View>(R.id.iv_followed) as ImageView).setImageResource(R.mipmap.ic_follow_both)
                } else if (t.status == 1) {
                    (helper.getView<View>(R.id.tv_followed) as TextView).text = "已关注"
                    (helper.getView<View>(R.id.iv_followed) as ImageView).setImageResource(R.mipmap.ic_right)
                }
                (helper.getView<View>(R.id.ll_followed) as LinearLayout).setOnClickListener {
                    // Removal in unFollowUse matches on user_id, so the position captured at bind
                    // time does not decide which row goes.
                    unFollowUse(t.user_id, position)
                }
                // The online badge is visible only for is_online equal to 1.
                if (t.is_online == 1) {
                    (helper.getView<View>(R.id.rl_userinfo_online) as RelativeLayout).visibility = View.VISIBLE
                } else {
                    (helper.getView<View>(R.id.rl_userinfo_online) as RelativeLayout).visibility = View.GONE
                }
                // Gender 1 gets the blue icon and age style; any other value gets the pink one.
                if (t.gender == 1) {
                    (helper.getView<View>(R.id.iv_sex) as ImageView).setImageResource(R.mipmap.ic_message_boy)
                    (helper.getView<View>(R.id.tv_age) as TextView).setBackgroundResource(R.drawable.bg_btn_corner_blue_8dp_alpha10)
                    (helper.getView<View>(R.id.tv_age) as TextView).setTextColor(getResColor(R.color.B5_5BB1F0))
                } else {
                    (helper.getView<View>(R.id.iv_sex) as ImageView).setImageResource(R.mipmap.ic_message_girl)
                    (helper.getView<View>(R.id.tv_age) as TextView).setTextColor(getResColor(R.color.B1_F65D75))
                    (helper.getView<View>(R.id.tv_age) as TextView).setBackgroundResource(R.drawable.bg_btn_corner_pink_8dp_alpha10)
                }
            }
        })
        // The tapped position indexes userList directly, and the user_id is passed to the detail
        // page as a string.
        mAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            pushPage(
                UserDetailActivity::class.java,
                userList[position].user_id.toString()
            ) })
        mBinding.rvGroup.setAdapter(mAdapter)

        // Refresh clears and redraws right away, then refetches page 1 and the count together.
        mBinding.srl.setOnRefreshListener{
            mPageStep = 0
            userList.clear()
            mAdapter.notifyDataSetChanged()
            getData()
            getCountData()
        }
        // Load-more reuses mPageStep, which after a successful page already points at the next
        // one.
        mBinding.srl.setOnLoadMoreListener {
            getData()
        }

    }

    override fun lazyLoad() {
        // Runs the first page and count fetches once, 100 ms later, on the looper of the calling
        // thread.
        Handler().postDelayed({
            getData()
            getCountData()
        }, 100)

    }

    fun unFollowUse(uid: Int, position: Int) {
        // The request is sent only when the dialog reports confirmation; its body carries just the
        // user_id.
        TipsDialog(requireContext(), "是否要取消关注对方", "", callBack = { confirm ->
            if (confirm) {
                val map = LinkedHashMap<String, Any>()
                map["user_id"] = uid
                // On success the user's row is removed and the whole list redrawn.
                ApiManager.request( lifecycleScope,
                    msgService.unFollowUser(map),
                    fail = {
                        ToastUtils.show(it!!.errMsg)
                    },
                    suc = {
                        userList.removeAll { it.user_id == uid }
                        mAdapter.notifyDataSetChanged()
                    })
            }
        }).showDialog()
    }

    /**
     * Both finish calls run on success and failure, so whichever indicator is active is stopped.
     */
    private fun getData() {
        // Page number is derived from the number of items already loaded
        ApiManager.request( lifecycleScope,
            msgService.getFollow((mPageStep / mPageSize) + 1, mPageSize, mIsOnline),
            fail = {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
            },
            suc = { resp ->
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
                resp?.let { model ->
                    model.list?.let {
                        userList.addAll(it)
                        mAdapter.notifyDataSetChanged()
                        // The offset grows only when a list arrives; a null list leaves it
                        // unchanged, so the next load-more asks for the same page again.
                        mPageStep += mPageSize
                    } ?: let {
                        mAdapter.notifyDataSetChanged()
                    }
                }
                if (userList.size == 0) {
                    // With no rows, the empty text depends on the tab: online filter versus all
                    // follows.
                    if (mIsOnline == 1) {
                        mBinding.evEmpty.setEmptyText("关注的人没有在线哦")
                    } else {
                        mBinding.evEmpty.setEmptyText("您还没有关注任何人")
                    }
                    mBinding.evEmpty.visibility = View.VISIBLE
                } else {
                    mBinding.evEmpty.visibility = View.GONE
                }
                mBinding.tvFriendCount.text = mFollowCount ?: userList.size.toString()
            })
    }

    private fun getCountData() {
        ApiManager.request( lifecycleScope,
            msgService.getFriendCount(), suc = { resp ->
                resp?.let {
                    // Both this and getData write tvFriendCount; once this count has arrived,
                    // getData shows it too.
                    mFollowCount = it.follow_number.toString()
                    // Written directly so the label updates even if getData has already finished.
                    mBinding.tvFriendCount.text = it.follow_number.toString()
                }
            })
    }
}
