/*
 * Shows a paged list of blocked users fetched from MessageService and lets the user unblock one
 * after a confirmation dialog. The activity inflates its binding, builds an adapter over the
 * shared userList, then wires pull-to-refresh and load-more to getData. getData appends each page
 * and advances mPageStep. Both loading and removal toggle the empty view from the size of
 * userList.
 */
package com.belvetra.mike.activity.busniess.msg

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.getResColor
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.databinding.ActivityBlankFriendBinding
import com.belvetra.mike.dialog.TipsDialog

class MessageBlanksActivity : BaseTitleActivity() {
    private lateinit var mAdapter: BaseQuickAdapter<User, BaseViewHolder>
    lateinit var mBinding: ActivityBlankFriendBinding

    /**
     * Counts items requested so far. It grows by mPageSize after each page with a non-null list
     * and goes back to 0 on refresh.
     */
    private var mPageStep = 0
    private var mPageSize = 20
    /**
     * Backing list handed to the adapter; it is changed in place, so each change needs
     * notifyDataSetChanged to show.
     */
    val userList = mutableListOf<User>()

    private val msgService by lazy { ApiManager.initService(MessageService::class.java) }
    override fun contentLayoutBinding(): ViewBinding {
        // mBinding is set only here, so any use of the lateinit property before this call throws.
        mBinding = ActivityBlankFriendBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        setTitleText("黑名单")
        mAdapter = getAdapter(R.layout.item_message_blank, userList,
            object : AdapterConvert<User> {
                override fun onConvert(helper: BaseViewHolder, data: User?, position: Int) {
                    helper.getView<ImageView>(R.id.group_icon).load(data!!.avatar, isCircle = true)
                    helper.getView<TextView>(R.id.tv_name).text = data.nickname
                    helper.getView<TextView>(R.id.tv_age).text = data.age.toString()
                    // blankTime is in seconds and is scaled to milliseconds for formatting, so 60
                    // becomes 60000.
                    helper.getView<TextView>(R.id.tv_blank_time).text = "拉黑时间:" +
                            TimeUtils.millis2String(data.blankTime.toLong() * 1000, "yyyy-MM-dd HH:mm:ss")

                    helper.getView<TextView>(R.id.tv_unblank).setOnClickDelay {
                        TipsDialog(this@MessageBlanksActivity,
                            "确定从黑名单中移除此用户吗",
                            "提示",
                            "确定",
                            "取消"
                        ) {
                            // The request runs only when the dialog callback gets true; otherwise
                            // nothing changes.
                            if (it) {
                                ApiManager.request(
                                    lifecycleScope,
                                    msgService.removeBlankUser(mapOf("user_id" to data.user_id)),
                                    fail = {
                                        ToastUtils.show(it?.errMsg)
                                    }
                                ) {
                                    // The row is removed locally only after the server call
                                    // succeeds; on failure only the error message is toasted.
                                    userList.remove(data)
                                    mAdapter.notifyDataSetChanged()
                                    // The empty view is only shown here, never hidden, since
                                    // removal can only shrink the list.
                                    if (userList.size == 0) {
                                        mBinding.evEmpty.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }.showDialog()
                    }
                    // Gender 1 gets the blue icon and age style; any other value, including 0,
                    // gets the pink one.
                    if (data.gender == 1) {
                        helper.getView<ImageView>(R.id.iv_sex).setImageResource(R.mipmap.ic_message_boy)
                        helper.getView<TextView>(R.id.tv_age)
                            .setBackgroundResource(R.drawable.bg_btn_corner_blue_8dp_alpha10)
                        helper.getView<TextView>(R.id.tv_age).setTextColor(getResColor(R.color.B5_5BB1F0))
                    } else {
                        helper.getView<ImageView>(R.id.iv_sex).setImageResource(R.mipmap.ic_message_girl)
                        helper.getView<TextView>(R.id.tv_age).setTextColor(getResColor(R.color.B1_F65D75))
                        helper.getView<TextView>(R.id.tv_age)
                            .setBackgroundResource(R.drawable.bg_btn_corner_pink_8dp_alpha10)
                    }
                }
            })
        mBinding.rvGroup.adapter = mAdapter
        mBinding.srl.setOnRefreshListener {
            // Resetting the step and clearing the list before fetching makes the refresh load page
            // 1 into an empty list instead of appending.
            mPageStep = 0
            userList.clear()
            mAdapter.notifyDataSetChanged()
            getData()
        }
        mBinding.srl.setOnLoadMoreListener {
            getData()
        }

        getData()
    }

    private fun getData() {
        val param = mutableMapOf<String, Any>()
        // Integer division maps the step to a 1-based page number: a step of 40 with a size of 20
        // gives page 3.
        param["page"] = mPageStep / mPageSize + 1
        param["limit"] = mPageSize
        // Both indicators are finished on failure as well as success, so neither spinner is left
        // running.
        ApiManager.request(
            lifecycleScope,
            msgService.getBlankList(param),
            fail = {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
            }
        ) {
            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()
            // A null list leaves mPageStep unchanged, so the next load-more asks for the same page
            // again.
            if (it?.list != null) {
                userList.addAll(it.list!!)
                mAdapter.notifyDataSetChanged()
                // The step grows by the full page size even when fewer items come back; a page of
                // 5 still moves it by 20.
                mPageStep += mPageSize
            } else {
                mAdapter.notifyDataSetChanged()
            }

            // The empty view follows the whole list, not the last page, so an empty later page
            // keeps earlier rows visible.
            if (userList.size == 0) {
                mBinding.evEmpty.visibility = View.VISIBLE
            } else {
                mBinding.evEmpty.visibility = View.GONE
            }
        }
    }
}
