/*
 * Shows one script's detail page: it loads the script by the id passed in the intent, fills the
 * header, price, role and comment sections from that result, and picks the action buttons from the
 * page type also passed in the intent. The loaded ScriptInfo is kept in mScriptDetailModel and
 * read by nearly every click handler, so those actions assume the detail request has already
 * succeeded. buyScript stores the new payType on that model, and refreshBtnStatus redraws the
 * buttons from it. In the room-selection modes the user picks a player count and host option in a
 * dialog, and selectAndFinish returns the updated model to the caller as the activity result.
 * Comments load after the detail and are kept in sync through LiveDataBus events sent from other
 * comment screens.
 */
package com.belvetra.mike.activity.busniess.script

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptCommentModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptDetailCommentModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleListModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomRoleModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.FirstLastPaddingItemDecoration
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.busniess.room.ScriptRoomCenterActivity
import com.belvetra.mike.activity.busniess.user.host.HostManualActivity
import com.belvetra.mike.adapter.ScriptCommentAdapter
import com.belvetra.mike.api.bean.script.UpdateCommentModel
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.ActivityScriptDetailBinding
import com.belvetra.mike.databinding.DialogSelRoleCountBinding
import com.belvetra.mike.databinding.PopCreateRoomTipBinding
import com.belvetra.mike.dialog.BuyScriptDialog
import com.belvetra.mike.dialog.CommentOperateDialog
import com.belvetra.mike.dialog.CommentSheetDialog
import com.belvetra.mike.dialog.ShareDialog
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.dialog.TreatConfirmDialog
import com.belvetra.mike.util.ScriptUtil
import java.io.Serializable
import kotlin.jvm.internal.Ref

class ScriptDetailActivity : BaseActivity() {

    /**
     * Page modes read from the "param_type" extra. refreshBtnStatus maps each one to a set of
     * bottom buttons. TYPE_EVA shows no button and instead opens the comment sheet once the detail
     * has loaded.
     */
    companion object {
        const val TYPE_DETAIL = 1
        const val TYPE_ROOM_SELECT_HOST = 2 // 构建房间-有主持人
        const val TYPE_ROOM_SELECT_NORMAL = 3 // 构建房间-没有主持人
        const val TYPE_ROOM_DETAIL = 4
        const val TYPE_HOST_MANUAL = 5 // 主持人手册
        const val TYPE_EVA = 6 // 评价
    }

    /**
     * Script id from the "param_id" extra, read once on first access. It keys every request on
     * this page and is forwarded to the role, comment and gift screens.
     */
    val mId by lazy { intent.getStringExtra("param_id") ?: "" }

    /**
     * Page mode, defaulting to TYPE_DETAIL when the caller passes none. Only refreshBtnStatus
     * branches on it.
     */
    val mType by lazy { intent.getIntExtra("param_type", TYPE_DETAIL) }

    /**
     * Null until getScriptDetail succeeds. It is set in setData and then changed in place by
     * buyScript (payType) and by selectAndFinish (customNeedHost, customPlayerCount).
     */
    internal var mScriptDetailModel: ScriptInfo? = null

    /**
     * The player-count group currently highlighted in rvRoleCount. convert compares against it by
     * equality, so the matching chip is the one drawn with the gradient background.
     */
    private var mCurrentRoleCount: ScriptRoleListModel? = null

    private var mRoleCountAdapter: BaseQuickAdapter<ScriptRoleListModel, BaseViewHolder>? = null

    private var mRoleAdapter: BaseQuickAdapter<ScriptRoomRoleModel, BaseViewHolder>? = null

    // 评分
    var openRateFlag = false
    /**
     * Created once in initScriptCommentAdapter. Its data list is also edited by the LiveDataBus
     * observer when a comment is liked, replied to or deleted elsewhere.
     */
    internal var adapterScriptComment: ScriptCommentAdapter? = null
    private var commentFooterView: View? = null
    /**
     * The last comment summary received from the server, forwarded as-is to
     * ScriptMoreCommentActivity.
     */
    private var mCommentModel: ScriptDetailCommentModel? = null


    /**
     * Created on first use and shared by every request on this page.
     */
    internal val scriptService: ScriptApi by lazy {
        ScriptApiProvider()
    }

    /**
     * Number of copies the user holds but has not given away. It is refreshed on every onResume
     * and decides whether the send button opens the buy dialog or the gift screen.
     */
    var unSendScriptCount = 0

    val binding by lazy { ActivityScriptDetailBinding.inflate(layoutInflater) }
    override fun initLayout(): ViewBinding = binding


    /**
     * Only wires up views here; the data arrives later through initPageBusiness. The role adapters
     * must exist before setData runs, because setData pushes role lists into them.
     */
    override fun initPageUI(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutTopInfo)
        initClicks()
        initRoleAdapter()
        binding.tvPriceOrigin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        var lastProgress = 0f
        // Fades the toolbar title in as the header collapses. Alpha is the absolute offset divided
        // by the total scroll range: an offset of -150 with a range of 300 gives 0.5, and a fully
        // collapsed header gives 1.
        binding.abl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            val currentProgress: Float = Math.abs(i * 1.0f) / binding.abl.totalScrollRange
            binding.tvTitle.alpha = currentProgress
            if (lastProgress == currentProgress) {
                return@OnOffsetChangedListener
            }
            lastProgress = currentProgress
        })
        initScriptCommentAdapter()
    }


    override fun initPageBusiness(savedInstanceState: Bundle?) {
        loadScriptDetail()
    }

    /**
     * Player count chosen in the create-room dialog. selectAndFinish copies it into
     * customPlayerCount, so it is still 0 if that dialog was never opened.
     */
    private var mSelRoleCount = 0
    private var curPosition = -1

    /**
     * Builds two linked lists: the horizontal player-count chips and the roles of the selected
     * group. Tapping a chip swaps the role list and redraws every chip, so only the new selection
     * is highlighted.
     */
    private fun initRoleAdapter() {
        mRoleCountAdapter = object : BaseQuickAdapter<ScriptRoleListModel, BaseViewHolder>(R.layout.item_script_detail_role_count) {
            override fun convert(helper: BaseViewHolder, item: ScriptRoleListModel) {
                val fStr = String.format("%d人玩法", item.player)
                helper.setText(R.id.tv_role_count, fStr)
                if (mCurrentRoleCount == item) {
                    helper.setBackgroundRes(R.id.tv_role_count, R.drawable.bg_gradient_g6_9a7fff_a06aff_r99)
                } else {
                    helper.setBackgroundRes(R.id.tv_role_count, R.drawable.bg_a2_333848_r16)
                }
            }
        }

        mRoleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ScriptRoleListModel
            mCurrentRoleCount = item
            // showSelectUserCountDialog reads modelIndex later to preselect the same group's
            // player count.
            modelIndex = position
            mRoleAdapter?.setNewData(item.roles)
            // A full refresh is needed because both the old and the new chip change background.
            adapter.notifyDataSetChanged()
        }
        binding.rvRoleCount.adapter = mRoleCountAdapter

        val startInterval = SizeUtils.dp2px(10f)
        binding.rvRoleCount.addItemDecoration(FirstLastPaddingItemDecoration(startInterval, 0, startInterval, 0))


        mRoleAdapter = ScriptDetailRoleAdapter()
        // Opening a role passes the current group as JSON plus the tapped index within that group,
        // so the role screen can show the same group.
        mRoleAdapter!!.setOnItemClickListener { baseQuickAdapter, view, position ->
            val intent = Intent(this, ScriptRoleActivity::class.java)
            intent.putExtra("param_id", mId)
            intent.putExtra("modelType", Gson().toJson(mCurrentRoleCount))
            intent.putExtra("param_position", position)
            startActivity(intent)
        }
        binding.rvRole.adapter = mRoleAdapter
        binding.rvRole.addItemDecoration(FirstLastPaddingItemDecoration(startInterval, 0, startInterval, 0))
    }

    /**
     * Index into roles of the chosen player-count group. It starts at 0, which matches the first
     * group that setData selects by default.
     */
    var modelIndex = 0
    private fun initClicks() {

        // Passes the host manual as a Serializable extra. When the model has none, only a toast is
        // shown.
        binding.layoutHostMunual.setOnClickDelay {
            if (mScriptDetailModel?.hostManual == null){
                toast("暂无主持手册")
            }else{
                startActivity(Intent(this@ScriptDetailActivity, HostManualActivity::class.java).putExtra("hostManual",mScriptDetailModel?.hostManual as Serializable))
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.layoutShare.setOnClickDelay {
            // The loading dialog is kept in a field so that onResume can dismiss it if it is still
            // showing.
            loadingDialog = LoadingDialog(this, "请稍等")
            ShareDialog(this, mScriptDetailModel!!, null, loadingDialog!!).showDialog()
        }

        binding.layoutBuy.setOnClickDelay {
            mScriptDetailModel?.let { it1 ->
                BuyScriptDialog(this@ScriptDetailActivity,
                    it1,
                    lifecycleScope, false, BuyScriptPurchaseListener(this@ScriptDetailActivity)).showDialog()
            }

        }

        // The selection dialog is offered only when the script has at least one player-count
        // group, because the dialog indexes roles at modelIndex.
        binding.layoutSelect.setOnClickDelay {
             if(!mScriptDetailModel?.roles.isNullOrEmpty()){
                 showSelectUserCountDialog()
             }
        }
        binding.layoutFreeGet.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(this, viewTime, javaClass.simpleName,
            null, BuriedPointAction.ACTION_FREE_GET)) {
            // A free claim uses pay type 3. On success buyScript stores 3 in payType, which
            // refreshBtnStatus maps to the room buttons rather than the claim button.
            buyScript(3, RefreshButtonOnResult(this))
        }

        binding.layoutBuyAndSelect.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(this, viewTime, javaClass.simpleName,
            null, BuriedPointAction.ACTION_BUY_SCRPIT)) {
            mScriptDetailModel?.let {
                BuyScriptDialog(this@ScriptDetailActivity,
                    it, lifecycleScope, false, BuyScriptPayTypeListener(this@ScriptDetailActivity)).showDialog()
            }

        }
        binding.layoutRecommendToRoom.setOnClickDelay {
            selectAndFinish()
        }
        binding.tvWantPlay.setOnClickDelay {

            if (mScriptDetailModel!!.play_type == 2){
                return@setOnClickDelay
            }
            // Toggles the want-to-play mark. play_type 0 sends want_play 1 and play_type 1 sends
            // want_play 0. play_type 2 returns above without a request, and any other value sends
            // only script_id.
            val map = HashMap<String, Any>()
            map["script_id"] = mId
            if (mScriptDetailModel!!.play_type == 0){
                map["want_play"] = 1
            }else{
                map["script_id"] = mId
            }
            if (mScriptDetailModel!!.play_type == 1){
                map["want_play"] = 0
            }
            ApiManager.request(lifecycleScope,
                scriptService.collectScript(map),
                suc = { it?.let(PlayToggleClickHandler(this)) })
        }
        binding.layoutSendGift.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(this, viewTime, javaClass.simpleName,
            null, BuriedPointAction.ACTION_SCPRPIT_SEND)) {
            // With no unsent copies of a paid script, the buy dialog opens in gift mode (true).
            // Otherwise the gift screen receives the whole model as JSON.
            if (unSendScriptCount == 0 && mScriptDetailModel!!.currency != 0) {
                BuyScriptDialog(this@ScriptDetailActivity, mScriptDetailModel!!, lifecycleScope, true,  BuyScriptRefreshListener(this@ScriptDetailActivity)).showDialog()
            } else {
                startActivity(Intent(this, GiveFriendActivity::class.java).putExtra("param", Gson().toJson(mScriptDetailModel)))
            }
        }

        // Writing a comment needs play_type 2 and a user_certification_status of 2. Uncertified
        // users get a prompt leading to verification, and when no user info is cached nothing
        // happens.
        binding.layoutWriteComment.setOnClickDelay {
            mScriptDetailModel?.let {
                if (it.play_type != 2) {
                    toast("游玩剧本后，才可写评论哟~")
                    return@let
                }
                val userInfo = UserUtil.mUserInfo
                if (userInfo != null) {
                    if (userInfo.user_certification_status != 2) {
                        TipsDialog(this@ScriptDetailActivity, "根据《互联网跟帖服务管理规定》，为保护网络评论环境，请先完成实名信息提交", "实名认证", callBack = UserAuthFlutterOpener).showDialog()
                    } else {
                        CommentSheetDialog(this@ScriptDetailActivity, it.id, null, ScriptDetailRefreshCallback(this@ScriptDetailActivity)).showDialog()
                    }
                }
            }
        }

        // Both room actions first check for an open game room, because the user has to leave it
        // before joining or creating another.
        binding.layoutFastJoin.setOnClickDelay {
            checkUnFinishedGame(FastJoinRoomAction(this))
        }
        binding.layoutBackRoom.setOnClickDelay {
            finish()
        }

        binding.layoutCreateRoom.setOnClickDelay {
            mScriptDetailModel?.let { checkUnFinishedGame(CreateRoomDialogAction(this, it)) }
        }
        binding.layoutMoreRole.setOnClickDelay {
            val intent = Intent(this, ScriptRoleActivity::class.java)
            intent.putExtra("param_id", mId)
            startActivity(intent)
        }
        // The BooleanRef holds the expand state shared across all clicks on the description
        // toggle, for as long as the listener lives.
        val b = Ref.BooleanRef()
        binding.layoutDescExpand.setOnClickDelay(click = ToggleStoryDescClickListener(b, this))

        // Passes the script name, id, play type and the cached comment summary to the full comment
        // list.
        binding.tvMoreComments.setOnClickDelay {
            startActivity(Intent(this, ScriptMoreCommentActivity::class.java).putExtra("scriptName", binding.tvScriptName.text.toString()).putExtra("scriptId", mId).putExtra("playType", mScriptDetailModel?.play_type)
                .putExtra("scriptDetailCommentModel", mCommentModel))
        }
    }

    /**
     * This also runs on the first show, so the unsent count loads alongside the detail. It also
     * closes a loading dialog left open by the share button.
     */
    override fun onResume() {
        super.onResume()
        loadUnsendGiftCount()
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    /**
     * Example: a count of 3 shows "(3)" and switches the label to the go-give text, while a count
     * of 0 hides the number.
     */
    fun initUnSendView() {
        if (unSendScriptCount == 0) {
            binding.tvUnsendCount.visibility = View.GONE
            binding.tvSend.text = "赠送"
        } else {
            binding.tvUnsendCount.visibility = View.VISIBLE
            binding.tvUnsendCount.text = "($unSendScriptCount)"
            binding.tvSend.text = "去赠送"
        }
    }


    /**
     * Order matters here. setData calls refreshBtnStatus, which sets openRateFlag for TYPE_EVA, so
     * the check below already sees the flag. The comment bus observers are registered only after a
     * successful load, and initPageBusiness triggers that load once per page.
     */
    private fun loadScriptDetail() {
        ApiManager.request(lifecycleScope, scriptService.getScriptDetail(mId) ,suc = { info ->
            if (info != null) {
                setData(info)
                registerCommentLiveDataBus()
                queryScriptComment()
                if (openRateFlag) {
                    CommentSheetDialog(this@ScriptDetailActivity, mScriptDetailModel!!.id, null, ScriptDetailRefreshCallback(this@ScriptDetailActivity)).showDialog()
                }
                // The score detail stays visible unless is_threshold is false.
                if (info.is_threshold == false) {
                    binding.llScoreDetail.setVisible(false)
                } else {
                    binding.llScoreDetail.setVisible(true)
                }
            }
        })
    }

    /**
     * A null result leaves the previous count and label unchanged.
     */
    private fun loadUnsendGiftCount() {
        ApiManager.request(lifecycleScope, scriptService.getUnSendScriptCount(mId) , suc = {
            if (it != null){
                unSendScriptCount = it.count
                initUnSendView()
            }
        })
    }

    /**
     * 加载评论
     */
    internal fun queryScriptComment() {
        // The result is passed through as-is, including null, to setCommentData, which then only
        // records it.
        ApiManager.request(lifecycleScope, scriptService.queryScriptComment(mId), suc = {
            setCommentData(it)
        })
    }


    /**
     * initLikeView runs before the model is stored and uses the status passed in. The final
     * refreshBtnStatus depends on mScriptDetailModel having been set above it.
     */
    private fun setData(model: ScriptInfo) {
        initLikeView(model.play_type)
        mScriptDetailModel = model
        binding.tvTitle.text = model.name
        binding.tvScriptName.text = model.name
        binding.ivCover.load(model.cover, SizeUtils.dp2px(8f))
        binding.ivLittleCover.load(model.cover, isCircle = true)
        binding.ivBgCover.load(model.cover, blur = true)
        binding.tvScriptUserCount.text = ScriptUtil.getPlayerCount2(model.roles)
        binding.tvScriptType.text = ScriptUtil.getScriptType(model.type)
        binding.tvScriptTheme.text = ScriptUtil.getScriptTheme(model.theme)
        binding.tvLevel.text = ScriptUtil.getScriptLevel(model.level)
        binding.tvHost.text = ScriptUtil.getHostType(model.hostType)
        binding.tvScriptTime.text = ScriptUtil.getScriptTime(model.duration)

        binding.tvWaitRoomCount.text = model.scriptRoomNum.toString()
        binding.tvScore.text = model.rating.toString()
        // Free scripts cannot be sent as gifts, so the send button is removed.
        if (model.currency == 0) {
            binding.layoutSendGift.visibility = View.GONE
        }

        // INVISIBLE keeps the row's space. When rooms exist, the row becomes a link to the room
        // center instead.
        if (model.scriptRoomNum == 0) {
            binding.llPlayingCount.visibility = View.INVISIBLE
        } else {
            binding.llPlayingCount.setOnClickDelay {
                pushPage(ScriptRoomCenterActivity::class.java)
            }
        }

        binding.tvStoryDesc.text = model.summary
        binding.tvAuthor.text = String.format("作者:%s", model.authors.joinToString(","))

        // With one group, the count selector stays hidden and that group's roles show directly.
        // With several groups, the selector appears with the first group preselected, matching
        // modelIndex 0.
        if (!model.roles.isNullOrEmpty()) {
            if (model.roles!!.size == 1) {
                mRoleAdapter?.setNewData(model.roles!![0].roles)
            } else {
                binding.rvRoleCount.setVisible(true)
                mCurrentRoleCount = model.roles!![0]
                mRoleCountAdapter?.setNewData(model.roles)
                mRoleAdapter?.setNewData(mCurrentRoleCount?.roles)
            }
        }

        // currency 1 shows a diamond icon, 2 shows a gold icon, and any other value shows no icon.
        val res: Int? = when (model.currency) {
            1 -> R.mipmap.ic_diamond_60_60
            2 -> R.mipmap.ic_gold_60_60
            else -> null
        }

        UiHelper.setTvDrawable(binding.tvPrice, res, Gravity.START)
        binding.tvPrice.text = model.standardPrice.toString()
        binding.tvPriceOrigin.text = model.standardUnderlinedPrice.toString()
        // Strikes through the original price next to the buy button, in the same way initPageUI
        // does for tvPriceOrigin.
        binding.tvBuyPriceOrigin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvBuyPrice.text = model.standardPrice.toString()
        binding.tvBuyPriceOrigin.text = model.standardUnderlinedPrice.toString()

        val resPrice: Int? = when (model.currency) {
            1 -> R.mipmap.ic_diamond_60_60
            2 -> R.mipmap.ic_gold_60_60
            else -> null
        }
        UiHelper.setTvDrawable(binding.tvBuyPrice, resPrice, Gravity.START)
        refreshBtnStatus()
    }

    /**
     * Hides all nine action buttons, then reveals a set chosen by mType and, for the first two
     * types, by payType. payType 0 shows free claim when currency is 0 and a buy button otherwise,
     * while 1, 2 or 3 show the room actions. For example, TYPE_DETAIL with payType 0 and currency
     * 1 shows only layoutBuy. Any other payType leaves every button hidden.
     */
    internal fun refreshBtnStatus() {
        if (mScriptDetailModel == null) {
            return
        }
        binding.layoutSelect.setVisible(false)
        binding.layoutBuyAndSelect.setVisible(false)
        binding.layoutRecommendToRoom.setVisible(false)
        binding.layoutBackRoom.setVisible(false)
        binding.layoutFreeGet.setVisible(false)
        binding.layoutFastJoin.setVisible(false)
        binding.layoutHostMunual.setVisible(false)
        binding.layoutCreateRoom.setVisible(false)
        binding.layoutBuy.setVisible(false)

        when (mType) {
            TYPE_DETAIL -> {
                mScriptDetailModel!!.apply {
                    when (payType) {
                        0 -> {
                            if (currency == 0) {
                                binding.layoutFreeGet.setVisible(true)
                            } else {
                                binding.layoutBuy.setVisible(true)
                            }
                        }
                        1, 2, 3 -> {
                            binding.layoutFastJoin.setVisible(true)
                            binding.layoutCreateRoom.setVisible(true)
                        }
                    }
                }
            }
            TYPE_ROOM_SELECT_HOST -> {
                mScriptDetailModel!!.apply {
                    when (payType) {
                        0 -> {
                            if (currency == 0) {
                                binding.layoutFreeGet.setVisible(true)
                            } else {
                                binding.layoutBuyAndSelect.setVisible(true)
                            }
                        }
                        1, 2, 3 -> {
                            binding.layoutSelect.setVisible(true)
                        }
                    }
                }
            }
            TYPE_ROOM_SELECT_NORMAL -> {
                binding.layoutRecommendToRoom.setVisible(true)
            }
            TYPE_ROOM_DETAIL -> {
                binding.layoutBackRoom.setVisible(true)
            }
            TYPE_HOST_MANUAL -> {
                binding.layoutCreateRoom.setVisible(true)
                binding.layoutHostMunual.setVisible(true)
            }
            // Shows no button. The flag makes loadScriptDetail open the comment sheet once loading
            // finishes.
            TYPE_EVA -> {
                openRateFlag = true
            }
        }
    }

    /**
     * 购买剧本
     * @param buyType 支付类型
     * @param result 购买结果回调
     */

    private fun buyScript(buyType: Int, result: ((Boolean) -> Unit)) {
        val map = HashMap<String, Any>()
        map["script_id"] = mId
        // pay_type is whatever the caller passes, for example 3 for a free claim.
        map["pay_type"] = buyType
        // Code 0 means success: the new payType is stored locally so refreshBtnStatus can redraw
        // without refetching, and the toast wording depends on whether the script is free. Any
        // other code shows the server message. A null response reaches neither branch, so result
        // is never invoked.
        ApiManager.request(lifecycleScope, scriptService.buyScript(map), this, true, suc = { baseModel ->
            if (baseModel!=null){
                when (baseModel.code) {
                    0 -> {
                        mScriptDetailModel?.payType = buyType
                        if (mScriptDetailModel!!.currency == 0) {
                            toast("领取剧本成功")
                        } else {
                            toast("购买剧本成功")
                        }
                        result.invoke(true)
                    }

                    else -> {
                        toast(baseModel.msg ?: "")
                        result.invoke(false)
                    }
                }
            }
        })
    }

    /**
     * 点赞剧本评论
     */
    private fun commentLike(commentId: String, isLike: Boolean) {
        // By the time this runs, the list item has already flipped isLike and been redrawn, so
        // this request only sends the new state.
        val map = HashMap<String, Any>()
        map["comment_id"] = commentId
        map["is_like"] = isLike
        ApiManager.request(lifecycleScope, scriptService.scriptCommentLike(map) , suc = CommentLikeSuccessHandler, fail = CommentLikeErrorHandler  )

    }

    /**
     * Kept after the dialog closes because selectAndFinish reads its host and treat radio buttons.
     * It stays null until the dialog is shown for the first time.
     */
    var dialogBinding: DialogSelRoleCountBinding? = null

    fun showSelectUserCountDialog() {
        val dialog = Dialog(this, R.style.NormalDialog)
        dialogBinding = DialogSelRoleCountBinding.inflate(layoutInflater)
        // hostType 0 hides the second host option, then relabels and checks the first. hostType 1
        // keeps both options and preselects rbNoNeedHost. hostType 2 leaves only rbNeedHost.
        when (mScriptDetailModel!!.hostType) {
            0 -> {
                dialogBinding!!.rbNoNeedHost.visibility = View.INVISIBLE
                dialogBinding!!.rbNoNeedHost.isEnabled = false
                dialogBinding!!.rbNeedHost.text = "无主持"
                dialogBinding!!.rbNeedHost.isChecked = true
            }
            1 -> {
                dialogBinding!!.rbNeedHost.isChecked = false
                dialogBinding!!.rbNoNeedHost.isChecked = true
            }

            2 -> {
                dialogBinding!!.rbNoNeedHost.visibility = View.INVISIBLE
                dialogBinding!!.rbNoNeedHost.isEnabled = false
            }
        }
        // Free scripts have nothing to treat, so the treat section is hidden.
        if (mScriptDetailModel!!.currency == 0) {
            dialogBinding?.llQingke?.setVisible(false)
        }
        // When is_pay_all_script is set, the not-treat option is removed. Otherwise not treating
        // is the default.
        if (mScriptDetailModel!!.is_pay_all_script) {
            dialogBinding!!.rbQingkeNo.visibility = View.INVISIBLE
            dialogBinding!!.rbQingkeNo.isEnabled = false
        } else {
            dialogBinding!!.rbQingkeNo.isChecked = true
            dialogBinding!!.rbQingke.isChecked = false
        }
        // Preselects the player count of the group chosen on the page. For example, modelIndex 1
        // with groups of 5 and 6 players gives 6. This indexes roles directly, so roles must be
        // non-null and contain modelIndex.
        mSelRoleCount = mScriptDetailModel!!.roles!![modelIndex].player
        val adapter = object : BaseQuickAdapter<ScriptRoleListModel, BaseViewHolder>(R.layout.item_create_role_count_sel, mScriptDetailModel!!.roles) {
            override fun convert(holder: BaseViewHolder, item: ScriptRoleListModel) {
                holder.setText(R.id.tv_role_count, item.player.toString())

                // Matching is by player count rather than by group, so groups that share a count
                // are highlighted together.
                if (item.player == mSelRoleCount) {
                    holder.setBackgroundRes(R.id.tv_role_count, R.mipmap.bg_create_room_role_count_sel)
                } else {
                    holder.setBackgroundRes(R.id.tv_role_count, R.drawable.bg_stroke_43495b_2dp_r8)
                }
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ScriptRoleListModel
            mSelRoleCount = item.player
            adapter.notifyDataSetChanged()
        }
        // With a single group there is nothing to choose, so the count grid is hidden.
        if (mScriptDetailModel!!.roles!!.size == 1) {
            dialogBinding!!.layoutSelUserCount.setVisible(false)
        }
        dialogBinding!!.rvScriptRoleCount.adapter = adapter


        dialogBinding!!.layoutCancel.setOnClickDelay(click = DismissDialogClick(dialog))
        // selectAndFinish may first show the treat confirmation, and this dialog is dismissed
        // right after it returns in either case.
        dialogBinding!!.btnSelect.setOnClickDelay {
            selectAndFinish()
            dialog.dismiss()
        }
        dialogBinding!!.layoutRoleTip.setOnClickDelay {
            val list = ArrayList<String>()
            list.add(getString(R.string.create_room_tip1))
            list.add(getString(R.string.create_room_tip2))
            showTipPop(list, dialogBinding!!.layoutRoleTip)
        }
        dialogBinding!!.ivQingkeTip.setOnClickDelay {
            val list = ArrayList<String>()
            list.add("设置房间是否请客，请客后其他玩家无需支付剧本购买费用")
            list.add("请客仅在当局有效")
            showTipPop(list, dialogBinding!!.ivQingkeTip)
        }
        dialogBinding!!.ivHostTip.setOnClickDelay {
            val list = ArrayList<String>()
            list.add("设置房间是否需要主持人")
            showTipPop(list, dialogBinding!!.ivHostTip)
        }
        dialog.setContentView(dialogBinding!!.root)
        dialog.show()
    }

    /**
     * Fills one or two text rows from the list. Entries past the second are not shown, and the
     * list must not be empty because array[0] is read.
     */
    private fun showTipPop(array: List<String>, view: View?) {
        val inflate = PopCreateRoomTipBinding.inflate(layoutInflater)
        val vp = inflate.root
        if (array.size == 1) {
            vp.findViewById<LinearLayout>(R.id.ll_tip2).visibility = View.GONE
            vp.findViewById<TextView>(R.id.tv_text1).text = array[0]
        } else {
            vp.findViewById<TextView>(R.id.tv_text1).text = array[0]
            vp.findViewById<TextView>(R.id.tv_text2).text = array[1]
        }

        // The popup is 150dp wide and opens below the anchor, shifted 58dp to the left. The
        // transparent background together with outside touch and focus lets a tap elsewhere close
        // it.
        val popupWindow = PopupWindow(vp, SizeUtils.dp2px(150f), WindowManager.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = vp
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.showAsDropDown(view, -SizeUtils.dp2px(58f), 0)
    }

    /**
     * Writes the user's choices into the model and returns it to the caller with RESULT_OK.
     * hostType 0 forces no host and 2 forces a host. hostType 1 uses the radio button, and if the
     * dialog was never shown, customNeedHost keeps its previous value. customPlayerCount takes
     * mSelRoleCount, so it is 0 when reached from layoutRecommendToRoom without the dialog.
     */
    private fun selectAndFinish() {
        val selectCallback: () -> Unit = {
            when (mScriptDetailModel!!.hostType) {
                0 -> {
                    mScriptDetailModel!!.customNeedHost = false
                }
                1 -> {
                    if (dialogBinding != null) {
                        mScriptDetailModel!!.customNeedHost = dialogBinding!!.rbNeedHost.isChecked
                    }
                }
                2 -> {
                    mScriptDetailModel!!.customNeedHost = true
                }
            }
            mScriptDetailModel!!.customPlayerCount = mSelRoleCount
            val intent = Intent()
            intent.putExtra("param", mScriptDetailModel)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Confirmation is needed only when the user chose to treat on a paid script whose
        // is_pay_all_script is false. The result is returned only if that dialog reports true.
        if (dialogBinding != null && dialogBinding!!.rbQingke.isChecked && !mScriptDetailModel!!.is_pay_all_script && mScriptDetailModel!!.currency != 0) {
            TreatConfirmDialog(this, lifecycleScope, mScriptDetailModel!!, call = { if (it) selectCallback.invoke() }).showDialog()
        } else {
            selectCallback.invoke()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun initLikeView(currentStatus:Int) {
        val checked = when (currentStatus) {
            0 -> {
                binding.tvWantPlay.text = "想玩"
                resources.getDrawable(R.mipmap.ic_script_unlike)
            }
            1 -> {
                binding.tvWantPlay.text = "已想玩"
                resources.getDrawable(R.mipmap.ic_script_comment_like)
            }
            else -> {
                binding.tvWantPlay.alpha = 0.6f
                binding.tvWantPlay.text = "已玩过"
                resources.getDrawable(R.mipmap.ic_right)
            }
        }
        checked.setBounds(0, 0, checked.minimumWidth, checked.minimumHeight)
        binding.tvWantPlay.setCompoundDrawables(checked, null, null, null)
    }

    /**
     * 检测是否有未退出的游戏房间，有则需先退出房间才能加入其他房间
     */
    fun checkUnFinishedGame(action: () -> Unit) {
        // Scans the app's activity list for a ScriptRoomActivity. If several are open, the last
        // one in the list supplies the ids.
        val activityList = ActivityUtils.getActivityList()
        var roomId = ""
        var imGroupId = ""
        activityList.forEach { activity ->
            if (activity::class.java == ScriptRoomActivity::class.java) {
                roomId = ((activity as ScriptRoomActivity).mRoomId).toString()
                imGroupId = ((activity as ScriptRoomActivity).mRoomModel!!.imGroupId)
            }
        }
        // An empty roomId means no room screen was found, so the action runs at once. Otherwise
        // the user is asked to leave that room first, and the handler receives both ids and the
        // action.
        if (roomId != "") {
            TipsDialog(
                    this@ScriptDetailActivity,
                    "监测到您有未退出的游戏房间，是否退出后加入新房间？",
                    "",
                    callBack = CheckUnFinishedGameHandler(Ref.ObjectRef<String>().apply { element = roomId }, Ref.ObjectRef<String>().apply { element = imGroupId }, action)
                ).showDialog()
        } else {
            action()
        }
    }

    private var loadingDialog: LoadingDialog? = null
    /**
     * The null check lets the adapter and its listener be attached only once. The empty-state tip
     * text is set on every call.
     */
    private fun initScriptCommentAdapter() {
        findViewById<TextView>(R.id.tv_tip).text = "当前没有评论哦～"
        if (adapterScriptComment == null) {
            adapterScriptComment = ScriptCommentAdapter()
            adapterScriptComment?.setOnItemChildClickListener { adapter, view, position ->
                curPosition = position
                val comment = adapterScriptComment!!.data[position] as ScriptCommentModel
                when (view.id) {
                    R.id.tv_content, R.id.tv_comment_num -> {
                        //进入详情页
                        mScriptDetailModel?.let {
                            startActivity(Intent(this, ScriptCommentDetailActivity::class.java).putExtra("commentModel", comment).putExtra("scriptId", it.id).putExtra("playType", it.play_type))
                        }

                    }
                    // Optimistic like: flip the flag locally, redraw only the like count through
                    // the payload, then send the new state.
                    R.id.iv_comment_like -> {
                        comment.isLike = !comment.isLike
                        adapterScriptComment?.notifyItemChanged(position, "refreshLikeNum")
                        commentLike(comment.id, comment.isLike)
                    }
                    R.id.iv_more_operate -> {
                        // Operate type 4 is used for the user's own comment and 3 for anyone
                        // else's, comparing the user ids as strings.
                        val curType = if (comment.userInfo.userId.toString() == UserUtil.mUserInfo?.user_id) 4 else 3
                        CommentOperateDialog(this, lifecycleScope, comment.id, onCallback = ScriptCommentItemAction(this, comment, position), operateType = curType)  .showDialog()
                    }
                    R.id.iv_avatar -> {
                        ActivityBuilder.startUserDetailActivity(this, comment.userInfo.userId.toString())
                    }
                    else -> {
                    }
                }
            }
            binding.listComments.adapter = adapterScriptComment
        }
    }

    /**
     * The model is stored even when null, so the more-comments links always pass the latest value.
     * A null model changes no views.
     */
    private fun setCommentData(model: ScriptDetailCommentModel?) {
        mCommentModel = model
        model?.let {
            // No comments at all: show the empty state and a new-script hint in place of the
            // summary and the list.
            if (it.totalNum <= 0) {
                binding.rlEmpty.setVisible(true)
                binding.tvMoreComments.setVisible(false) //没有评论 就不展示更多评论了
                binding.commentSummary.setVisible(false)
                binding.listComments.setVisible(false)
                binding.llCommentTips.setVisible(true)
                binding.ivCommentTips.setImageResource(R.mipmap.ic_new)
                binding.tvCommentTips.text = "新本上架，评分数量不足，快去玩玩吧～"
            } else {
                binding.tvMoreComments.setVisible(true)
                binding.commentSummary.setVisible(true)
                // Comments exist: the spoiler-hidden hint is shown unless play_type is 2.
                if (mScriptDetailModel?.play_type == 2) {
                    binding.llCommentTips.setVisible(false)
                } else {
                    binding.llCommentTips.setVisible(true)
                     binding.ivCommentTips.setImageResource(R.mipmap.ic_hide)
                    binding.tvCommentTips.text = "剧透评价已隐藏，游玩剧本后展示"
                }
                binding.commentSummary.setData(it)
                if (it.scriptCommentList.isNullOrEmpty()) {
                    binding.rlEmpty.setVisible(true)
                    binding.listComments.setVisible(false)

                } else {
                    binding.rlEmpty.setVisible(false)
                    binding.listComments.setVisible(true)
                    // The footer is inflated and attached only once. Later loads just replace the
                    // list data above it.
                    if (commentFooterView == null) {
                        commentFooterView = layoutInflater.inflate(R.layout.footer_script_comment, null)
                        commentFooterView?.let { foot ->
                            val param = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44f))
                            param.setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(12f), SizeUtils.dp2px(16f), SizeUtils.dp2px(12f))
                            foot.layoutParams = param
                            val tvViewMore = foot.findViewById<View>(R.id.tv_view_more)
                            tvViewMore.setOnClickDelay {
                                //全部评论
                                startActivity(Intent(this, ScriptMoreCommentActivity::class.java).putExtra("scriptName", binding.tvScriptName.text.toString()).putExtra("scriptId", mId).putExtra("playType", mScriptDetailModel?.play_type)
                                    .putExtra("scriptDetailCommentModel", mCommentModel))
                            }
                        }
                        adapterScriptComment?.addFooterView(commentFooterView)
                    }
                    adapterScriptComment?.setNewData(it.scriptCommentList)
                }
            }
        }
    }

    private fun registerCommentLiveDataBus() {
        // Applies edits made on other screens to the loaded list. The first comment with a
        // matching id gets its like state and reply count updated, for example replyNum 5 with
        // changeReplyNum -1 becomes 4. That comment is removed if it was deleted.
        LiveDataBus.with(LiveDataBusKey.UPDATE_SCRIPT_COMMENT_INFO, UpdateCommentModel::class.java).observe(this, Observer<UpdateCommentModel> { model: UpdateCommentModel ->
            if (adapterScriptComment == null) {
                return@Observer
            }
            for ((i, curComment) in adapterScriptComment!!.data.withIndex()) {
                if (curComment.id == model.commentId) {
                    if (model.mLike != curComment.isLike) {
                        curComment.isLike = model.mLike
                        adapterScriptComment?.notifyItemChanged(i, "refreshLikeNum")
                    }
                    if (model.changeReplyNum != 0) {
                        curComment.replyNum = curComment.replyNum + model.changeReplyNum
                        adapterScriptComment?.notifyItemChanged(i, "refreshReplyNum")
                    }
                    if (model.mIsCommentDelete) {
                        // When the last visible comment is deleted, the comments are also
                        // reloaded, so the section is redrawn from the server's result.
                        if (adapterScriptComment!!.data.size == 1) {
                            queryScriptComment()
                        }
                        adapterScriptComment?.remove(i)
                    }
                    // Stops after the first match, since each event targets a single comment.
                    break
                }
            }
        })
        // Both of these keys trigger a full comment reload when they carry true; false is ignored.
        LiveDataBus.with(LiveDataBusKey.UPDATE_SCRIPT_COMMENT, Boolean::class.java).observe(this, Observer {
            if (it) {
                queryScriptComment()
            }
        })
        LiveDataBus.with(LiveDataBusKey.UPDATE_SCRIPT_COMMENT_1, Boolean::class.java).observe(this, Observer {
            if (it) {
                queryScriptComment()
            }
        })
    }

}
