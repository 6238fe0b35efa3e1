/*
 * Shows a paged, filterable list of comments on one script under a summary header, and keeps the
 * rows in step with likes, edits and deletions made here or in the comment detail screen.
 * initPageUI reads the intent extras and wires the row child clicks and the refresh/load-more
 * control. initPageBusiness fills the summary, wires the filter group and the bus observers, and
 * starts the first load. queryCommentList is the one list loader, driven by the shared page and
 * type fields. curPosition holds the last tapped row, and the bus observers and dialog callbacks
 * act on that index. mIsUpdate records a change, and finishWithResult posts it on exit.
 */
package com.belvetra.mike.activity.busniess.script

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptDetailCommentModel
import com.belvetra.lib.databinding.LayoutEmptyBinding
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.adapter.ScriptCommentAdapter
import com.belvetra.mike.api.bean.script.UpdateCommentModel
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.ActivityScriptMoreCommentBinding
import com.belvetra.mike.dialog.CommentOperateDialog
import com.belvetra.mike.dialog.CommentSheetDialog

/**
 * 动剧评论列表
 *
 */
class ScriptMoreCommentActivity: BaseTitleActivity() {


    private lateinit var mBinding: ActivityScriptMoreCommentBinding

    private val scriptService by lazy { ApiManager.initService(ScriptApi::class.java) }

    lateinit var adapterScriptComment: ScriptCommentAdapter
    /**
     * Set after a successful like request or a successful edit in the sheet dialog. It is only
     * read in finishWithResult, which then broadcasts UPDATE_SCRIPT_COMMENT_1.
     */
    var mIsUpdate = false

    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityScriptMoreCommentBinding.inflate(layoutInflater)
        return mBinding
    }

    /**
     * 页面构造
     */
    override fun initPageUI(savedInstanceState: Bundle?) {
        scriptId = intent.getStringExtra("scriptId") ?: ""
        playType = intent.getIntExtra("playType", 0)
        setTitleText(intent.getStringExtra("scriptName") ?: "")

        adapterScriptComment = ScriptCommentAdapter()
        adapterScriptComment.setOnItemChildClickListener { _, view, position ->
            curPosition = position
            // curPosition is stored before branching because later callbacks, such as the delete
            // branch and the bus observers, act on this index rather than on the model captured
            // here.
            val model = adapterScriptComment.data[position]
            when (view.id) {
                //用户头像
                R.id.iv_avatar -> {
                    ActivityBuilder.startUserDetailActivity(
                        this@ScriptMoreCommentActivity,
                        model.userInfo.userId.toString()
                    )
                }
                //观点点赞
                R.id.iv_comment_like -> {
                    // The like is applied locally first, and the payload redraws only the like
                    // part of the row. commentLike puts the flag back if the request fails.
                    model.isLike = !model.isLike
                    adapterScriptComment.notifyItemChanged(position, "refreshLikeNum")
                    commentLike(model.id, model.isLike)
                }

                //点击评论点,进入回复详情页面
                R.id.tv_comment_num,R.id.tv_content -> {
                    val intent = Intent(
                        this@ScriptMoreCommentActivity,
                        ScriptCommentDetailActivity::class.java
                    )
                        .putExtra("commentModel", model)
                        .putExtra("scriptId", scriptId)
                        .putExtra("playType", playType)
                        .putExtra("mIsMiddlePage", true)
                    startActivity(intent)
                }

                //更多操作：自己的评论与他人的评论使用不同的操作类型
                R.id.iv_more_operate -> {
                    // The operate type is 4 when the row's author id, as a string, equals the
                    // logged-in user's user_id, and 3 otherwise. If mUserInfo is null, the
                    // comparison is false, so the type is 3.
                    val type = if (model.userInfo.userId.toString() == UserUtil.mUserInfo?.user_id) {
                        4
                    } else {
                        3
                    }
                    val commentOperateDialog = CommentOperateDialog(this, lifecycleScope, model.id,
                        operateType = type
                    ) {
                        // The dialog reports 1 for edit, which opens the sheet, and 2 for a
                        // completed delete.
                        if (it == 1) {
                            val commentReportDialog = CommentSheetDialog(
                                this,
                                scriptId,
                                model,
                            ) { isUpdate ->
                                if (isUpdate) {
                                    mIsUpdate = true
                                    if (curPosition != -1) {
                                        // After a successful edit, only the current user's row is
                                        // refetched and patched, instead of reloading the whole
                                        // list.
                                        queryMyComment()
                                    }
                                }
                            }

                            commentReportDialog.showDialog()
                        } else if (it == 2) {
                            // Tells other screens that the comment set changed.
                            LiveDataBus.with(LiveDataBusKey.UPDATE_SCRIPT_COMMENT_1, Boolean::class.java)
                                .value = true
                            // When the deleted comment is the only row, a fresh page-1 load is
                            // started so the list can refill. The row is still removed at once.
                            if (adapterScriptComment.data.size == 1) {
                                page = 1
                                queryCommentList(true)
                            }
                            adapterScriptComment.remove(curPosition)
                        }
                    }
                    commentOperateDialog.showDialog()
                }
            }
        }
        // The empty view is attached only if the adapter has none yet.
        if (adapterScriptComment.emptyViewCount <= 0) {
            val layoutEmptyBinding = LayoutEmptyBinding.inflate(layoutInflater)
            adapterScriptComment.setEmptyView(layoutEmptyBinding.root)
        }
        mBinding.listComments.adapter = adapterScriptComment

        mBinding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-down resets paging. Load-more reuses the page value that the previous
                // response advanced.
                page = 1
                queryCommentList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                queryCommentList(false)
            }
        }
        )
    }

    /**
     * The next page to request. It starts at 1 and is raised only when a response reports hasMore.
     */
    var scriptId = ""
    var page = 1
    /**
     * Stays -1 until a row is tapped. The UPDATE_SCRIPT_COMMENT observer uses -1 to skip its work.
     */
    var curPosition = -1

    /**
     *  数据逻辑处理
     */
    override fun initPageBusiness(savedInstanceState: Bundle?) {
        intent.getParcelableExtra<ScriptDetailCommentModel>("scriptDetailCommentModel")?.let {
            mBinding.commentSummary.setData(it)
        }
        //筛选逻辑
        mBinding.rgCommentType.setOnCheckedChangeListener { _, checkedId ->
            type = when (checkedId) {
                R.id.rb_all -> {
                    0
                }
                R.id.rb_latest -> {
                    1
                }
                R.id.rb_praise -> {
                    2
                }
                R.id.rb_negative_ratings -> {
                    3
                }
                else -> {
                    type
                }
            }
            page = 1
            queryCommentList(true)
        }

        // The toolbar back button goes through finishWithResult, the same as the system back key.
        titleBinding.layoutTitle.toolbar.setNavigationOnClickListener {
           finishWithResult()
        }

        registerCommentLiveDataBus()
        queryCommentList(true)
    }
    /**
     * Passed through unchanged to the detail screen.
     */
    private var playType = 0
    //评论筛选类型
    private var type = 0

    /**
     * 查询评论列表
     *
     * @param needUpdate 是否是刷新（true表示刷新，false表示上拉加载）
     */
    fun queryCommentList(needUpdate: Boolean) {
        // Example: the first load sends page 1; if it returns hasMore, page becomes 2 and the list
        // is replaced. The next load-more sends page 2 and appends. If that reply has hasMore
        // false, page stays 2 and setNoMoreData stops further loading. A failure or a null body
        // only stops both indicators.
        ApiManager.request(
            lifecycleScope, scriptService.queryScriptCommentList(
                id = scriptId,
                type,
                page
            ),
            fail = {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
            },
            suc = {
                if (it == null) {
                    mBinding.srl.finishRefresh()
                    mBinding.srl.finishLoadMore()
                }
                it?.apply {
                    if (hasMore) {
                        page++
                    }
                    if (needUpdate) {
                        mBinding.srl.finishRefresh()
                        adapterScriptComment.setNewData(list)
                    } else {
                        mBinding.srl.finishLoadMore()
                        adapterScriptComment.addData(list)
                    }
                    mBinding.srl.setNoMoreData(!hasMore)
                }
            })
    }

    /**
     * 动剧评论点赞请求逻辑
     */
    private fun commentLike(commentId: String, isLike: Boolean) {
        // On failure the row is found again by id, because it may have moved. It is reverted only
        // if it still holds the sent state, so that a later tap on the same row is not undone.
        val params = HashMap<String, Any>()
        params["comment_id"] = commentId
        params["is_like"] = isLike
        ApiManager.request(lifecycleScope, scriptService.scriptCommentLike(params),
            fail = {
                val index = adapterScriptComment.data.indexOfFirst { row -> row.id == commentId }
                if (index != -1 && adapterScriptComment.data[index].isLike == isLike) {
                    adapterScriptComment.data[index].isLike = !isLike
                    adapterScriptComment.notifyItemChanged(index, "refreshLikeNum")
                }
            },
            suc = {
                mIsUpdate = true
            })
    }

    /**
     *    查询我的观点数据
     *
     */
    @Suppress("DEPRECATION")
    fun queryMyComment() {
        // No lifecycleScope is passed here. The result is written to the current user's own row
        // in the list, if it is loaded.
        ApiManager.request(null, scriptService.myComment(scriptId),
            suc = {
                it?.apply {
                    // Only the first row whose author id matches is patched. Its four levels and
                    // its content are copied, and a full redraw follows because no payload is
                    // given.
                    val index = adapterScriptComment.data.indexOfFirst { row ->
                        row.userInfo.userId.toString() == UserUtil.mUserInfo?.user_id
                    }
                    if (index != -1) {
                        val model = (adapterScriptComment.data[index])
                        model.totalLevel = totalLevel
                        model.logicLevel = logicLevel
                        model.storyLevel = storyLevel
                        model.entertainmentLevel = entertainmentLevel
                        model.content = content
                        adapterScriptComment.notifyItemChanged(index)
                    }
                }
            })
    }


    /**
     * 查询动剧评论数据
     */
    private fun queryScriptComment() {
        // Reloads the summary header, for example after the UPDATE_SCRIPT_COMMENT broadcast.
        ApiManager.request(
            lifecycleScope, scriptService.queryScriptComment(scriptId),
            suc = {
                it?.let {
                    mBinding.commentSummary.setData(it)
                }
            })
    }

    /**
     * 动剧评论列表详情统一消息处理
     */
    private fun registerCommentLiveDataBus() {
        //监听评论点赞、回复数量的改变
        LiveDataBus.with(LiveDataBusKey.UPDATE_SCRIPT_COMMENT_INFO, UpdateCommentModel::class.java)
            .observe(this) {
                    // Applies the detail screen's changes to the row at curPosition. The like part
                    // is redrawn only when the state differs. The reply count is shifted by the
                    // delta, so 3 with changeReplyNum -1 becomes 2.
                    if (it.mLike!= (adapterScriptComment.data[curPosition]).isLike) {
                        (adapterScriptComment.data[curPosition]).isLike = it.mLike
                        adapterScriptComment.notifyItemChanged(
                            curPosition,
                            "refreshLikeNum"
                        )
                    }

                    if (it.changeReplyNum!=0) {
                        (adapterScriptComment.data[curPosition]).replyNum += it.changeReplyNum
                        adapterScriptComment.notifyItemChanged(
                            curPosition,
                            "refreshReplyNum"
                        )
                    }
                //是否从评论详情返回，删除了评论
                if (it.mIsCommentDelete) {
                    // A deletion in the detail screen is handled like the dialog delete: a single
                    // remaining row triggers a page-1 reload, and the row is removed.
                    if (adapterScriptComment.data.size == 1) {
                        page = 1
                        queryCommentList(true)
                    }
                    adapterScriptComment.remove(curPosition)
                }
            }
        LiveDataBus.with(LiveDataBusKey.UPDATE_SCRIPT_COMMENT, Boolean::class.java)
            .observe(this
            ) {
                // Nothing is refreshed until a row has been tapped.
                if (curPosition == -1 )
                    return@observe
                if (it) {
                    //更新评论汇总数据
                    queryScriptComment()
                    //更新“我的观点”数据
                    queryMyComment()
                }
            }
    }

    /**
     *  系统返回键返回
     */
    override fun onBackPressed() {
        finishWithResult()
    }
    private fun finishWithResult() {
        // The change broadcast is sent only if something was updated while this screen was open.
        if (mIsUpdate) {
            LiveDataBus.with(LiveDataBusKey.UPDATE_SCRIPT_COMMENT_1, Boolean::class.java)
                .value = true
        }
        finish()
    }
}
