/*
 * Shows the user's friends as a paged list that can be filtered to everyone or to online friends
 * only, with pull-to-refresh and load-more. The adapter is bound to userList, so every load
 * appends to that list and then notifies the adapter. mPageStep tracks how many rows have loaded
 * and is turned into a page number for each request. The header count comes from a separate count
 * request when that succeeds, and otherwise falls back to the number of loaded rows.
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
import com.belvetra.lib.tools.getResColor
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.databinding.FragmentMessageFriendBinding

class MessageFriendFragment : BaseFragment() {
    private lateinit var mBinding: FragmentMessageFriendBinding
    private lateinit var mAdapter: BaseQuickAdapter<User, BaseViewHolder>

    /**
     * Holds the selected tab index and is sent as is_online, so the first tab sends 0 and the
     * second sends 1.
     */
    private var mIsOnline = 0
    /**
     * Counts the rows loaded so far. It only grows in steps of mPageSize, so dividing by the page
     * size gives the next page.
     */
    private var mPageStep = 0
    private var mPageSize = 20

    /**
     * The same list instance is handed to the adapter, so changes here show on screen only after
     * notifyDataSetChanged.
     */
    private val userList = mutableListOf<User>()
    /**
     * Stays null until the count request succeeds. Until then the header shows the loaded row
     * count instead.
     */
    private var mFriendCount: String? = null

    private val msgService: MessageService by lazy { ApiManager.initService(MessageService::class.java) }
    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBinding = FragmentMessageFriendBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(bundle: Bundle?) {
        super.initPageUI(bundle)
        val tabs = mutableListOf<String>()
        tabs.add("全部")
        tabs.add("在线")
        // Switching tabs restarts paging at page 1 and drops the rows of the old filter before
        // fetching.
        mBinding.cstvStatus.setTabs(tabs) {
            mIsOnline = it
            mPageStep = 0
            userList.clear()
            getData()
        }
    }


    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)


        mAdapter = getAdapter(
            R.layout.item_message_user,
            userList,
            object : BaseFragment.AdapterConvert<User> {
                override fun onConvert(helper: BaseViewHolder, data: User?, position: Int) {
                    // 头像
                    val ivAvatar = helper.getView<ImageView>(R.id.group_icon)
                    // Assumes the adapter never passes a null item; a null would throw here.
                    ivAvatar.load(data!!.avatar, isCircle = true)
                    // 名称
                    val tvName = helper.getView<TextView>(R.id.tv_name)
                    tvName.text = data.nickname
                    // 年龄
                    val tvAge = helper.getView<TextView>(R.id.tv_age)
                    tvAge.text = data.age.toString()

                    val tvSign = helper.getView<TextView>(R.id.tv_sign)
                    // Only an exactly empty signature gets the placeholder text.
                    if (data.sign == "") {
                        tvSign.text = "暂无个性签名"
                    } else {
                        tvSign.text = data.sign
                    }
                    val tvOnline = helper.getView<RelativeLayout>(R.id.rl_userinfo_online)
                    if (data.is_online == 1) {
                        tvOnline.visibility = View.VISIBLE
                    } else {
                        tvOnline.visibility = View.GONE
                    }
                    val llFollowed = helper.getView<LinearLayout>(R.id.ll_followed)
                    val tvFollow = helper.getView<TextView>(R.id.tv_follow)
                    // Follow controls are always hidden in the friend list.
                    llFollowed.visibility = View.GONE
                    tvFollow.visibility = View.GONE
                    val ivSex = helper.getView<ImageView>(R.id.iv_sex)
                    // Gender 1 gets blue styling, and every other value gets pink.
                    if (data.gender == 1) {
                        ivSex.setImageResource(R.mipmap.ic_message_boy)
                        helper.getView<TextView>(R.id.tv_age)
                            .setBackgroundResource(R.drawable.bg_btn_corner_blue_8dp_alpha10)
                        helper.getView<TextView>(R.id.tv_age)
                            .setTextColor(getResColor(R.color.B5_5BB1F0))
                    } else {
                        ivSex.setImageResource(R.mipmap.ic_message_girl)
                        helper.getView<TextView>(R.id.tv_age)
                            .setTextColor(getResColor(R.color.B1_F65D75))
                        helper.getView<TextView>(R.id.tv_age)
                            .setBackgroundResource(R.drawable.bg_btn_corner_pink_8dp_alpha10)
                    }
                }
            }
        )
        // The position indexes userList directly, and the user_id is passed to the detail page as
        // a string.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            pushPage(UserDetailActivity::class.java, userList[position].user_id.toString())
        }

        mBinding.rvGroup.adapter = mAdapter

        // Refreshing also re-fetches the count. The list is emptied and the adapter notified
        // first, so old rows vanish before the first page arrives.
        mBinding.srl.setOnRefreshListener {
            getCountData()
            mPageStep = 0
            userList.clear()
            mAdapter.notifyDataSetChanged()
            getData()
        }
        mBinding.srl.setOnLoadMoreListener {
            getData()
        }
    }


    override fun lazyLoad() {

        // Both requests start together after 100 ms and may finish in either order, so the header
        // may briefly show the row count before the server count.
        Handler().postDelayed({
            getData()
            getCountData()
        }, 100);
    }

    private fun getData() {
        val params = mutableMapOf<String, Any>()
        // With 20 per page and mPageStep at 40 after two loads, this requests page 40/20+1 = 3.
        params["page"] = mPageStep / mPageSize + 1
        params["limit"] = mPageSize
        params["is_online"] = mIsOnline
        params["nickname"] = ""
        ApiManager.request(
            lifecycleScope, msgService.getFriend(params),
            fail = {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
            }) {
            // Both indicators are stopped because the same callback serves refresh and load-more.
            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()
            // The step advances only when a list arrives. A null list leaves mPageStep unchanged,
            // so the next load asks for the same page again.
            if (it?.list != null) {
                userList.addAll(it.list)
                mAdapter.notifyDataSetChanged()
                mPageStep += mPageSize
            } else {
                mAdapter.notifyDataSetChanged()
            }
            // The empty message depends on the filter, so the online tab gets its own wording.
            if (userList.size == 0) {

                if (mIsOnline == 1)
                    mBinding.evEmpty.setEmptyText("没有好友在线哦")
                else
                    mBinding.evEmpty.setEmptyText("您还没有好友")
                mBinding.evEmpty.visibility = View.VISIBLE
            } else {
                mBinding.evEmpty.visibility = View.GONE
            }
            mBinding.tvFriendCount.text = mFriendCount ?: userList.size.toString()
        }

    }

    private fun getCountData() {
        ApiManager.request(
            lifecycleScope, msgService.getFriendCount()
        ) {
            // A null result leaves any earlier count and header text as they were.
            if (it != null) {
                mFriendCount = it.friend_number.toString()
                mBinding.tvFriendCount.text = mFriendCount
            }

        }

    }

}
