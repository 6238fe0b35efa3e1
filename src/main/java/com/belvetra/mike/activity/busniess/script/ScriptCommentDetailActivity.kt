/*
 * Shows one script comment with its replies and lets the user like, edit, delete or reply to it,
 * then reports the net changes when the page closes. initPageUI sets up the collapsing toolbar and
 * the reply adapter, and initPageBusiness then reads the intent extras, wires the clicks and fills
 * the header from the parcelled comment. queryCommentDetail then refreshes everything from the
 * server. The counters and flags (changeReplyNum, mLike against mOldLike, mIsCommentDelete) build
 * up during the visit, and finishWithResult sends them over LiveDataBus. Replies are listed,
 * sorted and added only when playType is 2.
 */
package com.belvetra.mike.activity.busniess.script

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.appbar.AppBarLayout
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CommentReplyModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptCommentModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.databinding.LayoutEmptyBinding
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.loadAvatar
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.lib.getColorInt
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.api.bean.script.UpdateCommentModel
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.ActivityScriptCommentDetail1Binding
import com.belvetra.mike.dialog.CommentEnterDialog
import com.belvetra.mike.dialog.CommentOperateDialog
import com.belvetra.mike.dialog.CommentSheetDialog
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.AnimationUtils
import com.belvetra.mike.util.StatusUtils
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

class ScriptCommentDetailActivity : BaseActivity() {

    /**
     * Assigned in initLayout, which must run before initPageUI touches any view.
     */
    private lateinit var mBinding: ActivityScriptCommentDetail1Binding

    /**
     * Created in initReplyAdapter from initPageUI, so the sort listener and queryCommentDetail can
     * use it in initPageBusiness.
     */
    private lateinit var adapterReply: BaseQuickAdapter<CommentReplyModel, BaseViewHolder>

    /**
     * Read from the intent; its id keys the detail query and every dialog, and an empty string is
     * passed when it is null.
     */
    private var commentModel: ScriptCommentModel? = null

    /**
     * Only the value 2 enables the reply list, re-sorting and the bottom reply entry.
     */
    private var playType: Int = 0

    /**
     * Set only by the delete choice in the main operate dialog, just before finishing.
     */
    private var mIsCommentDelete = false

    /**
     * Recomputed from the reply list size on each detail query, and decremented locally when a
     * reply is deleted.
     */
    private var totalReplyNum = 0//总回复数

    /**
     * Net local change: +1 per submitted reply and -1 per deleted reply, so two replies and one
     * delete leave 1; any nonzero value is reported on exit.
     */
    private var changeReplyNum = 0//本地发表的回复数

    private val scriptService: ScriptApi by lazy { ApiManager.initService(ScriptApi::class.java) }

    private var mIsMiddlePage: Boolean = false
    /**
     * Changes only in the success callback of commentLike, so it tracks the last state the server
     * accepted.
     */
    private var mLike = false//是否点赞
    /**
     * Baseline from the intent; if the user likes and then unlikes with both requests succeeding,
     * mLike equals it again and no like change is reported.
     */
    private var mOldLike = false//原始的点赞状态

    /**
     * Passed to CommentSheetDialog when the comment is edited.
     */
    private var scriptId : String = ""

    /**
     * 1 shows the server list reversed and 2 shows it in server order; the radio listener and
     * queryCommentDetail both rely on this mapping.
     */
    private var sort : Int = 1

    /**
     * Whether the main text is expanded; it outlives refreshes so a re-query keeps the user's
     * choice.
     */
    private var showDesc = false

    override fun initLayout(): ViewBinding {
        mBinding = ActivityScriptCommentDetail1Binding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // The status bar is transparent, so the toolbar is padded by its height to keep its
        // content below the bar.
        mBinding.toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        var alpha = 0f
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = abs(verticalOffset * 1.0f)
            // Goes from 0 when fully expanded to 1 when collapsed; an offset of -150 with a range
            // of 300 gives 0.5, so both views are half visible.
            val percent = offset / mBinding.appBarLayout.totalScrollRange
            // Cross-fades the small user header in as the large title fades out.
            mBinding.rlUserInfo.alpha = percent
            mBinding.tvTitle.alpha = 1 - percent
            if (alpha != percent) {
                alpha = percent
            }
        })

        // Must run here so the adapter exists before initPageBusiness registers the sort listener.
        initReplyAdapter()
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        mIsMiddlePage = intent.getBooleanExtra("mIsMiddlePage", false)
        scriptId = intent.getStringExtra("scriptId") ?: ""
        playType = intent.getIntExtra("playType", 0)
        onClick()

        // Sorting is done by reversing the rows already loaded instead of re-querying; this works
        // because the list is always held in the opposite order to the newly checked button.
        mBinding.rgSort.setOnCheckedChangeListener { group, checkedId ->
            if(playType != 2){
                return@setOnCheckedChangeListener
            }
            if (checkedId == R.id.rb_earliest) {
                sort = 2
                adapterReply.data.reverse()
                adapterReply.notifyDataSetChanged()
            } else if (checkedId == R.id.rb_latest) {
                sort = 1
                adapterReply.data.reverse()
                adapterReply.notifyDataSetChanged()
            }
        }

        // Fills the header from the parcel at once so the page shows content before the network
        // answer, which then overwrites it.
        commentModel = intent.getParcelableExtra("commentModel")
        commentModel?.let {
            mOldLike = it.isLike
            mLike = it.isLike
            mBinding.ivAvatarTop.loadAvatar(it.userInfo.avatar)
            mBinding.tvNameTop.text = it.userInfo.nickname
            // updateTime is multiplied by 1000, treating it as seconds and converting it to
            // milliseconds for formatting.
            mBinding.tvTimeTop.text = TimeUtils.longDateToString(it.updateTime * 1000, "yyyy.MM.dd")
            mBinding.ivAvatar.loadAvatar(it.userInfo.avatar)
            mBinding.tvName.text = it.userInfo.nickname
            mBinding.ivUserLevel.setImageResource(StatusUtils.getUserLevel(it.userInfo.level))
            mBinding.tvUserLevel.text = it.userInfo.level.toString()
            mBinding.tvTime.text = TimeUtils.longDateToString(it.updateTime * 1000, "yyyy.MM.dd")
            mBinding.ratingView.setScore(it.totalLevel)
            mBinding.tvContent.text = it.content
            // Posted so lineCount is read after layout; text longer than 4 lines is cut to 3 with
            // an expand label.
            mBinding.tvContent.post(Runnable {
                if (mBinding.tvContent.lineCount > 4) {
                    mBinding.tvExpand.setVisible(true)
                    mBinding.tvContent.setMaxLines(3)
                    mBinding.tvExpand.text = "查看全部"
                }
            })
            mBinding.ivCommentLike.setImageResource(if (it.isLike) R.mipmap.ic_comment_like_pre else R.mipmap.ic_comment_like)
            mBinding.tvCommentLikeNum.text = it.likeNum.toString()
            // The operate button is shown only when the comment's author id, as a string, equals
            // the current user's user_id.
            mBinding.ivOperate.setVisible(it.userInfo.userId.toString() == UserUtil.mUserInfo?.user_id)
        }

        queryCommentDetail()
    }

    /**
     * 初始化回复适配器
     */
    private fun initReplyAdapter() {
        adapterReply = getAdapter(R.layout.item_script_comment_reply, arrayListOf(),
            object : AdapterConvert<CommentReplyModel> {
                override fun onConvert(helper: BaseViewHolder, data: CommentReplyModel?, position: Int) {
                    data?.let {
                        helper.setText(R.id.tv_name, it.userInfo.nickname)
                            .setText(R.id.tv_user_level, it.userInfo.level.toString())
                            .setImageResource(R.id.iv_user_level, StatusUtils.getUserLevel(it.userInfo.level))
                            .setText(R.id.tv_time, TimeUtils.longDateToString(it.updateTime * 1000, "yyyy.MM.dd"))
                            .setText(R.id.tv_content, if (it.toUserId != 0) {
                                // A nonzero toUserId marks a reply to another user; characters 0
                                // until 4 + name length are recoloured, so a 3-character name
                                // colours the first 7 characters of the formatted text.
                                StatusUtils.getSpannableString(0, 4 + it.toUserName.length, "${
                                    getString(R.string.reply_content, it.toUserName, it.content)
                                }", getColorInt(R.color.T3_9397A6))
                            } else {
                                it.content
                            })
                            .setGone(R.id.iv_more_operate, it.userInfo.userId.toString() == UserUtil.mUserInfo?.user_id)
                            .addOnClickListener(R.id.iv_avatar, R.id.iv_more_operate, R.id.tv_content)
                            .getView<ImageView>(R.id.iv_avatar)
                            .loadAvatar(it.userInfo.avatar)
                        val tvDesc = helper.getView<TextView>(R.id.tv_content)
                        // Posted so the expand label is decided on the measured line count after
                        // layout.
                        tvDesc.post {
                            helper.setGone(R.id.tv_expand, tvDesc.lineCount > 4)
                        }
                        val tvExpand = helper.getView<TextView>(R.id.tv_expand)
                        // The expanded state lives on the model, so a recycled row restores 50 or
                        // 4 lines from the data rather than from the view.
                        tvDesc.maxLines = if (it.contentExpend) 50 else 4
                        tvExpand.text = if (it.contentExpend) "收起" else "展开"
                        // Toggles both the view and the model flag directly, without notifying the
                        // adapter.
                        tvExpand.setOnClickListener { _ ->
                            if (it.contentExpend) {
                                tvDesc.maxLines = 4
                                it.contentExpend = false
                                tvExpand.text = "展开"
                            } else {
                                tvDesc.maxLines = 50
                                it.contentExpend = true
                                tvExpand.text = "收起"
                            }
                        }
                    }
                }
            })
        adapterReply.let {
            it.setOnItemChildClickListener { adapter, view, position ->
                val model = it.data[position]
                when (view.id) {
                    R.id.iv_avatar -> {
                        //点击头像
                        ActivityBuilder.startUserDetailActivity(this, model.userInfo.userId.toString())
                    }
                    R.id.iv_more_operate -> {
                        // The dialog mode is 2 for the user's own reply and 3 otherwise, and it is
                        // passed the parent comment id and the replyId.
                        CommentOperateDialog(this,
                            lifecycleScope,
                            commentModel?.id ?: "",
                            model.replyId,
                            false,
                            if (model.userInfo.userId.toString() == UserUtil.mUserInfo?.user_id) 2 else 3) { type ->
                            when (type) {
                                // Result 2 is handled as a deletion: the counters and the header
                                // text are updated before the row is removed.
                                2 -> {
                                    changeReplyNum--
                                    totalReplyNum--
                                    mBinding.tvAllComment.text = String.format(getString(R.string.all_comment), totalReplyNum)
                                    // When this is the last row, the detail is re-queried so the
                                    // list state comes from the server.
                                    if (it.data.size == 1) {
                                        queryCommentDetail()
                                    }
                                    it.remove(position)
                                }
                            }
                        }.showDialog()
                    }
                    R.id.tv_content -> {
                        //点击回复评论
                        UserUtil.mUserInfo?.let { user ->
                            if (user.user_certification_status != 2) {
                                // Replying requires user_certification_status 2; otherwise
                                // confirming the tip opens the userAuth Flutter page.
                                TipsDialog(this,
                                    "根据《互联网跟帖服务管理规定》，为保护网络评论环境，请先完成实名信息提交",
                                    "实名认证") { confirm ->
                                    if (confirm) {
                                        FlutterUtil.openFlutterView("userAuth", emptyMap())
                                    }
                                }.showDialog()
                            } else {
                                // The reply targets the row author's id and nickname; on success
                                // the whole detail is re-queried instead of inserting the row
                                // locally.
                                CommentEnterDialog(this,
                                    lifecycleScope,
                                    commentModel?.id ?: "",
                                    model.userInfo.userId,
                                    model.userInfo.nickname) {
                                    changeReplyNum++
                                    queryCommentDetail()
                                }.showDialog()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        // The empty view is added only if none is set yet, so repeated setup does not stack empty
        // views.
        if (adapterReply.emptyViewCount <= 0) {
            val view = LayoutEmptyBinding.inflate(layoutInflater).root
            adapterReply.setEmptyView(view)
        }
        mBinding.listReply.adapter = adapterReply
    }

    private fun onClick() {
        // Back goes through finishWithResult so pending changes are reported.
        mBinding.ivBack.setOnClickDelay {
            finishWithResult()
        }

        mBinding.ivAvatarTop.setOnClickDelay {
            commentModel?.let {
                //点击头像
                ActivityBuilder.startUserDetailActivity(this, it.userInfo.userId.toString())
            }
        }

        mBinding.ivAvatar.setOnClickDelay {
            commentModel?.let {
                //点击头像
                ActivityBuilder.startUserDetailActivity(this, it.userInfo.userId.toString())
            }
        }

        // Toggles between 3 lines and 999 lines, keeping showDesc in step for later refreshes.
        mBinding.tvExpand.setOnClickDelay {
            if (showDesc) {
                mBinding.tvContent.setMaxLines(3)
                showDesc = false
                mBinding.tvExpand.text = "查看全部"
            } else {
                mBinding.tvContent.setMaxLines(999)
                showDesc = true
                mBinding.tvExpand.text = "收起"
            }
        }

        mBinding.ivOperate.setOnClickDelay {
            commentModel?.let {
                // Mode 4 is used for the author's own comment and 3 otherwise, with an empty reply
                // id meaning the comment itself.
                CommentOperateDialog(this, lifecycleScope, it.id, "", false, if (it.userInfo.userId.toString() == UserUtil.mUserInfo?.user_id) 4 else 3) { position ->
                    when (position) {
                        1 -> {
                            // Result 1 opens the edit sheet; a refresh re-queries this page and
                            // signals UPDATE_SCRIPT_COMMENT to other listeners.
                            CommentSheetDialog(this, scriptId, commentModel) { refresh ->
                                if (refresh) {
                                    queryCommentDetail()//刷新评论详情
                                    LiveDataBus.with(LiveDataBusKey.UPDATE_SCRIPT_COMMENT, Boolean::class.java).value = true
                                }
                            }.showDialog()
                        }
                        2 -> {
                            // Result 2 marks the comment deleted and closes, so finishWithResult
                            // reports the deletion.
                            mIsCommentDelete = true
                            finishWithResult()
                        }
                    }
                }.showDialog()
            }
        }

        // The icon and count change at once on the model; for example, likeNum 5 not liked becomes
        // 6 liked before the request is sent.
        mBinding.ivCommentLike.setOnClickDelay {
            commentModel?.let {
                if (!it.isLike) {
                    mBinding.ivCommentLike.setImageResource(R.mipmap.ic_comment_like_pre)
                    AnimationUtils.likeAnimation(mBinding.ivCommentLike)
                } else {
                    mBinding.ivCommentLike.setImageResource(R.mipmap.ic_comment_like)
                }
                it.isLike = !it.isLike
                it.likeNum = if (it.isLike) it.likeNum + 1 else it.likeNum - 1
                mBinding.tvCommentLikeNum.text = it.likeNum.toString()

                //请求点赞接口
                commentLike(it.id, it.isLike)
            }
        }

        // The bottom entry replies to the comment itself, so toUserId is 0, which rows render
        // without the highlighted prefix.
        mBinding.rlComment.setOnClickDelay {
            if(playType !=2){
                toast("游玩剧本后，才可回复哟~")
                return@setOnClickDelay
            }

            UserUtil.mUserInfo?.let { user ->
                if (user.user_certification_status != 2) {
                    TipsDialog(this,
                        "根据《互联网跟帖服务管理规定》，为保护网络评论环境，请先完成实名信息提交",
                        "实名认证") { confirm ->
                        if (confirm) {
                            FlutterUtil.openFlutterView("userAuth", emptyMap())
                        }
                    }.showDialog()
                } else {
                    commentModel?.let {
                        CommentEnterDialog(this,
                            lifecycleScope,
                            it.id,
                            0,
                            it.userInfo.nickname) {
                            changeReplyNum++
                            queryCommentDetail()
                        }.showDialog()
                    }
                }
            }
        }
    }

    fun queryCommentDetail() {
        // Fetches the comment by id and overwrites the whole header with the response.
        ApiManager.request((lifecycleScope as CoroutineScope), scriptService.queryScriptCommentDetail(commentModel?.id
            ?: ""), this, true, {}, {
            it?.let {
                mBinding.ivAvatarTop.loadAvatar(it.userInfo.avatar)
                mBinding.tvNameTop.text = it.userInfo.nickname
                mBinding.tvTimeTop.text = TimeUtils.longDateToString(it.updateTime * 1000, "yyyy.MM.dd")
                mBinding.ivAvatar.loadAvatar(it.userInfo.avatar)
                mBinding.tvName.text = it.userInfo.nickname
                mBinding.ivUserLevel.setImageResource(StatusUtils.getUserLevel(it.userInfo.level))
                mBinding.tvUserLevel.text = it.userInfo.level.toString()
                mBinding.tvTime.text = TimeUtils.longDateToString(it.updateTime * 1000, "yyyy.MM.dd")
                mBinding.ratingView.setScore(it.totalLevel)
                mBinding.tvContent.text = it.content
                // The limit is lifted first so lineCount reflects the full text; a collapsed view
                // would report at most 3 lines and hide the toggle.
                mBinding.tvContent.setMaxLines(999)
                mBinding.tvContent.post {
                    val longContent = mBinding.tvContent.lineCount > 4
                    mBinding.tvExpand.setVisible(longContent)
                    // Collapses again only if the user has not expanded it, so a refresh keeps an
                    // expanded view open.
                    if (longContent && !showDesc) {
                        mBinding.tvContent.setMaxLines(3)
                        mBinding.tvExpand.text = "查看全部"
                    }
                }
                // A null or empty list gives 0, and three replies give 3.
                totalReplyNum = it.replyList?.let {
                    if (it.isNotEmpty()) it.size else 0
                } ?: 0
                mBinding.tvAllComment.text = String.format(getString(R.string.all_comment), totalReplyNum)
                if(playType == 2){
                    it.replyList?.let {
                        // With sort 1 the server order is reversed, matching what the radio
                        // listener produces by reversing in place.
                        val replyList = if(sort == 1) it.reversed() else it
                        adapterReply.setNewData(replyList)
                    }
                }
            }
        })
    }

    /**
     * Sends comment_id and is_like; only a successful response updates mLike, which
     * finishWithResult compares.
     */
    private fun commentLike(commentId: String, isLike: Boolean) {
        val params = HashMap<String, Any>()
        params["comment_id"] = commentId
        params["is_like"] = isLike
        ApiManager.request(lifecycleScope as CoroutineScope, scriptService.scriptCommentLike(params), null, false, {}, {
            mLike = isLike
        })
    }

    fun finishWithResult() {
        // Posts only when something changed; for example, a like plus one reply and one delete
        // leaves changeReplyNum 0, but the like difference still triggers the post.
        if (mOldLike != mLike || mIsCommentDelete || changeReplyNum != 0) {
            LiveDataBus.with(LiveDataBusKey.UPDATE_SCRIPT_COMMENT_INFO,
                UpdateCommentModel::class.java).value = UpdateCommentModel(commentModel?.id ?: "",
                mIsCommentDelete,
                mLike,
                changeReplyNum)
        }
        finish()
    }

    /**
     * Back presses use the same path so changes are reported, and finish is called inside
     * finishWithResult.
     */
    override fun onBackPressed() {
        finishWithResult()
    }
}
