/*
 * Shows the current user's friends in a paged, searchable list and, when one is tapped, confirms
 * and sends that friend whatever the page was opened with: a script, a mall item or a payment
 * order. The same launch parameter is parsed into all three payload models, and the tap handler
 * acts on the first whose key field is set. The script and mall sends call the server first, then
 * post an IM message and, if that succeeds, open the chat with the friend after a short delay.
 * Search, load-more and refresh callbacks share the paging state: mPageStep, userList and
 * mSearchName.
 */
package com.belvetra.mike.activity.busniess.script

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.tools.getResColor
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity
import com.belvetra.mike.activity.busniess.msg.MessageUserAddActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.mall.MallSendRequestModel
import com.belvetra.mike.api.bean.mall.PayOrderModel
import com.belvetra.mike.api.bean.msg.MsgGroupModel
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.mike.api.service.MallService
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.ActivityGiveFriendBinding
import com.belvetra.mike.dialog.ShareConfirmDialog
import com.belvetra.mike.util.ScriptUtil
import com.belvetra.mike.util.platformUtil.flutter.FlutterChannelManager
import com.belvetra.mike.widgets.UserStatusView
import org.json.JSONObject
import java.net.URLEncoder

class GiveFriendActivity : BaseTitleActivity() {
    /**
     * Assigned in contentLayoutBinding; as a lateinit it must be set there before any code below
     * touches a view.
     */
    lateinit var mBinding: ActivityGiveFriendBinding
    /**
     * Always moves by a whole page, so mPageStep / mPageSize is the number of pages already
     * fetched; for example 40 / 20 = 2 gives a next request for page 3.
     */
    private var mPageStep: Int = 0 // 已加载条数
    private var mPageSize: Int = 20 // 每页条数
    private lateinit var mUserAdapter: BaseQuickAdapter<User, BaseViewHolder> //分享的用户表
    /**
     * The adapter is built on this exact list and it is changed in place, so each change needs
     * notifyDataSetChanged to show.
     */
    val userList: MutableList<User> = mutableListOf() //分享的用户list
    /**
     * Kept so that load-more keeps querying with the same filter; an empty string means no filter.
     */
    private var mSearchName: String = "" // 当前搜索昵称

    var scriptInfo: ScriptInfo? = null //传递剧本
    private var mallSendInfo: MallSendRequestModel? = null //传递商城商品
    private var payOrderInfo: PayOrderModel? = null //传递支付商品
    private val msgService: MessageService by lazy {
        ApiManager.initService(MessageService::class.java)
    }
    private val scriptService: ScriptApi by lazy {
        ApiManager.initService(ScriptApi::class.java)
    }
    private val mallService: MallService by lazy {
        ApiManager.initService(MallService::class.java)
    }

    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityGiveFriendBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        val param = getParam()
        // The same parameter string is parsed as each of the three payload types; fields absent
        // from the JSON stay unset, and the click handler reads those fields to decide which
        // payload was passed.
        scriptInfo = Gson().fromJson(param ?: "", ScriptInfo::class.java)

        val mallParam = getParam()
        mallSendInfo = Gson().fromJson(mallParam ?: "", MallSendRequestModel::class.java)

        val payParam = getParam()
        payOrderInfo = Gson().fromJson(payParam ?: "", PayOrderModel::class.java)

        // The title-bar button opens the page for adding a new friend.
        setTitleRightText("添加好友", R.color.white, null) {
            pushPage(MessageUserAddActivity::class.java)
        }
        getParam()
        initUserAdapter()
        // Load-more passes the current search name, so paging stays inside the filtered results.
        mBinding.srl.setOnLoadMoreListener {
            getUserData(mSearchName)
        }
        // Refresh resets the page counter, empties the list, then clears the search box.
        mBinding.srl.setOnRefreshListener {
            mPageStep = 0
            userList.clear()
            mBinding.csv.clearSearchText()
        }
        // The first callback handles a cleared search: it drops the filter and reloads from page
        // 1; the second handles a submitted name. Both reset the counter and list before fetching,
        // so the request asks for page 1.
        mBinding.csv.initSearchView("请输入玩家昵称搜索", false, false, {
            mSearchName = ""
            mPageStep = 0
            userList.clear()
            mUserAdapter.notifyDataSetChanged()
            getUserData()
        }, {
            mPageStep = 0
            userList.clear()
            mUserAdapter.notifyDataSetChanged()
            mSearchName = it
            getUserData(it)
        })
        // Initial load: page 1 with no name filter.
        getUserData()
    }

    //获取好友列表
    private fun getUserData(nick_name: String = "") {
        // Fetches the next page of friends, optionally filtered by nickname, and appends it to
        // userList.
        val map = mutableMapOf<String, Any>()
        // Converts the loaded-row count to a 1-based page number, e.g. mPageStep 0 → page 1, 20 →
        // page 2.
        map["page"] = (mPageStep / mPageSize) + 1
        map["limit"] = mPageSize
        map["is_online"] = 0
        // The nickname is URL-encoded as UTF-8 before being placed in the query map.
        map["nickname"] = URLEncoder.encode(nick_name, "utf-8")
        // Both callbacks stop the refresh and load-more indicators, so the spinner ends whether
        // the request fails or succeeds.
        ApiManager.request(lifecycleScope, msgService.getFriend(map),
            fail = {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
            },
            suc = { mModel ->
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
                mModel?.let {
                    if (mModel.list != null) {
                        userList.addAll(mModel.list)
                        mUserAdapter.notifyDataSetChanged()
                        // Advances by a full page even when fewer rows came back; a last page of 5
                        // rows still moves mPageStep from 20 to 40.
                        mPageStep += mPageSize
                    } else {
                        // The "not found" toast is shown only while searching, not for an empty
                        // unfiltered list.
                        if (nick_name != "") {
                            ToastUtils.show("未找到好友信息")
                        }
                    }
                }
                if (userList.size == 0) {
                    mBinding.etv.visibility = View.VISIBLE
                } else {
                    mBinding.etv.visibility = View.GONE
                }
            })

    }

    //初始化好友列表
    fun initUserAdapter() {
        // Binds each friend row: avatar, online/game status, nickname, age, signature and gender
        // styling; the checkbox and follow controls are always hidden.
        mUserAdapter = getAdapter(R.layout.item_message_user, userList,
            object : BaseActivity.AdapterConvert<User> {
                @SuppressLint("SetTextI18n")
                override fun onConvert(helper: BaseViewHolder, item: User?, position: Int) {
                    helper.getView<CheckBox?>(R.id.cb_check)?.visibility = View.GONE
                    // Asserts the row item is non-null; a null item throws NullPointerException
                    // here.
                    item!!
                    //加载头像
                    helper.getView<ImageView>(R.id.group_icon)?.load(item.avatar, 0, true)
                    helper.getView<UserStatusView>(R.id.user_status_view)?.visibility =
                        View.VISIBLE
                    //设置在线状态
                    helper.getView<UserStatusView>(R.id.user_status_view)?.setUserStatus(
                        item.is_online, item.game_status
                    )
                    //加载昵称
                    helper.getView<TextView>(R.id.tv_name)?.text = item.nickname
                    helper.getView<TextView>(R.id.tv_age)?.text = item.age.toString()
                    // Only an empty string gets the placeholder text; a null signature is assigned
                    // to the TextView as it is.
                    if (item.sign == "") {
                        helper.getView<TextView>(R.id.tv_sign)?.text = "暂无个性签名"
                    } else {
                        helper.getView<TextView>(R.id.tv_sign)?.text = item.sign
                    }
                    helper.getView<LinearLayout>(R.id.ll_followed)?.visibility = View.GONE
                    helper.getView<TextView>(R.id.tv_follow)?.visibility = View.GONE
                    if (item.is_online == 1) {

                    } else {

                    }
                    // Gender 1 gets the boy icon and blue age badge; any other value, 0 included,
                    // gets the girl icon and pink badge.
                    if (item.gender == 1) {
                        helper.getView<ImageView>(R.id.iv_sex)?.setImageResource(R.mipmap.ic_message_boy)
                        helper.getView<TextView>(R.id.tv_age)
                            ?.setBackgroundResource(R.drawable.bg_btn_corner_blue_8dp_alpha10)
                        helper.getView<TextView>(R.id.tv_age)
                            ?.setTextColor(getResColor(R.color.B5_5BB1F0))
                    } else {
                        helper.getView<ImageView>(R.id.iv_sex)?.setImageResource(R.mipmap.ic_message_girl)
                        helper.getView<TextView>(R.id.tv_age)
                            ?.setTextColor(getResColor(R.color.B1_F65D75))
                        helper.getView<TextView>(R.id.tv_age)
                            ?.setBackgroundResource(R.drawable.bg_btn_corner_pink_8dp_alpha10)
                    }
                }
            }).apply {
            // Tapping a friend builds a one-user list for the confirm dialog; the group list is
            // passed empty.
            setOnItemClickListener { adapter, view, position ->
                val groupMemberModels = mutableListOf<MsgGroupModel>()
                val userModels = mutableListOf<User>()

                // A new User is built from the tapped row's fields, so setting checked below
                // changes only this copy and leaves userList untouched.
                val user = User(
                    userList[position].checked,
                    userList[position].user_id,
                    userList[position].avatar,
                    userList[position].status,
                    userList[position].gender,
                    userList[position].age,
                    userList[position].is_online,
                    userList[position].sign,
                    userList[position].nickname,
                    userList[position].is_attention,
                    userList[position].birthday,
                    userList[position].game_status,
                    userList[position].decorationList
                )
                user.checked = true
                userModels.add(user)

                // Payloads are checked in order, script name, then merchandise id, then order
                // script; each branch returns after showing its dialog, so at most one dialog
                // opens, and if none match, the tap does nothing.
                if (scriptInfo!!.name != null && scriptInfo!!.name != "") {
                    //分享剧本确认弹窗
                    val dialog1 = ShareConfirmDialog(
                        this@GiveFriendActivity,
                        scriptInfo,
                        null,
                        null,
                        null,
                        userModels,
                        groupMemberModels,
                        1,
                        {
                            // A click-tracking event is recorded on confirm, but only in the
                            // script branch.
                            BuriedPointUtil.initClickActionNoUpdate(
                                view.context,
                                viewTime,
                                this@GiveFriendActivity.javaClass.simpleName,
                                "MessageChatActivity",
                                BuriedPointAction.ACTION_SCPRPIT_SEND_CONFIORM
                            )
                            // The current user's own nickname is passed as name; sendInvite puts
                            // it in the IM message and uses it as the fallback chat title.
                            sendInvite(userList[position].user_id.toString(), UserUtil.mUserInfo!!.nickname.orEmpty())
                        })
                    dialog1.showDialog()
                    return@setOnItemClickListener
                }

                // Mall branch, reached only when the script name was null or empty; the confirm
                // callback starts the server-side send.
                if (mallSendInfo!!.merchandiseId != null) {
                    //分享商品确认弹窗
                    val dialog1 = ShareConfirmDialog(
                        this@GiveFriendActivity,
                        null,
                        null,
                        mallSendInfo,
                        null,
                        userModels,
                        groupMemberModels,
                        2,
                        {
                            sendMallProp(userList[position].user_id.toString(), UserUtil.mUserInfo!!.nickname.orEmpty())
                        })
                    dialog1.showDialog()
                    return@setOnItemClickListener
                }

                // Order branch; its confirm callback leads to sendPayOrder.
                if (payOrderInfo!!.scriptInfo != null) {
                    //分享订单确认弹窗
                    val dialog1 = ShareConfirmDialog(
                            this@GiveFriendActivity,
                            null,
                            null,
                            null,
                            payOrderInfo,
                            userModels,
                            groupMemberModels,
                            3,
                            {
                                sendPayOrder(userList[position].user_id.toString(), UserUtil.mUserInfo!!.nickname.orEmpty())
                            })
                    dialog1.showDialog()
                    return@setOnItemClickListener
                }
            }
        }
        mBinding.rvUserList.adapter = mUserAdapter
    }

    /**
     * Asks the server to give the script to the receiver, then sends an IM gift message carrying
     * the returned give_id and script details, and opens the chat if that message succeeds.
     */
    fun sendInvite(id: String, name: String) {
        val map = mutableMapOf<String, Any>()
        map["script_id"] = scriptInfo!!.id
        // The receiver id arrives as a string and is converted back to Int for the request body.
        map["receive_user_id"] = id.toInt()
        ApiManager.request(lifecycleScope, scriptService.sendScript(map as HashMap<String, Any>), this, true,
            suc = { mModel ->
                mModel?.let {
                    ToastUtils.show("赠送成功")
                    // If the response model is null, neither the toast nor the IM message is sent.
                    TIMMsgUtil.sendGiveScript(false,
                        mModel.give_id,
                        name,
                        scriptInfo!!.payType,
                        ScriptUtil.getPlayerCount2(scriptInfo!!.roles),
                        ScriptUtil.getScriptType(scriptInfo!!.type),
                        ScriptUtil.getScriptTheme(scriptInfo!!.theme),
                        scriptInfo!!.cover,
                        scriptInfo!!.name, scriptInfo!!.id, id,
                        object : IUIKitCallBack {
                            override fun onSuccess(data: Any?) {
                                // The chat title is the friend's nickname looked up by id in the
                                // loaded list, with name as the fallback.
                                jumpChat(userList.firstOrNull { it.user_id.toString() == id }?.nickname ?: name, id)
                            }

                            // A failed IM send is ignored: no toast, and the page stays open.
                            override fun onError(
                                module: String?,
                                errCode: Int,
                                errMsg: String?
                            ) {
                            }
                        })
                }
            })
    }

    /**
     * Asks the server to send the mall item to the recipient at the chosen price position, then
     * reports the outcome to the Flutter side through the stored channel result.
     */
    fun sendMallProp(id: String, name: String) {
        val map = mutableMapOf<String, Any>()
        map["recipient_id"] = id.toInt()
        map["merchandise_id"] = mallSendInfo!!.merchandiseId
        map["price_pos"] = mallSendInfo!!.pricePos
        ApiManager.request(lifecycleScope, mallService.mallSend(map as HashMap<String, Any>),
                suc = { mModel ->
                    mModel?.let {
                        // Server code 0 counts as success and is reported to Flutter as code 1;
                        // any other code is reported as code 0 with the server's message.
                        if (mModel.code == 0) {
                            val returnData = JSONObject()
                            returnData.put("code", 1)
                            returnData.put("msg", "")
                            returnData.put("data", "")
                            // The Flutter result is sent before the IM message, so Flutter hears
                            // of success whatever happens to the message.
                            FlutterChannelManager.result!!.success(returnData.toString())
                            TIMMsgUtil.sendGiveMallProp(
                                    mallSendInfo!!.propPicUrl,
                                    mallSendInfo!!.propTitle,
                                    mallSendInfo!!.propDesc, id,
                                    object : IUIKitCallBack {
                                        override fun onSuccess(data: Any?) {
                                            jumpChat(userList.firstOrNull { it.user_id.toString() == id }?.nickname ?: name, id)
                                            finish()
                                        }

                                        override fun onError(
                                                module: String?,
                                                errCode: Int,
                                                errMsg: String?
                                        ) {
                                            // On IM failure the user gets a toast and the page
                                            // closes without opening the chat.
                                            ToastUtils.show("消息发送失败")
                                            finish()
                                        }
                                    })
                        } else {
                            // If the response model is null, neither branch runs: no Flutter
                            // result is sent and the page stays open.
                            val returnData = JSONObject()
                            returnData.put("code", 0)
                            returnData.put("msg", mModel.msg)
                            returnData.put("data", "")
                            FlutterChannelManager.result!!.success(returnData.toString())
                            finish()
                        }
                    }
                })
    }

    fun sendPayOrder(id: String, name: String) {
        ToastUtils.show("功能未完成")
    }

    /**
     * Waits 600 ms, opens the chat room for uid with the given name as title, and then closes this
     * page.
     */
    fun jumpChat(name: String, uid: String) {
        Handler().postDelayed(
            {
                TIMConversationUtil.pushChatRoom(
                    this,
                    name,
                    1,
                    uid,
                    MessageChatActivity::class.java
                )
                finish()
            }, 600
        )
    }
}
