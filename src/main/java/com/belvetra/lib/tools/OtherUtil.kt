package com.belvetra.lib.tools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object OtherUtil {

    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /** 让输入框获得焦点并弹出键盘 */
    fun showKeyboard(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        editText.post {
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** 非空且全为数字 */
    fun isNumber(str: String): Boolean = str.isNotEmpty() && str.all { it in '0'..'9' }

    /** 含有字母、数字、汉字以外的字符 */
    fun isSpecial(str: String): Boolean = Regex("[^a-zA-Z0-9\\u4e00-\\u9fa5]").containsMatchIn(str)

    fun copyText(context: Context, text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtils.show("已复制")
    }
}
