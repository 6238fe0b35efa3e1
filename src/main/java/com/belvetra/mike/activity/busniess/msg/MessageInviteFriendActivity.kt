/*
 * Shows a paged, checkable list of friends from the message service, drops anyone already in the
 * target group, and returns the checked users to the caller as JSON. getData fetches one page and
 * appends it to userList. It then filters the list before redrawing and advancing the page:
 * against the group's IM members when the page parameter contains "groupId=", otherwise against a
 * JSON list of MsgGroupIdModel taken from that parameter. mInviteCount follows the number of
 * checked rows and enables the invite button. A refresh clears the rows, the count and the page
 * offset.
 */
package com.belvetra.mike.activity.busniess.msg

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.tools.getResColor
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.msg.MsgGroupIdModel
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.databinding.ActivityMessageInviteFriendBinding

class MessageInviteFriendActivity : BaseTitleActivity() {
    lateinit var mBinding: ActivityMessageInviteFriendBinding
    lateinit var mAdapter: BaseQuickAdapter<User, BaseViewHolder>
    /**
     * Number of currently checked rows, kept in step by the item click handler and set back to 0
     * on refresh.
     */
    private var mInviteCount: Int = 0
    private var mIsOnline: Int = 0
    /**
     * Offset of rows already requested, raised by mPageSize only after filtering finishes; getData
     * turns it into a 1-based page number.
     */
    var mPageStep = 0
    /**
     * Paging cursor for the IM member query; a value of 0 returned by the SDK ends the paging loop
     * in getMemberList.
     */
    private var nextSeq: Long = 0
    var mPageSize = 20
    private val userList: MutableList<User> = mutableListOf()
    /**
     * Collects members across every IM page, so the final filter sees the whole group and not just
     * the last page.
     */
    var groupMembers: MutableList<V2TIMGroupMemberFullInfo> = mutableListOf()

    private val msgService: MessageService by lazy {
        ApiManager.initService(MessageService::class.java)
    }

    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityMessageInviteFriendBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        setTitleText("邀请好友")
        mAdapter = getAdapter(R.layout.item_message_user, userList,
            object : BaseActivity.AdapterConvert<User> {
                override fun onConvert(helper: BaseViewHolder, item: User?, position: Int) {
                    helper.getView<CheckBox>(R.id.cb_check).visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.group_icon)
                        .load(item!!.avatar, isCircle = true)
                    helper.getView<TextView>(R.id.tv_name).text = item.nickname
                    helper.getView<CheckBox>(R.id.cb_check).isChecked = item.checked
                    helper.getView<TextView>(R.id.tv_age).text = item.age.toString()
                    // An empty signature shows the placeholder text instead of a blank line.
                    if (item.sign == "") {
                        helper.getView<TextView>(R.id.tv_sign).text = "暂无个性签名"
                    } else {
                        helper.getView<TextView>(R.id.tv_sign).text = item.sign
                    }
                    helper.getView<LinearLayout>(R.id.ll_followed).visibility = View.GONE
                    helper.getView<TextView>(R.id.tv_follow).visibility = View.GONE
                    // Gender 1 gets the boy icon with blue age styling; any other value falls
                    // through to the girl icon with pink styling.
                    if (item.gender == 1) {
                        helper.getView<ImageView>(R.id.iv_sex)
                            .setImageResource(R.mipmap.ic_message_boy)
                        helper.getView<TextView>(R.id.tv_age)
                            .setBackgroundResource(R.drawable.bg_btn_corner_blue_8dp_alpha10)
                        helper.getView<TextView>(R.id.tv_age)
                            .setTextColor(getResColor(R.color.B5_5BB1F0))
                    } else {
                        helper.getView<ImageView>(R.id.iv_sex)
                            .setImageResource(R.mipmap.ic_message_girl)
                        helper.getView<TextView>(R.id.tv_age)
                            .setTextColor(getResColor(R.color.B1_F65D75))
                        helper.getView<TextView>(R.id.tv_age)
                            .setBackgroundResource(R.drawable.bg_btn_corner_pink_8dp_alpha10)
                    }
                }

            })
        // Flips the row's checked flag and adjusts the count. The button is enabled exactly while
        // at least one row is checked. The checkbox is set directly on the clicked view rather
        // than by rebinding the row.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val isCheck = userList[position].checked
            userList[position].checked = !isCheck
            if (userList[position].checked) {
                mInviteCount++
            } else {
                mInviteCount--
            }
            if (mInviteCount == 0) {
                mBinding.btnInvite.isEnabled = false

            } else {
                mBinding.btnInvite.isEnabled = true

            }
            view.findViewById<CheckBox>(R.id.cb_check).isChecked = userList[position].checked
        }
        mBinding.btnInvite.setOnClickListener {
            submit()
        }
        mBinding.rvGroup.adapter = mAdapter
        // Clears the rows and the selection and resets the page to 0 before fetching, so a refresh
        // always starts again from page 1 with nothing picked.
        mBinding.srl.setOnRefreshListener {
            mPageStep = 0
            userList.clear()
            mAdapter.notifyDataSetChanged()
            mInviteCount = 0
            mBinding.btnInvite.isEnabled = false
            getData()
        }
        // Load more reuses getData with the current mPageStep, which asks for the next page.
        mBinding.srl.setOnLoadMoreListener {
            getData()
        }
        getData()
    }

    private fun getData() {
        val map: MutableMap<String, Any> = mutableMapOf()
        // For example, after two pages of 20 the step is 40, so 40 / 20 + 1 requests page 3.
        map["page"] = mPageStep / mPageSize + 1
        map["limit"] = mPageSize
        map["is_online"] = mIsOnline
        map["nickname"] = ""

        ApiManager.request(lifecycleScope, msgService.getFriend(map), fail = {
            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()
        }) {
            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()
            // A null response or list adds nothing. The refresh and load-more indicators were
            // already stopped above.
            if (it != null && it.list != null) {
                userList.addAll(it.list!!)
                // The page parameter decides which filter runs. Each filter callback redraws the
                // list and advances the page.
                if (!getParam().isNullOrEmpty()) {
                    if (getParam()!!.contains("groupId=")) {
                        getMemberList {
                            mAdapter.notifyDataSetChanged()
                            mPageStep += mPageSize
                        }
                    } else {
                        inviteMemberList {
                            mAdapter.notifyDataSetChanged()
                            mPageStep += mPageSize
                        }
                    }

                }
            }
        }
    }

    /**
     * Serializes every checked user into the "inviteMember" extra, returns with result code 200
     * and closes the screen.
     */
    fun submit() {
        val memberName = userList.filter { it.checked }
        val intent = Intent()
        intent.putExtra("inviteMember", Gson().toJson(memberName))
        setResult(200, intent)
        finish()
    }

    /**
     * Strips the "groupId=" prefix from the parameter to get the group ID, then pulls members page
     * by page starting at nextSeq.
     */
    fun getMemberList(call: () -> Unit) {
        val groupId = getParam() ?: ""
        TIMGroupUtil.getMemberList(
            groupId.replace("groupId=", ""),
            nextSeq,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult?) {
                    if (v2TIMGroupMemberInfoResult != null) {
                        val list: MutableList<V2TIMGroupMemberFullInfo> =
                            v2TIMGroupMemberInfoResult.memberInfoList
                        groupMembers.addAll(list)
                        nextSeq = v2TIMGroupMemberInfoResult.nextSeq
                        // A nonzero cursor means more members remain, so this recurses with the
                        // same callback until the SDK returns 0.
                        if (nextSeq != 0L) { //分页拉取
                            getMemberList(call)
                        } else {
                            // Keeps only users whose user_id, as a string, matches no member's
                            // userID. The filter runs over all accumulated rows, earlier pages
                            // included.
                            val result: List<User> = userList.filter { user ->
                                groupMembers.none { member ->
                                    member.userID == user.user_id.toString()
                                }
                            }
                            userList.clear()
                            userList.addAll(result)
                            call()
                        }
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    // On error the callback still runs, so the list redraws and the page advances
                    // without filtering.
                    call()
                }
            })
    }

    /**
     * Reads the excluded users from the page parameter as a JSON array and removes any row whose
     * user_id matches one of them. The removal happens synchronously before the callback runs.
     */
    fun inviteMemberList(call: () -> Unit) {
        val list = getFriendList(getParam() ?: "")
        val result: List<User> = userList.filter { user ->
            list.none { member ->
                member.userID == user.user_id.toString()
            }
        }
        userList.clear()
        userList.addAll(result)
        call()
    }

    /**
     * Parses the JSON text into a list of MsgGroupIdModel, using the TypeToken to keep the generic
     * element type.
     */
    fun getFriendList(jsonStr: String): List<MsgGroupIdModel> {
        val type = object : TypeToken<List<MsgGroupIdModel>>() {}.type
        return Gson().fromJson(jsonStr, type)
    }
}
