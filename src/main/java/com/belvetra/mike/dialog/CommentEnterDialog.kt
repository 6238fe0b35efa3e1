/*
 * Bottom-anchored dialog for typing a reply to a script comment. Once shown, initAfterShow focuses
 * the multi-line field, sets its hint from toUserName and toggles the soft keyboard after a short
 * delay. A send action with non-blank text hides the dialog and calls reply, which posts the
 * trimmed text in lifecycleScope. Success shows a toast, runs onCallback and dismisses; failure
 * only dismisses. dismiss clears the field and hides the keyboard.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding

import com.belvetra.lib.toast
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.mike.R
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.DialogCommentEnterBinding

//脚本评论回复窗
//mContext： 当前上下文
//lifecycleScope:当前生命周期
//commentId：当前评论ID
//toUserId：回复用户的Id
//toUserName：回复用户的昵称
//onCallback：回调
class CommentEnterDialog(
    val mContext: Activity, val lifecycleScope: LifecycleCoroutineScope,
    val commentId: String,
    val toUserId: Int = 0,
    val toUserName: String, val onCallback: (() -> Unit)? = null
) : BaseDialog(mContext) {
    private lateinit var mBinding: DialogCommentEnterBinding

    /**
     * mBinding is lateinit, so initAfterShow, dismiss and reply all depend on this method having
     * run first.
     */
    override fun initLayout(): ViewBinding {
        mBinding = DialogCommentEnterBinding.inflate(LayoutInflater.from(mContext))
        return mBinding
    }

    override fun initAfterShow() {
        val etContent = mBinding.etContent
        etContent.run {
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            isSingleLine = false
            requestFocus()
            // The reply_to string is formatted with toUserName as its only argument.
            hint =String.format(mContext.getString(R.string.reply_to),toUserName)
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val content = etContent.text.toString()
                    // This check uses the untrimmed text, so input of only spaces is rejected;
                    // reply trims separately.
                    if (content.isBlank()) {
                        toast("请填写回复内容。")
                    } else {
                        // hide() rather than dismiss() keeps the field's text intact for reply to
                        // read; dismiss later clears it.
                        hide()
                        reply()
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                false
            }
        }
        //自动显示弹出键盘
        try {
            val imm  =  mContext.  getSystemService(Context.INPUT_METHOD_SERVICE)  as InputMethodManager;
            val handler = Handler()
            // toggleSoftInput flips the keyboard's state rather than forcing it open, and runs 100
            // ms after requestFocus above.
            handler.postDelayed({ imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS) }, 100)
        } catch (e: Exception) {
        }
    }
    override fun setWindowPadding(window: Window) {
        // 16dp padding on the left, right and bottom, none on top.
        window.decorView.setPadding(OtherUtil.dip2px(context, 16.0f), 0, OtherUtil.dip2px(context, 16.0f), OtherUtil.dip2px(context, 16.0f))
    }

    private var editText: EditText? = null
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //按下位置在输入框之外时清除输入框焦点
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // isClearFocus also stores the focused EditText in editText, which is why editText is
            // read only after this call.
            if (isClearFocus(currentFocus, ev)) {
                editText?.clearFocus()
            }
            return super.dispatchTouchEvent(ev)
        }
        //其余事件交由window分发，未消费时交给Dialog的onTouchEvent
        return if (window?.superDispatchTouchEvent(ev)!!) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * 触摸点是否落在当前获得焦点的EditText之外，是则需要清除焦点
     */
    private fun isClearFocus(view: View?, ev: MotionEvent): Boolean {
        //是否清除EditText焦点
        var isClearFocus = false
        //如果是EditText
        if (view != null && view is EditText) {
            //记录当前EditText
            editText = view
            //int[] view所在窗口左上角坐标
            val location = intArrayOf(0, 0)
            //获取EditText view左上位于窗口的位置
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width
            // Comparisons are strict: with left = 32 and width 300, x = 32 and x = 332 both count
            // as outside.
            isClearFocus = !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return isClearFocus
    }

    override fun dismiss() {
        // The field is emptied so the next show starts blank.
        mBinding.etContent.run { setText("") }
        try {
            val imm  =  mContext.  getSystemService(Context.INPUT_METHOD_SERVICE)  as InputMethodManager;
            // The keyboard is hidden using the activity's decor view token, 100 ms after the call.
            Handler().postDelayed( { imm.hideSoftInputFromWindow(mContext.window.decorView.windowToken, 0)}, 100)
        } catch (e: Exception) {
        }
        super.dismiss()
    }

    private val scriptService by lazy { ApiManager.initService(ScriptApi::class.java) }
    /**
     * 脚本评论回复
     */
    private fun reply() {
        val content = mBinding.etContent.text.toString().trim()
        val hashMap = hashMapOf<String, Any>(
                "comment_id" to commentId,
                "to_user_id" to toUserId, "content" to content)
        ApiManager.request(lifecycleScope,
                scriptService.scriptCommentReplyAdd(hashMap),
                fail = {
            dismiss()
        }) {
            toast("感谢您的回复！")
            onCallback?.invoke()
            dismiss()
        }
    }

    /**
     * Tapping outside the dialog closes it.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun setDialogGravity(): Int {
        return Gravity.BOTTOM
    }

}
