/*
 * Shows a text-editing dialog that caps input at maxLength characters, keeps a live count against
 * that limit and hands the result to callBack. initLayout inflates the binding that initAfterShow
 * then fills in and wires up, so initAfterShow relies on initLayout having run first. A text
 * watcher trims overlong input and toggles the confirm button. Confirm passes the non-empty text
 * and cancel passes an empty string; both go through dismiss, which hides the keyboard before
 * closing.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.mike.databinding.DialogEditInfoBinding

class EditInfoDialog(
    val myContext: Activity,
    val titleStr: String? = "提示",
    val maxLength: Int = 0,
    val defaultValue: String = "",
    val callBack: (String) -> Unit
) : BaseDialog(myContext) {

    private lateinit var mBinding: DialogEditInfoBinding

    override fun initLayout(): ViewBinding {
        mBinding = DialogEditInfoBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        mBinding.tvTitle.text = titleStr
        // The counter reads current length over the limit; for example, a 3-character default with
        // maxLength 20 shows 3/20.
        mBinding.tvNumRemind.text = "${defaultValue.length}/${maxLength}"
        mBinding.tvMax.text = "${maxLength}"
        mBinding.etContent.requestFocus()
        // The default text is set before the watcher is attached, so it is not trimmed here even
        // when longer than maxLength.
        mBinding.etContent.text = Editable.Factory.getInstance().newEditable(defaultValue)
        if (defaultValue == "") {
            mBinding.btnSure.isEnabled = false
        }
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editable = mBinding.etContent.text
                val len = editable.length

                // Replacing the text below fires this watcher again, but that nested call sees
                // exactly maxLength characters and skips this branch. For example, with maxLength
                // 10, a paste that leaves 12 characters with the cursor at 12 becomes the first 10
                // characters with the cursor clamped to 10, while a cursor at 6 stays at 6.
                if (len > maxLength) {
                    val selEndIndex = Selection.getSelectionEnd(editable)
                    val str = editable.toString()
                    //截取新字符串
                    val newStr = str.substring(0, maxLength)
                    mBinding.etContent.text = Editable.Factory.getInstance().newEditable(newStr)
                    var newEditable = mBinding.etContent.text
                    var index = selEndIndex
                    //新字符串的长度
                    val newLen = newEditable.length
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        index = newEditable.length
                    }
                    newEditable = mBinding.etContent.text
                    //设置新光标所在的位置
                    Selection.setSelection(newEditable, index)
                }
                // This runs after any trimming, so the button reflects the final text.
                mBinding.btnSure.isEnabled = mBinding.etContent.text.toString() != ""
            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.tvNumRemind.text = "${mBinding.etContent.text.length}/${maxLength}"
            }

        })
        //点击确定
        mBinding.btnSure.setOnClickListener {
            if (mBinding.etContent.text.isNullOrEmpty()) {
                return@setOnClickListener
            }
            callBack(mBinding.etContent.text.toString())
            dismiss()
        }
        //点击取消
        mBinding.tvClose.setOnClickListener {
            // An empty string marks a cancel, since confirm never sends empty text.
            callBack("")
            dismiss()
        }
        mBinding.etContent.requestFocus()
        mBinding.etContent.setSelection(mBinding.etContent.length())
        try {
            val inputManager =
                myContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The toggle is posted 100 ms later, and any exception raised while getting the input
            // service is swallowed.
            Handler().postDelayed({
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }, 100)

        } catch (e: Exception) {

        }
    }

    override fun dismiss() {
        //隐藏输入法
        mBinding.etContent.clearFocus()
        try {
            val inputManager =
                myContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            Handler().postDelayed({
                inputManager.hideSoftInputFromWindow(
                    myContext.window.decorView.windowToken,
                    0
                )
            }, 100)
        } catch (e: Exception) {

        }
        super.dismiss()
    }

}
