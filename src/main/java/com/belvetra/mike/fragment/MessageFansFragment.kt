/*
 * Shows the current user's fans in a paged, pull-to-refresh list with an all/online filter, and
 * lets the user follow or unfollow each fan from its row. getData appends each page from the fans
 * request to userList, which backs the adapter, and advances mPageStep. Refresh and tab changes
 * reset mPageStep and clear the list first, so paging restarts at page 1. getCountData fetches the
 * total fans number separately and sets mFansCount, after which getData stops writing the loaded
 * size into the count label; follow and unfollow requests only change a row's status and rebind
 * the list.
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
import com.belvetra.mike.databinding.FragmentMessageFansBinding
import com.belvetra.mike.dialog.TipsDialog

class MessageFansFragment : BaseFragment() {
    /**
     * Filter sent as the third getFans argument; getData's empty-state text treats 1 as the online
     * filter and any other value as all fans.
     */
    private var mIsOnline = 0
    private lateinit var mBinding: FragmentMessageFansBinding

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBinding = FragmentMessageFansBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(bundle: Bundle?) {
        super.initPageUI(bundle)
        val list = ArrayList<String>()
        list.add("全部")
        list.add("在线")
        // The value passed to the tab callback becomes mIsOnline, so the first tab ("all") maps to
        // 0 and the second ("online") to 1. The list is cleared before requesting, and the
        // response handler notifies the adapter once the new page has been added.
        mBinding.cstvStatus.setTabs(list) {
            mIsOnline = it
            mPageStep = 0
            userList.clear()
            getData()
        }
    }

    override fun lazyLoad() {
        // Posts both the first page request and the total-count request 100 ms after the lazy load
        // fires, so they run as two independent requests.
        Handler().postDelayed({
            getData()
            getCountData()

        }, 100)
    }


    internal val messageService: MessageService by lazy { ApiManager.initService(MessageService::class.java) }

    // Number of items already loaded; the requested page is derived from it
    private var mPageStep = 0
    private var mPageSize = 20
    // Total fans count from getCountData; -1 until it has been fetched
    private var mFansCount = -1
    /**
     * Shared by the adapter, the paging code and the follow handlers; rows are addressed by their
     * index in this list.
     */
    internal var userList = mutableListOf<User>()
    internal lateinit var mAdapter: BaseQuickAdapter<User, BaseViewHolder>
    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        mAdapter = getAdapter(R.layout.item_message_user, userList,
            object : AdapterConvert<User> {
                override fun onConvert(
                    helper: BaseViewHolder,
                    data: User?,
                    position: Int
                ) {
                    // The item is dereferenced with !!, so a null entry in userList would throw
                    // here.
                    helper.getView<ImageView>(R.id.group_icon)
                        .load(data!!.avatar, isCircle = true)
                    helper.getView<TextView>(R.id.tv_name).text = data.nickname
                    helper.getView<TextView>(R.id.tv_age).text = "${data.age}"
                    if (data.sign == "") {
                        helper.getView<TextView>(R.id.tv_sign).text = "暂无个性签名"
                    } else {
                        helper.getView<TextView>(R.id.tv_sign).text = data.sign
                    }
                    // Status 2 shows the mutual-follow badge, which unfollows on tap; any other
                    // status shows the plain follow button instead.
                    if (data.status == 2) {
                        helper.getView<LinearLayout>(R.id.ll_followed).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.tv_followed).text = "互相关注"
                        helper.getView<ImageView>(R.id.iv_followed).setImageResource(R.mipmap.ic_follow_both)
                        helper.getView<TextView>(R.id.tv_follow).visibility = View.GONE
                        helper.getView<LinearLayout>(R.id.ll_followed).setOnClickListener {
                            unFollowUse(data.user_id, position)
                        }
                    } else {
                        helper.getView<LinearLayout>(R.id.ll_followed).visibility = View.GONE
                        helper.getView<TextView>(R.id.tv_follow).visibility = View.VISIBLE
                    }

                    helper.getView<TextView>(R.id.tv_follow).setOnClickListener {
                        // Reads the user from userList at the bound position rather than from
                        // data. notifyDataSetChanged rebinds every row, so the captured positions
                        // stay in step with the list after each change.
                        followUser(userList[position].user_id, position)
                    }

                    helper.getView<ImageView>(R.id.group_icon).setOnClickListener {
                        pushPage(UserDetailActivity::class.java, "${data.user_id}")
                    }

                    // The online marker is shown only when is_online is exactly 1.
                    if (data.is_online == 1) {
                        helper.getView<RelativeLayout>(R.id.rl_userinfo_online).visibility = View.VISIBLE
                    } else {
                        helper.getView<RelativeLayout>(R.id.rl_userinfo_online).visibility = View.GONE
                    }

                    // Gender 1 gets the blue icon and age style; every other value falls through
                    // to the pink style.
                    if (data.gender == 1) {
                        helper.getView<ImageView>(R.id.iv_sex).setImageResource(R.mipmap.ic_message_boy)
                        helper.getView<TextView>(R.id.tv_age).setBackgroundResource(R.drawable.bg_btn_corner_blue_8dp_alpha10)
                        helper.getView<TextView>(R.id.tv_age).setTextColor(getResColor(R.color.B5_5BB1F0))
                    } else {
                        helper.getView<ImageView>(R.id.iv_sex).setImageResource(R.mipmap.ic_message_girl)
                        helper.getView<TextView>(R.id.tv_age).setTextColor(getResColor(R.color.B1_F65D75))
                        helper.getView<TextView>(R.id.tv_age).setBackgroundResource(R.drawable.bg_btn_corner_pink_8dp_alpha10)

                    }
                }
            })

        mBinding.rvGroup.adapter = mAdapter

        // A full refresh restarts paging and reloads the total count. mFansCount is not reset, so
        // once a count has arrived, the label keeps the server total rather than the loaded size.
        mBinding.srl.setOnRefreshListener {
            mPageStep = 0
            userList.clear()
            mAdapter.notifyDataSetChanged()
            getData()
            getCountData()
        }
        mBinding.srl.setOnLoadMoreListener {
            getData()
        }

    }

    /**
     * Page number is mPageStep / mPageSize + 1. For example, after two full pages mPageStep is 40,
     * so 40 / 20 + 1 requests page 3.
     */
    private fun getData() {
        ApiManager.request(this.lifecycleScope,
            msgService.getFans(mPageStep/mPageSize+1,mPageSize,mIsOnline),
            fail = { msg ->
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
                mAdapter.notifyDataSetChanged()
            },
            suc = { data ->
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
                data?.list?.let {
                    // mPageStep grows by a full page size even when fewer items come back. A
                    // 7-item reply moves it from 0 to 20, so the next request is page 2.
                    userList.addAll(it)
                    mAdapter.notifyDataSetChanged()
                    mPageStep += mPageSize
                } ?: let {
                    mAdapter.notifyDataSetChanged()
                }
                if (userList.size == 0) {
                    if (mIsOnline == 1) {
                        mBinding.evEmpty.setEmptyText("没有粉丝在线哦")
                    } else {
                        mBinding.evEmpty.setEmptyText("您还没有粉丝")
                    }
                    mBinding.evEmpty.visibility = View.VISIBLE
                } else {
                    mBinding.evEmpty.visibility = View.GONE
                }
                if (mFansCount < 0) {
                    // Until getCountData succeeds, the count label shows how many fans are loaded
                    // so far.
                    mBinding.tvFriendCount.text = "${userList.size}"
                }
            }
        )

    }

    private val msgService by lazy { ApiManager.initService(MessageService::class.java) }
    /**
     * Asks for confirmation first; the unfollow request is sent only when the dialog returns true.
     * On success the row's status drops to 0, which switches it back to the follow button.
     */
    fun unFollowUse(uid: Int, position: Int) {
        TipsDialog(requireContext(), "是否要取消关注对方", "", callBack = { value ->
            if (value) {
                val map = mutableMapOf<String, Any>()
                map["user_id"] = uid
                ApiManager.request(this.lifecycleScope,
                    messageService.unFollowUser(map),
                    fail = { msg ->
                        ToastUtils.show(msg!!.errMsg)
                    },
                    suc = { data ->
                        userList[position].status = 0
                        mAdapter.notifyDataSetChanged()

                    }
                )

            }

        }).showDialog()


    }

    /**
     * Sends the follow request without confirmation; on success the row's status is set to 2, so
     * it rebinds with the mutual-follow badge.
     */
    fun followUser(uid: Int, position: Int) {
        val map = mutableMapOf<String, Any>()
        map["user_id"] = uid
        ApiManager.request(this.lifecycleScope,
            messageService.followUser(map),
            fail = { msg ->
                ToastUtils.show(msg!!.errMsg)
            },
            suc = { data ->
                userList[position].status = 2
                mAdapter.notifyDataSetChanged()

            }
        )
    }

    /**
     * There is no failure callback, so a failed count request leaves mFansCount at -1 and getData
     * keeps updating the label.
     */
    private fun getCountData() {
        ApiManager.request(this.lifecycleScope,
            msgService.getFriendCount(),
            suc = { data ->
                data?.let {
                    mFansCount = it.fans_number
                    mBinding.tvFriendCount.text = "${it.fans_number}"
                    // A zero total forces the empty view on; a non-zero total hides it only when
                    // rows are already loaded, otherwise getData decides.
                    if (it.fans_number == 0){
                        mBinding.evEmpty.visibility = View.VISIBLE
                    }else if (userList.isNotEmpty()){
                        mBinding.evEmpty.visibility = View.GONE
                    }
                }
            }
        )
    }
}
