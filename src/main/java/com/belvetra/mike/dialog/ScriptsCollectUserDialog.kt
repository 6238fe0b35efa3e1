/*
 * Shows a bottom sheet listing the users who collected one script. The list is fetched 30 at a
 * time from ScriptApi.usersCollected, with pull-to-refresh and load-more. initAfterShow wires the
 * buttons, builds the adapter over the shared userList and then fetches the first page; each
 * getUser response appends to that list and advances mPageStep. Each row lets the viewer follow a
 * user through followUser, or, once followed, send a greeting text plus a custom script invitation
 * and open the chat 400 ms later. The want-play button runs cancelLikeBack and then closes the
 * sheet.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.resColor
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.DialogScriptCollectUserBinding
import com.belvetra.mike.util.PropUtil
import com.belvetra.mike.util.ScriptUtil
import com.belvetra.mike.widgets.UserAviAviatorView

/**
 * cancelLikeBack is invoked only from the tvWantPlay tap, and always before dismiss.
 */
class ScriptsCollectUserDialog(val myContext: Context, val scriptInfo: ScriptInfo,val cancelLikeBack: () -> Unit) : BaseSheetDialog(myContext){

    private val messageService by lazy { ApiManager.initService(MessageService::class.java) }
    private val scService by lazy { ApiManager.initService(ScriptApi::class.java) }

    /**
     * Bound directly to userList, so changes to that list appear after a notifyDataSetChanged
     * call.
     */
    private lateinit var mAdapter: BaseQuickAdapter<User, BaseViewHolder>
    private lateinit var mBinding : DialogScriptCollectUserBinding

    /**
     * Shared state: the adapter renders it, getUser appends to it, the refresh listener clears it,
     * and followUser flips is_attention on its entries.
     */
    val userList = mutableListOf<User>()

    /**
     * Holds the next page to request, starting at 1; after two successful pages it is 3, and a
     * refresh puts it back to 1.
     */
    private var mPageStep: Int = 1

    override fun initLayout(): ViewBinding {
        mBinding = DialogScriptCollectUserBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    /**
     * initAdapter must come before getUser, because the response callback calls
     * notifyDataSetChanged on the lateinit mAdapter.
     */
    override fun initAfterShow() {
        super.initAfterShow()

        mBinding.tvClose.setOnClickListener {
            dismiss()
        }
        // Tapping the area above the sheet closes it the same way tvClose does.
        mBinding.topView.setOnClickListener {
            dismiss()
        }

        mBinding.tvWantPlay.setOnClickListener {
            cancelLikeBack()
            dismiss()
        }


        initAdapter()
        getUser()

        // Resetting the page and emptying and redrawing the list before the fetch keeps page 1
        // from being appended after the old rows.
        mBinding.srl.setOnRefreshListener {
            mPageStep = 1
            userList.clear()
            mAdapter.notifyDataSetChanged()
            getUser()
        }
        // Load-more requests mPageStep, which already points at the page after the last one
        // loaded.
        mBinding.srl.setOnLoadMoreListener {
            getUser()
        }

    }

    fun getUser() {
        // Page size is sent as the string "30". Both callbacks stop both the refresh and the
        // load-more indicators, so the gesture that started the call is ended whichever it was.
        ApiManager.request(null, scService.usersCollected(mPageStep.toString(),"30",scriptInfo.id), fail = {
            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()
        }, suc = {
            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()

            if(it?.list != null){
                // mPageStep moves on only when a list came back; a null list leaves the same page
                // number for the next load-more.
                userList.addAll(it.list)
                mAdapter.notifyDataSetChanged()
                mPageStep++
            }else{
                mAdapter.notifyDataSetChanged()
            }
            if(userList.size == 0){
                // The check uses the accumulated list, so an empty later page keeps the earlier
                // rows shown and the empty view hidden.
                mBinding.evEmpty.visibility = View.VISIBLE
            }else{
                mBinding.evEmpty.visibility = View.GONE
            }
        })
    }

    fun initAdapter() {
        // Anonymous adapter using the avatar-frame row layout over the same userList instance.
        mAdapter =
            object : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_message_user_with_avatar_frame, userList) {
                override fun convert(helper: BaseViewHolder, data: User) {
                    helper.getView<LinearLayout>(R.id.root_view).setBackgroundColor(mContext.resources.getColor(R.color.transparent))
                    helper.getView<UserAviAviatorView>(R.id.group_icon).setAvatar(
                        false,
                        data.avatar, PropUtil.parseProp(data.decorationList).avatarFrameUrl,
                        data.user_id.toString()
                    )

                    helper.getView<TextView>(R.id.tv_name).text = data.nickname

                    // The age badge text is computed from the birthday string through
                    // TimeUtils.getAge.
                    helper.getView<TextView>(R.id.tv_age).text = TimeUtils.getAge(data.birthday).toString()
                    helper.getView<TextView>(R.id.tv_sign).visibility = View.GONE
                    // user_id is an Int here and is compared as a string with the signed-in user's
                    // id; the viewer's own row hides both follow controls.
                    if (data.user_id.toString() == UserUtil.mUserInfo!!.user_id) {
                        helper.getView<LinearLayout>(R.id.ll_followed).visibility = View.GONE
                        helper.getView<TextView>(R.id.tv_follow).visibility = View.GONE
                    } else {
                        // Each branch sets the visibility of both ll_followed and tv_follow,
                        // because recycled holders keep whatever the previous row left.
                        if (data.is_attention) {
                            helper.getView<LinearLayout>(R.id.ll_followed).visibility = View.VISIBLE
                            helper.getView<TextView>(R.id.tv_followed).text = "   约玩   "
                            helper.getView<TextView>(R.id.tv_followed).setTextColor(mContext.resources.getColor(R.color.color_A081FF))
                            helper.getView<ImageView>(R.id.iv_followed).visibility = View.GONE
                            helper.getView<TextView>(R.id.tv_follow).visibility = View.GONE
                        } else {
                            helper.getView<LinearLayout>(R.id.ll_followed).visibility = View.GONE
                            helper.getView<TextView>(R.id.tv_follow).visibility = View.VISIBLE
                        }
                    }

                    // Listeners are reassigned on every bind, so each one captures the User
                    // currently shown in that holder.
                    helper.getView<TextView>(R.id.tv_follow).setOnClickListener {
                        followUser(data.user_id, helper,mContext)
                    }
                    helper.getView<LinearLayout>(R.id.ll_followed).setOnClickListener {
                        // The greeting text and the script invitation are sent one after another
                        // with empty callbacks, so a failed send shows nothing to the viewer.
                        TIMMsgUtil.sendTextMsg("Hi～ 有时间一起玩剧本吗?",
                            data.user_id.toString(),
                            false,
                            object : IUIKitCallBack {
                                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                                }

                                override fun onSuccess(data: Any?) {
                                }
                            })
                        // The invitation carries the script's player count, type and theme as
                        // converted by ScriptUtil, plus its cover, name and id, addressed to this
                        // row's user.
                        TIMMsgUtil.sendCustomAppointInfo(
                            false,
                            ScriptUtil.getPlayerCount2(scriptInfo.roles),
                            ScriptUtil.getScriptType(scriptInfo.type),
                            ScriptUtil.getScriptTheme(scriptInfo.theme),
                            scriptInfo.cover,
                            scriptInfo.name,
                            scriptInfo.id,data.user_id.toString(),
                            object : IUIKitCallBack {
                                override fun onSuccess(data: Any?) {
                                }

                                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                                }
                            })
                        // The chat opens 400 ms after the tap on the current thread's looper,
                        // whether or not either message has succeeded.
                        Handler().postDelayed({
                            TIMConversationUtil.pushChatRoom(
                                mContext, data.nickname, 1,
                                data.user_id.toString(), MessageChatActivity::class.java
                            )
                        }, 400)
                    }
                    // Gender 1 gets the boy icon with blue age styling; every other value,
                    // including 0, gets the girl icon with pink styling.
                    when (data.gender) {
                        1 -> {
                            helper.getView<ImageView>(R.id.iv_sex).setImageResource(R.mipmap.ic_message_boy)
                            helper.getView<TextView>(R.id.tv_age).setBackgroundResource(R.drawable.bg_btn_corner_blue_8dp_alpha10)
                            helper.getView<TextView>(R.id.tv_age).setTextColor(R.color.B5_5BB1F0.resColor)
                        }
                        else -> {
                            helper.getView<ImageView>(R.id.iv_sex).setImageResource(R.mipmap.ic_message_girl)
                            helper.getView<TextView>(R.id.tv_age).setTextColor(R.color.B1_F65D75.resColor)
                            helper.getView<TextView>(R.id.tv_age).setBackgroundResource(R.drawable.bg_btn_corner_pink_8dp_alpha10)
                        }
                    }
                }
            }
        mBinding.rvUser.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The followed user's is_attention is set in the list and the adapter rebinds, so a later
     * rebind draws the row again from the list data with the followed look.
     */
    fun followUser(uid: Int, helper: BaseViewHolder,myContext: Context) {
        // The request body has a single user_id entry.
        val map = mutableMapOf<String, Any>()
        map["user_id"] = uid
        // On failure the server's errMsg is shown as a toast and the row stays unchanged.
        ApiManager.request(
            null,
            messageService.followUser(map),
            fail = {
                ToastUtils.show(it!!.errMsg)
            },
            suc = {
                ToastUtils.show("关注成功")
                helper.getView<LinearLayout>(R.id.ll_followed).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_followed).text = "   约玩   "
                helper.getView<TextView>(R.id.tv_followed).setTextColor(myContext.resources.getColor(R.color.color_A081FF))
                helper.getView<ImageView>(R.id.iv_followed).visibility = View.GONE

                helper.getView<TextView>(R.id.tv_follow).visibility = View.GONE
                userList.filter { it.user_id == uid }.forEach { it.is_attention = true }
                mAdapter.notifyDataSetChanged()
            }
        )
    }

}
