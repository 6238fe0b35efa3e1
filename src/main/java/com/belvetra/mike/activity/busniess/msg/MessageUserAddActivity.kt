/*
 * Looks up a single player by the id typed into the search view and shows at most one result row,
 * with follow and unfollow actions on it. Each search stores the text in uid, empties the list and
 * requests that user's info; a successful reply becomes the only list entry. The row's ID label,
 * avatar tap, self check and both follow calls all read the shared uid rather than a field of the
 * bound model. Follow changes are sent to the message service, and on success the entry's
 * isAttention is flipped locally and the row is redrawn.
 */
package com.belvetra.mike.activity.busniess.msg

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.tools.getResColor
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.user.OtherUserModel
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityUserSearchBinding

class MessageUserAddActivity : BaseTitleActivity() {
    private lateinit var mUserAdapter: BaseQuickAdapter<OtherUserModel, BaseViewHolder>
    /**
     * Assigned only in contentLayoutBinding, so that must run before initPageBusiness reads
     * binding.cs or binding.rv.
     */
    lateinit var binding: ActivityUserSearchBinding
    private val messageService by lazy { ApiManager.initService(MessageService::class.java) }

    override fun contentLayoutBinding(): ViewBinding {
        binding = ActivityUserSearchBinding.inflate(layoutInflater)
        return binding
    }
    /**
     * Last submitted search text. It stays empty until the first search.
     */
    var uid = ""
    /**
     * The adapter is built on this same list instance, so changes to it show up after
     * notifyDataSetChanged. It holds zero or one entry.
     */
    val listUser = mutableListOf<OtherUserModel>()
    /**
     * The search callback is registered before initUserAdapter runs, which is fine because getData
     * only runs on a user search, and by then mUserAdapter is already assigned.
     */
    override fun initPageBusiness(savedInstanceState: Bundle?) {
        binding.cs.initSearchView("请输入玩家id搜索") {
            uid = it
            getData()
        }
        initUserAdapter()
    }
    private val userService by lazy { ApiManager.initService(UserService::class.java) }
    fun getData() {
        // The shown row is tied to uid, so drop it as soon as uid changes.
        listUser.clear()
        mUserAdapter.notifyDataSetChanged()
        // On failure the server's errMsg is shown, or the fallback text when the error is null.
        // The list stays empty in both the failure and the null-success cases.
        ApiManager.request(scope = lifecycleScope,
            deferred = userService.getUserInfoById(uid),
            fail = {
                ToastUtils.show(it?.errMsg ?: "获取用户信息失败")
            },
            suc = {
                if (it != null) {
                    // Clearing again keeps the list at one entry even if another search's reply
                    // has already added a row.
                    listUser.clear()
                    listUser.add(it)
                    mUserAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.show("查询失败")
                }
            })
    }
    fun initUserAdapter(){
        // data is asserted non-null with !!. Views from recycled rows are set on every bind,
        // except the follow views in cases the when below does not match.
        mUserAdapter = getAdapter(R.layout.item_message_user, listUser, object : BaseActivity.AdapterConvert<OtherUserModel> {
            override fun onConvert(helper: BaseViewHolder, data: OtherUserModel?, position: Int) {
                helper.getView<CheckBox>(R.id.cb_check).visibility = View.GONE
                helper.getView<ImageView>(R.id.group_icon).load(data!!.avatar, isCircle = true)
                helper.getView<TextView>(R.id.tv_name).text = data.nickname
                (helper.getView<TextView>(R.id.tv_age)).text = TimeUtils.getAge(data.birthday).toString()
                helper.getView<TextView>(R.id.tv_sign).text = "ID: ${uid}"
                (helper.getView<ImageView>(R.id.group_icon)).setOnClickDelay { pushPage(UserDetailActivity::class.java, uid) }

                // On the signed-in user's own profile both follow controls are hidden. This
                // assumes UserUtil.mUserInfo is already loaded.
                if (uid == UserUtil.mUserInfo!!.user_id) {
                    (helper.getView<View>(R.id.ll_followed)).visibility = View.GONE
                    (helper.getView<View>(R.id.tv_follow)).visibility = View.GONE
                } else {
                    // 判断用户关注状态
                    when (data.isAttention) {
                        // 0 shows the follow button and 1 shows the followed badge. Any other
                        // value leaves those views as they were last bound.
                        0 -> {
                            (helper.getView<View>(R.id.ll_followed)).visibility = View.GONE
                            (helper.getView<View>(R.id.tv_follow)).visibility = View.VISIBLE
                            (helper.getView<View>(R.id.tv_follow)).setOnClickDelay { followUser(position) }
                        }
                        1 -> {
                            (helper.getView<View>(R.id.ll_followed)).setOnClickDelay { unFollowUse(position) }
                            // isAttentioned == 1 with isAttention == 1 means the follow goes both
                            // ways, so the mutual label and icon are shown.
                            if (data.isAttentioned == 1) {
                                (helper.getView<View>(R.id.ll_followed)).visibility = View.VISIBLE
                                (helper.getView<TextView>(R.id.tv_followed)).text = "互相关注"
                                (helper.getView<ImageView>(R.id.iv_followed)).setImageResource(R.mipmap.ic_follow_both)
                                (helper.getView<View>(R.id.tv_follow)).visibility = View.GONE
                            } else {
                                (helper.getView<View>(R.id.ll_followed)).visibility = View.VISIBLE
                                (helper.getView<TextView>(R.id.tv_followed)).text = "已关注"
                                (helper.getView<ImageView>(R.id.iv_followed)).setImageResource(R.mipmap.ic_right)
                                (helper.getView<View>(R.id.tv_follow)).visibility = View.GONE
                            }
                        }
                    }
                }
                // Gender 1 gets the blue styling, and every other value, including unknown ones,
                // gets the pink styling.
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
        binding.rv.adapter = mUserAdapter
    }
    /**
     * Unfollows the user in uid. On success it sets isAttention to 0 on the entry at position, so
     * the next bind shows the follow button again.
     */
    fun unFollowUse(position: Int) {
        val param = mutableMapOf<String, Any>()
        // The id is sent as an Int, so for example "10086" becomes 10086.
        param["user_id"] = uid.toInt()
        ApiManager.request(scope = lifecycleScope,
            deferred = messageService.unFollowUser(param),
            fail = {
                ToastUtils.show(it!!.errMsg)
            },
            suc = {
                listUser[position].isAttention = 0
                mUserAdapter.notifyDataSetChanged()
            })
    }
    /**
     * Mirrors unFollowUse. A successful follow sets isAttention to 1, and the row then shows the
     * followed or mutual badge depending on isAttentioned.
     */
    fun followUser(position: Int) {
        val param = mutableMapOf<String, Any>()
        param["user_id"] = uid.toInt()
        ApiManager.request(scope = lifecycleScope,
            deferred = messageService.followUser(param),
            fail = {
                ToastUtils.show(it!!.errMsg)
            },
            suc = {
                listUser[position].isAttention = 1
                mUserAdapter.notifyDataSetChanged()
            })
    }
}
