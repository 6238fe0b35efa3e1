/*
 * Shows a bottom-anchored menu of actions for one comment or one reply. operateType decides which
 * action rows are made visible. Delete and report first hide this dialog and ask for confirmation
 * in a TipsDialog. If the user confirms, a ScriptApi request runs in lifecycleScope through
 * ApiManager.request. Each outcome ends in dismiss(). onCallback receives 1 when modify is tapped
 * and 2 after a successful delete; reports never call it.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.mike.R
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.DialogCommentOperateBinding

/**
 * replyId is sent only by the reply requests, which run when mIsComment is false; the comment
 * requests send only commentId.
 */
class CommentOperateDialog(
    val mContext: Activity,
    val lifecycleScope: LifecycleCoroutineScope,
    val commentId: String,
    val replyId: String = "",
    val mIsComment: Boolean = true,
    val operateType: Int,
    val onCallback: ((Int) -> Unit)? = null
) : BaseDialog(mContext) {

    private lateinit var mBinding: DialogCommentOperateBinding

    /**
     * Lazy, so the service is created on the first delete or report request and not when the
     * dialog opens.
     */
    private val scriptService: ScriptApi by lazy {
        ApiManager.initService(ScriptApi::class.java)
    }

    override fun initLayout(): ViewBinding {
        mBinding = DialogCommentOperateBinding.inflate(LayoutInflater.from(mContext))
        return mBinding
    }

    override fun initAfterShow() {
        // 1 shows modify, 2 delete, 3 report, and 4 both modify and delete. Any other value makes
        // no setVisible call, so the rows keep whatever visibility the layout gives them.
        when(operateType){
            1 -> {
                mBinding.tvModify.setVisible(true)
            }
            2 -> {
                mBinding.tvDelete.setVisible(true)
            }
            3 -> {
                mBinding.tvReport.setVisible(true)
            }
            4 -> {
                mBinding.tvModify.setVisible(true)
                mBinding.tvDelete.setVisible(true)
            }
        }
        // Modify sends no request here; the caller gets code 1 and does the editing itself.
        mBinding.tvModify.setOnClickDelay {
            onCallback?.invoke(1)
            dismiss()
        }
        mBinding.tvDelete.setOnClickDelay {
            // hide() rather than dismiss(), so that every path after the confirmation (decline,
            // request failure, request success) can still dismiss this same dialog.
            hide()
            TipsDialog(mContext,"是否要删除当前"+if(mIsComment){"评论"}else{"回复"}+"？",""){
                if(it){
                    if(mIsComment){
                        commentDelete()
                    }else{
                        replyDelete()
                    }
                }else {
                    // Declining the confirmation closes this dialog too rather than showing the
                    // menu again.
                    dismiss()
                }
            }.showDialog()

        }
        mBinding.tvReport.setOnClickDelay {
            hide()
            TipsDialog(mContext,"是否要举报当前"+if(mIsComment){"评论"}else{"回复"}+"？",""){
                if(it){
                    if(mIsComment){
                        commentReport()
                    }else{
                        replyReport()
                    }
                }else {
                    dismiss()
                }
            }.showDialog()

        }
        mBinding.tvCancel.setOnClickDelay {
            dismiss()
        }
    }

    override fun setDialogAnimation(): Int {
        return R.style.BottomDialogAnimation
    }

    override fun setDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    /**
     * Insets the window 16dp on the left, right and bottom with no top padding, so the bottom
     * sheet floats off the screen edges.
     */
    override fun setWindowPadding(window: Window) {
        window.decorView.setPadding(
            OtherUtil.dip2px(
                context, 16f
            ), 0,
            OtherUtil.dip2px(context, 16f),
            OtherUtil.dip2px(context, 16f)
        )
    }

    /**
     * The fourth lambda runs on success and the third on failure; failure only dismisses and shows
     * no message of its own here.
     */
    private fun commentDelete() {
        ApiManager.request(
            lifecycleScope,
            scriptService.scriptCommentDelete(hashMapOf("comment_id" to commentId)),
            mContext,
            true,
            { dismiss() },
            {
                toast("删除成功")
                // Code 2 is sent only after the server accepts the delete, so the caller can drop
                // the item from its list.
                onCallback?.invoke(2)
                dismiss()
            }
        )
    }
    private fun commentReport() {
        ApiManager.request(
            lifecycleScope,
            scriptService.scriptCommentReport(hashMapOf("comment_id" to commentId)),
            mContext,
            true,
            { dismiss() },
            {
                toast("举报成功")
                // Unlike delete, a successful report leaves the caller uninformed, so the reported
                // item stays where it is.
                dismiss()
            }
        )
    }
    /**
     * Sends both comment_id and reply_id to identify the reply under its parent comment.
     */
    private fun replyDelete() {
        // context and loading flag are left at their defaults here
        ApiManager.request(
            lifecycleScope,
            scriptService.scriptCommentReplyDelete(hashMapOf("comment_id" to commentId,"reply_id" to replyId)),
            fail = { dismiss() },
            suc = {
                toast("删除成功")
                onCallback?.invoke(2)
                dismiss()
            }
        )
    }
    /**
     * Uses the same parameters and callbacks as commentReport, plus reply_id.
     */
    private fun replyReport() {
        ApiManager.request(
            lifecycleScope,
            scriptService.scriptCommentReplyReport(hashMapOf("comment_id" to commentId,"reply_id" to replyId)),
            mContext,
            true,
            { dismiss() },
            {
                toast("举报成功")
                dismiss()
            }
        )
    }
}
